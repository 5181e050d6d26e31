package site;

import androidx.lifecycle.h0_2;

import app.company.CompanyRepository;
import kotlin.Unit;
import model.Site;
import network.AppDispatchers;
import network.StateLiveDataFactory;
import network.ViewState;

import java.util.Map;

public final class PlantViewModel {
    public final h0_2<Map<String, ViewState<Site>>> plantsByCompany;
    public final h0_2<ViewState<Unit>> statusLiveData;
    public final CompanyRepository companyRepository;
    public final PlantApi plantService;
    public final AppDispatchers coroutineHelper;

    public PlantViewModel(CompanyRepository companyRepository, PlantApi plantService,
            AppDispatchers coroutineHelper, StateLiveDataFactory liveDataFactory) {
        this.companyRepository = companyRepository;
        this.plantService = plantService;
        this.coroutineHelper = coroutineHelper;
        // Both observable holders come from the injected factory. Plant states are kept per string
        // key, so each entry loads or fails on its own.
        plantsByCompany = liveDataFactory.createMapLiveData();
        statusLiveData = liveDataFactory.createLiveData();
    }
}
