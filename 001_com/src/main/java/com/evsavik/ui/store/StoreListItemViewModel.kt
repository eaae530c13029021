/*
 * Wraps one DataBen as a store list row. Clicking the row opens StoreHomeActivity through the
 * parent view model, passing the row's storeId under the STOREID key.
 */
package com.evsavik.ui.store

import android.os.Bundle
import androidx.databinding.ObservableField
import com.evsavik.model.network.domain.response.store.DataBen
import com.evsavik.ui.store.home.StoreHomeActivity
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.base.ItemViewModel

class StoreListItemViewModel (storeListBean: DataBen, viewModel: BaseViewModel) : ItemViewModel<BaseViewModel>(viewModel) {

    /**
     * The field starts out holding the constructor's bean, so bindings see the data at once.
     */
    val storeListItem= ObservableField<DataBen>(storeListBean)

    //点击逻辑
    val onItemClickCommand : () -> Unit = {


        val bundle = Bundle()

        bundle.putString("STOREID",storeListBean.storeId)


        viewModel.startActivity(StoreHomeActivity::class.java,bundle)

    }
}
