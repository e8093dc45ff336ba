/*
 * Lists the four HTTP methods that requests can be sent with.
 */
package app.config

enum class HttpMethod2 { GET, POST, PUT, DELETE }
