/*
 * Declares a class implementing TicketsViewModel that adds no members of its own.
 */
package app.reporting;

public class ReportingDialogListener implements TicketsViewModel {
}
