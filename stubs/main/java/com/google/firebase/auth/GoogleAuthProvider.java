package com.google.firebase.auth;

/** Stand-in for Firebase's Google provider (not served): makes credentials from Google tokens. */
public class GoogleAuthProvider
{
  public static AuthCredential getCredential(String idToken, String accessToken)
  {
    // The access token is ignored.
    return new AuthCredential(idToken);
  }
}
