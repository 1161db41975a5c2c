package api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for Call<String>: a 2xx reply with a body goes to OnSucceed, anything else
 * to OnFailed (HTTP status, or -1 when the request itself failed). ApiClient delivers on the
 * main thread.
 */
public abstract class HttpCallback implements Callback<String> {

    public abstract void OnSucceed(String result);

    public abstract void OnFailed(int statusCode, String message);

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            OnSucceed(response.body());
        } else {
            OnFailed(response.code(), response.message());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        OnFailed(-1, t.getMessage());
    }
}
