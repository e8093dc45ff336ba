/*
 * Holds SDK string constants that the static block sets once, when the class loads: a relative
 * directory path built from three segments, a temporary directory name, and three key names. The
 * class is abstract and has no instance members, so it serves only through these static fields.
 */
package app.openapi;

import java.io.File;

import app.ui.ToStringHelper;

public abstract class SdkConstants {
   public static final String SDK_DIR;
   public static final String TMP_DIR_NAME;
   public static final String KEY_RESTORE_LANDSCAPE;
   public static final String KEY_PASS_REPORT_VIA_PARAM;
   public static final String KEY_PASS_REPORT_VIA_TIMELY;

   static {
      StringBuilder builder = new StringBuilder("tencent");
      // File.separator joins the segments with the host platform's separator instead of a
      // hard-coded slash.
      String separator = File.separator;
      SDK_DIR = ToStringHelper.buildPath(builder, separator, "mobileqq", separator, "opensdk");
      TMP_DIR_NAME = "tmp";
      KEY_RESTORE_LANDSCAPE = "key_restore_landscape";
      KEY_PASS_REPORT_VIA_PARAM = "key_pass_report_via_param";
      KEY_PASS_REPORT_VIA_TIMELY = "key_pass_report_via_timely";
   }
}
