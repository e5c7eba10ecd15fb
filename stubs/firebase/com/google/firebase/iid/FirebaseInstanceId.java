// Stand-in for Firebase Instance ID: the token is a random id made once per process, not one
// issued by a server.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Never null here, unlike Firebase before its token arrives.
     */
    public String getToken() {
        return token;
    }
}
