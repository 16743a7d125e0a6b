package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for an analytics tracker (not served): logs each hit with the tracker's own fields. */
public class Tracker
{
  private static final String TAG = "Tracker";
  private final Map<String, String> mFields = new TreeMap<String, String>();

  Tracker(String trackingId)
  {
    mFields.put("trackingId", trackingId);
  }

  public void setSessionTimeout(long seconds)
  {
    Log.d(TAG, "setSessionTimeout " + seconds);
  }

  public void setScreenName(String screenName)
  {
    mFields.put("screenName", screenName);
  }

  /**
   * Nothing is sent here, unlike the library; the hit is only logged over the tracker's fields.
   */
  public void send(Map<String, String> hit)
  {
    Map<String, String> fields = new TreeMap<String, String>(mFields);
    fields.putAll(hit);
    Log.d(TAG, "send " + fields);
  }
}
