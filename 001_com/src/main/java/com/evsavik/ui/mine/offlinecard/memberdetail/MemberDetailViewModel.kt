/*
 * Runs the member card network calls (fetch member info, create a card, update it, bind an
 * existing card, load addresses) and reports each result through a BindingCommand field. Each
 * method builds a new repository, ties the subscription to this view model's lifecycle through
 * AutoDispose, and on code 0 passes the response data to the matching success command; any other
 * code sends the code and message to msg. The command fields are lateinit, so the owning screen
 * must assign them before a call returns, or the callback throws. Stream errors reach an empty
 * handler, so network failures produce no callback at all.
 */
package com.evsavik.ui.mine.offlinecard.memberdetail

import android.annotation.SuppressLint
import android.app.Application
import com.evsavik.model.network.domain.response.customeraddress.AddressBean
import com.evsavik.model.network.domain.response.customercard.BindCardBean
import com.evsavik.model.network.domain.response.customercard.MemberInfoBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class MemberDetailViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var memberCommand: BindingCommand<MemberInfoBean>
    /**
     * Receives the code and message of a non-zero response from all five methods in this class.
     */
    lateinit var msg: BindingCommand<MessageBean>
    lateinit var bindCardCommand: BindingCommand<BindCardBean>
    lateinit var addCardCommand: BindingCommand<BindCardBean>
    /**
     * Unlike the other success commands, this one gets the whole response, since the update result
     * is used without its data.
     */
    lateinit var updateCardCommand: BindingCommand<BaseBean>
    lateinit var addressCommand: BindingCommand<AddressBean>

    /**
     * 获取会员卡信息
     */
    @SuppressLint("CheckResult")
    fun findMemberInfo(customerCardId: String) {
        // Fetches one card's member details by card id; on success the data goes to memberCommand.
        CustomerCardRepository()
            .findMemberInfo(customerCardId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    memberCommand.execute(it.data)
                } else {
                    // A failed response must carry a message, since the !! throws inside the
                    // callback when it is null.
                    msg.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, {})
    }

    /**
     * Creates a new member card for the given store and personal details; on success the new card
     * data goes to addCardCommand.
     */
    @SuppressLint("CheckResult")
    fun add(
        storeId: String,
        memberName: String,
        sex: String,
        birthday: String,
        identityId: String,
        province: String,
        contactAddress: String
    ) {
        CustomerCardRepository()
            .add(storeId, memberName, sex, birthday, identityId, province, contactAddress)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) addCardCommand.execute(it.data) else msg.execute(
                    MessageBean(
                        it.code.toString(),
                        it.message!!
                    )
                )
            }, {})
    }

    @SuppressLint("CheckResult")
    fun updateMemberInfo(
        customerCardId: String,
        memberName: String,
        sex: String,
        birthday: String,
        identityId: String,
        province: String,
        contactAddress: String
    ) {
        CustomerCardRepository()
            .updateMemberInfo(customerCardId, memberName, sex, birthday, identityId, province, contactAddress)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Here the message is passed without !!, so a null message reaches MessageBean
                // unchanged instead of throwing.
                if (it.code == 0) updateCardCommand.execute(it) else msg.execute(
                    MessageBean(
                        it.code.toString(),
                        it.message
                    )
                )
            }, {})
    }

    /**
     * Binds an existing card, identified by id, code and type name, to a member with the given
     * details; on success the card data goes to bindCardCommand.
     */
    @SuppressLint("CheckResult")
    fun bindCard(
        cardId: String,
        cardCode: String,
        cardTypeName: String,
        storeId: String,
        memberName: String,
        sex: String,
        birthday: String,
        identityId: String,
        province: String,
        contactAddress: String
    ) {
        CustomerCardRepository()
            .bindCard(
                cardId,
                cardCode,
                cardTypeName,
                storeId,
                memberName,
                sex,
                birthday,
                identityId,
                province, contactAddress
            )
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // The same split as the other calls: data to bindCardCommand on code 0, otherwise
                // code and message to msg.
                if (it.code == 0) bindCardCommand.execute(it.data) else msg.execute(
                    MessageBean(
                        it.code.toString(),
                        it.message!!
                    )
                )
            }, {})
    }

    @SuppressLint("CheckResult")
    fun address() {
        // Uses the customer repository, not the card repository, and takes no arguments; the
        // address data goes to addressCommand.
        CustomerRepository()
            .customerAddress()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) addressCommand.execute(it.data) else msg.execute(
                    MessageBean(
                        it.code.toString(),
                        it.message!!
                    )
                )
            }, {})
    }
}
