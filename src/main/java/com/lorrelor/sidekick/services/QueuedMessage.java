/*
 * Holds the arguments of one ServiceClient.sendMessage call made while unbound, so
 * ServiceClientConnection can resend them unchanged once the service connects.
 */
package com.lorrelor.sidekick.services;

import android.os.Bundle;

class QueuedMessage {
    final ServiceClient owner;

    public int what;
    public Bundle data;
    public int arg1;
    public int arg2;
    public boolean wantsReply;

    public QueuedMessage(ServiceClient owner, int what, int arg1, int arg2, Bundle bundle, boolean wantsReply) {
        this.owner = owner;
        this.what = what;
        this.data = bundle;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.wantsReply = wantsReply;
    }
}
