package com.lorrelor.sidekick.services;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ForwardingHandler extends Handler {
    private final WeakReference<Handler> targetRef;

    /**
     * Hold a weak reference to the handler that receives the forwarded messages.
     */
    public ForwardingHandler(Handler target) {
        targetRef = new WeakReference<Handler>(target);
    }

    @Override
    public void handleMessage(Message message) {
        // Forward the message to the target handler if it is still alive.
        Handler target = targetRef.get();
        if (target != null) {
            // Runs the target's handleMessage on this handler's thread rather than posting to the
            // target.
            target.handleMessage(message);
        }
    }
}
