/*
 * Declares the backend endpoints that Retrofit implements at runtime; each Single emits the parsed
 * response body, each Completable only signals success, and non-2xx replies arrive as errors.
 */
package com.cyrirel.sleep.api2

import com.cyrirel.sleep.api.models.account.DeviceModel
import com.cyrirel.sleep.api.models.account.UserModel
import com.cyrirel.sleep.api.request.DeviceRequest
import com.cyrirel.sleep.api.request.UpdateUser
import com.cyrirel.sleep.api.models.purchase.ProductRequest
import com.cyrirel.sleep.api.models.purchase.SubscriptionRequest
import com.cyrirel.sleep.api.models.quality.QualityRestRequest
import com.cyrirel.sleep.rest.models.sound.SoundsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface RestApi {

    //Devices
    @PUT("/v1/devices")
    fun updateDevice(@Body deviceRequest: DeviceRequest): Single<DeviceModel>

    /**
     * POST creates the device record where the PUT above updates it; both send a DeviceRequest and
     * return a DeviceModel.
     */
    @POST("/v1/devices")
    fun registerDevice(@Body deviceRequest: DeviceRequest): Single<DeviceModel>

    /**
     * The request has no body and carries only the headers HeadersInterceptor adds, such as the
     * bearer key.
     */
    @DELETE("/v1/devices")
    fun deleteDevice(): Completable

    @POST("/v1/sleep-qualities")
    fun sendSleepQuality(@Body sleepQualityRequest: QualityRestRequest): Completable

    //Sounds
    @GET("/v3/sounds?platform=android")
    fun getSounds(): Single<SoundsResponse>

    @PUT("/v1/users")
    fun updateUser(@Body userRequest: UpdateUser): Single<UserModel>

    /**
     * Subscriptions and products are verified at separate paths, with bodies keyed differently.
     */
    @POST("/v1/android/subscriptions")
    fun verifySubscription(@Body request: SubscriptionRequest): Completable

    @POST("/v1/android/products")
    fun verifyProduct(@Body request: ProductRequest): Completable
}
