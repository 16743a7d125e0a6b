package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for the sign-in client (not served); see GoogleSignIn. */
public class GoogleSignInClient
{
  private final Context mContext;

  GoogleSignInClient(Context context)
  {
    mContext = context;
  }

  public Intent getSignInIntent()
  {
    Log.d(GoogleSignIn.TAG, "getSignInIntent");
    return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
  }

  /**
   * This stub only reads the account saved by an earlier answered sign-in and otherwise fails with
   * SIGN_IN_REQUIRED.
   */
  public Task<GoogleSignInAccount> silentSignIn()
  {
    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mContext);
    Log.d(GoogleSignIn.TAG, "silentSignIn " + (account == null ? "none" : account.getEmail()));
    if (account == null)
    {
      return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
    return Tasks.forResult(account);
  }
}
