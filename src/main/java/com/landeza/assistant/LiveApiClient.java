/*
 * Lazily created singleton that owns a five-thread scheduled pool and turns each public request
 * into a task object (HongbaoSender, ConfigFetcher and the like) submitted to that pool. Each task
 * does its blocking HTTP call and calls its callback on a pool thread, so UI callers must switch
 * threads themselves. The client also caches the last online and favorite counts and the last
 * pushed stream code. release shuts the pool down and drops the singleton, so the next getInstance
 * builds a fresh client with a new pool.
 */
package com.landeza.assistant;

import com.landeza.UserAccount;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 赛程接口和直播接口封装.
 */
public class LiveApiClient {

    private static final int POOL_SIZE = 5; // 核心线程数Size为5
    private static final int MAX_ATTEMPTS = 2;
    /**
     * Set to null by release; a caller still holding a released client has no pool to submit to
     * and must get a new client from getInstance.
     */
    private ScheduledExecutorService executor;
    private static LiveApiClient instance = null;
    private String uid;
    private String nickname;
    /**
     * Set only by pushStreamCode, before its task runs.
     */
    private String streamCode;
    private String cid;
    /**
     * Package-private so OnlineCountFetcher can write them; they stay 0 until a fetch succeeds and
     * keep the old value when a later fetch fails.
     */
    long online;
    long favorite;

    private LiveApiClient() {
        executor = Executors.newScheduledThreadPool(POOL_SIZE);
    }

    /**
     * Creates the client, and with it the thread pool, on the first call and again after release.
     */
    public static LiveApiClient getInstance() {
        if (instance == null) {
            instance = new LiveApiClient();
        }
        return instance;
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones, whose callbacks then never run.
     */
    public void release() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        instance = null;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStreamCode() { return streamCode; }

    /**
     * Last value stored by OnlineCountFetcher, not a live query.
     */
    public long getOnline() {
        return online;
    }

    public long getFavorite() {
        return favorite;
    }

    /**
     * The callback gets the cached counts even when the request fails, so a failure repeats the
     * previous numbers.
     */
    public void fetchOnlineCount(OnlineCountCallback callback) {
        executor.submit(new OnlineCountFetcher(this, callback));
    }

    public void sendHeartbeat(String jsonInfo, StringCallback callback) {
        executor.submit(new HeartbeatReporter(this, jsonInfo, callback));
    }

    public void fetchRebackNumber(CountCallback callback) {
        executor.submit(new RebackNumberFetcher(this, callback));
    }

    public void checkTaskStatus(TaskResultCallback callback) {
        executor.submit(new StatusFetchTask(this, callback));
    }

    public void fetchDirectorSendCount(CountCallback callback) {
        executor.submit(new ReturnCodeFetchTask(this, callback));
    }

    public void lookupUser(String uid, SubscriberCallback callback) {
        executor.submit(new BarrelFetchTask(this, uid, callback));
    }

    /**
     * The code is cached right away, so getStreamCode returns it even if the push later fails.
     */
    public void pushStreamCode(String streamCode, StringCallback callback) {
        this.streamCode = streamCode;
        executor.submit(new CnameSubmitTask(this, streamCode, callback));
    }

    public void submitFeedback(String type, String title, String content, String imgUrl, StringCallback callback) {
        executor.submit(new CoverSubmitTask(this, type, title, content, imgUrl, callback));
    }

    public void fetchLiveList(CategoryListCallback callback) {
        executor.submit(new MatchListFetchTask(this, callback));
    }

    public void fetchCategories(CategoryListCallback callback) {
        executor.submit(new CategoryFetcher(this, callback));
    }

    /**
     * The reply arrives as ret and desc, with Integer.MIN_VALUE when it could not be parsed.
     */
    public void sendHongbao(String cid, String money, String count, TaskResultCallback callback) {
        executor.submit(new HongbaoSender(this, cid, money, count, callback));
    }

    public void fetchPushSource(PushSourceCallback callback) {
        executor.submit(new PushSourceFetcher(this, callback));
    }

    public void fetchHongbaoCount(String uid, CountCallback callback) {
        executor.submit(new HongbaoCountFetcher(this, uid, callback));
    }

    /**
     * Reports level 3, 2 or 1 for low, medium or high drop rate, and -1 when the stream cannot
     * play or the reply is unreadable.
     */
    public void diagnoseStream(String cid, DiagnosisCallback callback) {
        executor.submit(new StreamDiagnosisTask(this, cid, callback));
    }

    public void fetchConfig(String version, String platform, String appName, ConfigCallback callback) {
        executor.submit(new ConfigFetcher(this, version, platform, appName, callback));
    }

    public void authorize(UserAccount userAccount, AuthorizeCallback callback) {
        executor.submit(new AuthorizeTask(this, userAccount, callback));
    }

    /**
     * bankCard is optional and is left out of the form when empty; the other fields are always
     * sent.
     */
    public void submitApplication(String name, String phone, String cardNo, String bankCard, String img1, String img2,
                                  String img3, String desc, String category, TaskResultCallback callback) {
        executor.submit(new ApplySubmitter(this, name, phone, cardNo, bankCard, img1, img2, img3, desc, category, callback));
    }

    /**
     * The interface String callback.
     */
    public interface StringCallback {
        /**
         * On result.
         *
         * @param result the result
         */
        void onResult(String result);
    }

    /**
     * The interface Count callback.
     */
    public interface CountCallback {
        /**
         * On count.
         *
         * @param count the count
         */
        void onCount(int count);
    }

    /**
     * The interface Task result callback.
     */
    public interface TaskResultCallback {
        /**
         * On result.
         *
         * @param code   the code
         * @param result the result
         */
        void onResult(int code, String result);
    }

    /**
     * The interface Subscriber callback.
     */
    public interface SubscriberCallback {
        /**
         * On subscriber loaded.
         *
         * @param barrel the subscriber
         */
        void onLoaded(CaskInfo barrel);
    }

    /**
     * Receives null when the config reply is not valid JSON.
     */
    public interface ConfigCallback {
        void onConfigLoaded(UpdateInfo updateInfo);
    }

    public interface AuthorizeCallback {
        void onAuthorized(int code, UserAccount userAccount, String result);
    }

    /**
     * Raw list; from CategoryFetcher it holds MatchGroup items, led by the synthetic "all" entry.
     */
    public interface CategoryListCallback {
        void onListLoaded(List list);
    }

    /**
     * Counts are the cached values on the client, so they repeat the previous numbers after a
     * failed fetch.
     */
    public interface OnlineCountCallback {
        void onOnlineChanged(long online, long favorite);
    }

    /**
     * Receives the raw response body, unparsed.
     */
    public interface PushSourceCallback {
        void onResult(String result);
    }

    /**
     * level is -1, 1, 2 or 3 as set by StreamDiagnosisTask; dropRate and bitrate are 0 unless the
     * stream can play.
     */
    public interface DiagnosisCallback {
        void onDiagnosed(int level, double dropRate, long bitrate);
    }
}
