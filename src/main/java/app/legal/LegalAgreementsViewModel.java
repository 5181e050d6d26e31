/*
 * Drives a legal-agreements screen. The constructor builds a single LegalAgreementsModel from the
 * user's first unaccepted legal document, device activation, a stored acceptance flag and the app
 * variant, and publishes it on a LiveData. The checkbox setters then replace that model with
 * copies whose accept-button flag depends on both boxes. getEvents sends the pending document
 * version to the device API, and declining logs out. The list built in the constructor reflects
 * only the user present at that moment.
 */
package app.legal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.jobsite.LegalDocument;
import app.jobsite.User;
import app.device.LegalAgreement;
import app.device2.DocumentInfo;
import app.ssd.CollectionUtilsKt;
import network.Calls;
import app.device3.RegisterRequestConfigurer;
import app.device3.DeviceRepository;
import app.device3.DeviceApi;
import app.device3.DeviceManager;
import app.preferences.AcceptedTermsPreference;
import app.preferences.PreferencesStore;
import app.activity.StringProvider;
import app.user.UserRepository;
import app.util2.AppVariantChecker;

import com.eltara.k.common.device.legal.LegalAgreementType;
import com.eltara.k.customer.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import network.LiveDataResultKt;
import network.StateLiveDataFactory;
import network.ViewState;

import kotlin.text.StringsKt;

public final class LegalAgreementsViewModel extends ViewModel implements LegalAgreementsViewModelContract
{
    /**
     * Despite the names, this DeviceManager supplies the device id, activation state, API service
     * and LiveData factory, while authenticationHelper is used only to log out.
     */
    public final DeviceManager deviceRepository;
    public final DeviceRepository authenticationHelper;
    public final StringProvider strings;
    public final AppVariantChecker appHelper;
    public final UserRepository userRepository;
    public final PreferencesStore preferencesManager;
    /**
     * Single source of screen state, written only with setValue, so the setters must run on the
     * main thread.
     */
    public final MutableLiveData<LegalAgreementsModel> state;

    public LegalAgreementsViewModel(DeviceManager deviceRepository,
                                    DeviceRepository authenticationHelper,
                                    StringProvider strings,
                                    AppVariantChecker appHelper,
                                    UserRepository userRepository,
                                    PreferencesStore preferencesManager,
                                    StateLiveDataFactory liveDataFactory)
    {
        this.deviceRepository = deviceRepository;
        this.authenticationHelper = authenticationHelper;
        this.strings = strings;
        this.appHelper = appHelper;
        this.userRepository = userRepository;
        this.preferencesManager = preferencesManager;

        state = liveDataFactory.createMutableLiveData();

        String screenTitle;
        // needsTermsAcceptance is true unless the device is activated and the terms were stored as
        // accepted. True picks the first-sign-on title and description, false the
        // updated-agreements text.
        if (needsTermsAcceptance())
            screenTitle = strings.getString(R.string.kMapp_signOnLegalAgreement_title_legalAgreements);
        else
            screenTitle = strings.getString(R.string.kMCapp_updatedLegalAgreements_title);

        String screenDescription;
        if (needsTermsAcceptance())
            screenDescription = strings.getString(R.string.kMapp_signOnLegalAgreement_description);
        else
            screenDescription = strings.getString(R.string.kMCapp_updatedLegalAgreements_description);

        List<TermsListItem> terms;
        // For the US region the electronic-signatures row is appended after the standard rows;
        // plus returns a new list, leaving the read-only list from buildLegalItems untouched.
        if (isUsRegion())
        {
            terms = CollectionsKt.plus(
                    buildLegalItems(),
                    new TermsListItem(strings.getString(R.string.kMCapp_electronicSignatures_title),
                                      LegalAgreementType.ELECTRONIC_SIGNATURE, false, 4));
        }
        else
        {
            terms = buildLegalItems();
        }

        // Flags only the final row, which is either the electronic-signatures row or the
        // cookie-policy row. lastOrNull guards an empty list, though buildLegalItems always adds
        // at least three rows.
        TermsListItem lastTerm = CollectionsKt.lastOrNull(terms);
        if (lastTerm != null)
            lastTerm.isLastItem = true;

        // Example: a customer app whose pending document version is "US-2" gets showButtons true;
        // a driver app always gets false because isUsRegion checks the variant first.
        boolean showButtons = isUsRegion();
        // Decline is offered only when acceptance is not required and the app is not the driver
        // variant, so a first sign-on never shows it.
        boolean showDecline = !needsTermsAcceptance() && !appHelper.isDriverApp();
        boolean isAcceptButtonEnabled = false;
        state.setValue(new LegalAgreementsModel(
                screenTitle,
                screenDescription,
                terms,
                false,
                false,
                showButtons,
                showDecline,
                isAcceptButtonEnabled));
    }

    // model

    @Override
    public LiveData getModel()
    {
        return state;
    }

    @Override
    public LiveData<ViewState<LegalAgreement>> getEvents()
    {
        MutableLiveData result = null;
        // Resolved anew at each call, so it uses whichever document is pending now; with none, the
        // version sent is null.
        LegalDocument agreement = findPendingAgreement();
        LegalAgreement agreementToAccept = new LegalAgreement(null, agreement == null ? null : agreement.version, 1);
        DeviceManager repository = deviceRepository;
        String deviceId = repository.getDeviceId();
        // Without a device id nothing is sent and no result is returned
        if (deviceId != null)
        {
            // Each call creates a fresh LiveData and enqueues a new request, so observers must
            // keep the LiveData returned by the call they made.
            result = repository.liveDataFactory.createMutableStateLiveData();
            LiveDataResultKt.postLoading(result, false, 1);
            DeviceApi deviceApi = repository.deviceService;
            DocumentInfo body = new DocumentInfo();
            body.id = agreementToAccept.agreementId;
            body.document_version = agreementToAccept.documentVersion;
            // The callback receives the repository, the agreement and the result LiveData; the
            // LiveData is returned right after the loading state is posted.
            Calls.enqueue(deviceApi.addLegalAgreements(deviceId, body),
                                   new RegisterRequestConfigurer(repository, agreementToAccept, result));
        }
        return result;
    }

