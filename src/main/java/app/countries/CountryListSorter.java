/*
 * Defines the ordering used for country picker rows. COMPARATOR compares rows first by whether the
 * country's region code is OTHER and then by the row label, so every OTHER row sorts after all
 * other rows. Rows that tie on the first key are ordered by their labels.
 */
package app.countries;

import app.activity.StringProvider;
import app.country.RegionCode;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountryListSorter {
    /**
     * Boolean keys order false before true, so a row labelled "Chile" that is not OTHER precedes
     * an OTHER row labelled "Austria" despite its label; two non-OTHER rows compare by
     * String.compareTo, which is case-sensitive.
     */
    public static final Comparator<CountryListItem> COMPARATOR = ComparisonsKt.compareBy(OtherCountryFilter.INSTANCE, CountryLabelSelector.INSTANCE);
    public final StringProvider strings;

    public CountryListSorter(StringProvider strings) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.strings = strings;
    }

    public static final class OtherCountryFilter extends Lambda implements Function1 {
        public static final OtherCountryFilter INSTANCE = new OtherCountryFilter();

        public OtherCountryFilter() {
            super(1);
        }

        @Override
        public Boolean invoke(Object obj) {
            CountryListItem countryListItem = (CountryListItem) obj;
            Intrinsics.checkNotNullParameter(countryListItem, "it");
            return Boolean.valueOf(countryListItem.country.regionCode == RegionCode.OTHER);
        }
    }

    public static final class CountryLabelSelector extends Lambda implements Function1 {
        public static final CountryLabelSelector INSTANCE = new CountryLabelSelector();

        public CountryLabelSelector() {
            super(1);
        }

        @Override
        public String invoke(Object obj) {
            CountryListItem countryListItem = (CountryListItem) obj;
            Intrinsics.checkNotNullParameter(countryListItem, "it");
            return countryListItem.countryLabel;
        }
    }


}
