package app.preferences;

public final class BrightnessPreference extends Preference<Integer> {

    public static final BrightnessPreference INSTANCE = new BrightnessPreference();

    public BrightnessPreference() {
        // The type is Integer, so roundToInt must return an Integer here.
        super("brightness", kotlin.math.MathKt.roundToInt(178.5));
    }
}
