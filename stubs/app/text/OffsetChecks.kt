// Stands in for compose foundation's offset-mapping checks (ValidatingOffsetMapping, renamed into
// app.text): a mapped offset must fall within the other text's length, else IllegalStateException.
package app.text

/** originalToTransformed gave [transformed] for [offset]; it must lie in 0..[transformedLength]. */
fun checkTransformedOffset(offset: Int, transformedLength: Int, transformed: Int) {
    check(transformed in 0..transformedLength) {
        "OffsetMapping.originalToTransformed returned invalid mapping: $offset -> $transformed is not in range of transformed text [0, $transformedLength]"
    }
}

/** transformedToOriginal gave [original] for [offset]; it must lie in 0..[originalLength]. */
fun checkOriginalOffset(offset: Int, originalLength: Int, original: Int) {
    check(original in 0..originalLength) {
        "OffsetMapping.transformedToOriginal returned invalid mapping: $offset -> $original is not in range of original text [0, $originalLength]"
    }
}
