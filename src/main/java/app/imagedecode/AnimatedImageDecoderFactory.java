/*
 * Decoder factory that checks the header bytes of a fetched image and returns an
 * AnimatedImageLoader only for sources whose header matches an animated format, and null
 * otherwise; the API-level flag is read once at construction and handed to each loader.
 */
package app.imagedecode;

import android.os.Build;

import bytes.DataSource;
import decode.DecoderFactory;
import decode.ImageDecoder;
import fetch.FetchResult;
import request.DecodeOptions;

public final class AnimatedImageDecoderFactory implements DecoderFactory {
   public final boolean isBeforeApi34;

   public AnimatedImageDecoderFactory() {
      boolean beforeApi34;
      // Computed once here, so every loader made by this factory gets the same value.
      if (Build.VERSION.SDK_INT < 34) {
         beforeApi34 = true;
      } else {
         beforeApi34 = false;
      }

      this.isBeforeApi34 = beforeApi34;
   }

   @Override
   public ImageDecoder decode(FetchResult result, DecodeOptions options) {
      // rangeEquals compares bytes at a fixed offset, and request(21) must succeed before byte 20
      // is read from the buffer; for a VP8X WebP whose byte 20 is 0x12, masking with 2 gives 2, so
      // the source is taken as animated.
      DataSource source = result.imageSource.source();
      ImageDecoder decoder;
      // GIF, animated WebP (VP8X with flag bit set) or, from API 30, ftyp-based sequences
      if (source.rangeEquals(0L, ImageFormatSignatures.GIF89A)
            || source.rangeEquals(0L, ImageFormatSignatures.GIF87A)
            || source.rangeEquals(0L, ImageFormatSignatures.RIFF)
               && source.rangeEquals(8L, ImageFormatSignatures.WEBP)
               && source.rangeEquals(12L, ImageFormatSignatures.VP8X)
               && source.request(21L)
               && (source.getBuffer().getByte(20L) & 2) > 0
            || Build.VERSION.SDK_INT >= 30
               && source.rangeEquals(4L, ImageFormatSignatures.FTYP)
               && (source.rangeEquals(8L, ImageFormatSignatures.MSF1) || source.rangeEquals(8L, ImageFormatSignatures.HEVC) || source.rangeEquals(8L, ImageFormatSignatures.HEVX))) {
         decoder = new AnimatedImageLoader(result.imageSource, options, this.isBeforeApi34);
      } else {
         decoder = null;
      }

      return decoder;
   }
}
