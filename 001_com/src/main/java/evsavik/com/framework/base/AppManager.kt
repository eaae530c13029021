package evsavik.com.framework.base

import android.app.Activity
import java.util.Stack

/**
 * The stack of open activities. The Application adds each activity when it is created and removes
 * it when it is destroyed, so screens can finish others by class or close the whole app.
 */
object AppManager {
    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * The activity added last, or null when none is open.
     */
    fun currentActivity(): Activity? = if (activityStack.isEmpty()) null else activityStack.lastElement()

    /**
     * Finishes every open activity of the given class.
     */
    fun finishActivity(cls: Class<*>) {
        activityStack.filter { it.javaClass == cls }.forEach {
            activityStack.remove(it)
            it.finish()
        }
    }

    fun finishAllActivity() {
        ArrayList(activityStack).forEach { it.finish() }
        activityStack.clear()
    }
}
