// Stands in for androidx.core.view.contentcapture.ContentCaptureSessionCompat (R8 name ej.c_2; built
// there from a session and its view), wrapping the real one (real).
package ej

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.core.view.contentcapture.ContentCaptureSessionCompat

class c_2(session: ContentCaptureSession, view: View) {
    @JvmField val real: ContentCaptureSessionCompat = ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
}
