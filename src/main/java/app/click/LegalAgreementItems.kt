/*
 * Builds the legal-links menu as OptionItem rows, choosing each URL and label from the legal
 * document versions of the user currently held in UserRepository's live data. The region checks
 * rescan those versions on every call, so a changed user shows up on the next build.
 * buildLegalItems puts the rows in a fixed order, with links going through UrlClickListener and
 * the optional map-policy row through a debounced fragment switch.
 */
package app.click

import android.view.View
import app.activity.BaseActivity
import app.activity.StringProvider
import app.ui.clicks.DebouncedClickListener
import options.OptionItem
import app.user.UserRepository
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.common.legalagreement.ui.HereMapsPolicyFragment
import com.eltara.k.customer.R
import javax.inject.Inject

class LegalAgreementItems @Inject constructor(
    @JvmField val strings: StringProvider,
    private val userRepository: UserRepository
) {


    /**
     * True when any legal document version contains "de" in lower case. A missing user or document
     * list gives false. The sibling checks work the same way, each with its own substring.
     */
    fun isGermany(): Boolean {
        return userRepository.userLiveData.value?.legalDocuments?.any { it.version.lowercase().contains("de") }
            ?: false
    }

    fun isUk(): Boolean {
        return userRepository.userLiveData.value?.legalDocuments?.any { it.version.lowercase().contains("uk") }
            ?: false
    }

    fun isMexico(): Boolean {
        return userRepository.userLiveData.value?.legalDocuments?.any { it.version.lowercase().contains("mx") }
            ?: false
    }

    fun getTermsAndConditionsUrl(driverApp: Boolean): String {
        return if (driverApp) {
            strings.getString(
                when {
                    isMexico() -> R.string.kMDapp_legalAgreements_termsAndConditions_url_mx
                    isUk() -> R.string.kMDapp_legalAgreements_termsAndConditions_url_uk
                    isGermany() -> R.string.common_legalAgreements_driverTermsAndConditions_url_de
                    else -> R.string.kMDapp_legalAgreements_termsAndConditions_url
                }
            )
        } else {
            strings.getString(
                when {
                    isMexico() -> R.string.kMCapp_legalAgreements_termsAndConditions_url_mx
                    isUk() -> R.string.kMCapp_legalAgreements_termsAndConditions_url_uk
                    isGermany() -> R.string.common_legalAgreements_termsAndConditions_url_de
                    else -> R.string.kMCapp_legalAgreements_termsAndConditions_url
                }
            )
        }
    }

    fun getCookiesPolicyUrl(): String {
        return strings.getString(
            when {
                isMexico() -> R.string.common_legalAgreements_cookiesPolicy_url_mx
                isUk() -> R.string.common_legalAgreements_cookiesPolicy_url_uk
                isGermany() -> R.string.common_legalAgreements_cookiesPolicy_url_de
                else -> R.string.common_legalAgreements_cookiesPolicy_url
            }
        )
    }

    fun getPrivacyPolicyUrl(): String {
        return strings.getString(
            when {
                isMexico() -> R.string.common_legalAgreements_privacyPolicy_url_mx
                isUk() -> R.string.common_legalAgreements_privacyPolicy_url_uk
                isGermany() -> R.string.common_legalAgreements_privacyPolicy_url_de
                else -> R.string.common_legalAgreements_privacyPolicy_url
            }
        )
    }

    /**
     * The row gets the resolved title text and a UrlClickListener that also receives this object,
     * the raw URL and the title resource id.
     */
    fun createLinkItem(url: String, title: Int, fragment: BaseFragment) =
        OptionItem(
            strings.getString(title),
            true,
            UrlClickListener(
                fragment,
                this,
                url,
                title
            )
        )

    fun createButtonItem(title: Int, fragment: BaseFragment) =
        OptionItem(
            strings.getString(title),
            true,
            object : DebouncedClickListener() {
                override fun onClicked(v: View?) {
                    // A null view, or one whose context is not a BaseActivity, does nothing. The
                    // same fragment instance is passed on every click.
                    val activity = v?.context as? BaseActivity ?: return
                    activity.replaceFragment(fragment, true)
                }
            }
        )

    /**
     * Only the uk and de checks pick the terms-of-sale wording. An mx version, or no match at all,
     * falls back to the conditions-of-sale label.
     */
    fun getSalesConditionsLabel(): String {
        if (isUk() || isGermany())
            return strings.getString(
                R.string.kMapp_payloadDetail_listElement_legalSectionGeneralTermsOfSale
            )
        return strings.getString(
            R.string.kMapp_payloadDetail_listElement_legalSectionGeneralConditionsOfSale
        )
    }

    /**
     * Rows come in this order: terms, impressum, privacy, cookies, electronic signatures, map
     * policy. For example, a driver-app user with a "de" version and maps set to true gets five
     * rows: terms, impressum, privacy, cookies and map policy.
     */
    fun buildLegalItems(fragment: BaseFragment, driverApp: Boolean): Array<OptionItem> {

        val termsAndConditionsItem =
            createLinkItem(getTermsAndConditionsUrl(driverApp), R.string.kMapp_listElement_termsAndConditions, fragment)

        // The impressum row exists only when the de check passes, and it then sits right after
        // terms.
        val impressumItem = if (isGermany())
            createLinkItem(
                strings.getString(
                    when {
                        else -> R.string.common_legalAgreements_impressum_url_de
                    }
                ),
                R.string.common_legalAgreements_impressum,
                fragment
            )
        else null

            val items = mutableListOf<OptionItem>()
            items.add(termsAndConditionsItem)
            if(impressumItem != null) items.add(impressumItem)
            items.add(createLinkItem(getPrivacyPolicyUrl(), R.string.kMapp_listElement_privacyPolicy, fragment))
            items.add(createLinkItem(getCookiesPolicyUrl(), R.string.kMapp_listElement_cookiePolicy, fragment))

        val result = items.toTypedArray()

        // A version containing "us" appends the electronic signatures row after cookies.
        val isUs = userRepository.userLiveData.value?.legalDocuments?.any {
            it.version.lowercase().contains("us")
        } ?: false
        val withSignatures = if (isUs)
            result + arrayOf(
                createLinkItem(
                    url = strings.getString(R.string.kMCapp_legalAgreements_electronicSignatures_url),
                    title = R.string.kMCapp_electronicSignatures_title,
                    fragment = fragment
                )
            )
        else result
        return if (driverApp) {
            // Comparing with true makes a null user, settings or maps value count as off.
            val isHereMaps = userRepository.userLiveData.value?.userSettings?.driverSettings?.maps == true
            if (isHereMaps)
                withSignatures + arrayOf(
                    createButtonItem(
                        title = R.string.kMDapp_listElement_hereMapsPolicy,
                        fragment = HereMapsPolicyFragment()
                    )
                )
            else withSignatures
        }
        else withSignatures
    }

}
