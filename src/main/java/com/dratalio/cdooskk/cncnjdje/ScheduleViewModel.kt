/*
 * Exposes schedule database operations to the UI through LiveData fields. Each operation wraps its
 * work in BaseViewModel's request, replaces the matching LiveData field with a new instance, and
 * then launches a coroutine in viewModelScope that calls ScheduleRepository and writes the result
 * into that new instance. Because the field is replaced on every call, an observer attached to an
 * earlier instance gets no later results, so callers must observe the field after invoking the
 * method.
 */
package com.dratalio.cdooskk.cncnjdje

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dratalio.cdooskk.cncnjdje.bajsje.BaseViewModel
import com.lorvinex.cnjdkd.psdjke.Schedule
import app.repository.schedule.schedule.ScheduleRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScheduleViewModel(
        private val scheduleRepository: ScheduleRepository
    ) : BaseViewModel() {


    var scheduleList = MutableLiveData<List<Schedule>>()
    var scheduleResult = MutableLiveData<Schedule>()
    /**
     * Receives the caller's keyEvent string only after an insert, update or delete finishes, so
     * observers can tell which write completed.
     */
    var keyEventResult = MutableLiveData<String>()
    private var timeResult = MutableLiveData<Long>()
    /**
     * insertSchedule uses this setter to reset the private time field to a new, empty instance.
     */
    fun setTimeResult(timeResult: MutableLiveData<Long>) {
        this.timeResult = timeResult
    }


    fun insertSchedule(schedule: Schedule, keyEvent:String): Job {
        return request(block = {
            keyEventResult = MutableLiveData<String>()
            setTimeResult(MutableLiveData<Long>())
            viewModelScope.launch {
                scheduleRepository.insertSchedule(schedule)
                keyEventResult.value = keyEvent
            }
        })
    }
    fun deleteSchedule(schedule: Schedule, keyEvent:String): Job {
        return request(block = {
            keyEventResult = MutableLiveData<String>()
            viewModelScope.launch {
                scheduleRepository.deleteSchedule(schedule)
                keyEventResult.value = keyEvent
            }
        })
    }

    fun querySchedule(id:Int): Job {
        return request(block = {
            scheduleResult = MutableLiveData<Schedule>()
            viewModelScope.launch {
                // The coroutine is tied to viewModelScope, so if the view model is cleared first,
                // the coroutine is cancelled and the value is never set.
                scheduleResult.value =scheduleRepository.querySchedule(id)
            }
        })
    }

    fun queryScheduleByTime(startDayTime: Long, endDayTime: Long): Job {
        return request(block = {
            scheduleList = MutableLiveData<List<Schedule>>()
            viewModelScope.launch {
                scheduleList.value =scheduleRepository.queryScheduleByTime(startDayTime,endDayTime)
            }
            })
    }

    fun updateSchedule(schedule: Schedule, keyEvent: String): Job {
        return request(block = {
            keyEventResult = MutableLiveData<String>()
            viewModelScope.launch {
                scheduleRepository.updateSchedule(schedule)
                keyEventResult.value = keyEvent
            }
        })
    }


    }
