/*
 * Declares three Retrofit GET calls. Each takes its path or full URL per call through @Url and is
 * parsed into a ResponseMain by the Retrofit instance's converter.
 */
package com.bridaren.bhojpurivideogane.ads;

import com.bridaren.bhojpurivideogane.model.ResponseMain;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Call<ResponseMain> fetchSettings(@Url String key);

    @GET
    Call<ResponseMain> fetchAdConfig(@Url String key);

    @GET
    Call<ResponseMain> fetchPromo(@Url String key);
}
