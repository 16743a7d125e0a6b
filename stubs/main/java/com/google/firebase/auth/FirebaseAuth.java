package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Authentication (not served): signs in the user of a Google id token. */
public class FirebaseAuth
{
  private static final String TAG = "FirebaseAuth";
  private static final FirebaseAuth sInstance = new FirebaseAuth();
  private FirebaseUser mCurrentUser;

  public static FirebaseAuth getInstance()
  {
    return sInstance;
  }

  public Task<AuthResult> signInWithCredential(AuthCredential credential)
  {
    // Any non-null id token signs in at once and unchecked; the real call verifies it with the
    // server.
    if (credential.mIdToken == null)
    {
      Log.d(TAG, "signInWithCredential failed: no id token");
      return Tasks.forException(new IllegalArgumentException("The credential carries no id token"));
    }
    mCurrentUser = new FirebaseUser();
    Log.d(TAG, "signInWithCredential " + credential.mIdToken);
    return Tasks.forResult(new AuthResult()
    {
    });
  }

  public FirebaseUser getCurrentUser()
  {
    return mCurrentUser;
  }
}
