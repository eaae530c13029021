package com.evsavik.ui.parking

import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import com.evsavik.support.AppHarness
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StandInServer

/** Signing in as a seeded customer, typing, reading views and tips on the parking screens. */
object ParkingSupport {
    fun login(customerId: String): StandInServer {
        val server = AppHarness.reset()
        asCustomer(server, customerId)
        return server
    }

    /** Switches the signed-in customer (the app sends the stored token with each request). */
    fun asCustomer(server: StandInServer, customerId: String) {
        AppHarness.signIn(customerId)
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun click(activity: Activity, id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        AppHarness.settle(50)
    }

    /** The texts of the dialog shown last (a tip, a confirm dialog), or none. */
    fun dialogTexts(): List<String> {
        val d: Dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        return AppHarness.texts(d.window!!.decorView)
    }

    /** Lays a list out as on a phone screen, so its rows exist. */
    fun layout(view: android.view.View) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** Waits for the screen the activity starts and opens it. */
    fun next(from: Activity): Activity {
        AppHarness.waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        return AppHarness.follow(from)!!
    }
}

/** The root view of the dialog shown last. */
object ShadowDialogRoot {
    fun latest(): android.view.View = ShadowDialog.getLatestDialog()!!.window!!.decorView
}
