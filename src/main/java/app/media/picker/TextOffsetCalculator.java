/*
 * Computes layout constraints whose height fits a given number of text lines. The first call
 * measures the sample text at one and two lines with the resolved style and stores the single-line
 * height and the extra height per line, and later calls reuse them.
 */
package app.media.picker;

import app.dispatch2.h0_2;
import app.dispatch2.r0_2;

public final class TextOffsetCalculator {
  public static TextOffsetCalculator sharedInstance;
  public final n3.m_2 layoutDirection;
  public final r0_2 textStyle;
  public final n3.d_2 density;
  public final f3.d_2 fontFamilyResolver;
  public final r0_2 resolvedStyle;
  public float lineHeightDelta;
  public float firstLineHeight;

  public TextOffsetCalculator(n3.m_2 layoutDirection, r0_2 textStyle, n3.d_2 density, f3.d_2 fontFamilyResolver) {
    this.layoutDirection = layoutDirection;
    this.textStyle = textStyle;
    this.density = density;
    this.fontFamilyResolver = fontFamilyResolver;
    this.resolvedStyle = h0_2.h(textStyle, layoutDirection);
    // NaN marks both measurements as not taken yet; getLineOffset fills them together.
    this.lineHeightDelta = Float.NaN;
    this.firstLineHeight = Float.NaN;
  }

  public final long getLineOffset(int visibleLines, long compactSizePx) {
    float baseOffsetPx = this.firstLineHeight;
    float lineHeightPx = this.lineHeightDelta;
    int height = 0;
    // Measure one and two lines once to derive the height of each further line
    if (Float.isNaN(baseOffsetPx) || Float.isNaN(lineHeightPx)) {
      baseOffsetPx = h0_2.a(TextConstants.sampleText, this.resolvedStyle, n3.b_2.b(0, 0, 15), this.density, this.fontFamilyResolver, 1, 96).b();
      lineHeightPx = h0_2.a(TextConstants.doubleLineText, this.resolvedStyle, n3.b_2.b(0, 0, 15), this.density, this.fontFamilyResolver, 2, 96).b() - baseOffsetPx;
      this.firstLineHeight = baseOffsetPx;
      this.lineHeightDelta = lineHeightPx;
    }

    // For three lines with a first-line height of 20 and a step of 18, this gives round(18 * 2 +
    // 20) = 56, lowered to the maximum height when that is smaller.
    if (visibleLines != 1) {
      int rounded = Math.round(lineHeightPx * (visibleLines - 1) + baseOffsetPx);
      // A negative result leaves height at 0.
      if (rounded >= 0) {
        height = rounded;
      }

      int maxHeight = n3.a_2.g(compactSizePx);
      if (height > maxHeight) {
        height = maxHeight;
      }
    }
    else {
      // A single line takes its height from n3.a_2.i(compactSizePx) instead of the measurements.
      height = n3.a_2.i(compactSizePx);
    }

    int maxHeight = n3.a_2.g(compactSizePx);
    return n3.b_2.a(n3.a_2.j(compactSizePx), n3.a_2.h(compactSizePx), height, maxHeight);
  }
}
