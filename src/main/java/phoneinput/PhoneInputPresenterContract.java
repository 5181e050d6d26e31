package phoneinput;

/**
 * The presenter of the phone input flow, as the hosting screen holds it.
 */
public interface PhoneInputPresenterContract {
}
