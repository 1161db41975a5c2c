/*
 * Builds one shared Retrofit instance on the first getInstance call and exposes its five service
 * proxies as final fields. Every request passes through an OkHttp interceptor that sets User-Agent
 * from DeviceInfo and Cookie from RequestHeaders, read at send time so later session changes apply
 * to later calls. The scalars converter gives each Call<String> the raw body, and callbacks are
 * posted to a Handler on the main looper.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.landeza.ApiUrls;
import com.landeza.RequestHeaders;

import app.common.DeviceInfo;

/**
 * Retrofit services of the newer screens, on ApiUrls.apiBaseUrl. Replies are plain strings and
 * callbacks run on the main thread.
 */
public class ApiClient {

    private static ApiClient instance;

    public final ApiService apiService;
    public final ChannelApi channelApi;
    public final LiveService liveService;
    public final DialectService service;
    public final VideoApi videoApi;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private ApiClient() {
        // Bound to the main looper whichever thread first calls getInstance, so callbacks always
        // land on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.apiBaseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                    // the user's session and the app's agent, as the legacy HttpUtils sends them
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // header() replaces a same-named header already on the request rather than
                        // adding a second one.
                        return chain.proceed(chain.request().newBuilder()
                                .header("User-Agent", DeviceInfo.getInstance().getUserAgent())
                                .header("Cookie", RequestHeaders.getHeaderString()).build());
                    }
                }).build())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
        // All five services share the one base URL, client and callback executor.
        apiService = retrofit.create(ApiService.class);
        channelApi = retrofit.create(ChannelApi.class);
        liveService = retrofit.create(LiveService.class);
        service = retrofit.create(DialectService.class);
        videoApi = retrofit.create(VideoApi.class);
    }

    public interface ApiService {
        /** Full channel info, as channel/info. */
        @FormUrlEncoded
        @POST("channel/info")
        Call<String> getChannelInfo(@Field("cid") String channelId);

        /**
         * Posts to the same path as ChannelApi.enterRoom, but sends a token where that one sends a
         * uid.
         */
        @FormUrlEncoded
        @POST("channel/enter")
        Call<String> enterChannel(@Field("cid") String channelId, @Field("token") String token);
    }

    public interface ChannelApi {
        @FormUrlEncoded
        @POST("channel/info")
        Call<String> getChannel(@Field("cid") String channelId);

        /**
         * Same two paths as ApiService, with uid in place of token for entering.
         */
        @FormUrlEncoded
        @POST("channel/enter")
        Call<String> enterRoom(@Field("cid") String channelId, @Field("uid") String uid);
    }

    public interface LiveService {
        @FormUrlEncoded
        @POST("channel/livepermission")
        Call<String> getLivePermission(@Field("uid") String userId);
    }

    public interface DialectService {
        @GET("dialect/dialectlist")
        Call<String> getDialects();
    }

    public interface VideoApi {
        @GET("video/next")
        Call<String> getNextVideo(@Query("token") String token, @Query("videoId") String videoId);
    }
}
