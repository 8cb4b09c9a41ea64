package ie.lorlevan.ronspot.api;

import androidx.annotation.NonNull;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A Retrofit callback that repeats a call lost to a network error a few times. A 2xx reply goes to onSuccess;
 * a non-2xx reply goes to onError as an HttpException, any other failure as its Throwable.
 */
public abstract class CallbackWithRetry<T> implements Callback<T> {

    private static final int TOTAL_RETRIES = 3;
    private int retryCount = 0;

    public abstract void onSuccess(@NonNull Call<T> call, @NonNull Response<T> response);

    public abstract void onError(Call<T> call, @NonNull Throwable t);

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            onError(call, new HttpException(response));
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if (t instanceof IOException && !call.isCanceled() && retryCount++ < TOTAL_RETRIES) {
            call.clone().enqueue(this);
        } else {
            onError(call, t);
        }
    }
}
