package ai.audit

/** The failures a service call reports to its caller: AuditFailedException and RemoteException2. */
abstract class ServiceException : Exception()
