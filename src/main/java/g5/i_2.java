package g5;

import h5.i0_2;

/**
 * Holds one string. The static field b is 0 written in base 36, which gives "0".
 */
public final class i_2 {

  public final String a;

  public i_2(String text) {
    this.a = text;
  }

  static {
    String version = i0_2.a;
    b = Integer.toString(0, 36);
  }

  public static final String b;
}
