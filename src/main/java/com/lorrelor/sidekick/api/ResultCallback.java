/*
 * Single-method callback through which an ApiResult of type T is delivered.
 */
package com.lorrelor.sidekick.api;

public interface ResultCallback<T> {
    void onResult(ApiResult<T> result);
}
