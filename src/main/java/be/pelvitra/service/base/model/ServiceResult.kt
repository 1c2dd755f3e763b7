/*
 * Three outcomes of a service call: done, failed or still loading.
 */
package be.pelvitra.service.base.model

enum class ServiceResult {
    SUCCESS,
    ERROR,
    LOADING
}
