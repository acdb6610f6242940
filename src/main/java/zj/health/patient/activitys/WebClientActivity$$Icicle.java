/*
 * Copies WebClientActivity's headerType, type, url and name into a Bundle and reads them back,
 * each under a key built as BASE_KEY plus a field label. Restoring from a null Bundle does
 * nothing, and keys absent from the Bundle read back as 0 for the ints and null for the strings.
 */
package zj.health.patient.activitys;

import android.os.Bundle;

/**
 * Saves and restores the instance fields of {@link WebClientActivity} in a {@link Bundle}.
 */
final class WebClientActivity$$Icicle {
  private WebClientActivity$$Icicle() {
  }

  /**
   * The fully qualified prefix keeps these keys apart from other entries in the same Bundle; for
   * example, url is stored under BASE_KEY + "url".
   */
  private static final String BASE_KEY =
      "zj.health.patient.activitys.WebClientActivity$$Icicle.";

  public static void saveInstanceState(zj.health.patient.activitys.WebClientActivity target,
      Bundle state) {
    state.putInt(BASE_KEY + "header_type", target.headerType);
    state.putInt(BASE_KEY + "type", target.type);
    state.putString(BASE_KEY + "url", target.url);
    state.putString(BASE_KEY + "name", target.name);
  }

  public static void restoreInstanceState(zj.health.patient.activitys.WebClientActivity target,
      Bundle state) {
    if (state == null) {
      return;
    }
    target.headerType = state.getInt(BASE_KEY + "header_type");
    target.type = state.getInt(BASE_KEY + "type");
    target.url = state.getString(BASE_KEY + "url");
    target.name = state.getString(BASE_KEY + "name");
  }
}
