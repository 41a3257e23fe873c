package app.iconpack

import android.content.Context

/** Where the icon-pack chooser shows, and who hears the picked pack's package name. */
class IconPackDialog(val context: Context, val onIconPackChanged: (String) -> Unit)
