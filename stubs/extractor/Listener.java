// Stands in for media3's androidx.media3.extractor.SeekMap under its renamed name extractor.Listener (seek.map.SeekMap extends it).
package extractor;

public interface Listener extends androidx.media3.extractor.SeekMap {
}
