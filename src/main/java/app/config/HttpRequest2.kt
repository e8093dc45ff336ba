package app.config

import kotlinx.serialization.KSerializer

internal class HttpRequest2(
    val serializer: KSerializer<*>,
    val method: HttpMethod2,
    val path: String,
    val query: Map<String, Any?> = emptyMap(),
    val rawBody: Any? = null
) {
    /**
     * body always equals rawBody, and headers is always empty. Both still take part in equals,
     * hashCode and toString.
     */
    val body: Any? = rawBody
    val headers: Map<String, Any?> = emptyMap()

    override fun equals(other: Any?) = (this === other) || (other is HttpRequest2) &&
        (serializer == other.serializer && method == other.method && path == other.path && query == other.query && body == other.body && headers == other.headers)

    /**
     * This is a 31-multiplier hash over exactly the fields equals compares, so equal requests hash
     * alike. A null body contributes 0.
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

    override fun toString() =
        "Request(serializer=$serializer, method=$method, path=$path, query=$query, body=$body, headers=$headers)"
}
