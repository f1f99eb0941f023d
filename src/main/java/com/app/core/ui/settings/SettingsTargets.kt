package com.app.core.ui.settings

import android.content.Intent
import androidx.fragment.app.Fragment
import com.common.lib.util.AppInfo
import com.sc.bus.kyushu.R

// What each settings item opens (the settings tab runs them after the ad layer).

/** The privacy policy (web page). */
class PrivacyPolicyTarget(fragment: Fragment) : () -> Unit by WebPageActivity.link(fragment, R.string.settings_privacy, "privacy_agreement")

/** The user agreement (web page). */
class UserAgreementTarget(fragment: Fragment) : () -> Unit by WebPageActivity.link(fragment, R.string.settings_user_agreement, "user_agreement")

/** The third-party SDK list (web page). */
class ThirdPartyTarget(fragment: Fragment) : () -> Unit by WebPageActivity.link(fragment, R.string.settings_third_party, "sdk_list_agreement")

/** The list of personal data collected (web page). */
class DataTarget(fragment: Fragment) : () -> Unit by WebPageActivity.link(fragment, R.string.settings_data, "detailed_list_agreement")

/** Contact us: the feedback form. */
class ContactTarget(private val fragment: Fragment) : () -> Unit {
    override fun invoke() = fragment.startActivity(Intent(fragment.requireContext(), FeedbackActivity::class.java))
}

/** Account cancellation: asks to confirm, then cancels. */
class ServiceTarget(private val fragment: AccountCancelFragment) : () -> Unit {
    override fun invoke() = fragment.showCancelDialog()
}

/** The copyright notice (text page). */
class CopyrightTarget(fragment: Fragment) : () -> Unit by WebPageActivity.text(fragment, R.string.settings_copyright, R.string.settings_copyright_text)

/** The rules of use (text page). */
class RuleTarget(fragment: Fragment) : () -> Unit by WebPageActivity.text(fragment, R.string.settings_rule, R.string.settings_rule_text)

/** About: the app's name and version (text page). */
class AboutTarget(fragment: Fragment) : () -> Unit by WebPageActivity.text(
    fragment, R.string.settings_about, R.string.settings_about_text, fragment.getString(R.string.app_name), AppInfo.getAppVersion()
)

/** The disclaimer (text page). */
class DeclarationTarget(fragment: Fragment) : () -> Unit by WebPageActivity.text(fragment, R.string.settings_declaration, R.string.settings_declaration_text)

/** The toggle opens no page: its click only flips and stores the setting. */
object ToggleTarget : () -> Unit {
    override fun invoke() {}
}
