package app.keyboard

/**
 * One key of the app's own keyboard: a T9 digit with its letters, or one letter. keyType 2 deletes
 * the last typed key, 3 clears them all; any other type is appended.
 */
data class KeyItem(@JvmField val number: Int? = null, @JvmField val text: String? = null, @JvmField val keyType: Int = 0) {
    /** What the key shows, and what the search box shows once typed. */
    fun label(): String = number?.toString() ?: text ?: ""
}
