/*
 * Builds a fresh GoodPageKeyedDataSource for each create() call, always from the same
 * SearchParamsEntity, and publishes it through sourceLiveData so observers can reach the source
 * currently feeding the list.
 */
package com.evsavik.ui.search.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.evsavik.model.network.domain.response.goodsite.Data
import com.evsavik.ui.search.entity.SearchParamsEntity

/**
 * @Description 搜索页面 ----商品分页加载工厂
 */
class GoodDataSourceFactory(private val searchParamsEntity: SearchParamsEntity) : DataSource.Factory<Int, Data>() {
    private val sourceLiveData = MutableLiveData<GoodPageKeyedDataSource>()

    override fun create(): DataSource<Int, Data> {
        val pageKeyedDataSource = GoodPageKeyedDataSource(searchParamsEntity)
        // postValue delivers on the main thread later, so observers may see the new source after
        // create() has already returned it.
        sourceLiveData.postValue(pageKeyedDataSource)
        return pageKeyedDataSource
    }

    //获取最近创建的数据源的LiveData
    fun getMutableLiveData(): MutableLiveData<GoodPageKeyedDataSource> {
        return sourceLiveData
    }
}
