package pinyin

import net.sourceforge.pinyin4j.PinyinHelper as Pinyin4j

/** Pinyin of Chinese characters, upper case without the tone digit (pinyin4j). */
object PinyinHelper {
    fun isChinese(c: Char): Boolean = c in '\u4e00'..'\u9fa5'

    /**
     * With no reading, e.g. for input that is not Chinese, the character itself comes back.
     */
    fun toPinyin(c: Char): String =
        Pinyin4j.toHanyuPinyinStringArray(c)?.firstOrNull()?.filter { it.isLetter() }?.uppercase() ?: c.toString()
}
