package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Mobile Ads SDK (not served): shows no ads and logs what it is handed. */
public class MobileAds
{
  /**
   * This stub only logs the code, while the SDK starts its ad services.
   */
  public static void initialize(Context context, String applicationCode)
  {
    Log.d("MobileAds", "initialize " + applicationCode);
  }
}
