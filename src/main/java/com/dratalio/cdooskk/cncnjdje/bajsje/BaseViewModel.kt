package com.dratalio.cdooskk.cncnjdje.bajsje

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's ViewModels: [request] runs a block in the ViewModel's scope, which is
 * cancelled when the ViewModel is cleared.
 */
open class BaseViewModel : ViewModel() {
    fun request(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch { block() }
}
