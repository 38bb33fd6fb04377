package com.bridaren.bhojpurivideogane.ads;

import com.bridaren.bhojpurivideogane.model.ResponseMain;

import retrofit2.Call;
import retrofit2.b.d_2;
import retrofit2.b.t;

/**
 * All three calls take a single String parameter and return the same ResponseMain type.
 */
public interface ApiService {

    @retrofit2.b.d_2
    retrofit2.Call<ResponseMain> fetchSettings(@retrofit2.b.t String key);

    @d_2
    Call<ResponseMain> fetchAdConfig(@t String key);

    @d_2
    Call<ResponseMain> fetchPromo(@t String key);
}
