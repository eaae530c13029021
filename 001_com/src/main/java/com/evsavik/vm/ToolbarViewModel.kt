/*
 * Holds the toolbar's bindable state: visibility, left and right icons and texts, title,
 * background, and two click handlers. Icons start at -1, texts start empty and handlers start as
 * no-ops until a screen replaces them. The constructor then sets the color and size fields from
 * the application's resources: black text, 14sp side text, an 18sp title and the primary dark
 * background.
 */
package com.evsavik.vm

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.evsavik.R

class ToolbarViewModel : AndroidViewModel {
    var toolShow: ObservableBoolean = ObservableBoolean(true)
    var leftIcon  = ObservableField<Int>(-1);
    var leftText  = ObservableField<String>("");
    var leftTextColor  = ObservableField<Int>();
    var leftTextSize  = ObservableField<Float>();
    var rightIcon  = ObservableField<Int>(-1);
    var rightText  = ObservableField<String>("");
    var rightTextTag  = ObservableField<String>("");
        var rightTextShow  = ObservableBoolean(false);
    var rightTextColor  = ObservableField<Int>();
    var rightTextSize  = ObservableField<Float>();
    var titleText  = ObservableField<String>("");
    var titleTextColor  = ObservableField<Int>();
    var titleTextSize  = ObservableField<Float>();
    var background  = ObservableField<Int>();

    /**
     * The generated setter is renamed on the JVM because setLeftBtnClickCommand below has the same
     * JVM signature and the two would otherwise clash; the same applies to the right handler.
     */
    @set:JvmName("assignLeftBtnClickCommand")
    var leftBtnClickCommand: () -> Unit = {}
    @set:JvmName("assignRightBtnClickCommand")
    var rightBtnClickCommand: () -> Unit = {}

    // The screens set the handlers with setter calls.
    fun setLeftBtnClickCommand(command: () -> Unit) { leftBtnClickCommand = command }
    fun setRightBtnClickCommand(command: () -> Unit) { rightBtnClickCommand = command }

    /**
     * Each color and size field is replaced with a new ObservableField here, so the empty
     * instances from the initializers above are dropped before any binding can read them.
     */
    constructor(application: Application) : super(application) {
        leftTextColor  = ObservableField(ContextCompat.getColor(application,android.R.color.black));
        leftTextSize = ObservableField(application.resources.getDimension(R.dimen.textSize14sp));
        rightTextColor  = ObservableField(ContextCompat.getColor(application,android.R.color.black));
        rightTextSize =
            ObservableField(application.resources.getDimension(R.dimen.textSize14sp));
        titleTextColor  = ObservableField(ContextCompat.getColor(application,android.R.color.black));
        titleTextSize =
            ObservableField(application.resources.getDimension(R.dimen.textSize18sp));
        background  = ObservableField(ContextCompat.getColor(application,R.color.colorPrimaryDark));

    }
}
