/*
 * Holds one region's settings, with each field bound to a snake_case JSON key through Gson's
 * @SerializedName. Values come in through the masked constructor, the setters or Gson, and callers
 * read them through the getters. The no-argument constructor passes a mask with every default bit
 * set to the masked constructor. As a result, systemId and both pour lists start non-null, and
 * every other reference starts null. equals, hashCode and toString each cover the same twenty-two
 * fields in declaration order, so objects with matching values compare and hash alike.
 */
package dvir;

import kotlin.collections.EmptyList;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.order.api.PourElementApiObject;
import app.order.api.PourMethodApiObject;
import kotlin.jvm.internal.Intrinsics;
import measure.UnitOfMeasure;

/**
 * Declared final, so the instanceof test in equals can only match instances of this exact class.
 */
public final class RegionApiObject {
    @SerializedName("id")
    private String id;
    /**
     * The one field whose setter rejects null; the masked constructor also checks it, after
     * applying its default.
     */
    @SerializedName("system_id")
    private String systemId;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("dispatch_phone_number")
    private String dispatchPhoneNumber;
    @SerializedName("default_grout_item_id")
    private String defaultGroutItemId;
    @SerializedName("default_grout_item_external_id")
    private String defaultGroutItemExternalId;
    /**
     * This field and the other two UnitOfMeasure fields are compared with == in equals. They match
     * only when both sides hold the same object or both are null.
     */
    @SerializedName("default_product_item_uom")
    private UnitOfMeasure defaultProductItemUom;
    @SerializedName("default_water_added_uom")
    private UnitOfMeasure defaultWaterAddedUom;
    @SerializedName("default_distance_uom")
    private UnitOfMeasure defaultDistanceUom;
    @SerializedName("default_unknown_mix_id")
    private String defaultUnknownMixId;
    @SerializedName("show_batch_end_time_for_start_load")
    private boolean showBatchEndTimeForStartLoad;
    /**
     * Declared with a wildcard element type; getRiskAssessmentQuestions returns it through an
     * unchecked cast to List<RiskAssessmentQuestion>.
     */
    @SerializedName("risk_assessment_questions")
    private List<? extends RiskAssessmentQuestion> riskAssessmentQuestions;
    @SerializedName("enable_messaging")
    private boolean enableMessaging;
    @SerializedName("dvir_categories")
    private List<DvirCategoryApiObject> dvirCategories;
    @SerializedName("is_order_editable")
    private boolean isOrderEditable;
    @SerializedName("enable_e_signature")
    private boolean enableESignature;
    @SerializedName("is_ebm_region")
    private boolean isEbmRegion;
    /**
     * The no-argument constructor sets this to EmptyList.INSTANCE, and the masked constructor
     * rejects null here, while setPourMethods stores whatever it is given; pourElements follows
     * the same rules.
     */
    @SerializedName("pour_methods")
    private List<PourMethodApiObject> pourMethods;
    @SerializedName("pour_elements")
    private List<PourElementApiObject> pourElements;
    @SerializedName("default_pour_method")
    private String defaultPourMethod;
    @SerializedName("default_pour_element")
    private String defaultPourElement;
    @SerializedName("is_order_reservation_enabled")
    private boolean isOrderReservationEnabled;

    public RegionApiObject() {
        // 4194303 is 0x3FFFFF, which sets bits 0 to 21, one per parameter, so every default
        // applies. systemId becomes "", both pour lists become EmptyList.INSTANCE, every boolean is false
        // and all other fields are null, as passed here.
        this(null, null, null, null, null, null, null, null, null, null, false, null, false, null, false, false, false, null, null, null, null, false, 4194303);
    }

    /**
     * Getters return the stored references directly. A list obtained from one is the same object
     * this instance holds, so any change made through it shows up in equals, hashCode and
     * toString.
     */
    public final UnitOfMeasure getDefaultDistanceUom() {
        return this.defaultDistanceUom;
    }

    public final String getDefaultGroutItemExternalId() {
        return this.defaultGroutItemExternalId;
    }

    public final String getDefaultGroutItemId() {
        return this.defaultGroutItemId;
    }

