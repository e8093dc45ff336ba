// Stands in for media3's TS extractor pieces under the renamed package ts: SectionPayloadReader (SectionConsumer:
// setUp = init), SectionReader (SectionAssembler) and TsExtractor's readers and count of program maps
// (TransportStreamExtractor); plain.
package ts

import android.util.SparseArray
import extractor.ExtractorSink
import mediautil.ParsableBytes
import mediautil.TimestampShifter
import shared.TrackIds

interface SectionConsumer {
    fun setUp(timestampShifter: TimestampShifter, output: ExtractorSink, trackIds: TrackIds)

    fun consume(data: ParsableBytes)
}

class SectionAssembler(val reader: Any)

class TransportStreamExtractor {
    @JvmField
    val payloadReaders = SparseArray<Any>()

    @JvmField
    var remainingPmts = 0
}
