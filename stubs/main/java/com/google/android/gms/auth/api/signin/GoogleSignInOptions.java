package com.google.android.gms.auth.api.signin;

/** Stand-in for the sign-in options (not served): what a sign-in asks for. */
public class GoogleSignInOptions
{
  /**
   * Keeps only a server client id and an email flag; the real options also carry scopes, such as
   * the games scope of this default.
   */
  public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(null, false);
  private final String mServerClientId;
  private final boolean mEmail;

  private GoogleSignInOptions(String serverClientId, boolean email)
  {
    mServerClientId = serverClientId;
    mEmail = email;
  }

  @Override
  public String toString()
  {
    return "idToken for " + mServerClientId + (mEmail ? ", email" : "");
  }

  public static final class Builder
  {
    private String mServerClientId;
    private boolean mEmail;

    public Builder(GoogleSignInOptions options)
    {
      mServerClientId = options.mServerClientId;
      mEmail = options.mEmail;
    }

    public Builder requestIdToken(String serverClientId)
    {
      mServerClientId = serverClientId;
      return this;
    }

    public Builder requestEmail()
    {
      mEmail = true;
      return this;
    }

    public GoogleSignInOptions build()
    {
      return new GoogleSignInOptions(mServerClientId, mEmail);
    }
  }
}
