/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package be.pelvitra.application.scanresult.rows;

public class EmptyTicketModule {
}
