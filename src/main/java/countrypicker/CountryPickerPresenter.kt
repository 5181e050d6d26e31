/*
 * Drives the country picker dialog by reading countries and the selected country from a lazily
 * fetched phone-input model, turning them into sorted list items and feeding them to the
 * fragment's RecyclerView. hideLoading wires the close button and starts two collectors tied to
 * the view lifecycle, one redrawing on each new countries list and one on each new selection.
 * Picking a country stores it in the model and dismisses the dialog after a short pause, while
 * showLoading dismisses it at once. The view is cast to CountryPickerFragment and DialogFragment,
 * so it must be both.
 */
package countrypicker

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.country.Country
import app.countries.CountryListItem
import app.countries.CountryListSorter
import com.eltara.k.common.app.launchWhenStarted
import com.eltara.k.common.app.setOnClick
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.k.common.signin.country.CountryPickerFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import phoneinput.PhoneInputContract

class CountryPickerPresenter(private val lazyModel: dagger.Lazy<PhoneInputContract>, private val view: CountryPickerContract, private val resourceHelper: CountryListSorter) : CountryPickerView {
    /**
     * The dagger Lazy is resolved only on the first getModel call, and the Kotlin lazy caches that
     * result afterwards.
     */
    private val model: Lazy<PhoneInputContract> = lazy { lazyModel.get() }

    fun getModel(): PhoneInputContract = model.value

    fun showCountries(list: List<Country>, selectedCountry: Country) {
        val iterable = list
        val selectedRegionCode = selectedCountry.regionCode
        val arrayList = ArrayList<CountryListItem>(iterable.size)
        for (country in iterable) {
            val string = resourceHelper.strings.getString(country.countryResId)
            // isChecked is true for any country whose region code equals the selected one; the
            // final boolean starts false and is set below for the last entry.
            arrayList.add(CountryListItem(string, country.flag, country, country.regionCode == selectedRegionCode, false))
        }
        val sortedItems = arrayList.sortedWith(CountryListSorter.COMPARATOR)
        val arrayList2 = ArrayList<CountryListItem>(sortedItems.size)
        for (item in sortedItems) {
            var countryListItem = item
            // The last entry of the sorted list is flagged as such
            if (countryListItem == sortedItems.last()) {
                countryListItem = CountryListItem(countryListItem.countryLabel, countryListItem.flag, countryListItem.country, countryListItem.isChecked, true)
            }
            arrayList2.add(countryListItem)
        }
        val fragment = view as CountryPickerFragment
        val recyclerView = fragment.binding.countries
        // A null here, from a missing adapter of this type or from submitItems itself, leads to
        // installing a fresh adapter and layout manager below.
        val baseAdapter = (recyclerView.adapter as? CommonBindingListAdapter<Any>)?.submitItems(arrayList2)
        if (baseAdapter == null) {

            val presenter = fragment.getPresenter()
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            recyclerView.setAdapter(CommonBindingListAdapter(arrayList2, presenter, viewLifecycleOwner, CountryListItem.Companion))

            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        }
    }

    override fun onCountrySelected(country: Country) {
        getModel().setSelectedCountry(country)
        (view as CountryPickerFragment).getLifecycleOwnerForView().lifecycleScope.launch {
            // The dismiss runs 250 ms after the selection is stored, on the view lifecycle scope,
            // so it is dropped if that scope is cancelled first.
            delay(250L)
            (view as DialogFragment).dismiss()
        }
    }

    override fun showLoading() {
        (view as DialogFragment).dismiss()
    }

    override fun hideLoading() {
        val fragment = view as CountryPickerFragment
        fragment.binding.close.setOnClick { CountryPickerRefreshAction(fragment).invoke() }
        val countriesLD = getModel().getCountries()
        launchWhenStarted((view as CountryPickerFragment).getLifecycleOwnerForView()) {
            collectCountriesSuspend(countriesLD) { countries ->
                showCountries(countries, getModel().getSelectedCountry().first())
            }
        }
        val selectedCountryLD = getModel().getSelectedCountry()
        launchWhenStarted((view as CountryPickerFragment).getLifecycleOwnerForView()) {
            collectSelectedCountrySuspend(selectedCountryLD) { country ->
                selectedCountryCodeSuspend(this@CountryPickerPresenter, country)
            }
        }
    }
}
