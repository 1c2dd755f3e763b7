/*
 * Declares an empty abstract base type with no members of its own.
 */
package be.pelvitra.application.opening

abstract class BaseSupport
