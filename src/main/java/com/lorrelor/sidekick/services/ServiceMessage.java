package com.lorrelor.sidekick.services;

/**
 * The what codes of the messages a client sends to register or unregister its replyTo messenger
 * with an AbstractService (ServiceClient sends them).
 */
public class ServiceMessage {
    public static final int MSG_REGISTER_CLIENT = 1;
    public static final int MSG_UNREGISTER_CLIENT = 2;
}
