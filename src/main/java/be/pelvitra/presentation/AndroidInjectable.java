/*
 * An empty marker interface with no members, so implementing it requires nothing.
 */
package be.pelvitra.presentation;

public interface AndroidInjectable {
}
