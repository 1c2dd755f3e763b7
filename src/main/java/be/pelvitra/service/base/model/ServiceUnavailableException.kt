package be.pelvitra.service.base.model

/** The backend answered 503: the service is down for now. */
class ServiceUnavailableException(message: String?) : Exception(message)
