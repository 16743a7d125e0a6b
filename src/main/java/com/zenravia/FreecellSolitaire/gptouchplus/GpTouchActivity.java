/*
 * Runs the game's Android activity. onCreate records the screen size, stores itself and the
 * application context in static fields, and sets up ads, Firebase, Google Analytics and a Google
 * Sign-In client, so the static helpers and the sign-in checks only work after onCreate has run.
 * Sign-in starts in InitGPlus, which launches the sign-in intent with RC_SIGN_IN. onActivityResult
 * hands that result to handleSignInResult, which signs the account into Firebase Auth and builds a
 * leaderboards client. Leaderboard display and score submission first check for a cached signed-in
 * account and return quietly when there is none.
 */
package com.zenravia.FreecellSolitaire.gptouchplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.zenravia.FreecellSolitaire.Natives;
import com.zenravia.FreecellSolitaire.R;

import java.util.Calendar;
import java.util.List;

public class GpTouchActivity extends Activity
  implements GoogleApiClient.OnConnectionFailedListener
{
  /**
   * onActivityResult matches this code to send the result to handleSignInResult.
   */
  private static final int RC_SIGN_IN = 9001;
  /**
   * Request code for the leaderboard screen; onActivityResult passes it only to super.
   */
  private static final int RC_UNUSED = 5001;
  private static final String TAG = "Event&Quests";
  private static final String TAG_SAVE = "Cloud Save";
  /**
   * Set to the application context in onCreate; isSignedIn, getLeadBoard and setGameScore read it,
   * so calls made before onCreate pass null to GoogleSignIn.
   */
  public static Context mContext;
  private static FirebaseAnalytics mFirebaseAnalytics;
  public static Tracker mGaTracker;
  public static String mPakageName;
  public static Bundle mSaveInstanceState;
  public static String mVersionName;
  /**
   * Holds the most recently created instance, so static helpers and dialog callbacks can reach the
   * activity.
   */
  public static GpTouchActivity myActivity;
  public static String s_name = "";
  public static int screenHeight;
  public static int screenWidth;
  /**
   * Static and rebuilt on each onCreate; InitGPlus and signInSilently need it to be non-null.
   */
  private static GoogleSignInClient signInClient;
  private FirebaseAuth mAuth;
  /**
   * Replaced on each sign-in path and on each setGameScore call, so it follows the account that
   * was used last.
   */
  private LeaderboardsClient mLeaderboardsClient;
  private boolean mResolvingConnectionFailure = false;
  private boolean mSignInClicked = false;
  private boolean mAutoStartSignInFlow = true;
  private boolean mIsBackKeyPressed = false;
  /**
   * Time in milliseconds of the first back press, which opens the two-second window.
   */
  private long mCurTime = 0L;
  public boolean bBuyItem = false;
  public boolean bGoogleSignInConnect = false;
  private GoogleSignInAccount currentAccount = null;
  // Clears the back-key flag once the double-press timeout has elapsed
  private Handler mTimerHandler = new Handler()
  {
    @Override
    public void handleMessage(Message message)
    {
      // Message 1 is the only message that backKeyStartTimer sends.
      if (message.what == 1)
      {
        // After the first press the flag clears, so a later press opens a new window instead of
        // finishing the activity.
        GpTouchActivity.this.mIsBackKeyPressed = false;
      }
    }
  };

  public static void GCM_reRegister()
  {
  }

  public static void GCM_unRegister()
  {
  }

  public static void callGPlusApi()
  {
  }

  public static void initGoogleAnalytics()
  {
    try
    {
      // The tracker is built only when none exists, so repeated calls keep the first one. An
      // exception is swallowed and leaves mGaTracker as it was.
      if (mGaTracker == null)
      {
        mGaTracker = GoogleAnalytics.getInstance(myActivity).newTracker("YOUR_GA_TRACKING_ID");
        // Queued hits are sent every 2 seconds.
        GoogleAnalytics.getInstance(myActivity).setLocalDispatchPeriod(2);
        // A session ends after 60 seconds without activity.
        mGaTracker.setSessionTimeout(60L);
      }
    }
    catch (Exception e)
    {
    }
  }

  public static void SendEventGoogleAnalytics(int eventIndex)
  {
    // The two arrays are parallel, so eventIndex must be 0 or 1. For example, index 1 sends
    // category and action "CLEAR" and logs a bundle that maps "CLEAR" to "CLEAR". Any other index
    // throws ArrayIndexOutOfBoundsException while the hit is being built, before anything is sent.
    String[] categories = { "ADMOB", "CLEAR" };
    String[] actions = { "ADMOB", "CLEAR" };
    initGoogleAnalytics();
    mGaTracker.send(new HitBuilders.EventBuilder().setCategory(categories[eventIndex]).setAction(actions[eventIndex]).build());
    Bundle bundle = new Bundle();
    bundle.putString(categories[eventIndex], actions[eventIndex]);
    // mFirebaseAnalytics is assigned only in onCreate.
    mFirebaseAnalytics.logEvent("FREECELL_EVENT", bundle);
  }

  // Finishes the activity when back is pressed twice within two seconds
  private void backKeyPressed()
  {
    // A press that comes after the two seconds are up but before the timer message clears the flag
    // falls through both branches and does nothing.
    if (!this.mIsBackKeyPressed)
    {
      this.mIsBackKeyPressed = true;
      this.mCurTime = Calendar.getInstance().getTimeInMillis();
      backKeyStartTimer();
    }
    else if (Calendar.getInstance().getTimeInMillis() <= this.mCurTime + 2000L)
    {
      finish();
    }
  }

  private void backKeyStartTimer()
  {
    // After 2000 ms, message 1 makes the handler clear the flag.
    this.mTimerHandler.sendEmptyMessageDelayed(1, 2000L);
  }

  private void firebaseAuthWithGoogle(GoogleSignInAccount account)
  {
    // The ID token exists because onCreate asks for it with requestIdToken; the null argument
    // means no access token is passed. The listener is tied to this activity.
    this.mAuth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null)).addOnCompleteListener(this, new OnCompleteListener<AuthResult>()
    {
      @Override
      public void onComplete(@NonNull Task<AuthResult> task)
      {
        if (task.isSuccessful())
        {
          Log.d(TAG, "firebaseAuthWithGoogle:");
          // The user object returned here is not kept; success is only logged.
          GpTouchActivity.this.mAuth.getCurrentUser();
        }
        else
        {
          Log.d(TAG, "firebaseAuthwithGoogle failure:" + task.getException());
        }
      }
    });
  }

  private void handleSignInResult(Task<GoogleSignInAccount> task)
  {
    Log.d(TAG, "handleSignInResult:");
    try
    {
      // getResult rethrows a failed sign-in as ApiException, so on failure neither the Firebase
      // sign-in nor the leaderboards client is set up.
      GoogleSignInAccount account = task.getResult(ApiException.class);
      firebaseAuthWithGoogle(account);
      this.mLeaderboardsClient = Games.getLeaderboardsClient(this, account);
    }
    catch (ApiException e)
    {
      Log.d(TAG, "handleSignInResult failed code:" + e.getStatusCode());
    }
  }

  private void showDialog(String title, String message)
  {
    // OK only dismisses the dialog.
    new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
      }
    }).create().show();
  }

  private void showExitDialog()
  {
    new AlertDialog.Builder(this).setTitle("Notice").setMessage("Do you want quit?").setPositiveButton("Yes", new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        // Finishes through the static myActivity, not through the activity that owns this dialog.
        GpTouchActivity.myActivity.destroyApp();
      }
    }).setNegativeButton("No", new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
      }
    }).create().show();
  }

  public boolean AppInstallCheck(int appIndex)
  {
    // Flag 0 lists every installed application without extra metadata.
    List<ApplicationInfo> installedApplications = getPackageManager().getInstalledApplications(0);
    int size = installedApplications.size();
    // appIndex must be 0 or 1. A match is a substring test with indexOf, so any package whose name
    // contains the entry counts as installed.
    String[] packageNames = { "com.livezen.mathcube.google.free", "com.livezen.monkeykick.google.free" };
    for (int index = 0; index < size; index++)
    {
      if (installedApplications.get(index).packageName.indexOf(packageNames[appIndex]) != -1)
      {
        return true;
      }
    }
    return false;
  }

  public void HideNotice()
  {
    // Natives.webview must already exist. Only its visibility changes, so the loaded page stays in
    // place.
    Natives.webview.setVisibility(View.GONE);
  }

  public void InitGPlus()
  {
    // The result comes back through onActivityResult under RC_SIGN_IN.
    startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
  }

  public void ShowNotice()
  {
    Natives.webview.setVisibility(View.VISIBLE);
    // The view is made visible first, and the page is reloaded on every call.
    Natives.webview.loadUrl("http://m.banner-host.example/banner.php?gamecode=3&os=aos&area=KR");
  }

  public boolean checkInstallApp(String packageName)
  {
    List<ApplicationInfo> installedApplications = getPackageManager().getInstalledApplications(0);
    int size = installedApplications.size();
    for (int index = 0; index < size; index++)
    {
      // This is the same substring rule: "com.a" matches "com.a.b". An empty packageName matches
      // every entry, so the method returns true whenever any application is listed.
      if (installedApplications.get(index).packageName.indexOf(packageName) != -1)
      {
        return true;
      }
    }
    return false;
  }

  public void destroyApp()
  {
    finish();
  }

  public void getAchievement()
  {
  }

  public void getLeadBoard()
  {
    // "Signed in" only means a cached account exists; no network check is made.
    if (!isSignedIn())
    {
      return;
    }
    if (this.mLeaderboardsClient == null)
    {
      // A client is built here only when no sign-in path has already built one.
      this.mLeaderboardsClient = Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(mContext));
    }
    this.mLeaderboardsClient.getAllLeaderboardsIntent().addOnSuccessListener(new OnSuccessListener<Intent>()
    {
      @Override
      public void onSuccess(Intent intent)
      {
        // The screen is launched with RC_UNUSED, which no handler acts on.
        GpTouchActivity.this.startActivityForResult(intent, RC_UNUSED);
      }
    }).addOnFailureListener(new OnFailureListener()
    {
      @Override
      public void onFailure(@NonNull Exception e)
      {
      }
    });
  }

  public void getMyRanking()
  {
  }

  public void getMyRankingWeekly()
  {
  }

  public void getTotalRanking()
  {
  }

  public void getTotalRankingWeekly()
  {
  }

  public void googleSignOut()
  {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other request code goes only to super.
    if (requestCode == RC_SIGN_IN)
      handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
  }

  @Override
  public void onConnectionFailed(ConnectionResult result)
  {
    Log.e(TAG, "onConnectionFailed:" + result);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Kept in a static field for use elsewhere; it is null on a fresh start.
    mSaveInstanceState = savedInstanceState;
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    screenWidth = metrics.widthPixels;
    screenHeight = metrics.heightPixels;
    MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
    // myActivity and mContext must be set before the analytics calls below, which use them.
    myActivity = this;
    mContext = getApplicationContext();
    FirebaseApp.initializeApp(this);
    // The tracker is made here without a check, so a later initGoogleAnalytics finds it non-null
    // and keeps it.
    mGaTracker = GoogleAnalytics.getInstance(myActivity).newTracker("YOUR_GA_TRACKING_ID");
    GoogleAnalytics.getInstance(myActivity).setLocalDispatchPeriod(2);
    mGaTracker.setScreenName("Home_2");
    mGaTracker.send(new HitBuilders.AppViewBuilder().build());
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(myActivity);
    mFirebaseAnalytics.setCurrentScreen(myActivity, "Game Start", null);
    // The games sign-in options are extended with an ID token, which firebaseAuthWithGoogle needs,
    // and the email address.
    signInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail().build());
    this.mAuth = FirebaseAuth.getInstance();
  }

  // Volume keys adjust the music stream directly
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
    switch (keyCode)
    {
    case KeyEvent.KEYCODE_VOLUME_UP:
      audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
      return true;
    case KeyEvent.KEYCODE_VOLUME_DOWN:
      audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
      return true;
    default:
      return super.onKeyDown(keyCode, event);
    }
  }

  // The back key triggers the native clear action while a game is running
  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    if (keyCode != KeyEvent.KEYCODE_BACK)
    {
      return super.onKeyUp(keyCode, event);
    }
    // Back is always consumed by returning true, so it never reaches the default Activity
    // behaviour. The clear action runs only when nativeCheckGameState returns 1.
    if (Natives.nativeCheckGameState() == 1)
      GpTouchRenderer.mRenderer.handleAtcionClear(0, -8.0F, 0.0F);
    return true;
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    // reportActivityStart here and reportActivityStop in onStop must stay paired for Analytics to
    // track the activity.
    GoogleAnalytics.getInstance(myActivity).reportActivityStart(myActivity);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    GoogleAnalytics.getInstance(myActivity).reportActivityStop(myActivity);
  }

  public boolean isClientConnected()
  {
    return isSignedIn();
  }

  public boolean isSignedIn()
  {
    // This reads only the locally cached account.
    return GoogleSignIn.getLastSignedInAccount(mContext) != null;
  }

  public void setGameScore(int scoreType, double score)
  {
    if (!isSignedIn())
    {
      return;
    }
    // A new client is built from the cached account on every call.
    this.mLeaderboardsClient = Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(mContext));
    // The leaderboard ID comes from the game_score string resource. The cast to long drops the
    // fraction, for example 123.9 is submitted as 123.
    this.mLeaderboardsClient.submitScore(getString(R.string.game_score), (long)score);
  }

  // Resolves the APK path for the native side and records the version name
  protected void setPackgeName(String packageName)
  {
    PackageManager packageManager = getApplication().getPackageManager();
    mPakageName = packageName;
    String sourceDir;
    try
    {
      // Both lookups throw NameNotFoundException for an unknown package, and that is handled
      // below.
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
      mVersionName = packageManager.getPackageInfo(packageName, 0).versionName;
      sourceDir = applicationInfo.sourceDir;
      Log.w("apk path", sourceDir);
      // The native side receives the APK path so it can read the packaged assets.
      Natives.nativeSetPaths(sourceDir);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
      // A missing package becomes an unchecked exception that ends the caller.
      throw new RuntimeException("Unable to locate assets, aborting...");
    }
  }

  public void setUnlockAchievement(int achievementIndex)
  {
  }

  public void showDialogExitForUPlus(String title, String message)
  {
    // setCancelable(false) stops back or an outside touch from closing the dialog, so only OK
    // closes it, and OK finishes the activity.
    new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        GpTouchActivity.this.finish();
      }
    }).create().show();
  }

  public void signInSilently()
  {
    Log.d(TAG, "signInSilently()");
    // This shows no UI. Success only refreshes the leaderboards client and, unlike
    // handleSignInResult, does no Firebase sign-in. Failure is only logged.
    signInClient.silentSignIn().addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>()
    {
      @Override
      public void onComplete(@NonNull Task<GoogleSignInAccount> task)
      {
        if (task.isSuccessful())
        {
          Log.d(TAG, "signInSilently(): success");
          try
          {
            // If getResult throws, the exception is swallowed and the previous leaderboards client
            // is kept.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            GpTouchActivity.this.mLeaderboardsClient = Games.getLeaderboardsClient(GpTouchActivity.this, account);
          }
          catch (ApiException e)
          {
          }
        }
        else
        {
          Log.d(TAG, "signInSilently(): failure", task.getException());
        }
      }
    });
  }
}
