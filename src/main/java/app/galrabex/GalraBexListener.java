package app.galrabex;

/**
 * Click listener of the filter-option rows (text rows and chips) of the mix-catalog filter list;
 * receives the clicked option's text.
 */
public interface GalraBexListener {
    void onItemClick(String text);
}
