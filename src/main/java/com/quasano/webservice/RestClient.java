package com.quasano.webservice;

import android.content.Context;

import com.selritro.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Api with Retrofit and Gson. The base URL is the base_url string resource; Retrofit
 * requires it to end with "/".
 */
public class RestClient {
    private Context context;
    private Api api;

    public RestClient(Context context) {
        this.context = context;
    }

    public RestClient getInstance() {
        if (api == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            api = retrofit.create(Api.class);
        }
        return this;
    }

    public Api get() {
        return api;
    }
}
