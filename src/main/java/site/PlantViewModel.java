/*
 * Holds the dependencies and observable state for loading plants: a repository, the plant API, and
 * dispatcher helpers. It also holds two LiveData holders created by the supplied factory, one
 * mapping company keys to a plant's load state and one reporting the status of an operation that
 * returns no data.
 */
package site;

import androidx.lifecycle.MutableLiveData;

import app.company.CompanyRepository;
import kotlin.Unit;
import site.model.Site;
import network.AppDispatchers;
import network.StateLiveDataFactory;
import network.ViewState;

import java.util.Map;

public final class PlantViewModel {
    /**
     * Keyed by string, with each entry holding the load state of a Site, so several companies'
     * plants can be tracked separately.
     */
    public final MutableLiveData<Map<String, ViewState<Site>>> plantsByCompany;
    public final MutableLiveData<ViewState<Unit>> statusLiveData;
    public final CompanyRepository companyRepository;
    public final PlantApi plantService;
    public final AppDispatchers coroutineHelper;

    public PlantViewModel(CompanyRepository companyRepository, PlantApi plantService,
            AppDispatchers coroutineHelper, StateLiveDataFactory liveDataFactory) {
        this.companyRepository = companyRepository;
        this.plantService = plantService;
        this.coroutineHelper = coroutineHelper;
        // Both holders come from the factory, so their initial value is whatever it sets up.
        plantsByCompany = liveDataFactory.createStateMapLiveData();
        statusLiveData = liveDataFactory.createMutableStateLiveData();
    }
}
