/*
 * Builds a wallpaper browser: a five-column grid of category entries above a two-column grid of
 * bundled asset images, with one category always marked selected. initViews fills the shared lists
 * from buildWallpapers and buildCategories, selects the first category and shows its wallpapers.
 * Tapping a category refilters the same filteredWallpapers list and refreshes both adapters. A
 * stored flag set in initViews lets onResume call launch once and then clear it, and tapping a
 * wallpaper starts WallPaperDetailActivity from inside a showThen block.
 */
package com.dorvedex.sjjskw.iiddjee.waldpjdje

import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sc.bus.kyushu.R
import com.dorvedex.sjjskw.iiddjee.nsjdjje.BaseFragment
import com.dorvedex.sjjskw.iiddjee.waldpjdje.apddjke.CategoryAdapter
import com.dorvedex.sjjskw.iiddjee.waldpjdje.apddjke.WallpaperAdapter
import com.dorvedex.sjjskw.iiddjee.waldpjdje.benadj.WallPaperBean
import ad.layer.launch
import ad.layer.showThen
import ad.layer.AdLayer
import common.util.core.core.SpUtil

class WallpaperFragment: BaseFragment() {

    var categoryAdapter: CategoryAdapter? = null
    var wallpaperAdapter: WallpaperAdapter? = null
    /**
     * Holds the 90 beans from buildWallpapers, five groups of 18, and is only reassigned in
     * initViews.
     */
    var allWallpapers: List<WallPaperBean> = mutableListOf()
    var categories: MutableList<WallPaperBean> = mutableListOf()
    /**
     * This one list instance is cleared, refilled and passed to setNewData on every category
     * change instead of being replaced.
     */
    var filteredWallpapers: MutableList<WallPaperBean> = mutableListOf()
    /**
     * Compared against each bean's category when filtering; initViews sets it to the first
     * category's value.
     */
    var selectedCategory: String = ""

    override fun onLazyLoad() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before launch, so only the first resume that finds it set makes the
        // call; later resumes skip it until initViews sets the flag again.
        if (SpUtil.getBoolean("is_wall")) {
            SpUtil.putBoolean("is_wall", false)
            requireActivity().launch(requireView().findViewById<FrameLayout>(R.id.lajik_flpjha_fstxp))
        }
    }


    /**
     * Appends to the shared categories list and returns that same list, so calling it twice
     * without clearing would duplicate all five entries; initViews clears the list first.
     */
    fun buildCategories(): List<WallPaperBean> {
        // 美食 0
        categories.add(
            WallPaperBean(
                -1,
                0,
                "美食",
                ""
            )
        )
       // 城市 1
        categories.add(
            WallPaperBean(
                -1,
                1,
                "城市",
                ""
            )
        )
       // 萌宠 2
        categories.add(
            WallPaperBean(
                -1,
                2,
                "萌宠",
                ""
            )
        )
       // 风景 3
        categories.add(
            WallPaperBean(
                -1,
                3,
                "风景",
                ""
            )
        )
       // 护眼 4
        categories.add(
            WallPaperBean(
                -1,
                4,
                "护眼",
                ""
            )
        )
        return categories
    }

    /**
     * Each group has 18 images named 1.png to 18.png under its own asset folder; for example, i =
     * 7 in the city group gives a path ending in city/7.png.
     */
    fun buildWallpapers(): List<WallPaperBean> {
        val wallpapers = mutableListOf<WallPaperBean>()

        // 美食
        for (i in 1..18) {
            wallpapers.add(
                WallPaperBean(
                    0,
                    i,
                    "美食",
                    "file:///android_asset/bizhi/delicacy/${i}.png"
                )
            )
        }

        // 城市
        for (i in 1..18) {
            wallpapers.add(
                WallPaperBean(
                    1,
                    i,
                    "城市",
                    "file:///android_asset/bizhi/city/${i}.png"
                )
            )
        }

        // 萌宠
        for (i in 1..18) {
            wallpapers.add(
                WallPaperBean(
                    2,
                    i,
                    "萌宠",
                    "file:///android_asset/bizhi/animal/${i}.png"
                )
            )
        }

        // 风景
        for (i in 1..18) {
            wallpapers.add(
                WallPaperBean(
                    3,
                    i,
                    "风景",
                    "file:///android_asset/bizhi/landscape/${i}.png"
                )
            )
        }

        // 护眼
        for (i in 1..18) {
            wallpapers.add(
                WallPaperBean(
                    4,
                    i,
                    "护眼",
                    "file:///android_asset/bizhi/eye/${i}.png"
                )
            )
        }

        return wallpapers
    }


    override fun initViews() {

        SpUtil.putBoolean("is_wall", true)

        AdLayer.attach(requireActivity(), requireView().findViewById<RelativeLayout>(R.id.ktonj_hvwte))

        AdLayer.setActive(requireActivity(),true)

        allWallpapers = buildWallpapers()
        // Clearing keeps the list at exactly five entries if initViews runs again on the same
        // fragment instance.
        categories.clear()
        buildCategories()

        // Five columns match the five categories, so they fit in a single row.
        requireView().findViewById<RecyclerView>(R.id.vsjc_wozfut).layoutManager = GridLayoutManager(requireActivity(), 5, GridLayoutManager.VERTICAL, false)
        categoryAdapter = CategoryAdapter()
        requireView().findViewById<RecyclerView>(R.id.vsjc_wozfut).adapter = categoryAdapter
        // Index 0 always exists because buildCategories adds five entries just above.
        categories[0].isSelected = true
        selectedCategory = categories[0].category
        categoryAdapter?.setNewData(categories)


        categoryAdapter?.setOnItemClickListener { adapter, view, position ->

            requireActivity().showThen {

            }


            // position indexes categories directly, which relies on the adapter showing that list
            // in the same order.
            selectedCategory = categories[position].category
            // Update category selected state
            categories.forEach { it.isSelected = it.category == selectedCategory }

            // Filter wallpapers
            filteredWallpapers.clear()
            filteredWallpapers.addAll(allWallpapers.filter { it.category == selectedCategory })

            wallpaperAdapter?.setNewData(filteredWallpapers)

            categoryAdapter?.notifyDataSetChanged()
            wallpaperAdapter?.notifyDataSetChanged()
        }

        // Setup wallpaper grid
        filteredWallpapers.clear()
        // Preloads the first category's wallpapers so the grid is filled before any category is
        // tapped.
        filteredWallpapers.addAll(allWallpapers.filter { it.category == selectedCategory })

        requireView().findViewById<RecyclerView>(R.id.rgeqsrh_fwzfn)?.layoutManager = GridLayoutManager(requireActivity(), 2)
        wallpaperAdapter = WallpaperAdapter()




        wallpaperAdapter?.setOnWallpaperClick { wallpaper ->

            requireActivity().showThen {
                // The detail screen opens only when showThen runs this block.
                WallPaperDetailActivity.start(requireActivity(), wallpaper)
            }
        }


        wallpaperAdapter?.setNewData(filteredWallpapers)
        // The adapter is attached only after its data has been set.
        requireView().findViewById<RecyclerView>(R.id.rgeqsrh_fwzfn)?.adapter = wallpaperAdapter

    }

}
