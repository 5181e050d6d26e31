/*
 * Flattens a RegionApiObject into an immutable snapshot: blank strings become null, three unit
 * fields get defaults, inactive risk questions are dropped, DVIR categories and their defects
 * become insertion-ordered maps keyed by id, and pour methods and elements are copied into lists.
 * All conversion happens in the constructor, and equals, hashCode and toString each cover all 22
 * fields, so two snapshots built from the same data compare equal and hash alike.
 */
package app.region;

import com.eltara.k.common.app.ExtensionKt;

import app.order.api.PourElementApiObject;
import app.order.api.PourMethodApiObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import dvir.DvirCategory;
import dvir.DvirCategoryApiObject;
import dvir.DvirDefect;
import dvir.DvirDefectApiObject;
import dvir.RegionApiObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import measure.UnitOfMeasure;

import app.orders.request.PourElement;
import app.orders.request.PourMethod;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compacted region object built from the region API object
 */
public final class Region {
    /**
     * Copied as given and may be null; equals and hashCode handle that.
     */
    public final String regionId;
    /**
     * Copied as given; hashCode dereferences it without a null check, so it must be non-null
     * before a Region is hashed.
     */
    public final String systemId;
    public final String fullName;
    public final String dispatchPhoneNumber;
    public final String defaultGroutItemId;
    public final String defaultGroutItemExternalId;
    public final UnitOfMeasure defaultProductItemUom;
    public final UnitOfMeasure defaultWaterAddedUom;
    public final UnitOfMeasure defaultDistanceUom;
    public final String defaultUnknownMixId;
    public final boolean showBatchEndTimeForStartLoad;
    /**
     * Never null: holds only active questions, and is empty when the API sent no list or only
     * inactive ones.
     */
    public final List<RiskAssessmentQuestion> riskAssessmentQuestions;
    /**
     * Boxed, so it can be null; equals and hashCode both allow for that.
     */
    public final Boolean isMessagingEnabled;
    /**
     * Null when the API sent no categories, unlike riskAssessmentQuestions; keys are category ids,
     * with a null id keyed under the empty string.
     */
    public final Map<String, DvirCategory> dvirCategories;
    /**
     * Read from isOrderEditable on the API object.
     */
    public final boolean isStandAlone;
    public final boolean isESignatureEnabled;
    /**
     * Read from isEbmRegion on the API object.
     */
    public final boolean isEuropeanBusinessModelRegion;
    /**
     * Never null after construction, because the constructor always builds a new list.
     */
    public final List<PourMethod> pourMethods;
    public final List<PourElement> pourElements;
    /**
     * Stored as the raw API value; it is not checked against the keys in pourMethods.
     */
    public final String defaultPourMethodKey;
    public final String defaultPourElementKey;
    public final boolean isOrderReservationEnabled;

