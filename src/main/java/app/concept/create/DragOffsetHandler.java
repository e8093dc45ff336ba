/*
 * A pinch-and-pan callback that updates a zoom level and a pan offset held in mutable float
 * states. It multiplies the current scale by the incoming zoom and bounds it between half and five
 * times baseSize. It then adds the packed pan delta to each offset. Finally it limits each offset
 * by how far the painter, drawn at the new scale, overflows padding.
 */
package app.concept.create;

import androidx.compose.runtime.o2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class DragOffsetHandler implements Function4 {

  public final float baseSize;
  public final y1.d_2 painter;
  public final int padding;
  public final o2_2 scale;
  public final o2_2 offsetX;
  public final o2_2 offsetY;

  public DragOffsetHandler(float baseSize, y1.d_2 painter, int padding, o2_2 scale, o2_2 offsetX, o2_2 offsetY) {
    this.baseSize = baseSize;
    this.painter = painter;
    this.padding = padding;
    this.scale = scale;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  @Override
  public Object invoke(Object event, Object point, Object pressure, Object startTime) {
    x1.b_2 eventParams = (x1.b_2) event;
    x1.b_2 offset = (x1.b_2) point;
    float zoom = ((Float) pressure).floatValue();
    ((Float) startTime).floatValue();

    o2_2 scaleHolder = scale;
    float rawScale = zoom * scaleHolder.g();
    float limitedScale = rawScale;
    // For example, with baseSize 1, a current scale of 4 and a zoom of 1.5, the raw scale is 6,
    // which is cut to 5. A result below 0.5 is raised to 0.5.
    float minScale = 0.5F * baseSize;
    float maxScale = baseSize * 5.0F;
    scaleHolder.h(b9.a_2.u(limitedScale, minScale, maxScale));

    // The offset packs x in the high and y in the low 32 bits
    o2_2 offsetXHolder = offsetX;
    float offXValue = offsetXHolder.g();
    float offXDelta = offXValue + Float.intBitsToFloat((int) (offset.a >> 32));
    offsetXHolder.h(offXDelta);

    o2_2 offsetYHolder = offsetY;
    float offYValue = offsetYHolder.g();
    float offYDelta = offYValue + Float.intBitsToFloat((int) (offset.a & 0xFFFFFFFFL));
    offsetYHolder.h(offYDelta);

    y1.d_2 painterRef = painter;
    float painterW = painterRef.a.getWidth();
    // The scaled size is read after the new scale is stored, so the offset limits below use the
    // updated zoom, not the previous one.
    float scaledW = painterW * scaleHolder.g();
    float painterH = painterRef.a.getHeight();
    float scaledH = painterH * scaleHolder.g();

    // Worked example: width 400 at scale 2 gives 800. With padding 300, the limit is 250, so
    // offsetX stays within -250 to 250. If the scaled width is smaller than padding, the limit
    // becomes 0 and the offset is pinned to 0.
    float boundsX = (scaledW - padding) / 2.0F;
    float clampedMaxX = Math.max(0.0F, boundsX);
    float clampedMinX = -clampedMaxX;

    float boundsY = (scaledH - padding) / 2.0F;
    float clampedMaxY = Math.max(0.0F, boundsY);
    float clampedMinY = -clampedMaxY;

    // The offset is stored twice per call: first with the raw delta added, then bounded to the
    // limits.
    offsetXHolder.h(
      b9.a_2.u(
        offsetXHolder.g(),
        clampedMinX,
        clampedMaxX));
    offsetYHolder.h(
      b9.a_2.u(
        offsetYHolder.g(),
        clampedMinY,
        clampedMaxY));

    return Unit.INSTANCE;
  }
}
