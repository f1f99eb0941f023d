package com.dratalio.cdooskk.cncnjdje

import androidx.lifecycle.MutableLiveData
import com.apoow.cndjje.fhjeje.FeedbackRequest
import com.dratalio.cdooskk.cncnjdje.bajsje.BaseViewModel
import common.net.core.core.RetrofitClient
import kotlinx.coroutines.Job

/**
 * Sends the feedback form to the feedback server; [submitResult] gets the server's message, or
 * a failure text when the server can't be reached.
 */
class FeedbackViewModel : BaseViewModel() {
    val submitResult = MutableLiveData<String>()

    fun submit(bean: FeedbackRequest): Job = request {
        submitResult.value = try {
            RetrofitClient(1).getApiService().submitFeedback(bean).msg ?: ""
        } catch (e: Exception) {
            "提交失败，请稍后重试"
        }
    }
}