    public final String getDefaultPourElement() {
        return this.defaultPourElement;
    }

    public final String getDefaultPourMethod() {
        return this.defaultPourMethod;
    }

    public final UnitOfMeasure getDefaultProductItemUom() {
        return this.defaultProductItemUom;
    }

    public final String getDefaultUnknownMixId() {
        return this.defaultUnknownMixId;
    }

    public final UnitOfMeasure getDefaultWaterAddedUom() {
        return this.defaultWaterAddedUom;
    }

    public final String getDispatchPhoneNumber() {
        return this.dispatchPhoneNumber;
    }

    /**
     * May return null, since dvirCategories has neither a default nor a null check.
     */
    public final List<DvirCategoryApiObject> getDvirCategories() {
        return this.dvirCategories;
    }

    public final boolean getEnableESignature() {
        return this.enableESignature;
    }

    public final boolean getEnableMessaging() {
        return this.enableMessaging;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getId() {
        return this.id;
    }

    public final List<PourElementApiObject> getPourElements() {
        return this.pourElements;
    }

    public final List<PourMethodApiObject> getPourMethods() {
        return this.pourMethods;
    }

    public final List<RiskAssessmentQuestion> getRiskAssessmentQuestions() {
        // Unchecked cast of the wildcard list, with no copy made, so the caller gets the very list
        // this object holds.
        return (List<RiskAssessmentQuestion>) this.riskAssessmentQuestions;
    }

    public final boolean getShowBatchEndTimeForStartLoad() {
        return this.showBatchEndTimeForStartLoad;
    }

    /**
     * Non-null after either constructor or setSystemId, since each of them checks it.
     */
    public final String getSystemId() {
        return this.systemId;
    }

    public final boolean isEbmRegion() {
        return this.isEbmRegion;
    }

    public final boolean isOrderEditable() {
        return this.isOrderEditable;
    }

    public final boolean isOrderReservationEnabled() {
        return this.isOrderReservationEnabled;
    }

    /**
     * Stores the argument as is, null included, unlike setSystemId.
     */
    public final void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal without comparing any field.
        if (this == obj) {
            return true;
        }
        // Also returns false for a null argument, since instanceof is false for null.
        if (!(obj instanceof RegionApiObject)) {
            return false;
        }
        RegionApiObject regionApiObject = (RegionApiObject) obj;
        // Fields are compared in declaration order, and the chain stops at the first mismatch.
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value. Booleans use ==, and the three UnitOfMeasure fields use reference ==.
        return Intrinsics.areEqual(this.id, regionApiObject.id) && Intrinsics.areEqual(this.systemId, regionApiObject.systemId) && Intrinsics.areEqual(this.fullName, regionApiObject.fullName) && Intrinsics.areEqual(this.dispatchPhoneNumber, regionApiObject.dispatchPhoneNumber) && Intrinsics.areEqual(this.defaultGroutItemId, regionApiObject.defaultGroutItemId) && Intrinsics.areEqual(this.defaultGroutItemExternalId, regionApiObject.defaultGroutItemExternalId) && this.defaultProductItemUom == regionApiObject.defaultProductItemUom && this.defaultWaterAddedUom == regionApiObject.defaultWaterAddedUom && this.defaultDistanceUom == regionApiObject.defaultDistanceUom && Intrinsics.areEqual(this.defaultUnknownMixId, regionApiObject.defaultUnknownMixId) && this.showBatchEndTimeForStartLoad == regionApiObject.showBatchEndTimeForStartLoad && Intrinsics.areEqual(this.riskAssessmentQuestions, regionApiObject.riskAssessmentQuestions) && this.enableMessaging == regionApiObject.enableMessaging && Intrinsics.areEqual(this.dvirCategories, regionApiObject.dvirCategories) && this.isOrderEditable == regionApiObject.isOrderEditable && this.enableESignature == regionApiObject.enableESignature && this.isEbmRegion == regionApiObject.isEbmRegion && Intrinsics.areEqual(this.pourMethods, regionApiObject.pourMethods) && Intrinsics.areEqual(this.pourElements, regionApiObject.pourElements) && Intrinsics.areEqual(this.defaultPourMethod, regionApiObject.defaultPourMethod) && Intrinsics.areEqual(this.defaultPourElement, regionApiObject.defaultPourElement) && this.isOrderReservationEnabled == regionApiObject.isOrderReservationEnabled;
    }

