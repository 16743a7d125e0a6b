/*
 * Robolectric tests that launch MainActivity and check how GpTouchActivity behaves at start, on
 * keys, and for analytics, Google sign-in, leaderboards, the notice web view, installed-app checks
 * and exit. Results are read back from log lines by tag through logs, and from Robolectric shadows
 * for started activities, dialogs and loaded URLs. Sign-in is driven by answering the activity's
 * request for a result, and idle runs the main-looper tasks that deliver sign-in and leaderboard
 * results.
 */
package com.zenravia.FreecellSolitaire.gptouchplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.ConnectionResult;
import com.zenravia.FreecellSolitaire.MainActivity;
import com.zenravia.FreecellSolitaire.Natives;
import com.zenravia.FreecellSolitaire.R;
import com.zenravia.FreecellSolitaire.StandInGL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GpTouchActivityTest
{
  /**
   * This is the answer to the sign-in screen, naming the chosen account by its email and ID-token
   * extras.
   */
  private static final Intent ACCOUNT = new Intent()
      .putExtra(GoogleSignIn.EXTRA_EMAIL, "player@example.com").putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "token-1");
  private ActivityController<MainActivity> controller;
  private MainActivity activity;

  @Before
  public void launch()
  {
    // The static screen size is cleared before each launch, so the start test sees only what this
    // launch sets.
    GpTouchActivity.screenWidth = 0;
    GpTouchActivity.screenHeight = 0;
    // setup() runs the activity through create, start and resume and makes it visible.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
  }

  /**
   * Returns one tag's messages in the order they were logged. It is package-visible so that
   * GpTouchRendererTest can reuse it.
   */
  static List<String> logs(String tag)
  {
    List<String> messages = new ArrayList<String>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
    {
      messages.add(item.msg);
    }
    return messages;
  }

  private static void idle()
  {
    shadowOf(Looper.getMainLooper()).idle();
  }

  // Answers the sign-in screen with the given Intent, or cancels it when null; gives the request code
  private int signIn(Intent answer)
  {
    activity.InitGPlus();
    IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    shadowOf(activity).receiveResult(request.intent, answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
    idle();
    return request.requestCode;
  }

  @Test
  public void startShowsTheGameAndReportsIt()
  {
    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
    assertEquals(metrics.widthPixels, GpTouchActivity.screenWidth);
    assertEquals(metrics.heightPixels, GpTouchActivity.screenHeight);
    // The APK path reaches the engine before any other native call.
    assertEquals("nativeSetPaths " + activity.getApplicationInfo().sourceDir, logs("Natives").get(0));
    assertEquals("1.0", GpTouchActivity.mVersionName);
    ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
    assertSame(Natives.webview, layout.getChildAt(1));
    assertEquals(View.GONE, Natives.webview.getVisibility());
    // Each screen hit carries the tracker's trackingId and screenName fields.
    assertTrue(logs("Tracker").contains("send {hitType=screenview, screenName=Home_2, trackingId=YOUR_GA_TRACKING_ID}"));
    assertTrue(logs("FirebaseAnalytics").contains("setCurrentScreen Game Start null"));
  }

  @Test
  public void analyticsGetEventsAndTheActivitysStartAndStop()
  {
    // Event 1 is reported as CLEAR to both analytics services.
    GpTouchActivity.SendEventGoogleAnalytics(1);
    assertTrue(logs("Tracker").contains("send {action=CLEAR, category=CLEAR, hitType=event, screenName=Home_2, trackingId=YOUR_GA_TRACKING_ID}"));
    assertTrue(logs("FirebaseAnalytics").contains("logEvent FREECELL_EVENT Bundle[{CLEAR=CLEAR}]"));
    assertTrue(logs("GoogleAnalytics").contains("reportActivityStart MainActivity"));
    // The stop report is expected once the activity moves through pause to stop.
    controller.pause().stop();
    assertTrue(logs("GoogleAnalytics").contains("reportActivityStop MainActivity"));
  }

  @Test
  public void volumeKeysStepTheMusicStream()
  {
    AudioManager audio = activity.getSystemService(AudioManager.class);
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
    // 24 and 25 are KeyEvent.KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN. Here each step moves the
    // music stream by one, so 5 goes to 6 and back to 5.
    assertTrue(activity.onKeyDown(24, new KeyEvent(KeyEvent.ACTION_DOWN, 24)));
    assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    assertTrue(activity.onKeyDown(25, new KeyEvent(KeyEvent.ACTION_DOWN, 25)));
    assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    // Other keys are not consumed and leave the volume alone.
    assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
  }

  @Test
  public void backKeyClearsTheTouchOnlyWhileAGameIsOn()
  {
    KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
    // Back is consumed even before the surface has a size, but then no touch clear is sent.
    assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, back));
    assertFalse(logs("Natives").contains("nativeTouchesClear 0 -8.0 0.0"));
    // Giving the renderer a 480x800 surface counts as a game being on, after which back sends the
    // clear as the last native call.
    GpTouchRenderer.mRenderer.onSurfaceChanged(StandInGL.create(), 480, 800);
    assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, back));
    assertEquals("nativeTouchesClear 0 -8.0 0.0", logs("Natives").get(logs("Natives").size() - 1));
  }

  @Test
  public void signInWithAnAccountSignsIntoFirebaseAndLeaderboards()
  {
    assertFalse(activity.isSignedIn());
    // 9001 is the request code the sign-in screen is started with.
    assertEquals(9001, signIn(ACCOUNT));
    assertTrue(activity.isSignedIn());
    assertTrue(activity.isClientConnected());
    assertTrue(logs("FirebaseAuth").contains("signInWithCredential token-1"));
    assertTrue(logs("Event&Quests").contains("firebaseAuthWithGoogle:"));
    assertTrue(logs("Leaderboards").contains("getLeaderboardsClient player@example.com"));
  }

  @Test
  public void cancelledSignInStaysSignedOut()
  {
    signIn(null);
    // 12501 is the sign-in cancelled status. No Firebase sign-in is attempted after a cancel.
    assertTrue(logs("Event&Quests").contains("handleSignInResult failed code:12501"));
    assertFalse(activity.isSignedIn());
    assertTrue(logs("FirebaseAuth").isEmpty());
  }

  @Test
  public void silentSignInSucceedsOnlyAfterASignIn()
  {
    activity.signInSilently();
    idle();
    // Silent sign-in fails while no account is remembered, and succeeds once an interactive
    // sign-in has chosen one.
    assertTrue(logs("Event&Quests").contains("signInSilently(): failure"));
    signIn(ACCOUNT);
    activity.signInSilently();
    idle();
    assertTrue(logs("Event&Quests").contains("signInSilently(): success"));
  }

  @Test
  public void scoreGoesToTheLeaderboardOnlyWhenSignedIn()
  {
    // Before sign-in nothing reaches the leaderboard.
    activity.setGameScore(0, 1234.9);
    assertTrue(logs("Leaderboards").isEmpty());
    signIn(ACCOUNT);
    activity.setGameScore(0, 1234.9);
    // The score is truncated on submit, so 1234.9 goes out as 1234.
    assertTrue(logs("Leaderboards").contains("submitScore " + activity.getString(R.string.game_score) + " 1234"));
  }

  @Test
  public void leaderboardsOpenOnlyWhenSignedIn()
  {
    activity.getLeadBoard();
    idle();
    // Without sign-in, no leaderboard screen is started.
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    signIn(ACCOUNT);
    activity.getLeadBoard();
    idle();
    // 5001 is the request code of the leaderboard screen.
    assertEquals(5001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
  }

  @Test
  public void noticeShowsTheBannerAndHides()
  {
    activity.ShowNotice();
    assertEquals(View.VISIBLE, Natives.webview.getVisibility());
    // ShowNotice makes the web view visible and loads the banner page into it.
    assertEquals("http://m.banner-host.example/banner.php?gamecode=3&os=aos&area=KR",
        shadowOf(Natives.webview).getLastLoadedUrl());
    activity.HideNotice();
    assertEquals(View.GONE, Natives.webview.getVisibility());
  }

  @Test
  public void installedAppsAreFoundByName()
  {
    PackageInfo installed = new PackageInfo();
    installed.packageName = "com.livezen.mathcube.google.free";
    shadowOf(activity.getPackageManager()).installPackage(installed);
    // Index 0 names the package installed above and index 1 names one that is not installed.
    assertTrue(activity.AppInstallCheck(0));
    assertFalse(activity.AppInstallCheck(1));
    assertTrue(activity.checkInstallApp("com.livezen.mathcube.google.free"));
    assertFalse(activity.checkInstallApp("com.mrgames.jjangu"));
  }

  @Test
  public void exitDialogOkFinishesTheActivity()
  {
    activity.showDialogExitForUPlus("Notice", "Bye");
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals("Notice", shadowOf(dialog).getTitle());
    assertEquals("Bye", shadowOf(dialog).getMessage());
    // The dialog cannot be cancelled, so only its OK button closes the app. The activity finishes
    // only after the click.
    assertFalse(shadowOf(dialog).isCancelable());
    assertFalse(activity.isFinishing());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void destroyAppFinishesTheActivity()
  {
    activity.destroyApp();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void connectionFailureIsLogged()
  {
    ConnectionResult result = new ConnectionResult(ConnectionResult.NETWORK_ERROR);
    activity.onConnectionFailed(result);
    // The failure's ConnectionResult text is logged under Event&Quests.
    assertTrue(logs("Event&Quests").contains("onConnectionFailed:" + result));
  }
}
