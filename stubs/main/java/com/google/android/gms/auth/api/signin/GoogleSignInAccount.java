/*
 * This stub holds only an email and an ID token.
 */
package com.google.android.gms.auth.api.signin;

/** Stand-in for a signed-in Google account (not served). */
public class GoogleSignInAccount
{
  private final String mEmail;
  private final String mIdToken;

  GoogleSignInAccount(String email, String idToken)
  {
    mEmail = email;
    mIdToken = idToken;
  }

  public String getEmail()
  {
    return mEmail;
  }

  public String getIdToken()
  {
    return mIdToken;
  }
}
