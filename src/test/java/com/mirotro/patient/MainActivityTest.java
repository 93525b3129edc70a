/*
 * Robolectric tests for MainActivity: one checks the window and notification setup made at launch,
 * and the rest send calls over the stubbed "mirotro.patient" channel and compare the replies.
 * JUnit builds a new instance for each test, so each test has its own activity and an empty
 * replies list.
 */
package com.mirotro.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;
import com.alibaba.security.rp.RPSDK;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  private final ArrayList<Object> replies = new ArrayList<>();

  /**
   * The stub runs the handler directly, so a reply given while handling is already in replies when
   * this returns.
   */
  private void call(String method, Object arguments) {
    activity.getFlutterView().call("mirotro.patient", method, arguments, replies::add);
  }

  @Test
  public void start() throws Exception {
    assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
    NotificationManager manager = activity.getSystemService(NotificationManager.class);
    NotificationChannel channel = manager.getNotificationChannel("default");
    assertEquals("消息通知", channel.getName());
    assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    assertTrue(channel.shouldShowLights() && channel.shouldVibrate());
    assertEquals("default", manager.getNotificationChannelGroup(channel.getGroup()).getId());
    // getPermissionInfo throws for an undeclared permission, so these lines pass only if the app
    // declares both.
    activity.getPackageManager().getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0);
    activity.getPackageManager().getPermissionInfo(Manifest.permission.MIPUSH_RECEIVE, 0);
    // Faking an OPPO device on API 22 before launching a second activity reaches the other status
    // bar color; the first activity was built earlier and keeps the transparent one.
    ShadowBuild.setBrand("OPPO");
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
    assertEquals(0xffc3c4c8, Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getStatusBarColor());
  }

  @Test
  public void getRealPeopleResult() {
    RPSDK.verdicts.put("pass", RPSDK.AUDIT.AUDIT_PASS);
    RPSDK.verdicts.put("fail", RPSDK.AUDIT.AUDIT_FAIL);
    // Tokens absent from verdicts get AUDIT_NOT from the stub, so only "pass" gives 1 and the rest
    // give -1000.
    for (String token : new String[] {"pass", "fail", "cancel", ""}) {
      call("getRealPeopleResult", token);
    }
    assertEquals("[1, -1000, -1000, -1000]", replies.toString());
  }

  @Test
  public void checkNotifySetting() {
    call("checkNotifySetting", null);
    // Notifications start enabled in the shadow, so the replies run 1, then -1000.
    shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    call("checkNotifySetting", null);
    assertEquals("[1, -1000]", replies.toString());
  }

  @Test
  public void openNotifySetting() {
    call("openNotifySetting", null);
    assertEquals("package:com.mirotro.patient", shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void catchError() {
    call("catchError", null);
    // Together the two calls must log exactly once under NativeError.
    call("nope", null);
    assertEquals(1, ShadowLog.getLogsForTag("NativeError").size());
  }
}