    public final void setDefaultProductItemUom(UnitOfMeasure defaultProductItemUom) {
        this.defaultProductItemUom = defaultProductItemUom;
    }

    public final void setDispatchPhoneNumber(String dispatchPhoneNumber) {
        this.dispatchPhoneNumber = dispatchPhoneNumber;
    }

    @Override
    public int hashCode() {
        // Builds the hash step by step: each field's hash, or 0 for null, is added to the running
        // total, which is then multiplied by 31, and int overflow wraps silently. For example, an
        // id hash of 5 gives 5 * 31 = 155, and a null systemId then gives (155 + 0) * 31 = 4805.
        int hashCode = (this.id == null ? 0 : this.id.hashCode()) * 31;
        hashCode = (hashCode + (this.systemId == null ? 0 : this.systemId.hashCode())) * 31;
        hashCode = (hashCode + (this.fullName == null ? 0 : this.fullName.hashCode())) * 31;
        hashCode = (hashCode + (this.dispatchPhoneNumber == null ? 0 : this.dispatchPhoneNumber.hashCode())) * 31;
        hashCode = (hashCode + (this.defaultGroutItemId == null ? 0 : this.defaultGroutItemId.hashCode())) * 31;
        hashCode = (hashCode + (this.defaultGroutItemExternalId == null ? 0 : this.defaultGroutItemExternalId.hashCode())) * 31;
        hashCode = (hashCode + (this.defaultProductItemUom == null ? 0 : this.defaultProductItemUom.hashCode())) * 31;
        hashCode = (hashCode + (this.defaultWaterAddedUom == null ? 0 : this.defaultWaterAddedUom.hashCode())) * 31;
        hashCode = (hashCode + (this.defaultDistanceUom == null ? 0 : this.defaultDistanceUom.hashCode())) * 31;
        hashCode = (hashCode + (this.defaultUnknownMixId == null ? 0 : this.defaultUnknownMixId.hashCode())) * 31;
        // Booleans add 1 when true and 0 when false, before the multiply.
        hashCode = (hashCode + (this.showBatchEndTimeForStartLoad ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.riskAssessmentQuestions == null ? 0 : this.riskAssessmentQuestions.hashCode())) * 31;
        hashCode = (hashCode + (this.enableMessaging ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.dvirCategories == null ? 0 : this.dvirCategories.hashCode())) * 31;
        hashCode = (hashCode + (this.isOrderEditable ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.enableESignature ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.isEbmRegion ? 1 : 0)) * 31;
        // The two pour lists are added with the running hash and 31, in the same
        // position as in equals.
        hashCode = (hashCode + (this.pourMethods == null ? 0 : this.pourMethods.hashCode())) * 31;
        hashCode = (hashCode + (this.pourElements == null ? 0 : this.pourElements.hashCode())) * 31;
        hashCode = (hashCode + (this.defaultPourMethod == null ? 0 : this.defaultPourMethod.hashCode())) * 31;
        hashCode = (hashCode + (this.defaultPourElement == null ? 0 : this.defaultPourElement.hashCode())) * 31;
        // The last field is added without a final multiply. An object whose other fields all
        // contribute 0 therefore hashes to exactly 1 when isOrderReservationEnabled is true, and 0
        // when it is false.
        return hashCode + (this.isOrderReservationEnabled ? 1 : 0);
    }

    public final void setRiskAssessmentQuestions(List<? extends RiskAssessmentQuestion> riskAssessmentQuestions) {
        this.riskAssessmentQuestions = riskAssessmentQuestions;
    }

    public final void setDefaultDistanceUom(UnitOfMeasure defaultDistanceUom) {
        this.defaultDistanceUom = defaultDistanceUom;
    }

    public final void setDefaultGroutItemExternalId(String str) {
        this.defaultGroutItemExternalId = str;
    }

