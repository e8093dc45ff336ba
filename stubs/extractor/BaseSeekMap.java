// Stands in for media3's androidx.media3.extractor.SeekMap.Unseekable under its renamed name extractor.BaseSeekMap (seek.map.UnseekableSeekMap extends it).
package extractor;

import androidx.media3.extractor.SeekMap;

public class BaseSeekMap extends SeekMap.Unseekable {
    public BaseSeekMap(long durationUs) {
        super(durationUs);
    }
}
