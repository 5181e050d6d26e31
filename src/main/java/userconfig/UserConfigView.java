package userconfig;

/**
 * View of the user configuration screen. The presenter casts it to UserConfigFragment for the
 * screen's members.
 */
public interface UserConfigView {
}
