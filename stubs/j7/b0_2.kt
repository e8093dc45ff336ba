// Stands in for androidx.media3.extractor.ts.SectionPayloadReader (R8 name j7.b0_2): b = init and a =
// consume under their obfuscated types; the real calls hand on to them.
package j7

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.ts.SectionPayloadReader
import androidx.media3.extractor.ts.TsPayloadReader

interface b0_2 : SectionPayloadReader {
    fun b(timeUs: h5.f0_2?, trackType: c6.p_2, idGenerator: ii.c_2)

    fun a(playerId: h5.t_2)

    override fun init(timestampAdjuster: TimestampAdjuster, extractorOutput: ExtractorOutput, idGenerator: TsPayloadReader.TrackIdGenerator) =
        b(h5.f0_2(timestampAdjuster), c6.p_2(extractorOutput), ii.c_2(idGenerator))

    override fun consume(sectionData: ParsableByteArray) = a(h5.t_2(sectionData))
}
