/*
 * Immutable event pairing an int code with an untyped Object payload.
 */
package com.lorrelor.sidekick.events;

public class ResultEvent {
    public final int code;
    public final Object payload;

    public ResultEvent(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
