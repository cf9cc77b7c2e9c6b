/*
 * Declares the Retrofit call for a second login: a form-encoded POST whose fields come from the
 * map and whose ApiAuth header carries app_secret, returning the raw JSON as a Single.
 */
package com.example.ayun.workbee.config.http

import com.google.gson.JsonElement
import io.reactivex.Single
import java.util.HashMap
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

//网络请求接口
interface RetrofitServiceForKotlin {
    @FormUrlEncoded
    @POST("5edbc6f32983f")
    fun secLogin(
        @Header("ApiAuth") app_secret: String,
        @FieldMap map: HashMap<String, Any>
    ): Single<JsonElement>

}
