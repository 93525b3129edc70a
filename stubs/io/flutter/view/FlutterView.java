// Stand-in for the Flutter engine; call() plays the Dart side.
package io.flutter.view;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterView {

  public final Map<String, MethodChannel> channels = new HashMap<>();

  public void call(String channel, String method, Object arguments, MethodChannel.Result result) {
    channels.get(channel).handler.onMethodCall(new MethodCall(method, arguments), result);
  }
}
