/*
 * getPendingSms returns the parsed body and throws on a non-2xx reply, while updateSmsStatus
 * returns the Response so callers check its status.
 */
package com.tortenia.smsgateway

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SmsApiService {

    @GET("get_pending_sms.php")
    suspend fun getPendingSms(): List<MessageItem>

    @POST("update_sms_status.php")
    suspend fun updateSmsStatus(
        @Body request: StatusRequest
    ): Response<BasicApiResponse>
}
