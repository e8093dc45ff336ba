// Stands in for the Shiply SDK's base of the tasks that report on a context (renamed garlaria.base.ReportTask).
package garlaria.base

import android.content.Context

abstract class ReportTask(@JvmField val context: Context?) : Runnable
