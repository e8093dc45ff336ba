/*
 * An n_2 that forwards every call to an inner n_2 chosen by kind at construction. Kind 1 wraps a
 * c0_2 for image/png, and kind 2 wraps a k6.a_2. Any other kind, including 0, wraps a c0_2 for
 * image/bmp. The a, b, c and d methods only pass their arguments through. release is the one
 * method whose behaviour depends on kind.
 */
package g6;

import c6.c0_2;
import c6.n_2;
import c6.o_2;
import c6.p_2;
import c6.q_2;

import java.io.EOFException;
import java.io.IOException;

public final class a_2 implements n_2 {

  public final int a;
  public final n_2 b;

  public a_2(int kind) {
    this.a = kind;
    // The first number is the file's two-byte signature
    switch (kind) {
      case 1:
        this.b = new c0_2(35152, 2, "image/png");
        break;
      case 2:
        this.b = new k6.a_2();
        break;
      default:
        this.b = new c0_2(16973, 2, "image/bmp");
        break;
    }
  }

  private void f() {
  }

  private void g() {
  }

  @Override
  public void a(p_2 param) {
    // The casts for kinds 0 and 1 hold because the constructor always stores a c0_2 for those
    // kinds. Kinds 0 and 1, and any kind above 2, also get a c0_2 that is called without the cast.
    switch (a) {
      case 0:
        ((c0_2) b).a(param);
        break;
      case 1:
        ((c0_2) b).a(param);
        break;
      default:
        b.a(param);
        break;
    }
  }

  @Override
  public boolean b(o_2 param) throws EOFException {
    switch (a) {
      case 0:
        return ((c0_2) b).b(param);
      case 1:
        return ((c0_2) b).b(param);
      default:
        return b.b(param);
    }
  }

  @Override
  public void c(long offset, long timeMs) {
    switch (a) {
      case 0:
        ((c0_2) b).c(offset, timeMs);
        break;
      case 1:
        ((c0_2) b).c(offset, timeMs);
        break;
      default:
        b.c(offset, timeMs);
        break;
    }
  }

  @Override
  public int d(o_2 param, q_2 image)
    throws IOException {
    switch (a) {
      case 0:
        return ((c0_2) b).d(param, image);
      case 1:
        return ((c0_2) b).d(param, image);
      default:
        return b.d(param, image);
    }
  }

  @Override
  public void release() {
    // Kinds 0 and 1 never forward release, so their c0_2 is not released through this wrapper.
    // Kind 2, and any kind other than 0 or 1, forwards the call.
    switch (a) {
      case 0:
      case 1:
        break;
      default:
        b.release();
        break;
    }
  }
}
