package tr;

/**
 * The poured-volume screen as its presenter sees it; TalroLiaFragment is the only implementation
 * and the presenter casts back to it for its views.
 */
public interface TalroLiaView {
    void hideVolumes();
}
