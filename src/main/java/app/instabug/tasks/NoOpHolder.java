/*
 * Declares an empty class with no fields or methods.
 */
package app.instabug.tasks;

public class NoOpHolder {}
