package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for Firebase Analytics (not served): sends nothing and logs what it is handed. */
public class FirebaseAnalytics
{
  private static final String TAG = "FirebaseAnalytics";

  public static FirebaseAnalytics getInstance(Context context)
  {
    // A new instance per call; the real one is shared.
    return new FirebaseAnalytics();
  }

  public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride)
  {
    Log.d(TAG, "setCurrentScreen " + screenName + " " + screenClassOverride);
  }

  public void logEvent(String name, Bundle params)
  {
    Log.d(TAG, "logEvent " + name + " " + params);
  }
}
