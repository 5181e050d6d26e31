/*
 * Callbacks for retry, period change, reset, and moving to the next or previous period.
 */
package tr;

public interface TalroLiaListener {
    void onRetry();

    void onPeriodChanged();

    void onReset();

    void onNext();

    void onPrevious();
}
