// Stands in for androidx.compose.ui.text.LinkAnnotation.Url (R8 name b3.m_2): a = url, b = styles.
package b3

import androidx.compose.ui.text.LinkAnnotation

typealias m_2 = LinkAnnotation.Url

val LinkAnnotation.Url.a: String get() = url

val LinkAnnotation.Url.b: Any? get() = styles
