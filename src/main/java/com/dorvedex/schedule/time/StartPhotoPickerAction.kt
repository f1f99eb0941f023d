package com.dorvedex.schedule.time

import android.content.Intent
import com.dorvedex.sjjskw.iiddjee.schedule.PhotoPickerActivity

internal class StartPhotoPickerAction(private val dialog: ScheduleEditDialog) : () -> Unit {

    override fun invoke() {
        // A null or empty photoPaths sends a count of 0 to the picker.
        val photos = dialog.photoPaths
        var count = 0
        if (photos != null && photos.size > 0) {
            count = photos.size
        }
        // The result comes back under request code 100.
        dialog.startActivityForResult(
            Intent(dialog.mContext, PhotoPickerActivity::class.java)
                .putExtra("isSelectorqNumber", count), 100
        )
    }
}
