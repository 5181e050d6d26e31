package countrypicker;

/**
 * The country picker screen as its presenter knows it. The presenter reaches the screen's views
 * through the fragment that implements this.
 */
public interface CountryPickerContract {
}
