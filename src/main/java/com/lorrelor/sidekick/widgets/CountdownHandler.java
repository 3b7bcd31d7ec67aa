/*
 * Repeats a once-per-second refresh of a CountdownView: each handled message calls updateViews and
 * posts the next message 1000 ms later.
 */
package com.lorrelor.sidekick.widgets;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CountdownHandler extends Handler {

    private final WeakReference<CountdownView> viewRef;

    CountdownHandler(CountdownView view) {
        viewRef = new WeakReference<CountdownView>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        CountdownView view = viewRef.get();
        // The loop ends once the view is collected or messageQueued is cleared, because no new
        // message is posted then.
        if (view != null && view.messageQueued) {
            view.updateViews();
            sendMessageDelayed(Message.obtain(this, 2), 1000L);
        }
    }
}
