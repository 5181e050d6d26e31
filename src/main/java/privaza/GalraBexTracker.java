package privaza;

/**
 * Builds the option rows (GalraBexChipItem, GalraBexTextItem) of the mix filter selection screen
 * from the pre-search catalog; GalraBexCategoryCollector carries that one method inline, so the
 * class has no members of its own.
 */
public final class GalraBexTracker {
}
