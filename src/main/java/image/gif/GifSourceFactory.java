package image.gif;

import app.imagedecode.AnimatedImageDecoderFactory;
import registry.SourceFactory;
import decoder.Source;

/** A factory that creates {@link AnimatedImageDecoderFactory} instances. */
public final class GifSourceFactory implements SourceFactory {

  /** Creates a new {@link AnimatedImageDecoderFactory} instance. */
  @Override
  public Source createSource() {
    // Each call returns a new instance; nothing is shared.
    return new AnimatedImageDecoderFactory();
  }
}
