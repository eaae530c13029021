// Stand-in for Android-PickerView 4.x (not served): an option that a picker shows by its text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
