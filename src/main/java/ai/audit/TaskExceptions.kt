package ai.audit

/** An AI task request that could not be sent. */
data class TaskRequestException(override val message: String?) : ServiceException()

/** An AI task answer that could not be read. */
data class TaskResponseException(override val message: String?) : ServiceException()

/** An AI task call that failed on the network. */
data class TaskNetworkException(override val message: String?) : ServiceException()
