/*
 * Builds a Retrofit client for SmsApiService that parses JSON with Gson; Retrofit rejects a
 * baseUrl without a trailing slash.
 */
package com.tortenia.smsgateway

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SmsApiClient {
    fun create(baseUrl: String): SmsApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(SmsApiService::class.java)
    }
}
