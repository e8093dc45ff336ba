/*
 * Gathers small Compose helpers: composables that place content or a styled box, lazily built icon
 * vectors, a reused offscreen bitmap, count formatting and size arithmetic. Each composable folds
 * its arguments into a bit field of change flags, runs its body only when a flag shows a change,
 * remembers derived objects in the composer and registers a restart lambda with its arguments.
 * Sizes and points travel as longs holding the first float's raw bits in the upper 32 bits and the
 * second's in the lower 32.
 */
package app.media.picker;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.t_2;
import androidx.recyclerview.widget.l0_2;

import b0.z1_2;

import d2.h0_2;

import app.concept.create.p0_2;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;


import r2.c1_2;

import r3.a0_2;
import r3.z_2;

import v.n1_2;

import v0.b0_2;
import v0.o0_2;

import y1.w_2;

public abstract class UiHelpers {
  /**
   * chevronLeftCache and favoriteBorderCache stay null until their getters first build a vector,
   * then hold that instance for every later call.
   */
  public static ImageVector chevronLeftCache;
  public static ImageVector favoriteBorderCache;
  public static ImageVector imageVectorCache;
  public static n1_2 cache;

  public static final void requirePositivePx(int px) {
    if (px <= 0) {
      throw new IllegalArgumentException("px must be > 0.");
    }
  }

  /**
   * Each argument owns a group of flag bits in dirty: content 14, alignment 112, children 896.
   * Bits the caller already set are kept; otherwise composer.f or composer.h is asked, setting 4,
   * 32 or 256 on true and 2, 16 or 128 on false.
   */
  public static final void ContentSlot(v0.j_2 content, r1.d_2 alignment, l1.e_2 children, t_2 composer, int changed) {
    composer.c0(-1090171650);
    int dirty = (((changed & 6) != 0 ? changed : changed | (((changed & 8) != 0 ? composer.h(content) : composer.f(content)) ? 4 : 2)));
    dirty = ((changed & 48) != 0 ? dirty : dirty | ((composer.f(alignment)) ? 32 : 16));
    dirty = ((changed & 384) != 0 ? dirty : dirty | ((composer.h(children)) ? 256 : 128));
    // (dirty & 147) != 146 is false only when every argument carries its false-result bit and bit
    // 1 is clear; a false answer from composer.S takes the else branch to composer.V.
    if ((composer.S(dirty & 1, (dirty & 147) != 146))) {
      boolean alignmentChanged = (dirty & 112) == 32;
      boolean contentChanged = ((dirty & 14) == 4) || ((dirty & 8) != 0 && composer.h(content));
      boolean invalid = alignmentChanged | contentChanged;
      Object provider = composer.P();
      // The provider is rebuilt only when content or alignment changed or the slot still holds the
      // marker o_2.a; otherwise the stored instance is reused.
      if (invalid || provider == androidx.compose.runtime.o_2.a) {
        provider = new v0.i_2(alignment, content);
        composer.l0(provider);
      }
      // Shifting dirty left by 3 and masking with 7168 moves the children bits from the third slot
      // to the fourth, matching children's argument position here.
      r3.n_2.a(((v0.i_2) provider), null, new z_2(false, true, true, a0_2.Inherit, false), children, composer, ((dirty << 3) & 7168) | 384, 2);
    }
    else {
      composer.V();
    }
    p1_2 scope = composer.t();
    if (scope != null) {
      scope.d = new androidx.compose.foundation.lazy.layout.a0_2(content, alignment, children, changed, 18);
    }
  }