    /**
     * Null strings stay null, and others pass through ExtensionKt.nullIfBlank. Missing units default
     * to CUBIC_YARD, GALLON and MI, so those three fields are never null.
     */
    public Region(RegionApiObject apiObject) {
        this.regionId = apiObject.getId();
        this.systemId = apiObject.getSystemId();
        this.fullName = apiObject.getFullName();
        String dispatchPhoneNumber = apiObject.getDispatchPhoneNumber();
        this.dispatchPhoneNumber = dispatchPhoneNumber == null ? null : ExtensionKt.nullIfBlank(dispatchPhoneNumber);
        String groutItemId = apiObject.getDefaultGroutItemId();
        this.defaultGroutItemId = groutItemId == null ? null : ExtensionKt.nullIfBlank(groutItemId);
        String groutItemExternalId = apiObject.getDefaultGroutItemExternalId();
        this.defaultGroutItemExternalId = groutItemExternalId == null ? null : ExtensionKt.nullIfBlank(groutItemExternalId);
        UnitOfMeasure receivedProdUOM = apiObject.getDefaultProductItemUom();
        this.defaultProductItemUom = receivedProdUOM != null ? receivedProdUOM : UnitOfMeasure.CUBIC_YARD;
        UnitOfMeasure receivedWaterUOM = apiObject.getDefaultWaterAddedUom();
        this.defaultWaterAddedUom = receivedWaterUOM != null ? receivedWaterUOM : UnitOfMeasure.GALLON;
        UnitOfMeasure receivedDistUOM = apiObject.getDefaultDistanceUom();
        this.defaultDistanceUom = receivedDistUOM != null ? receivedDistUOM : UnitOfMeasure.MI;
        String unknownMixId = apiObject.getDefaultUnknownMixId();
        this.defaultUnknownMixId = unknownMixId == null ? null : ExtensionKt.nullIfBlank(unknownMixId);
        this.showBatchEndTimeForStartLoad = apiObject.getShowBatchEndTimeForStartLoad();

        // The API type is named in full because it shares its simple name with this package's
        // RiskAssessmentQuestion.
        Iterable<dvir.RiskAssessmentQuestion> apiRaqSet = apiObject.getRiskAssessmentQuestions();
        List raqList = null;
        if (apiRaqSet != null) {
            ArrayList rq = new ArrayList();
            for (dvir.RiskAssessmentQuestion it : apiRaqSet) {
                // Each API question needs a non-null is_active, since it is unboxed in the check
                // below and a null would throw NullPointerException.
                Boolean isActive = it.is_active;
                // Inactive questions are skipped
                if (!isActive) {
                    // Nulling the item sends inactive questions through the same null test that
                    // decides whether a compact question is built.
                    it = null;
                }
                // Only active questions reach this constructor, so every kept question has
                // isActive equal to TRUE.
                RiskAssessmentQuestion ra = it == null ? null : new RiskAssessmentQuestion(it);

                if (ra != null) {
                    rq.add(ra);
                }
            }
            raqList = rq;
        }
        // A missing list becomes EmptyList.INSTANCE. A present list with no active questions stays an empty
        // ArrayList.
        this.riskAssessmentQuestions = raqList == null ? EmptyList.INSTANCE : raqList;
        this.isMessagingEnabled = apiObject.getEnableMessaging();

        Iterable<DvirCategoryApiObject> apiDvirCategories = apiObject.getDvirCategories();
        Map<String, DvirCategory> dvirCat = null;

        if (apiDvirCategories != null) {
            // Sizes the map from the iterable's size, or 10 when it is not a Collection;
            // mapCapacity enlarges that so the entries fit without a rehash, and any result below
            // 16 is raised to 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(apiDvirCategories, 10));
            // LinkedHashMap keeps the categories in the order the API listed them.
            Map results = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (DvirCategoryApiObject it : apiDvirCategories) {

                String catEntryId = it.getId();
                // Several categories with a null id all share the empty-string key, so the last
                // one wins; any repeated id behaves the same way.
                if (catEntryId == null) {
                    catEntryId = "";
                }

                // catId keeps the raw id, possibly null, for the category object, while catEntryId
                // serves only as the map key.
                String catId = it.getId();
                String catTransKey = it.getTranslationKey();
                String catDefVal = it.getDefaultValue();
                Boolean catIsActive = it.getIsActive();

                Iterable<DvirDefectApiObject> apiDvirDefect = it.getDefects();
                // Stays null when the category has no defects list, so DvirCategory can receive
                // null instead of an empty map.
                Map<String, DvirDefect> dvirDefects = null;

                if (apiDvirDefect != null) {
                    int defectCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(apiDvirDefect, 10));
                    Map hashMap = new LinkedHashMap(defectCapacity < 16 ? 16 : defectCapacity);
                    for (DvirDefectApiObject dvirIt : apiDvirDefect) {
                        String defEntryId = dvirIt.getId();
                        // As with categories, defects with null ids collapse onto one empty-string
                        // key.
                        if (defEntryId == null) {
                            defEntryId = "";
                        }

                        String defId = dvirIt.getId();
                        String defTransKey = dvirIt.getTranslationKey();
                        String defDefVal = dvirIt.getDefaultValue();
                        Boolean defIsActive = dvirIt.getIsActive();
                        Severity defSeverity = dvirIt.getSeverity();

                        // Each defect records its parent's raw catId, which is null when its
                        // category is keyed under the empty string.
                        DvirDefect entryObject = new DvirDefect(defId, defTransKey, defDefVal, defIsActive, defSeverity, catId);

                        // A repeated defect id replaces the earlier value but keeps its first
                        // position, since LinkedHashMap does not reorder an existing key.
                        hashMap.put(defEntryId, entryObject);
                    }
                    dvirDefects = hashMap;
                }

                DvirCategory category = new DvirCategory(catId, catTransKey, catDefVal, catIsActive, dvirDefects);

                results.put(catEntryId, category);
            }

            dvirCat = results;
        }

