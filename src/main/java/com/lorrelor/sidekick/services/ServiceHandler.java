/*
 * Runs on the service side and dispatches incoming messages to the service through a weak
 * reference, so a pending message does not keep the service alive.
 */
package com.lorrelor.sidekick.services;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ServiceHandler extends Handler {
    private final WeakReference<AbstractService> serviceRef;

    /**
     * Hold a weak reference to the service's class instance for the message handler static class.
     */
    public ServiceHandler(AbstractService service) {
        serviceRef = new WeakReference<AbstractService>(service);
    }

    @Override
    public void handleMessage(Message message) {
        AbstractService service = serviceRef.get();
        // Once the service has been collected, messages are dropped.
        if (service != null) {
            // Code 1 goes to updateClients with true and code 2 with false; every other code goes
            // to the service's own handleMessage.
            switch (message.what) {
                case 1:
                    service.updateClients(message, true);
                    break;
                case 2:
                    service.updateClients(message, false);
                    break;
                default:
                    service.handleMessage(message);
                    break;
            }
        }
    }
}
