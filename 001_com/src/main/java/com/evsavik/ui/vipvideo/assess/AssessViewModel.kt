/*
 * Sends a rating of a service record through the repository and reports the outcome. Success goes
 * to the activity through baseCommand, and failure becomes a toast. The subscription uses this
 * view model as its AutoDispose scope.
 */
package com.evsavik.ui.vipvideo.assess

import android.app.Application
import com.evsavik.model.repository.XiaomeiRepository
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import android.widget.Toast
import io.reactivex.functions.Consumer

class AssessViewModel : BaseViewModel {
    /**
     * Assigned by the caller. It must be set before a code-0 response is delivered, or the
     * lateinit read throws.
     */
    lateinit var baseCommand: BindingCommand<BaseBean>


    constructor(application: Application) : super(application)





     /**
      * Scores arrive as strings. The result is forwarded only when code is 0; other codes and
      * errors show a short message instead of a callback.
      */
     fun comment(recordId:String,serviceAttiScore:String,serviceSatisfactionScore:String,serviceDesc:String,commentUserPhone:String){
         // A new repository instance is created for each call.
         XiaomeiRepository().comment(recordId, serviceAttiScore, serviceSatisfactionScore, serviceDesc, commentUserPhone)
                 .`as`(AutoDispose.autoDisposable(this))
                 .subscribe(Consumer<BaseBean> {
                     if (it.code == 0) {
                         baseCommand.execute(it)
                     } else {
                         showRatingFailed(it.message)
                     }
                 }, Consumer<Throwable> {
                     // When an error has no message, the toast shows the throwable's toString
                     // instead.
                     showRatingFailed(it.message ?: it.toString())
                 })
    }

    private fun showRatingFailed(message: String?) {
        // A null server message falls back to a fixed failure text.
        Toast.makeText(getApplication(), message ?: "评价失败", Toast.LENGTH_SHORT).show()
    }


}
