package common.photo.picker.data.model.bean

/** One gallery image of the photo picker and whether the user ticked it. */
class PickedPhoto {
    var path: String? = null
    var isSelected: Boolean = false
}
