package app.preferences;

public final class BrightnessPreference extends Preference<Integer> {

    public static final BrightnessPreference INSTANCE = new BrightnessPreference();

    public BrightnessPreference() {
        // The type is Integer, so wq.a_2.k must return an Integer here.
        super("brightness", wq.a_2.k(178.5));
    }
}
