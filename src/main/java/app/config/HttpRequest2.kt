/*
 * Describes one HTTP call as a serializer, method, path, query map and body, and compares and
 * hashes requests by those values.
 */
package app.config

import kotlinx.serialization.KSerializer

class HttpRequest2<T>(
    val serializer: KSerializer<T>,
    val method: HttpMethod2,
    val path: String,
    val query: Map<String, Any?> = emptyMap(),
    val body: Any? = null
) {
    /**
     * headers is always empty. It still takes part in equals, hashCode and toString.
     */
    val headers: Map<String, Any?> = emptyMap()

    /**
     * Serializers are compared with equals, so requests for different result types can be equal if
     * their serializers are equal.
     */
    override fun equals(other: Any?) = (this === other) || (other is HttpRequest2<*>) &&
        (serializer == other.serializer && method == other.method && path == other.path && query == other.query && body == other.body && headers == other.headers)

    /**
     * Folds each field in with the multiplier 31, and a null body counts as 0.
     */
    override fun hashCode() = serializer.hashCode().times(31)
        .plus(method.hashCode())
        .times(31)
        .plus(path.hashCode())
        .times(31)
        .plus(query.hashCode())
        .times(31)
        .plus(body?.hashCode() ?: 0)
        .times(31)
        .plus(headers.hashCode())

    /**
     * The output is prefixed with "Request" rather than the class name.
     */
    override fun toString() =
        "Request(serializer=$serializer, method=$method, path=$path, query=$query, body=$body, headers=$headers)"
}
