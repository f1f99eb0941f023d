package core.data.base.base.project

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.util.core.core.SpUtil
import core.data.source.local.model.bean.Tag

/**
 * The projects the user created, kept as Gson JSON in the app's preferences so they survive a
 * restart. The built-in projects are not stored here.
 */
object ProjectStore {
    private const val KEY = "custom_projects"

    fun getProjects(): MutableList<Tag> {
        val json = SpUtil.getString(KEY)
        if (json.isEmpty()) return mutableListOf()
        return Gson().fromJson(json, object : TypeToken<MutableList<Tag>>() {}.type) ?: mutableListOf()
    }

    fun save(project: Tag) {
        val projects = getProjects()
        projects.add(project)
        SpUtil.putString(KEY, Gson().toJson(projects))
    }

    /** Removes the stored project with the same name and creation time. */
    fun delete(project: Tag) {
        val projects = getProjects()
        projects.removeAll { it.name == project.name && it.createTime == project.createTime }
        SpUtil.putString(KEY, Gson().toJson(projects))
    }
}
