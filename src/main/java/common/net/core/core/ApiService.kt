package common.net.core.core

import com.apoow.cndjje.fhjeje.FeedbackRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The app's server calls: the agreement links and the feedback form. */
interface ApiService {
    @GET("protocol/list")
    suspend fun getAgreementList(): BaseResponse<List<AgreementItem?>>

    @POST("feedback/submit")
    suspend fun submitFeedback(@Body request: FeedbackRequest): BaseResponse<Any>
}

/** The servers' answer: code 200 is success, msg says what happened. */
class BaseResponse<T>(val code: Int, val msg: String?, val data: T?)

/** One agreement page: protocolType 1 privacy, 2 user, 7 SDK list, 8 detailed list. */
class AgreementItem(val protocolType: Int, val protocolUrl: String?)
