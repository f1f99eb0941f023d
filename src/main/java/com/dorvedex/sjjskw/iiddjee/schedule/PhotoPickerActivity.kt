/*
 * Lets the user pick local images, up to six minus the count passed in by the caller, and returns
 * their file paths. initView reads that count from the launching intent, then loadImages scans
 * MediaStore for existing jpg, png, jpeg or bmp files into items and binds them to the adapter.
 * Each tap on an item's selection view toggles it through the adapter and moves selectedCount to
 * match. Confirming with at least one selection gathers the selected paths from items, and
 * returnResult sends them back under "photos" with result code 101.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.sc.bus.kyushu.R
import com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde.PickedPhotoAdapter
import com.dorvedex.sjjskw.iiddjee.nsjdjje.BaseActivity

import java.io.File

import common.photo.picker.data.model.bean.PickedPhoto
import common.ui.widget.helper.ClickHelper
import ad.layer.AdLayer

class PhotoPickerActivity : BaseActivity() {

    /**
     * For example, if alreadyPickedCount is 2, this page allows up to 4 more photos.
     */
    private var alreadyPickedCount = 0 // 本页最多可选 6 - alreadyPickedCount 张
    private var selectedCount: Int = 0 // 已选择的图片数量

    private var items: MutableList<PickedPhoto> = ArrayList()


    /**
     * Created on first use, which is in loadImages when it is attached to the RecyclerView.
     */
    private val photoAdapter by lazy {
        PickedPhotoAdapter(this@PhotoPickerActivity)
    }

    private var selectedPaths: MutableList<String> = ArrayList()

    override fun getLayoutId() = R.layout.activity_photo_picker2
    override fun initData() {
    }

    fun loadImages(context: Context) {
        //重置 items 的数据：已选中的图片改为没有选中了
        items.clear()
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver
        // A null projection returns all columns, and only the DATA column is read below.
        val cursor = resolver.query(images, null, null, null, null)
        if (cursor == null || cursor.count <= 0) {
            try {
                if (Build.VERSION.SDK.toInt() < 14) {
                    cursor?.close()
                    return
                }
            } catch (e: Exception) {
            }
        }

        cursor?.apply {
            while (moveToNext()) {
                var imagePath = getString(getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                // The extension is the text after the last dot, lowercased, so "/dcim/a.JPG" gives
                // "jpg". With no dot, lastIndexOf is -1 and the whole path is used, which matches
                // none of the four types.
                val extension = imagePath!!.substring(imagePath.lastIndexOf(".") + 1,
                    imagePath.length).lowercase()
                if (("jpg" == extension || "png" == extension || "jpeg" == extension || "bmp" == extension) && File(
                        imagePath).exists()) {
                    val item = PickedPhoto()
                    item.path = imagePath
                    items.add(item)
                }
            }
            try {
                close()
            } catch (e: Exception) {
            }
        }

        findViewById<RecyclerView>(R.id.ambve_vqkylz_hhdas).adapter = photoAdapter
        photoAdapter.setNewData(items)
    }

    private fun returnResult() {
        val intent = Intent()
        // The cast holds because selectedPaths is only ever assigned ArrayList instances.
        intent.putStringArrayListExtra("photos", selectedPaths as ArrayList<String>)
        setResult(101, intent)
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val photoReturn = findViewById<ImageView>(R.id.gdpzzy_kkjj_wtycfhg)
        photoReturn.setOnClickListener { onBackClick() }

        intent?.let {
            // A missing extra leaves 0, so up to six photos can be chosen.
            alreadyPickedCount = it.getIntExtra("isSelectorqNumber", 0)
        }
        AdLayer.onBackClick(this, findViewById(R.id.apxbyxy_hschzwe))

        //加载本地图片
        loadImages(this)

        photoAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        val confirmButton = findViewById<TextView>(R.id.hzifg_rimryi)
        ClickHelper.bindClick(confirmButton, object : ClickHelper.OnClickCallback {
            override fun onClick() {
                if (selectedCount > 0) {
                    collectSelectedPaths()
                } else {
                    Toast.makeText(this@PhotoPickerActivity, "请选择图片", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun collectSelectedPaths() {
        selectedPaths =
            ArrayList()// 如果不重置，返回的array内会存在之前选择了但是取消选择的路径
        for (i in items.indices) {
            if (items[i].isSelected) {
                // Selected items without a path are left out of the result.
                if (items[i].path.isNullOrEmpty()) {
                    continue
                }
                selectedPaths.add(items[i].path!!)
            }
        }
        returnResult()
    }

    /**
     * 点击返回键
     */
    private fun onBackClick() {
        finish()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {

            R.id.pf_snergie -> {
                // With alreadyPickedCount 2 and four chosen, tapping an unselected item shows the
                // limit toast, while tapping a selected one still deselects it.
                if (selectedCount == 6 - alreadyPickedCount && items[position].isSelected == false) {
                    Toast.makeText(this,
                        "最多支持选择" + (6 - alreadyPickedCount) + "张", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    photoAdapter.toggleSelection(position)
                    // Reads the state after toggling to decide whether the count grows or shrinks.
                    if (items[position].isSelected) {
                        selectedCount++
                    } else {
                        selectedCount--
                    }
                }
                // The label is refreshed on every tap, including rejected ones.
                findViewById<TextView>(R.id.szzr_qzxbilg_uhns).text = "已选择图片$selectedCount" + "张"
            }
        }
    }
}