  /**
   * sizePx gets no comparison and is always flagged with 8192, and weight only travels into the
   * restart lambda.
   */
  public static final void ContentWithDirection(v0.j_2 content, boolean isStart, LayoutDirection layoutDirection, boolean isRtl, long sizePx, float weight, r1.p_2 modifier, t_2 composer, int changed) {
    composer.c0(-466280168);
    int dirty = (((changed & 6) != 0 ? changed : changed | (((changed & 8) != 0 ? composer.h(content) : composer.f(content)) ? 4 : 2)));
    if ((changed & 48) == 0) {
      dirty |= ((composer.g(isStart)) ? 32 : 16);
    }
    if ((changed & 384) == 0) {
      dirty |= ((composer.d(layoutDirection.ordinal())) ? 256 : 128);
    }
    if ((changed & 3072) == 0) {
      dirty |= ((composer.g(isRtl)) ? 2048 : 1024);
    }
    if ((changed & 24576) == 0) {
      dirty |= 8192;
    }
    if ((changed & 1572864) == 0) {
      dirty |= ((composer.f(modifier)) ? 1048576 : 524288);
    }
    if ((composer.S(dirty & 1, (dirty & 533651) != 533650))) {
      composer.X();
      // Arguments stay as given only when bit 1 is set and composer.B is false; every other path
      // replaces sizePx with the unspecified value. Both paths clear the sizePx bits (57344).
      if ((changed & 1) != 0 && !composer.B()) {
        composer.V();
        dirty &= -57345;
      }
      else {
        dirty &= -57345;
        // Unspecified size
        sizePx = 9205357640488583168L;
      }
      composer.q();
      // For a start handle isOnLeft is true with Ltr and isRtl false or with Rtl and isRtl true;
      // an end handle gets the opposite, so Ltr, isRtl false, isStart false picks r1.a_2.a.
      boolean isOnLeft;
      if (isStart) {
        float handleWidth = b0_2.a;
        isOnLeft = layoutDirection == LayoutDirection.Ltr && !isRtl || layoutDirection == LayoutDirection.Rtl && isRtl;
      }
      else {
        float handleWidth = b0_2.a;
        isOnLeft = !(layoutDirection == LayoutDirection.Ltr && !isRtl || layoutDirection == LayoutDirection.Rtl && isRtl);
      }
      r1.e_2 alignment = (isOnLeft) ? r1.a_2.b : r1.a_2.a;
      int contentBits = dirty & 14;
      // The non-short-circuit | calls composer.g on isOnLeft on every pass, even when content or
      // isStart already forces a rebuild.
      boolean invalid = ((contentBits == 4) || ((dirty & 8) != 0 && composer.h(content)))
          | ((dirty & 112) == 32)
          | composer.g(isOnLeft);
      Object positionCallback = composer.P();
      if (invalid || positionCallback == androidx.compose.runtime.o_2.a) {
        positionCallback = new io.ktor.http.a_2(content, isStart, isOnLeft);
        composer.l0(positionCallback);
      }
      r1.p_2 handleModifier = y2.p_2.a(modifier, false, ((zj.d_2) positionCallback));
      ViewConfiguration localDensity = (ViewConfiguration) composer.j(c1_2.s);
      l1.e_2 contentLambda = l1.j_2.c(1365123137, new v0.a_2(localDensity, sizePx, isOnLeft, handleModifier, content), composer);
      // Only content's flags pass through, and 384 fills children's slot.
      ContentSlot(content, alignment, contentLambda, composer, contentBits | 384);
    }
    else {
      composer.V();
    }
    p1_2 scope = composer.t();
    if (scope != null) {
      scope.d = new v0.b_2(content, isStart, layoutDirection, isRtl, sizePx, weight, modifier, changed);
    }
  }

  /**
   * modifier is compared only when the caller left its bits clear, while onClick and isSelected
   * are compared on every call.
   */
  public static final void StyledContainer(int changed, t_2 composer, r1.p_2 modifier, zj.a_2 onClick, boolean isSelected) {
    composer.c0(2111672474);
    int dirty = ((changed & 6) != 0 ? changed : changed | (composer.f(modifier) ? 4 : 2));
    dirty |= (composer.h(onClick)) ? 32 : 16;
    dirty |= (composer.g(isSelected)) ? 256 : 128;
    if ((composer.S(dirty & 1, (dirty & 147) != 146))) {
      r1.p_2 sizedModifier = z1_2.l(modifier, b0_2.a, b0_2.b);
      b0.c_2.g(composer, r1.a_2.a(sizedModifier, new p0_2(isSelected, onClick)));
    }
    else {
      composer.V();
    }
    p1_2 scope = composer.t();
    if (scope != null) {
      scope.d = new bh.c_2(modifier, onClick, isSelected, changed);
    }
  }

