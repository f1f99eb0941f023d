package app.view.ext

import android.content.res.ColorStateList
import android.widget.RadioButton
import androidx.core.widget.CompoundButtonCompat

/** Colours a radio button's circle (the feedback form marks the chosen type this way). */
object RadioButtonTint {
    fun setButtonColor(button: RadioButton, color: Int) =
        CompoundButtonCompat.setButtonTintList(button, ColorStateList.valueOf(color))
}
