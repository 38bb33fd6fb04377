/*
 * Builds a Retrofit instance with Gson conversion for the given base URL. Retrofit throws
 * IllegalArgumentException if that URL is malformed or does not end in a slash.
 */
package com.bridaren.bhojpurivideogane.ads;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitBuilder {
    public static Retrofit buildRetrofit(String appUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl(appUrl);
        builder.addConverterFactory(GsonConverterFactory.create());

        return builder.build();
    }
}
