/*
 * Here every call only logs; the library sends hits and tracks activity sessions.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for Google Analytics (not served): sends nothing and logs what it is handed. */
public class GoogleAnalytics
{
  private static final String TAG = "GoogleAnalytics";
  private static final GoogleAnalytics sInstance = new GoogleAnalytics();

  public static GoogleAnalytics getInstance(Context context)
  {
    return sInstance;
  }

  public Tracker newTracker(String trackingId)
  {
    Log.d(TAG, "newTracker " + trackingId);
    return new Tracker(trackingId);
  }

  public void setLocalDispatchPeriod(int seconds)
  {
    Log.d(TAG, "setLocalDispatchPeriod " + seconds);
  }

  public void reportActivityStart(Activity activity)
  {
    Log.d(TAG, "reportActivityStart " + activity.getLocalClassName());
  }

  public void reportActivityStop(Activity activity)
  {
    Log.d(TAG, "reportActivityStop " + activity.getLocalClassName());
  }
}
