package seek.map;

import extractor.Listener;

/**
 * Adds a data end, an average bitrate and position-to-time mapping to Listener. The maps here
 * return -1 for an unknown data end.
 */
public interface SeekMap extends Listener {
  long getDataEnd();
  int getAverageBitrate();
  long getTimeUsAtPosition(long position);
}
