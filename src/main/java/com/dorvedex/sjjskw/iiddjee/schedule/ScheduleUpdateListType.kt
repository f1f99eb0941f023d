package com.dorvedex.sjjskw.iiddjee.schedule

import com.google.gson.reflect.TypeToken

import core.data.source.local.model.bean.SubTask

/**
 * Subclassing TypeToken keeps the List<SubTask> element type at runtime so Gson can read it.
 */
class ScheduleUpdateListType : TypeToken<List<SubTask>>()
