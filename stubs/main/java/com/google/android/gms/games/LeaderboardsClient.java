package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for the leaderboards client (not served): logs scores; its screen is not rebuilt. */
public class LeaderboardsClient
{
  static final String TAG = "Leaderboards";

  LeaderboardsClient()
  {
  }

  public void submitScore(String leaderboardId, long score)
  {
    // Only logs; the real client sends the score to the leaderboard.
    Log.d(TAG, "submitScore " + leaderboardId + " " + score);
  }

  public Task<Intent> getAllLeaderboardsIntent()
  {
    Log.d(TAG, "getAllLeaderboardsIntent");
    return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"));
  }
}
