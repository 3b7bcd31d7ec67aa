/*
 * Receives the bind result for a ServiceClient. On connect it stores the binder's messenger,
 * registers the client's reply messenger, and replays the queued messages; on disconnect it marks
 * the client unbound, so later sends queue and reconnect.
 */
package com.lorrelor.sidekick.services;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

class ServiceClientConnection implements ServiceConnection {
    final ServiceClient owner;

    ServiceClientConnection(ServiceClient owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        owner.serviceMessenger = new Messenger(service);
        // bound is set before the replay so sendMessage delivers the queued messages instead of
        // queuing them again.
        owner.bound = true;
        try {
            Message msg = Message.obtain(null, ServiceMessage.MSG_REGISTER_CLIENT);
            if (msg != null) {
                msg.replyTo = owner.replyMessenger;
                owner.serviceMessenger.send(msg);
            }
            for (QueuedMessage qmsg : owner.pendingMessages) {
                owner.sendMessage(qmsg.what, qmsg.arg1, qmsg.arg2, qmsg.data, qmsg.wantsReply);
            }

            // If registration throws, the replay and this clear are skipped, so the queued
            // messages stay.
            owner.pendingMessages.clear();
        } catch (RemoteException e) {
            // Service has crashed before we could add ourself as a client.
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        owner.serviceMessenger = null;
        owner.bound = false;
    }
};
