/*
 * A mutable list of StoreCategoryHotBeanItem whose overrides below only call super, so it behaves
 * as a plain ArrayList.
 */
package com.evsavik.model.network.domain.response.xiaoshe

/**
 * 周边门店热词
 */
class StoreCategoryHotBean : ArrayList<StoreCategoryHotBeanItem>(){
    override val size: Int
        get() = super.size

    override fun contains(element: StoreCategoryHotBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: StoreCategoryHotBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: StoreCategoryHotBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: StoreCategoryHotBeanItem): Boolean {
        return super.remove(element)
    }

    /**
     * As in ArrayList, removeAt throws IndexOutOfBoundsException for an index outside 0 until
     * size.
     */
    override fun removeAt(index: Int): StoreCategoryHotBeanItem {
        return  super.removeAt(index)
    }
}
