package app.keyboard

/** The rows of the T9 keyboard (2=ABC … 9=WXYZ) and of the traditional QWERTY one. */
object KeyLayouts {
    /**
     * Four rows of three keys. KeyboardT9View takes its column count from the first row, so every
     * row must keep three keys.
     */
    @JvmField
    val T9_KEYS: List<List<KeyItem>> = listOf(
        listOf(KeyItem(1), KeyItem(2, "ABC"), KeyItem(3, "DEF")),
        listOf(KeyItem(4, "GHI"), KeyItem(5, "JKL"), KeyItem(6, "MNO")),
        listOf(KeyItem(7, "PQRS"), KeyItem(8, "TUV"), KeyItem(9, "WXYZ")),
        listOf(KeyItem(keyType = 3), KeyItem(0), KeyItem(keyType = 2)),
    )

    /**
     * The last row is framed by clear on the left and delete on the right, giving 1 + 7 + 1 = 9
     * keys.
     */
    @JvmField
    val TRADITIONAL_KEYS: List<List<KeyItem>> = listOf("QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM")
        .map { row -> row.map { KeyItem(text = it.toString()) } }
        .let { it.dropLast(1) + listOf(listOf(KeyItem(keyType = 3)) + it.last() + KeyItem(keyType = 2)) }
}
