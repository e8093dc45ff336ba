/*
 * Header byte signatures, encoded as UTF-8, that AnimatedImageDecoderFactory compares against the
 * start of an image source to spot GIF, animated WebP and ftyp-based image sequences.
 */
package app.imagedecode;

import bytes.ByteSequence;
import encoding.ByteStrings;

public abstract class ImageFormatSignatures {
   public static final ByteSequence GIF87A;
   public static final ByteSequence GIF89A;
   public static final ByteSequence RIFF;
   public static final ByteSequence WEBP;
   public static final ByteSequence VP8X;
   public static final ByteSequence FTYP;
   public static final ByteSequence MSF1;
   public static final ByteSequence HEVC;
   public static final ByteSequence HEVX;

   static {
      ByteSequence empty = ByteSequence.EMPTY;
      GIF87A = ByteStrings.encodeUtf8("GIF87a");
      GIF89A = ByteStrings.encodeUtf8("GIF89a");
      RIFF = ByteStrings.encodeUtf8("RIFF");
      WEBP = ByteStrings.encodeUtf8("WEBP");
      VP8X = ByteStrings.encodeUtf8("VP8X");
      // FTYP is matched at offset 4 and each brand below at offset 8, directly after it.
      FTYP = ByteStrings.encodeUtf8("ftyp");
      MSF1 = ByteStrings.encodeUtf8("msf1");
      HEVC = ByteStrings.encodeUtf8("hevc");
      HEVX = ByteStrings.encodeUtf8("hevx");
   }
}
