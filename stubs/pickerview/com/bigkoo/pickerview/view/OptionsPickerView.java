// Stand-in for Android-PickerView 4.1.9 (not served): up to three linked option wheels (the second
// lists the options under the first one's pick, the third those under the second's); 确定 hands the
// picked positions to the listener. Options show their IPickerViewData text, else toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<? extends T> options1;
    private List<? extends List<? extends T>> options2;
    private List<? extends List<? extends List<? extends T>>> options3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<? extends T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        options1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        options2 = options2Items;
        options3 = options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel();
        wheel2 = options2 != null ? addWheel() : null;
        wheel3 = options3 != null ? addWheel() : null;
        setItems(wheel1, texts(options1), 0);
        wheel1.setOnValueChangedListener((p, o, n) -> refreshFrom(2));
        if (wheel2 != null) wheel2.setOnValueChangedListener((p, o, n) -> refreshFrom(3));
        refreshFrom(2);
    }

    /** Refills the wheels from the given level down to match the picks above them. */
    private void refreshFrom(int level) {
        int i1 = wheel1.getValue();
        if (level <= 2 && wheel2 != null) {
            setItems(wheel2, texts(i1 < options2.size() ? options2.get(i1) : null), 0);
        }
        if (wheel3 != null) {
            int i2 = wheel2 != null ? wheel2.getValue() : 0;
            List<? extends List<? extends T>> under1 = i1 < options3.size() ? options3.get(i1) : null;
            setItems(wheel3, texts(under1 != null && i2 < under1.size() ? under1.get(i2) : null), 0);
        }
    }

    private List<String> texts(List<? extends T> items) {
        List<String> texts = new ArrayList<>();
        if (items == null) return texts;
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener == null || wheel1 == null) return;
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                wheel2 != null ? wheel2.getValue() : 0, wheel3 != null ? wheel3.getValue() : 0, v);
    }
}
