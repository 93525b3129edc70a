// Stand-in for the Flutter engine.
package io.flutter.plugin.common;

import io.flutter.view.FlutterView;

public class MethodChannel {

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  /**
   * Only success here; the library's Result also has error and notImplemented.
   */
  public interface Result {
    void success(Object result);
  }

  public MethodCallHandler handler;

  public MethodChannel(FlutterView view, String name) {
    view.channels.put(name, this);
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    this.handler = handler;
  }
}
