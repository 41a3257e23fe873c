/*
 * A preference row that shows a color swatch and lets the user pick a color in a dialog. The
 * chosen color is saved as an Int under the preference key in the default SharedPreferences. The
 * constructor reads the default color and the premium flag from styled attributes, then loads the
 * saved color. Binding finds the swatch and paints it. Clicking opens the picker, whose confirm
 * callback updates the field, the swatch and storage together.
 */
package com.draritix.appsearch.nola.widgets.preference

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceViewHolder
import app.context.AppContextHolder
import app.colorpicker.ColorPickerConfirmListener
import app.colorpicker.ColorPickerDialogConfig
import app.colorpicker.CustomColorPickerLayout
import com.draritix.appsearch.nola.R
import com.draritix.appsearch.nola.page.premium.PremiumActivity
import app.util.coroutine.CoroutineLauncher
import app.popup.RecoverDialogClickListener
import app.preferences.isPremium

class ColorPickerPreference : Preference {
    /**
     * Uses the application context, so the value lives in the app-wide default preferences under
     * this key.
     */
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.get())
    private var selectedColor: Int
    /**
     * Null until onBindViewHolder runs; a pick made before binding only reaches selectedColor and
     * storage.
     */
    private var hintView: View? = null
    private val defaultColor: Int
    private val requiresPremium: Boolean

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorPickerPreference, defStyle, defStyleRes)
        // Indices 0 and 1 follow the attribute order in R.styleable.ColorPickerPreference; the
        // defaults are white and not premium-only.
        defaultColor = typedArray.getColor(0, Color.WHITE)
        requiresPremium = typedArray.getBoolean(1, false)
        typedArray.recycle()

        // Falls back to defaultColor when nothing is stored under the key yet.
        selectedColor = prefs.getInt(key, defaultColor)

        layoutResource = R.layout.preference_color_picker
    }

    override fun onClick() {
        CoroutineLauncher.launchSuspend {
            // Premium-only colors send non-premium users to the premium page
            if (requiresPremium && !isPremium()) {
                PremiumActivity.start(context)
                return@launchSuspend
            }

            // The confirm callback keeps the field, the swatch and the stored value in step; the
            // null-safe call covers a row that is not bound.
            val config = ColorPickerDialogConfig(context, title, defaultColor, selectedColor, {
                selectedColor = it
                hintView?.setBackgroundColor(it)
                prefs.edit().putInt(key, it).apply()
            })

            AlertDialog.Builder(config.context, R.style.Theme_AlertDialogTheme).apply {
                val c = context
                // The picker opens at the current selection, not the default; the default reaches
                // the neutral button through config.
                val customColorPickerLayout = CustomColorPickerLayout(c, config.title, config.selectedColor)
                setPositiveButton(R.string.ok, ColorPickerConfirmListener(config, customColorPickerLayout))
                setNegativeButton(R.string.cancel, null)
                setNeutralButton(R.string.recover_default, RecoverDialogClickListener(config))
                setView(customColorPickerLayout)
                val dialog = create()
                dialog.show()
                // Let the dialog take focus so the keyboard can show
                dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                dialog.window!!.setSoftInputMode(36)
            }
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        hintView = holder.itemView.findViewById(R.id.color_hint_view)
        hintView?.setBackgroundColor(selectedColor)
    }
}
