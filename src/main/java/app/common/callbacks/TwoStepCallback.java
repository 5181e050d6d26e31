/*
 * Callback interface with two no-argument hooks, onFirstStep and onSecondStep.
 */
package app.common.callbacks;

public interface TwoStepCallback {
    void onFirstStep();

    void onSecondStep();
}
