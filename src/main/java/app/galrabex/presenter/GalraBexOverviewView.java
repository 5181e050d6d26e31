package app.galrabex.presenter;

/**
 * The mix filter overview screen as GalraBexOverviewPresenter holds it; the presenter and its
 * collectors cast it to GalraBexOverviewFragment for every call.
 */
public interface GalraBexOverviewView {
}
