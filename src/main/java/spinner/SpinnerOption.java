package spinner;

import app.orders.request.PourMethod;

/**
 * One entry of the pour method dropdown: the pour method it stands for and the text shown for it.
 */
public final class SpinnerOption {
    public final PourMethod value;
    public final String label;

    public SpinnerOption(PourMethod value, String label) {
        this.value = value;
        this.label = label;
    }
}
