// Stands in for androidx.annotation.Keep (obfuscated i.a_2), as the playerkit classes carry it.
package i

typealias a_2 = androidx.annotation.Keep
