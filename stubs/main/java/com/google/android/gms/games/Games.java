package com.google.android.gms.games;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Stand-in for the game services (not served): hands out leaderboard clients. */
public class Games
{
  public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account)
  {
    Log.d(LeaderboardsClient.TAG, "getLeaderboardsClient " + account.getEmail());
    // Unlike the real client, this one is tied to no activity or account.
    return new LeaderboardsClient();
  }
}
