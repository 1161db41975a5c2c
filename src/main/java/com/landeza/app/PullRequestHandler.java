/*
 * Holds the generic callback for asynchronous requests.
 */
package com.landeza.app;

/**
 * 异步请求结果回调
 */
public class PullRequestHandler {

    public interface RequestCallBack<T> {
        void onSuccess(T data);

        void onFailure(Throwable ex, String errorInfo);
    }
}
