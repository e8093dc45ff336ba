package failure

/** Saving was refused for want of the storage permission (a SecurityException while saving). */
object PermissionDenied : SaveResult()
