// Stands in for media3's OggSeeker as R8 renamed it (app.search.SearchSink).
package app.search

import app.extractor.InputSource
import app.extractor.SeekIndex

interface SearchSink {
    fun read(input: InputSource): Long

    fun createSeekMap(): SeekIndex

    fun startSeek(targetGranule: Long)
}
