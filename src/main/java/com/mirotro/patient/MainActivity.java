/*
 * Hosts the Flutter UI and connects it to native Android features. Creation runs the base setup,
 * starts the identity-verification SDK, adjusts the status bar, registers plugins, installs a
 * method-call handler and then creates a notification channel. Dart code calls the
 * "mirotro.patient" channel by method name, and replies use 1 for success and -1000 for failure or
 * refusal. The handler needs the Flutter view, so it is installed only after super.onCreate has
 * built it.
 */
package com.mirotro.patient;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.multidex.MultiDex;

import com.alibaba.security.rp.RPSDK;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class MainActivity extends FlutterActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    RPSDK.initialize(this);

    MultiDex.install(this);

    // Status bar colouring needs API 21. Brands matching the check get an opaque grey on API 21–22
    // and transparent from API 23; all other devices get transparent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (Build.BRAND.contains("OPPO")) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
          getWindow().setStatusBarColor(Color.parseColor("#c3c4c8"));
        } else {
          getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
      } else {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
      }
    }
    GeneratedPluginRegistrant.registerWith(this);

    initNativeMethod();

    initChannel();
  }

  private void initNativeMethod() {

    // The channel name must match the one the Dart side uses, or calls never reach this handler.
    new MethodChannel(getFlutterView(), "mirotro.patient").setMethodCallHandler((methodCall, result) -> {
      Log.i("Native", "方法: " + methodCall.method + ">>>>>>参数: " + methodCall.arguments);
      switch (methodCall.method) {
        //活体检测
        case "getRealPeopleResult":
          // A null argument keeps the empty default, so it ends in the -1000 reply below, just
          // like an empty string.
          String token = "";
          if (methodCall.arguments != null) {
            token = methodCall.arguments.toString();
          }
          if (!TextUtils.isEmpty(token)) {
            // The callback turns the audit outcome into a reply: AUDIT_PASS gives 1, while
            // AUDIT_FAIL and AUDIT_NOT give -1000.
            RPSDK.start(token, this, (auditResult, s) -> {
              if (auditResult == RPSDK.AUDIT.AUDIT_PASS) {
                result.success(1);
                Log.i("openFaceLiveness", "" + auditResult);
              } else if (auditResult == RPSDK.AUDIT.AUDIT_FAIL) {
                result.success(-1000);
                Log.i("openFaceLiveness", "" + auditResult);
              } else if (auditResult == RPSDK.AUDIT.AUDIT_NOT) {
                Log.i("openFaceLiveness", "" + auditResult);
                result.success(-1000);
              }
            });
          } else {
            result.success(-1000);
          }
          break;
        case "checkNotifySetting":
          // Reports whether the user allows this app's notifications.
          result.success(NotificationManagerCompat.from(this).areNotificationsEnabled() ? 1 : -1000);
          break;
        case "openNotifySetting":
          // Below API 23 this opens the general application list. From API 23 it opens this app's
          // details page, using a "package:" URI built from the package name.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.setClassName("com.android.settings", "com.android.settings.ManageApplications");
            startActivity(intent);
          } else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
            this.startActivity(intent);
          }
          break;
        // "catchError" is accepted quietly, while unknown method names fall to the default branch
        // and are logged as errors.
        case "catchError":
          break;
        default:
          Log.e("NativeError", "方法: " + methodCall.method + ">>>>>>参数: " + methodCall.arguments);
          break;
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  private void initChannel() {
    // Notification channels exist only from API 26. The group and the channel share the id
    // "default" and use high importance, so notifications sent with that id can alert with light
    // and vibration.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      if (manager != null) {
        manager.createNotificationChannelGroup(new NotificationChannelGroup("default", "消息通知"));
        NotificationChannel notificationChannel = new NotificationChannel("default", "消息通知", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setGroup("default");
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        manager.createNotificationChannel(notificationChannel);
      }
    }
  }
}
