/*
 * Retrofit interface for the per diem rates service. Each method maps to a GET path relative to
 * the base URL, takes the API key as the api_key query parameter and returns an unexecuted Call.
 * The companion reads both URLs from system properties on every access rather than once.
 */
package com.belnobex.gsaperdiem.service

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DrataNiaRequest {

    @GET("city/{city}/state/{state}/year/{year}")
    fun getStateCityYearData(@Path("state") state: String, @Path("city") city: String, @Path("year") year: String, @Query("api_key") apiKey: String): Call<DrataNiaResult>

    @GET("state/{state}/year/{year}")
    fun getStateYearData(@Path("state") state: String, @Path("year") year: String, @Query("api_key") apiKey: String): Call<DrataNiaResult>

    @GET("zip/{zip}/year/{year}")
    fun getZipYearData(@Path("zip") zip: String, @Path("year") year: String, @Query("api_key") apiKey: String): Call<DrataNiaResult>

    @GET("conus/mie/{year}")
    fun getMealsBreakDown(@Path("year") year: String, @Query("api_key") apiKey: String): Call<MealsResult>

    companion object {
        /** The rates service; the system property gsaperdiem.rates.url points it elsewhere. */
        val baseUrl: String
            get() = System.getProperty("gsaperdiem.rates.url", "https://api.gsa.gov/travel/dratania/v2/rates/")

        /** The static map image service; the system property gsaperdiem.maps.url points it elsewhere. */
        val staticMapUrl: String
            get() = System.getProperty("gsaperdiem.maps.url", "https://maps.googleapis.com/maps/api/staticmap")
    }
}
