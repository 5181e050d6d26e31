package phoneinput;

/**
 * The screen that hosts the phone input flow; PhoneInputPresenter holds it as its view.
 */
public interface PhoneInputView {
}
