// Stand-in for Android-PickerView 4.1.9 (not served): hears the date picked when 确定 is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
