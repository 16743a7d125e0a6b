package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In (not served). The sign-in screen is not rebuilt: the Intent that
 * answers it names the chosen account in the extras "email" and "idToken", and names none when
 * the user cancelled. The account is remembered in the app's preferences.
 */
public class GoogleSignIn
{
  static final String TAG = "GoogleSignIn";
  public static final String EXTRA_EMAIL = "email";
  public static final String EXTRA_ID_TOKEN = "idToken";
  // GoogleSignInStatusCodes.SIGN_IN_CANCELLED
  private static final int SIGN_IN_CANCELLED = 12501;
  private static Context sAppContext;

  /**
   * In this stub the options are only logged, and the kept context is what later saves the
   * account, so getClient must come first.
   */
  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options)
  {
    Log.d(TAG, "getClient " + options);
    sAppContext = activity.getApplicationContext();
    return new GoogleSignInClient(sAppContext);
  }

  public static GoogleSignInAccount getLastSignedInAccount(Context context)
  {
    SharedPreferences preferences = preferences(context);
    String email = preferences.getString(EXTRA_EMAIL, null);
    return email == null ? null : new GoogleSignInAccount(email, preferences.getString(EXTRA_ID_TOKEN, null));
  }

  /**
   * This stub reads the account from plain extras and saves it in preferences, while the library
   * parses Play services' result.
   */
  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data)
  {
    String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
    if (email == null)
    {
      Log.d(TAG, "getSignedInAccountFromIntent: cancelled");
      return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
    }
    String idToken = data.getStringExtra(EXTRA_ID_TOKEN);
    preferences(sAppContext).edit().putString(EXTRA_EMAIL, email).putString(EXTRA_ID_TOKEN, idToken).apply();
    Log.d(TAG, "getSignedInAccountFromIntent: " + email);
    return Tasks.forResult(new GoogleSignInAccount(email, idToken));
  }

  static SharedPreferences preferences(Context context)
  {
    return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
  }
}
