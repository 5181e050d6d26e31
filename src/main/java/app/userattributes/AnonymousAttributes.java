package app.userattributes;

/**
 * The attributes set while no user was identified (rows flagged is_anonymous); identifying a
 * user moves them to that user.
 */
public final class AnonymousAttributes {
    public static AnonymousAttributes instance;
}