        // Null, not empty, when the API had no categories; equals and hashCode allow for the null.
        this.dvirCategories = dvirCat;
        this.isStandAlone = apiObject.isOrderEditable();
        this.isESignatureEnabled = apiObject.getEnableESignature();
        this.isEuropeanBusinessModelRegion = apiObject.isEbmRegion();
        Iterable<PourMethodApiObject> pmApiObjects = apiObject.getPourMethods();
        // There is no null check before the loop, so getPourMethods must return a non-null
        // iterable or construction fails with NullPointerException.
        List pourMethodList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pmApiObjects, 10));
        for (PourMethodApiObject it : pmApiObjects) {
            // Only the key, translation key and default value are carried over into the
            // request-side PourMethod.
            pourMethodList.add(new PourMethod(it.getKey(), it.getTranslationKey(), it.getDefaultValue()));
        }
        this.pourMethods = pourMethodList;

        var pourElementsApi = apiObject.getPourElements();

        // Same rule as pour methods: getPourElements must not return null.
        List pourElementsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pourElementsApi, 10));
        for (PourElementApiObject it : pourElementsApi) {
            pourElementsList.add(new PourElement(it.getKey(), it.getTranslationKey(), it.getDefaultValue()));
        }
        this.pourElements = pourElementsList;
        // The two default keys are stored as received, without the nullIfBlank step applied to the
        // other strings.
        this.defaultPourMethodKey = apiObject.getDefaultPourMethod();
        this.defaultPourElementKey = apiObject.getDefaultPourElement();
        this.isOrderReservationEnabled = apiObject.isOrderReservationEnabled();
    }

    /**
     * Compares every field, the unit enums by identity and everything else through Intrinsics.areEqual. Keep in
     * step with hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Region))
            return false;
        Region region = (Region)obj;
        if (!Intrinsics.areEqual(regionId, region.regionId))
            return false;
        if (!Intrinsics.areEqual(systemId, region.systemId))
            return false;
        if (!Intrinsics.areEqual(fullName, region.fullName))
            return false;
        if (!Intrinsics.areEqual(dispatchPhoneNumber, region.dispatchPhoneNumber))
            return false;
        if (!Intrinsics.areEqual(defaultGroutItemId, region.defaultGroutItemId))
            return false;
        if (!Intrinsics.areEqual(defaultGroutItemExternalId, region.defaultGroutItemExternalId))
            return false;
        if (defaultProductItemUom != region.defaultProductItemUom)
            return false;
        if (defaultWaterAddedUom != region.defaultWaterAddedUom)
            return false;
        if (defaultDistanceUom != region.defaultDistanceUom)
            return false;
        if (!Intrinsics.areEqual(defaultUnknownMixId, region.defaultUnknownMixId))
            return false;
        if (showBatchEndTimeForStartLoad != region.showBatchEndTimeForStartLoad)
            return false;
        // List equality is element by element, so the same questions in a different order make two
        // regions unequal.
        if (!Intrinsics.areEqual(riskAssessmentQuestions, region.riskAssessmentQuestions))
            return false;
        if (!Intrinsics.areEqual(isMessagingEnabled, region.isMessagingEnabled))
            return false;
        // Map equality ignores insertion order, so categories listed in a different order still
        // compare equal.
        if (!Intrinsics.areEqual(dvirCategories, region.dvirCategories))
            return false;
        if (isStandAlone != region.isStandAlone)
            return false;
        if (isESignatureEnabled != region.isESignatureEnabled)
            return false;
        if (isEuropeanBusinessModelRegion != region.isEuropeanBusinessModelRegion)
            return false;
        // Pour methods and elements are lists, so their order matters here.
        if (!Intrinsics.areEqual(pourMethods, region.pourMethods))
            return false;
        if (!Intrinsics.areEqual(pourElements, region.pourElements))
            return false;
        if (!Intrinsics.areEqual(defaultPourMethodKey, region.defaultPourMethodKey))
            return false;
        if (!Intrinsics.areEqual(defaultPourElementKey, region.defaultPourElementKey))
            return false;
        if (isOrderReservationEnabled != region.isOrderReservationEnabled)
            return false;

        return true;
    }

    /**
     * Applies h = h * 31 + field over the fields in declaration order, the same fields equals
     * compares; booleans add 1 or 0 and nullable fields add 0 when null.
     */
    public int hashCode() {
        // For example, a regionId hash of 5 and a systemId hash of 7 give 5 * 31 + 7 = 162 before
        // the next multiply.
        int i = regionId == null ? 0 : regionId.hashCode();
        i = i * 31;
        int i1 = systemId.hashCode();
        i1 = i + i1;
        i1 = i1 * 31;
        i = fullName == null ? 0 : fullName.hashCode();
        i = i1 + i;
        i = i * 31;
        i1 = dispatchPhoneNumber == null ? 0 : dispatchPhoneNumber.hashCode();
        i = i + i1;
        i = i * 31;
        i1 = defaultGroutItemId == null ? 0 : defaultGroutItemId.hashCode();
        i = i + i1;
        i = i * 31;
        i1 = defaultGroutItemExternalId == null ? 0 : defaultGroutItemExternalId.hashCode();
        i = i + i1;
        // Enum hashCode is per object identity, so these hashes can differ between process runs
        // and should not be stored.
        i = (i * 31) + defaultProductItemUom.hashCode();
        i = (i * 31) + defaultWaterAddedUom.hashCode();
        i = (i * 31) + defaultDistanceUom.hashCode();
        i = i * 31;
        i1 = defaultUnknownMixId == null ? 0 : defaultUnknownMixId.hashCode();
        i = i + i1;
        i = (i * 31) + (showBatchEndTimeForStartLoad ? 1 : 0);
        i = i * 31;
        // riskAssessmentQuestions is never null after the constructor, so no check is needed.
        i1 = riskAssessmentQuestions.hashCode();
        i = i + i1;
        i = i * 31;
        i1 = isMessagingEnabled == null ? 0 : isMessagingEnabled.hashCode();
        i = i + i1;
        i = i * 31;
        i1 = dvirCategories == null ? 0 : dvirCategories.hashCode();
        i = i + i1;
        i = (i * 31) + (isStandAlone ? 1 : 0);
        i = (i * 31) + (isESignatureEnabled ? 1 : 0);
        i = (i * 31) + (isEuropeanBusinessModelRegion ? 1 : 0);
        i = i * 31;
        i1 = pourMethods.hashCode();
        // From here the multiply by 31 comes after each add, which gives the same sequence as the
        // step-by-step form above.
        i = (i + i1) * 31;
        i1 = pourElements.hashCode();
        i = (i + i1) * 31;
        i1 = defaultPourMethodKey == null ? 0 : defaultPourMethodKey.hashCode();
        i = (i + i1) * 31;
        i1 = defaultPourElementKey == null ? 0 : defaultPourElementKey.hashCode();
        i = i + i1;
        // The last field is added without a trailing multiply, ending the recurrence.
        i = (i * 31) + (isOrderReservationEnabled ? 1 : 0);
        return i;
    }

    public String toString() {
        // Prints every field in declaration order as Region(id=..., systemId=..., ...), using the
        // label id for regionId; nested lists and maps print through their own toString.
        return (new StringBuilder("Region(id=")).append(regionId).append(", systemId=").append(systemId).append(", fullName=").append(fullName).append(", dispatchPhoneNumber=").append(dispatchPhoneNumber).append(", defaultGroutItemId=").append(defaultGroutItemId).append(", defaultGroutItemExternalId=").append(defaultGroutItemExternalId).append(", defaultProductItemUom=").append(defaultProductItemUom).append(", defaultWaterAddedUom=").append(defaultWaterAddedUom).append(", defaultDistanceUom=").append(defaultDistanceUom).append(", defaultUnknownMixId=").append(defaultUnknownMixId).append(", showBatchEndTimeForStartLoad=").append(showBatchEndTimeForStartLoad).append(", riskAssessmentQuestions=").append(riskAssessmentQuestions).append(", isMessagingEnabled=").append(isMessagingEnabled).append(", dvirCategories=").append(dvirCategories).append(", isStandAlone=").append(isStandAlone).append(", isESignatureEnabled=").append(isESignatureEnabled).append(", isEuropeanBusinessModelRegion=").append(isEuropeanBusinessModelRegion).append(", pourMethods=").append(pourMethods).append(", pourElements=").append(pourElements).append(", defaultPourMethodKey=").append(defaultPourMethodKey).append(", defaultPourElementKey=").append(defaultPourElementKey).append(", isOrderReservationEnabled=").append(isOrderReservationEnabled).append(')').toString();
    }

}
