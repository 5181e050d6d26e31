package filter.chips;

/**
 * The foreman filter screen as FilterPresenter knows it. Every view call goes through the
 * FilterFragment that implements this.
 */
public interface FilterView {
}
