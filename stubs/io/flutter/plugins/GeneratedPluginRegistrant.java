// Stand-in: Flutter generates it; this app has no plugins.
package io.flutter.plugins;

public class GeneratedPluginRegistrant {

  public static void registerWith(Object registry) {
  }
}
