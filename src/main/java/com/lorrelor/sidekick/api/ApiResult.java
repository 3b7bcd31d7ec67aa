/*
 * Carries the outcome of one request: parsed data of type T or an ApiError, where a null error
 * means success. fromCache marks data that came from the local cache, and finalResult tells the
 * listener whether this delivery is the last one.
 */
package com.lorrelor.sidekick.api;

public class ApiResult<T> {

    private ApiError error;
    private boolean fromCache;
    private T data;
    private boolean finalResult;

    public ApiError getError() {
        return error;
    }

    /** True when the request went through, i.e. no error was set. */
    public boolean isOK() {
        return error == null;
    }

    public void setError(ApiError error) {
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isFinalResult() {
        return finalResult;
    }

    public void setFinalResult(boolean finalResult) {
        this.finalResult = finalResult;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
