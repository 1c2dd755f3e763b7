/*
 * The loading state that a Resource carries along with its data and error.
 */
package be.pelvitra.service.base.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
