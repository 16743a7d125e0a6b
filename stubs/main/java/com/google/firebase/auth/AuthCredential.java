package com.google.firebase.auth;

/** Stand-in for a Firebase credential (not served): the Google tokens it carries. */
public class AuthCredential
{
  /**
   * Only the id token is kept.
   */
  final String mIdToken;

  AuthCredential(String idToken)
  {
    mIdToken = idToken;
  }
}
