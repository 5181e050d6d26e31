/*
 * Specialises the view binder to company list items; SiteChooserPresenter implements it and hands
 * itself to SiteAdapter.
 */
package app.jobsite.chooser;

import adapters.ViewBinder;

import app.company.items.CompanyItem;

public interface ItemClickListener extends ViewBinder<CompanyItem> {
}
