// Stand-in for the Flutter engine.
package io.flutter.app;

import android.app.Activity;

import io.flutter.view.FlutterView;

public class FlutterActivity extends Activity {

  /**
   * Built without a Context, which the library's FlutterView requires.
   */
  private final FlutterView view = new FlutterView();

  public FlutterView getFlutterView() {
    return view;
  }
}
