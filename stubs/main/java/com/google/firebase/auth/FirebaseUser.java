package com.google.firebase.auth;

/** Stand-in for a signed-in Firebase user (not served). */
public class FirebaseUser
{
}
