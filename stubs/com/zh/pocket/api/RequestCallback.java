package com.zh.pocket.api;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): the answer to a request to the ad service.
 */
public interface RequestCallback<T> {

    void onSuccess(T response);

    void onFailure(Throwable error);
}