    public final void setDefaultGroutItemId(String str) {
        this.defaultGroutItemId = str;
    }

    public final void setDefaultPourElement(String str) {
        this.defaultPourElement = str;
    }

    public final void setDefaultPourMethod(String str) {
        this.defaultPourMethod = str;
    }

    public final void setDefaultUnknownMixId(String defaultUnknownMixId) {
        this.defaultUnknownMixId = defaultUnknownMixId;
    }

    public final void setDefaultWaterAddedUom(UnitOfMeasure defaultWaterAddedUom) {
        this.defaultWaterAddedUom = defaultWaterAddedUom;
    }

    /**
     * List setters keep the caller's list itself, so later changes to that list show through this
     * object.
     */
    public final void setDvirCategories(List<DvirCategoryApiObject> list) {
        this.dvirCategories = list;
    }

    public final void setEnableESignature(boolean enabled) {
        this.enableESignature = enabled;
    }

    public final void setEnableMessaging(boolean enabled) {
        this.enableMessaging = enabled;
    }

    public final void setFullName(String str) {
        this.fullName = str;
    }

    public final void setIsEbmRegion(boolean ebmRegion) {
        this.isEbmRegion = ebmRegion;
    }

    public final void setIsOrderEditable(boolean orderEditable) {
        this.isOrderEditable = orderEditable;
    }

    public final void setIsOrderReservationEnabled(boolean enabled) {
        this.isOrderReservationEnabled = enabled;
    }

    public final void setPourElements(List<PourElementApiObject> list) {
        this.pourElements = list;
    }

    public final void setPourMethods(List<PourMethodApiObject> list) {
        this.pourMethods = list;
    }

    public final void setShowBatchEndTimeForStartLoad(boolean show) {
        this.showBatchEndTimeForStartLoad = show;
    }

    public final void setSystemId(String str) {
        // Rejects null through Kotlin's runtime check, which names the parameter "<set-?>" in its
        // error, so systemId keeps the non-null value the constructor also requires.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.systemId = str;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order as name=value pairs inside RegionApiObject(...).
        // Null references print as null, and lists use their own toString.
        return "RegionApiObject(id=" + ((Object) this.id) + ", systemId=" + this.systemId + ", fullName=" + ((Object) this.fullName) + ", dispatchPhoneNumber=" + ((Object) this.dispatchPhoneNumber) + ", defaultGroutItemId=" + ((Object) this.defaultGroutItemId) + ", defaultGroutItemExternalId=" + ((Object) this.defaultGroutItemExternalId) + ", defaultProductItemUom=" + this.defaultProductItemUom + ", defaultWaterAddedUom=" + this.defaultWaterAddedUom + ", defaultDistanceUom=" + this.defaultDistanceUom + ", defaultUnknownMixId=" + ((Object) this.defaultUnknownMixId) + ", showBatchEndTimeForStartLoad=" + this.showBatchEndTimeForStartLoad + ", riskAssessmentQuestions=" + this.riskAssessmentQuestions + ", enableMessaging=" + this.enableMessaging + ", dvirCategories=" + this.dvirCategories + ", isOrderEditable=" + this.isOrderEditable + ", enableESignature=" + this.enableESignature + ", isEbmRegion=" + this.isEbmRegion + ", pourMethods=" + this.pourMethods + ", pourElements=" + this.pourElements + ", defaultPourMethod=" + ((Object) this.defaultPourMethod) + ", defaultPourElement=" + ((Object) this.defaultPourElement) + ", isOrderReservationEnabled=" + this.isOrderReservationEnabled + ')';
    }

