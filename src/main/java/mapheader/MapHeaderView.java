package mapheader;

/**
 * A screen with the map header over its tickets (the truck, plant and site on a map). The map
 * header blocks work on the screen itself, which MapHeaderPresenter holds as its view.
 */
public interface MapHeaderView {
}
