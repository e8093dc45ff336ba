package g5;

import h5.i0_2;

/**
 * Holds a string and an index. The static fields c and d are 0 and 1 written in base 36, which
 * gives "0" and "1".
 */
public final class g_2 implements f_2 {

  public final String a;
  public final int b;

  public g_2(String text, int index) {
    this.a = text;
    this.b = index;
  }

  static {
    String version = i0_2.a;
    c = Integer.toString(0, 36);
    d = Integer.toString(1, 36);
  }

  public static final String c;
  public static final String d;
}