    // Set bits of mask select defaults; all other fields take the passed arguments
    public RegionApiObject(String id, String systemId, String fullName, String dispatchPhoneNumber, String defaultGroutItemId, String defaultGroutItemExternalId, UnitOfMeasure defaultProductItemUom, UnitOfMeasure defaultWaterAddedUom, UnitOfMeasure defaultDistanceUom, String defaultUnknownMixId, boolean showBatchEndTimeForStartLoad, List riskAssessmentQuestions, boolean enableMessaging, List dvirCategories, boolean isOrderEditable, boolean enableESignature, boolean isEbmRegion, List pourMethods, List pourElements, String defaultPourMethod, String defaultPourElement, boolean isOrderReservationEnabled, int mask) {
        // Bit 0x2 (parameter index 1) selects "" for systemId. When that bit is clear, the systemId
        // argument is used.
        String defaultSystemId = systemId;
        // For example, a mask of 0x20000 leaves this bit clear, so the passed systemId is kept and
        // must then be non-null to pass the check below.
        if ((mask & 0x2) != 0) {
            defaultSystemId = "";
        }
        // Bits 0x20000 and 0x40000 (indexes 17 and 18) select EmptyList.INSTANCE for pourMethods and
        // pourElements. When a bit is clear, the passed list is used.
        List defaultPourMethods = pourMethods;
        // Under the no-argument mask both this bit and 0x40000 are set, so both lists start as the
        // same shared EmptyList.INSTANCE object.
        if ((mask & 0x20000) != 0) {
            defaultPourMethods = EmptyList.INSTANCE;
        }
        List defaultPourElements = pourElements;
        if ((mask & 0x40000) != 0) {
            defaultPourElements = EmptyList.INSTANCE;
        }
        // The checks run after the defaults are applied. The no-argument constructor's null
        // systemId and null pour lists therefore pass once their bits have swapped in non-null
        // values, while a clear bit with a null argument fails here.
        Intrinsics.checkNotNullParameter(defaultSystemId, "systemId");
        Intrinsics.checkNotNullParameter(defaultPourMethods, "pourMethods");
        Intrinsics.checkNotNullParameter(defaultPourElements, "pourElements");
        // Each boolean bit forces false: bit 10 is 0x400, 12 is 0x1000, 14 is 0x4000, 15 is
        // 0x8000, 16 is 0x10000 and 21 is 0x200000. With mask 0x400 and
        // showBatchEndTimeForStartLoad true, 0x400 & 0x400 is nonzero, so the field becomes false.
        boolean showBatchEndTime = (mask & 0x400) != 0 ? false : showBatchEndTimeForStartLoad;
        boolean messagingEnabled = (mask & 0x1000) != 0 ? false : enableMessaging;
        boolean orderEditable = (mask & 0x4000) != 0 ? false : isOrderEditable;
        boolean eSignatureEnabled = (mask & 0x8000) != 0 ? false : enableESignature;
        boolean ebmRegion = (mask & 0x10000) != 0 ? false : isEbmRegion;
        // Written with == 0 but with the same effect: a set bit 21 forces false, and a clear one
        // keeps the argument.
        boolean orderReservationEnabled = (mask & 0x200000) == 0 ? isOrderReservationEnabled : false;
        // Reference arguments other than systemId and the pour lists are stored as passed.
        this.id = id;
        this.systemId = defaultSystemId;
        this.fullName = fullName;
        this.dispatchPhoneNumber = dispatchPhoneNumber;
        this.defaultGroutItemId = defaultGroutItemId;
        this.defaultGroutItemExternalId = defaultGroutItemExternalId;
        this.defaultProductItemUom = defaultProductItemUom;
        this.defaultWaterAddedUom = defaultWaterAddedUom;
        this.defaultDistanceUom = defaultDistanceUom;
        this.defaultUnknownMixId = defaultUnknownMixId;
        this.showBatchEndTimeForStartLoad = showBatchEndTime;
        // The risk question and DVIR category lists are stored without a null check or a copy, so
        // they may be null and stay shared with the caller.
        this.riskAssessmentQuestions = riskAssessmentQuestions;
        this.enableMessaging = messagingEnabled;
        this.dvirCategories = dvirCategories;
        this.isOrderEditable = orderEditable;
        this.enableESignature = eSignatureEnabled;
        this.isEbmRegion = ebmRegion;
        // Neither list can be null at this point, since both have passed the checks above.
        this.pourMethods = defaultPourMethods;
        this.pourElements = defaultPourElements;
        this.defaultPourMethod = defaultPourMethod;
        this.defaultPourElement = defaultPourElement;
        this.isOrderReservationEnabled = orderReservationEnabled;
    }
}
