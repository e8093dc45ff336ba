// Stands in for coil3.decode.BitmapFactoryDecoder (renamed decode.DecodeRequest; app.ui.TaskRunner kind 27 is
// its decode body): the source, options and EXIF strategy that body reads.
package decode

import app.image.request.OptionsHolder

class DecodeRequest(
    val source: SourceHolder,
    val options: OptionsHolder,
    val exifPolicy: ExifPolicy = ExifPolicy.RESPECT_PERFORMANCE,
)
