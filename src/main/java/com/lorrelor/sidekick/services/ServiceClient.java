/*
 * Client side of a Messenger link to a service. connect both starts and binds the service;
 * messages sent before the binder arrives are queued and also trigger connect, and
 * ServiceClientConnection replays them once bound. Replies come back through replyMessenger, which
 * ForwardingHandler passes to the caller's handler without keeping it alive. suspend only unbinds
 * and leaves the started service running, while disconnect unregisters, unbinds and then stops it.
 */
package com.lorrelor.sidekick.services;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;

public class ServiceClient {
    private Context context;
    private Class<? extends AbstractService> serviceClass;

    /**
     * Set as replyTo on registration, unregistration and reply-wanting messages, so the service's
     * answers reach the caller's handler.
     */
    Messenger replyMessenger;
    Messenger serviceMessenger;

    private final Handler handler;
    /**
     * Becomes true only when ServiceClientConnection receives the binder, not when bindService is
     * called.
     */
    boolean bound;
    private boolean bindRequested;

    /**
     * Messages sent while unbound, in order; ServiceClientConnection replays them and then clears
     * the list.
     */
    ArrayList<QueuedMessage> pendingMessages = new ArrayList<>();

    private ServiceConnection connection = new ServiceClientConnection(this);

    public ServiceClient(Context context, Class<? extends AbstractService> serviceClass, Handler handler) {
        this.context = context;
        this.serviceClass = serviceClass;
        this.handler = handler;

        replyMessenger = new Messenger(new ForwardingHandler(this.handler));
    }

    /**
     * Starting before binding keeps the service alive after an unbind, which suspend relies on.
     */
    public void connect() {
        startBoundService();
        bindToService();
    }

    public void disconnect() {
        unbindFromService();
        stopBoundService();
    }

    /**
     * Unbinds only; the started service keeps running until disconnect stops it.
     */
    public void suspend() {
        unbindFromService();
    }

    public void send(int what) {
        sendMessage(what, 0, 0, null, false);
    }

    public void sendMessage(int what, int arg1, int arg2, Bundle bundle, boolean returnResult) {
        // Each call made while unbound queues its message and calls connect again.
        if (!bound) {
            pendingMessages.add(new QueuedMessage(this, what, arg1, arg2, bundle, returnResult));
            connect();
        } else {
            Message message = Message.obtain(null, what);
            if(message != null) {
                if(bundle != null) {
                    message.setData(bundle);
                }

                // Zero arguments and a null bundle are skipped; Message fields already default to
                // zero.
                if(arg1 != 0) {
                    message.arg1 = arg1;
                }

                if(arg2 != 0) {
                    message.arg2 = arg2;
                }

                if(returnResult) {
                    message.replyTo = replyMessenger;
                }

                try {
                    deliver(message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void deliver(Message message) throws RemoteException {
        // Drops the message without notice when no binder has arrived.
        if(bound && serviceMessenger != null) {
            serviceMessenger.send(message);
        }
    }

    private void startBoundService() {
        Intent intent = new Intent(context, serviceClass);
        context.startService(intent);
    }

    private void stopBoundService() {
        Intent intent = new Intent(context, serviceClass);
        context.stopService(intent);
    }

    private void bindToService() {
        if (!bound) {
            Intent intent = new Intent(context, serviceClass);
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                // bindRequested lets unbindFromService release a bind whose connection has not
                // arrived yet.
                bindRequested = true;
            }
        }
    }

    private void unbindFromService() {
        if (bound || bindRequested) {
            if (serviceMessenger != null) {
                try {
                    // Unregistration carries the same replyTo messenger that was used to register.
                    Message msg = Message.obtain(null, ServiceMessage.MSG_UNREGISTER_CLIENT);
                    msg.replyTo = replyMessenger;
                    serviceMessenger.send(msg);
                } catch (RemoteException e) {
                    // Service has crashed, so there is nothing to do.
                }
            }

            context.unbindService(connection);
            bindRequested = false;
            // serviceMessenger stays set, but deliver checks bound first.
            bound = false;
        }
    }
}
