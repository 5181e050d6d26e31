/*
 * Callback pair that reports completion and passes text messages.
 */
package app.ui.activity;

public interface StatusListener
{
    void onComplete();

    void onMessage(final String message);
}
