package ie.lorlevan.ronspot.api;

import android.os.Handler;
import android.os.Looper;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the single Retrofit client of the app on the base_url setting. */
public class RetrofitClientInstance {

    private static ApiService apiService;

    private RetrofitClientInstance() {
    }

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(RonspotApplication.getApplicationInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // callbacks run on the main thread, as Retrofit does by itself on a device
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }
}
