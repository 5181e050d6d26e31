/*
 * Holds an immutable snapshot of the legal-agreements screen: title, description, terms rows, the
 * two switch states, whether the electronic switch and decline button are shown, and whether
 * accept is enabled. copy$default builds a changed copy by taking each field either from the
 * source model or from its arguments, according to a bit mask. equals and hashCode cover all eight
 * fields. toString prints them in constructor order.
 */
package app.legal;




import java.util.List;

/**
 * All fields are final and set only in the constructor, so any change means building a new
 * instance, for example with copy$default.
 */
public final class LegalAgreementsModel {
    public final boolean acceptButtonActive;
    public final boolean electronicAgreementChecked;
    public final String description;
    public final List<TermsListItem> items;
    public final boolean legalAgreementsChecked;
    public final boolean showDeclineButton;
    public final boolean showElectronicAgreement;
    public final String title;

    /**
     * Rejects a null title or description through the Kotlin intrinsic check, which throws before
     * any field is set; items is stored without a check here.
     */
    public LegalAgreementsModel(String title, String description, List<TermsListItem> items, boolean legalAgreementsChecked, boolean electronicAgreementChecked, boolean showElectronicAgreement, boolean showDeclineButton, boolean acceptButtonActive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        this.description = description;
        this.items = items;
        this.legalAgreementsChecked = legalAgreementsChecked;
        this.electronicAgreementChecked = electronicAgreementChecked;
        this.showElectronicAgreement = showElectronicAgreement;
        this.showDeclineButton = showDeclineButton;
        this.acceptButtonActive = acceptButtonActive;
    }

    // Title, description and items are taken from the source model when their mask bit is set; otherwise the passed values are used.
    public static LegalAgreementsModel copy$default(LegalAgreementsModel legalAgreementsModel, String title, String description, List items, boolean legalAgreementsChecked, boolean electronicAgreementChecked, boolean showElectronicAgreement, boolean showDeclineButton, boolean acceptButtonActive, int mask) {
        // These locals start as the passed values; each mask test below may overwrite one with the
        // source model's field.
        String newTitle = title;
        String newDescription = description;
        List<TermsListItem> newItems = items;
        boolean newLegalAgreementsChecked = legalAgreementsChecked;
        boolean newElectronicAgreementChecked = electronicAgreementChecked;
        boolean newShowElectronicAgreement = showElectronicAgreement;
        boolean newShowDeclineButton = showDeclineButton;
        boolean newAcceptButtonActive = acceptButtonActive;
        // Bits follow constructor order: 1 title, 2 description, 4 items, 8 legal switch, 16
        // electronic switch, 32 electronic visibility, 64 decline visibility, 128 accept. For
        // example, mask 254 keeps only the passed title and copies the other seven fields from the
        // source model.
        if ((mask & 1) != 0) {
            newTitle = legalAgreementsModel.title;
        }
        if ((mask & 2) != 0) {
            newDescription = legalAgreementsModel.description;
        }
        if ((mask & 4) != 0) {
            newItems = legalAgreementsModel.items;
        }
        if ((mask & 8) != 0) {
            newLegalAgreementsChecked = legalAgreementsModel.legalAgreementsChecked;
        }
        if ((mask & 16) != 0) {
            newElectronicAgreementChecked = legalAgreementsModel.electronicAgreementChecked;
        }
        if ((mask & 32) != 0) {
            newShowElectronicAgreement = legalAgreementsModel.showElectronicAgreement;
        }
        if ((mask & 64) != 0) {
            newShowDeclineButton = legalAgreementsModel.showDeclineButton;
        }
        if ((mask & 128) != 0) {
            newAcceptButtonActive = legalAgreementsModel.acceptButtonActive;
        }
        // With bit 1, 2 or 4 clear, a null passed title, description or items reaches these checks as
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newTitle, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newDescription, "description");
        // Unlike the constructor, this path also rejects null items.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItems, "items");
        return new LegalAgreementsModel(newTitle, newDescription, newItems, newLegalAgreementsChecked, newElectronicAgreementChecked, newShowElectronicAgreement, newShowDeclineButton, newAcceptButtonActive);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegalAgreementsModel)) {
            return false;
        }
        LegalAgreementsModel legalAgreementsModel = (LegalAgreementsModel) obj;
        // Object fields use the intrinsic areEqual, which treats two nulls as equal, and booleans
        // use ==. These are the same fields hashCode reads, so equal models get equal hashes.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, legalAgreementsModel.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.description, legalAgreementsModel.description) && kotlin.jvm.internal.Intrinsics.areEqual(this.items, legalAgreementsModel.items) && this.legalAgreementsChecked == legalAgreementsModel.legalAgreementsChecked && this.electronicAgreementChecked == legalAgreementsModel.electronicAgreementChecked && this.showElectronicAgreement == legalAgreementsModel.showElectronicAgreement && this.showDeclineButton == legalAgreementsModel.showDeclineButton && this.acceptButtonActive == legalAgreementsModel.acceptButtonActive;
    }

    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field, in int arithmetic
        // that wraps silently on overflow.
        int combineHash = (this.title.hashCode() * 31 + this.description.hashCode()) * 31;
        int itemsHash = HashUtil.combineHash(this.items, combineHash, 31);
        // A true boolean adds 1 before the remaining multiplications by 31. So
        // legalAgreementsChecked shifts the hash by 31^4 = 923521, while acceptButtonActive shifts
        // it by just 1.
        int result = (itemsHash + (this.legalAgreementsChecked ? 1 : 0)) * 31;
        result = (result + (this.electronicAgreementChecked ? 1 : 0)) * 31;
        result = (result + (this.showElectronicAgreement ? 1 : 0)) * 31;
        result = (result + (this.showDeclineButton ? 1 : 0)) * 31;
        return result + (this.acceptButtonActive ? 1 : 0);
    }

    /**
     * Prints name=value pairs in constructor order, closed with a parenthesis.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("LegalAgreementsModel(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", legalAgreementsChecked=");
        sb.append(this.legalAgreementsChecked);
        sb.append(", electronicAgreementChecked=");
        sb.append(this.electronicAgreementChecked);
        sb.append(", showElectronicAgreement=");
        sb.append(this.showElectronicAgreement);
        sb.append(", showDeclineButton=");
        sb.append(this.showDeclineButton);
        sb.append(", acceptButtonActive=");
        return sb.append(this.acceptButtonActive).append(')').toString();
    }
}