    @Override
    public void setLegalAgreementsChecked(boolean legalAgreementsChecked)
    {
        LegalAgreementsModel model = state.getValue();
        // Example: in the US region, checking the legal terms while the electronic box is
        // unchecked leaves the button disabled; outside the US, checking the legal terms alone
        // enables it.
        boolean isAcceptButtonEnabled = legalAgreementsChecked &&
                (!isUsRegion() || (model != null && model.electronicAgreementChecked));
        // If no model has been published yet, the state becomes null; otherwise a copy of the
        // current model is published.
        state.setValue(model == null ? null : LegalAgreementsModel.copy$default(model, null, null, null, legalAgreementsChecked, false,
                                          false, false,
                                          isAcceptButtonEnabled, 119));
    }

    @Override
    public boolean isAcceptButtonEnabled()
    {
        return appHelper.isDriverApp();
    }

    @Override
    public void onDeclineClicked()
    {
        // Declining never calls the device API; it only logs the user out through
        // DeviceRepository.
        authenticationHelper.logout();
    }

    // helper
    public final LegalDocument findPendingAgreement()
    {
        // For accepting a document we will select the first present document
        User user = userRepository.getUserLiveData().getValue();
        // Returns null when there is no user or no document list. Otherwise unaccepted documents
        // are sorted by version in string order and the first is taken. For example, with
        // unaccepted versions "us-2" and "de-1", "de-1" is returned.
        LegalDocument document = null;
        if (user != null)
        {
            List<LegalDocument> legalDocuments = user.legalDocuments;
            if (legalDocuments != null)
            {
                Iterable iterable = legalDocuments;
                Collection notAcceptedAgreements = new ArrayList<>();
                for (Object agreement : iterable)
                {
                    if (!((LegalDocument) agreement).accepted)
                        notAcceptedAgreements.add(agreement);
                }
                document = (LegalDocument) CollectionsKt.firstOrNull(
                        CollectionsKt.sortedWith(notAcceptedAgreements, new LegalAgreementComparator<>()));
            }
        }
        return document;
    }

    public final List<TermsListItem> buildLegalItems()
    {
        // Row order is fixed: terms and conditions, the optional legal-notice row, privacy policy,
        // then cookie policy.
        List<TermsListItem> termsListItems = CollectionUtilsKt.createList();
        termsListItems.add(new TermsListItem(strings.getString(R.string.kMapp_listElement_termsAndConditions),
                                             LegalAgreementType.TERMS_AND_CONDITIONS, false, 4));
        LegalDocument legalDocument = findPendingAgreement();
        // Example: pending version "DE_3" lowercases to "de_3" and gains the disclaimer row; any
        // version containing "de" anywhere matches, since contains looks for a substring.
        if (legalDocument != null && legalDocument.version != null &&
                StringsKt.contains(legalDocument.version.toLowerCase(), "de", false))
        {
            termsListItems.add(new TermsListItem(strings.getString(R.string.common_legalAgreements_impressum),
                                                 LegalAgreementType.DISCLAIMER, false, 4));
        }
        termsListItems.add(new TermsListItem(strings.getString(R.string.kMapp_listElement_privacyPolicy),
                                             LegalAgreementType.PRIVACY_POLICY, false, 4));
        termsListItems.add(new TermsListItem(strings.getString(R.string.kMapp_listElement_cookiePolicy),
                                             LegalAgreementType.COOKIE_POLICY, false, 4));

        return CollectionUtilsKt.markReadOnly(termsListItems);
    }

    @Override
    public void setElectronicAgreementChecked(boolean checked)
    {
        LegalAgreementsModel model = state.getValue();
        // Unlike setLegalAgreementsChecked, this ignores the region: the button enables whenever
        // both boxes are checked.
        boolean isAcceptButtonEnabled = checked && model != null && model.legalAgreementsChecked;
        state.setValue(model == null ? null : LegalAgreementsModel.copy$default(model, null, null, null, false, checked, false, false,
                                          isAcceptButtonEnabled, 111));
    }

    public final boolean isUsRegion()
    {
        // Only the customer variant can be in the US region; the version is lowercased first, so
        // "US" and "us" both match.
        if (appHelper.isCustomerApp())
        {
            LegalDocument legalDocument = findPendingAgreement();
            return legalDocument != null && legalDocument.version != null &&
                    StringsKt.contains(legalDocument.version.toLowerCase(), "us", false);
        }
        return false;
    }

    public final boolean needsTermsAcceptance()
    {
        // An unactivated device always needs acceptance, whatever the stored flag says.
        if (deviceRepository.isActivated())
        {
            PreferencesStore preferences = this.preferencesManager;
            AcceptedTermsPreference acceptedTermsKey = AcceptedTermsPreference.INSTANCE;
            // The flag is stored as a JSON string under this key. A missing key gives null, which
            // Gson parses to null and the next line treats as not accepted.
            String storedValue = preferences.preferences.getString("accepted_terms_and_conditions", null);
            Object accepted = preferences.gson.fromJson(storedValue, Boolean.class);
            if ((Boolean) (accepted == null ? Boolean.FALSE : accepted))
                return false;
        }
        return true;
    }
}
