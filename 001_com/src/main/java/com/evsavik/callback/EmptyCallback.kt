/*
 * Gives LoadSir the layout_empty layout to inflate as its empty-state page.
 */
package com.evsavik.callback

import com.evsavik.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback() {

    override fun onCreateView() = R.layout.layout_empty

}
