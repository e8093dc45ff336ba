/*
 * Four shared TaggedValue constants, each built with tag 4; COUNT_KEY holds -1 and the three
 * optional keys hold null.
 */
package app.imagedecode;

import common.TaggedValue;

public abstract class ImageDecodeDefaults {
   public static final TaggedValue COUNT_KEY = new TaggedValue(4, Integer.valueOf(-1));
   public static final TaggedValue FIRST_OPTIONAL_KEY = new TaggedValue(4, (Object)null);
   public static final TaggedValue SECOND_OPTIONAL_KEY = new TaggedValue(4, (Object)null);
   public static final TaggedValue THIRD_OPTIONAL_KEY = new TaggedValue(4, (Object)null);
}
