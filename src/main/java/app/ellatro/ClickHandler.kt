/*
 * Turns taps into one of five actions, chosen by the constructor used. Each public constructor
 * fixes both an integer kind and the target object, and onClick casts the target back to the type
 * that matches its kind. The actions are a premium check before settings, opening the terms dialog
 * once, toggling and storing an app's hidden state, picking an icon file, and opening the panel
 * preferences.
 */
package app.ellatro

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.tornedor.HideAppViewHolder
import app.popup.AppEditView
import app.preferences.addHideApp
import app.preferences.edit
import app.preferences.removeHideApp
import app.terms.TermsConditionDialog
import com.draritix.appsearch.nola.page.guide.GuideActivity
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelWindowLayout
import com.draritix.appsearch.nola.page.solletix.preference.SolleTixPreferenceActivity
import app.context.activity
import premium.PremiumGate

/** Click listener shared by several screens; [kind] selects the action run on [target]. */
class ClickHandler private constructor(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * The private primary constructor keeps kind and target type paired, so each cast in onClick
     * matches its target: 0 is the settings controller, 1 the guide, 2 a hide-app row, 3 an app
     * edit view and 4 the panel layout.
     */
    constructor(activity: GuideActivity) : this(1, activity)

    constructor(layout: PanelWindowLayout) : this(4, layout)

    constructor(activity: IxvoVanSettingsController) : this(0, activity)

    constructor(holder: HideAppViewHolder) : this(2, holder)

    constructor(view: AppEditView) : this(3, view)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as IxvoVanSettingsController
                PremiumGate.check(
                    activity = activity.activity,
                    callback = SettingsCallback(activity)
                )
            }
            1 -> {
                with(target as GuideActivity) {
                    val current = termsDialog
                    // Opens the settings sheet only when none is attached, so repeated taps do not
                    // stack dialogs; the new fragment is kept in termsDialog for the next check.
                    if (current?.isAdded != true) {
                        val fragmentManager = supportFragmentManager
                        // Showing a dialog after the manager has saved its state would throw
                        // IllegalStateException, so in that case the tap is ignored.
                        if (!fragmentManager.isStateSaved) {
                            TermsConditionDialog().also {
                                termsDialog = it
                            }.show(fragmentManager, "")
                        }
                    }
                }
            }
            2 -> {
                with(target as HideAppViewHolder) {
                    // The checkbox is flipped first, and its new state then decides whether the
                    // package is added or removed. For example, an unchecked row becomes checked
                    // and is added to the hidden set.
                    getBinding().checkBox.isChecked = !getBinding().checkBox.isChecked
                    // With no appItem, only the checkbox changes and nothing is stored.
                    appItem?.let {
                    if (getBinding().checkBox.isChecked) edit { addHideApp(it.packageName) }
                    else edit { removeHideApp(it.packageName) }
                    }
                }
            }
            3 -> {
                val view = target as AppEditView
                val intent = Intent(Intent.ACTION_GET_CONTENT,null).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = "image/*"
                    // The extra list narrows the broad image type to these formats for pickers
                    // that honour it, and it also admits PDF.
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpg", "image/jpeg", "application/pdf"))
                }
                val intentChooser = Intent.createChooser(intent, "Choose Icon")
                // The pick comes back to the activity's onActivityResult under request code 101.
                // If no app can handle the chooser, the exception is caught and the tap does
                // nothing.
                try {
                    (view.activity() as FragmentActivity).startActivityForResult(intentChooser, 101)
                } catch (e: ActivityNotFoundException) {
                }
            }
            else -> {
                // Any kind outside 0 to 3 lands here, which in practice means the panel layout
                // constructor.
                val layout = target as PanelWindowLayout
                SolleTixPreferenceActivity.open(layout.context)
            }
        }
    }
}