  /**
   * A null closeable does nothing. Without a pending exception a close failure propagates
   * unchanged; with one, it goes to b9.a_2.o together with that exception and the method returns
   * normally.
   */
  public static final void closeSuppressed(Closeable closeable, Throwable exception) {
    try {
      if (closeable != null) {
        if (exception == null) {
          closeable.close();
          return;
        }
        try {
          closeable.close();
          return;
        }
        catch (Throwable throwable) {
          b9.a_2.o(exception, throwable);
          return;
        }
      }
    }
    catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Shares one bitmap through the static fields of c_2, creating it and its canvas again only when
   * size exceeds its width or height, so it never shrinks. Example: radius 10.3 gives size 22; a
   * 30 by 30 bitmap is reused, a 20 by 20 one replaced.
   */
  public static final y1.d_2 renderToCachedBitmap(v1.d_2 drawTarget, float radius) {
    int size = ((int) (float) Math.ceil(radius)) * 2;
    y1.d_2 existingBitmap = c_2.a;
    y1.a_2 canvas = c_2.b;
    a2.c_2 drawContext = c_2.c;
    // Reuse the cached bitmap while it is large enough
    if (existingBitmap == null || canvas == null || size > existingBitmap.a.getWidth() || size > existingBitmap.a.getHeight()) {
      existingBitmap = w_2.g(size, size, 1);
      c_2.a = existingBitmap;
      canvas = w_2.a(existingBitmap);
      c_2.b = canvas;
    }
    if (drawContext == null) {
      drawContext = new a2.c_2();
      c_2.c = drawContext;
    }
    a2.a_2 drawParams = drawContext.a;
    LayoutDirection layoutDirection = drawTarget.a.getLayoutDirection();
    Bitmap bitmap = existingBitmap.a;
    float width = bitmap.getWidth();
    float height = bitmap.getHeight();
    // Width and height packed into one long
    long bitmapSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    // The four draw parameters are saved here and restored after drawing, so the shared
    // drawContext returns to its earlier target, direction, canvas and size.
    Density prevTarget = drawParams.a;
    LayoutDirection prevLayoutDirection = drawParams.b;
    Canvas prevCanvas = drawParams.c;
    long prevSize = drawParams.d;
    drawParams.a = drawTarget;
    drawParams.b = layoutDirection;
    drawParams.c = canvas;
    drawParams.d = bitmapSize;
    canvas.g();
    a2.e_2.b0(drawContext, y1.p_2.b, 0L, drawContext.d(), 0.0F, null, 58);
    a2.e_2.b0(drawContext, w_2.d(4278190080L), 0L,
        (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, 0.0F, null, 120);
    a2.e_2.q(drawContext, w_2.d(4278190080L), radius,
        (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, null, 120);
    canvas.q();
    drawParams.a = prevTarget;
    drawParams.b = prevLayoutDirection;
    drawParams.c = prevCanvas;
    drawParams.d = prevSize;
    return existingBitmap;
  }

  /**
   * Compares raw bits, so sizes holding 0.0f and -0.0f count as different.
   */
  public static final boolean sizeEquals(long first, long second) {
    return first == second;
  }

  /**
   * maxWidth stays Integer.MAX_VALUE unless wrap is true or mode is 2, 4 or 5, and n3.a_2.d also
   * holds for the constraints.
   */
  public static final long constrainSize(long constraints, boolean wrap, int mode, float width) {
    int maxWidth;
    if (!wrap && mode != 2 && mode != 4 && mode != 5 || !n3.a_2.d(constraints)) {
      maxWidth = Integer.MAX_VALUE;
    }
    else {
      maxWidth = n3.a_2.h(constraints);
    }
    // When the minimum width already equals maxWidth, say 300, the result is 300 whatever width is
    // passed.
    int constrainedWidth = n3.a_2.j(constraints) != maxWidth
        ? b9.a_2.v(k0.t_2.n(width), n3.a_2.j(constraints), maxWidth)
        : maxWidth;
    return a.a_2.J(0, constrainedWidth, 0, n3.a_2.g(constraints));
  }

  public static String formatCountSafe(int count) {
    try {
      return UiHelpers.formatCount(((long) count));
    }
    catch (Exception e) {
      return "0";
    }
  }

  /**
   * Thresholds are checked from the largest down, one decimal, default locale: 150000000 gives
   * 1.5亿, 123456 gives 12.3万, 1500 gives 1.5k, 999 stays 999. Rounding can carry up, so 9999 gives
   * 10.0k; negatives pass straight to String.valueOf.
   */
  public static String formatCount(long count) {
    if (count >= 100000000L) {
      return String.format(Locale.getDefault(), "%.1f亿", Arrays.copyOf(new Object[]{Double.valueOf(count / 1E08)}, 1));
    }
    if (count >= 10000L) {
      return String.format(Locale.getDefault(), "%.1f万", Arrays.copyOf(new Object[]{Double.valueOf(count / 10000.0)}, 1));
    }
    if (count >= 1000L) {
      return String.format(Locale.getDefault(), "%.1fk", Arrays.copyOf(new Object[]{Double.valueOf(count / 1000.0)}, 1));
    }
    return String.valueOf(count);
  }

  public static final ImageVector getChevronLeft() {
    ImageVector cached = UiHelpers.chevronLeftCache;
    if (cached != null) {
      return cached;
    }

    d2.e_2 builder = new d2.e_2("Filled.ChevronLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 0x60);
    int defaultFillType = h0_2.a;
    SolidColor fill = y1.M0_2Kt.m0_2(y1.p_2.b);
    ArrayList nodes = new ArrayList<>(32);
    nodes.add(new PathNode.MoveTo(15.41F, 7.41F));
    nodes.add(new PathNode.LineTo(14.0F, 6.0F));
    nodes.add(new PathNode.RelativeLineTo(-6.0F, 6.0F));
    nodes.add(new PathNode.RelativeLineTo(6.0F, 6.0F));
    nodes.add(new PathNode.RelativeLineTo(1.41F, -1.41F));
    nodes.add(new PathNode.LineTo(10.83F, 12.0F));
    nodes.add(d2.j_2.c);
    d2.e_2.a(builder, nodes, fill);
    return UiHelpers.chevronLeftCache = builder.b();
  }

  /**
   * The path holds two subpaths, each closed by path.h, the second starting at (12.1, 18.55).
   */
  public static final ImageVector getFavoriteBorder() {
    ImageVector cached = UiHelpers.favoriteBorderCache;
    if (cached != null) {
      return cached;
    }

    d2.e_2 builder = new d2.e_2("Outlined.FavoriteBorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 0x60);
    int defaultFillType = h0_2.a;
    SolidColor fill = y1.M0_2Kt.m0_2(y1.p_2.b);
    l0_2 path = new l0_2(1);
    path.p(16.5F, 3.0F);
    path.j(-1.74F, 0.0F, -3.41F, 0.81F, -4.5F, 2.09F);
    path.i(10.91F, 3.81F, 9.24F, 3.0F, 7.5F, 3.0F);
    path.i(4.42F, 3.0F, 2.0F, 5.42F, 2.0F, 8.5F);
    path.j(0.0F, 3.78F, 3.4F, 6.86F, 8.55F, 11.54F);
    path.n(12.0F, 21.35F);
    path.o(1.45F, -1.32F);
    path.i(18.6F, 15.36F, 22.0F, 12.28F, 22.0F, 8.5F);
    path.i(22.0F, 5.42F, 19.58F, 3.0F, 16.5F, 3.0F);
    path.h();
    path.p(12.1F, 18.55F);
    path.o(-0.1F, 0.1F);
    path.o(-0.1F, -0.1F);
    path.i(7.14F, 14.24F, 4.0F, 11.39F, 4.0F, 8.5F);
    path.i(4.0F, 6.5F, 5.5F, 5.0F, 7.5F, 5.0F);
    path.j(1.54F, 0.0F, 3.04F, 0.99F, 3.57F, 2.36F);
    path.m(1.87F);
    path.i(13.46F, 5.99F, 14.96F, 5.0F, 16.5F, 5.0F);
    path.j(2.0F, 0.0F, 3.5F, 1.5F, 3.5F, 3.5F);
    path.j(0.0F, 2.89F, -3.14F, 5.74F, -7.9F, 10.05F);
    path.h();
    d2.e_2.a(builder, path.b, fill);
    return UiHelpers.favoriteBorderCache = builder.b();
  }

  /**
   * False when the state or its coordinates are missing. Otherwise the handle point from manager.n
   * must lie within bounds, every edge included, so a point exactly on the right edge counts.
   */
  public static final boolean isPointInBounds(o0_2 manager, boolean isStartHandle) {
    v0.TextFieldStateRef state = manager.getD();
    if (state != null) {
      o2.w_2 coordinates = state.c();
      if (coordinates != null) {
        x1.c_2 bounds = t1.c_2.p(coordinates);
        long point = manager.n(isStartHandle);
        float left = bounds.a;
        float right = bounds.c;
        float x = Float.intBitsToFloat((int) (point >> 32));
        if (left <= x && x <= right) {
          float top = bounds.b;
          float bottom = bounds.d;
          float y = Float.intBitsToFloat((int) (point & 0xFFFFFFFFL));
          if (top <= y && y <= bottom) {
            return true;
          }
        }
      }
    }

    return false;
  }

  /**
   * Equal x and y, such as 4 and 4, give the circular form; any difference prints both values.
   */
  public static String cornerRadiusToString(long packed) {
    int xBits = (int) (packed >> 32);
    int yBits = (int) (packed & 0xFFFFFFFFL);
    if (Float.intBitsToFloat(xBits) == Float.intBitsToFloat(yBits)) {
      return "CornerRadius.circular(" + c_2.j(Float.intBitsToFloat(xBits)) + ')';
    }

    return "CornerRadius.elliptical(" + c_2.j(Float.intBitsToFloat(xBits)) + ", " + c_2.j(Float.intBitsToFloat(yBits)) + ')';
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast does nothing at run time and the original throwable is thrown as
    // is.
    throw (T) thrown;
  }
}
