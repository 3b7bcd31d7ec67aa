/*
 * Base for services that talk to bound clients over a Messenger. onBind hands out the binder of a
 * Messenger whose handler records register and unregister requests in the client list and then
 * passes every message, these included, to the subclass's handleMessage. broadcast sends a fresh
 * Message to each recorded client, dropping clients whose send throws RemoteException. onCreate
 * calls initialize, onDestroy calls release, and onStartCommand returns START_STICKY so the system
 * recreates a started instance after killing it.
 */
package com.lorrelor.sidekick.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Abstract class for android service.
 */
public abstract class AbstractService extends Service {
    /**
     * Holds the replyTo Messengers of registered clients; add does not check for duplicates, and
     * remove drops the first equal entry.
     */
    protected ArrayList<Messenger> clients = new ArrayList<>();
    final Messenger messenger = new Messenger(new ServiceHandler(this));

    /**
     * Keeps only a weak reference to the service, so queued messages do not hold the service
     * strongly.
     */
    private static class ServiceHandler extends Handler {
        final WeakReference<AbstractService> service;

        private ServiceHandler(AbstractService service) {
            this.service = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ServiceMessage.MSG_REGISTER_CLIENT:
                    service.get().updateClients(msg, true);
                    break;
                case ServiceMessage.MSG_UNREGISTER_CLIENT:
                    service.get().updateClients(msg, false);
                    break;
                default:
                    service.get().handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * After the list is updated the message is also forwarded, so subclasses see register and
     * unregister requests too.
     */
    void updateClients(Message msg, boolean isAdd) {
        if (isAdd) {
            clients.add(msg.replyTo);
        } else {
            clients.remove(msg.replyTo);
        }

        handleMessage(msg);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Handle incoming message
     */
    public abstract void handleMessage(Message msg);

    /**
     * Service requires an initialization.
     */
    public abstract void initialize();

    /**
     * Service requires app to release a service and clean up.
     */
    public abstract void release();

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    /**
     * Send a blank message to all bind clients
     */
    public void broadcast(int what) {
        // Passing -1 leaves arg1 and arg2 at 0, because only non-negative values are assigned
        // below; for example, broadcast(5) sends what 5 with both args 0 and no data.
        broadcast(what, -1, -1, null);
    }

    /**
     * Send a message bundle to all bind clients
     */
    public void broadcast(int what, Bundle data) {
        broadcast(what, -1, -1, data);
    }

    /**
     * Broadcast message each client.
     */
    public void broadcast(int what, int arg1, int arg2, Bundle data) {
        // notify each connected client
        for (int i = clients.size() - 1; i >= 0; i--) {
            try {
                Message msg = Message.obtain(null, what);
                if (msg != null) {
                    if (data != null) {
                        // The same Bundle instance is attached to the message sent to every
                        // client.
                        msg.setData(data);
                    }
                    // optionally assign arg1 and arg2
                    if (arg1 >= 0) {
                        msg.arg1 = arg1;
                    }
                    if (arg2 >= 0) {
                        msg.arg2 = arg2;
                    }
                    clients.get(i).send(msg);
                }
            } catch (RemoteException e) {
                // The size check only guards the removal at index i.
                if (clients.size() > i) {
                    clients.remove(i);
                }
            }
        }
    }
}
