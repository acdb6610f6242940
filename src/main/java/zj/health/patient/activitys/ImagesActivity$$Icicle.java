/*
 * Copies ImagesActivity's url array, current position and title into a Bundle, and reads them back
 * from one.
 */
package zj.health.patient.activitys;

import android.os.Bundle;

final class ImagesActivity$$Icicle {
  /**
   * Keys start with the full class name so these entries cannot clash with other keys in the same
   * Bundle.
   */
  private static final String BASE_KEY = "zj.health.patient.activitys.ImagesActivity$$Icicle.";

  private ImagesActivity$$Icicle() {
  }

  public static void saveInstanceState(ImagesActivity target, Bundle outState) {
    outState.putStringArray(BASE_KEY + "mUrls", target.mUrls);
    outState.putInt(BASE_KEY + "position", target.position);
    outState.putString(BASE_KEY + "title", target.title);
  }

  public static void restoreInstanceState(ImagesActivity target, Bundle savedInstanceState) {
    // A null bundle means there is no saved state, so the target keeps its current values.
    if (savedInstanceState == null) {
      return;
    }
    target.mUrls = savedInstanceState.getStringArray(BASE_KEY + "mUrls");
    target.position = savedInstanceState.getInt(BASE_KEY + "position");
    target.title = savedInstanceState.getString(BASE_KEY + "title");
  }
}
