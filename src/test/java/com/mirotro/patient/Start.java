/*
 * Console driver that runs its own run test through JUnit. It launches MainActivity under
 * Robolectric and prints the status bar color and notification channels. It then turns each stdin
 * line into a channel call until input ends, printing replies and started intents.
 */
package com.mirotro.patient;

import android.app.NotificationManager;
import android.content.Intent;
import com.alibaba.security.rp.RPSDK;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {

  public static void main(String[] args) {
    JUnitCore.main(Start.class.getName());
  }

  @Test
  public void run() {
    ShadowLog.stream = System.out;
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    System.out.printf("status bar #%08x%n", activity.getWindow().getStatusBarColor());
    System.out.println(activity.getSystemService(NotificationManager.class).getNotificationChannels());
    for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNext(); ) {
      // A line reads "method [argument [verdict]]". With a verdict, as in "getRealPeopleResult t1
      // AUDIT_PASS", t1 is stored before the call, and valueOf throws on an unknown verdict name.
      String[] words = in.nextLine().trim().split("\\s+");
      String argument = words.length > 1 ? words[1] : null;
      if (words.length > 2) {
        RPSDK.verdicts.put(argument, RPSDK.AUDIT.valueOf(words[2]));
      }
      activity.getFlutterView().call("mirotro.patient", words[0], argument, reply -> System.out.println("reply " + reply));
      Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
      if (started != null) {
        System.out.println("started " + started.toUri(0));
      }
    }
  }
}
