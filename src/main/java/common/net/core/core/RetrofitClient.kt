package common.net.core.core

import com.core.app.config.AppConfigManager
import com.sc.bus.kyushu.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the API for one server: [type] 2 is the agreement-list server, any other the feedback
 * server. Their addresses are the settings `agreement_server_url` and `feedback_server_url`.
 */
class RetrofitClient(private val type: Int) {
    fun getApiService(): ApiService {
        val context = AppConfigManager.getContext()
        val baseUrl = context.getString(if (type == 2) R.string.agreement_server_url else R.string.feedback_server_url)
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
