package entrymodel

import ai.audit.ServiceException

/** The image task call succeeded without a task id (SelroZaServiceImpl). */
object EmptyTaskIdException : ServiceException()

/** An image task was asked for while nobody is logged in (SelroZaServiceImpl). */
object NotLoggedInException : ServiceException()
