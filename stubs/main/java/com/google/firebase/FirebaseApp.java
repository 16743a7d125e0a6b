package com.google.firebase;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Firebase core (not served): logs that the app was initialised. */
public class FirebaseApp
{
  public static FirebaseApp initializeApp(Context context)
  {
    Log.d("FirebaseApp", "initializeApp " + context.getPackageName());
    // Reads no configuration, unlike the real call.
    return new FirebaseApp();
  }
}
