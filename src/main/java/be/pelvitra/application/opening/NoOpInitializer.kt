/*
 * Singleton initializer that keeps the base class's do-nothing initialize.
 */
package be.pelvitra.application.opening

object NoOpInitializer : ApplicationInitializer()
