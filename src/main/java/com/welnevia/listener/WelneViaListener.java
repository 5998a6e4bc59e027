package com.welnevia.listener;

/**
 * Result of an SDK step. onError has an empty default, so a caller may listen for completion
 * only.
 */
public interface WelneViaListener<T> {

    void onComplete(T t);

    default void onError(int code, String msg) {
    }
}
