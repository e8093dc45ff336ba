/*
 * Wraps an s0_2 that c0_2.r builds from the shared static p_2 and a given list. The static
 * initialiser creates that p_2 from s_2(17) and q0_2.b, builds one instance from s0_2.e, and calls
 * i0_2.w with 0 and 1.
 */
package g5;

import app.dispatch.s_2;

import app.collect.a0_2;
import app.collect.c0_2;
import app.collect.p_2;
import app.collect.q0_2;
import app.collect.s0_2;

import h5.i0_2;

import java.util.List;

public final class c_2 {

  public static final p_2 b;

  public final s0_2 a;

  public c_2(List list) {
    this.a = c0_2.r(b, (List) list);
  }

  static {
    q0_2 idSource = q0_2.b;
    s_2 factory = new s_2(17);
    // b is assigned before new c_2(s0_2.e) runs, because the constructor reads b.
    b = new p_2(factory, idSource);
    a0_2 guard = c0_2.b;
    new c_2(s0_2.e);

    i0_2.w(0);
    i0_2.w(1);
  }
}
