// Stand-in for Android-PickerView 4.1.9 (not served): hears the positions picked on the (up to
// three) option wheels when 确定 is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
