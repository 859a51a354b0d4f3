package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication (not served here): a sign-in service that is not rebuilt.
 * Nobody is ever signed in through it.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
