// Stands in for foundation's cached text classification (R8 name v0.f0_2; foundation 1.9, none in
// the 1.7.6 in use, so plain): a = the text, b = the classified range (packed TextRange), c = the
// result.
package v0

import android.view.textclassifier.TextClassification

class f0_2(@JvmField val a: String, @JvmField val b: Long, @JvmField val c: TextClassification)
