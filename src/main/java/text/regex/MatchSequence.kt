/*
 * Yields the ranges of input that lie between the matches reported by nextMatch, which returns a
 * (start, length) pair or null. It splits the text, so the match ranges themselves are not
 * yielded. Each iterator buffers one computed range and uses state to record it, so hasNext and
 * next both compute on demand. For example, with "a,b" and a comma match at (1, 1), it yields 0..0
 * and then 2..2.
 */
package text.regex

/**
 * 找到所有的匹配項
 * @param input 輸入的字串
 * @param startIndex 開始搜尋的位置
 */
internal class MatchSequence(private val input: CharSequence, private val startIndex: Int, private val limit: Int, private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {

        /** the next match */
        private var nextRange: IntRange? = null
        /** the start index to search next matching; -1 when there is nothing left. */
        private var nextIndex: Int = startIndex.coerceIn(0, input.length)
        /** the start index of the current range. */
        private var matchRangeFrom: Int = startIndex.coerceIn(0, input.length)
        /** -1: not calculated yet, 0: no more results, 1: nextRange contains a result. */
        private var state = -1
        /** match个数 */
        private var nextCount = 0

        private fun calculateNext() {
            if (nextIndex < 0) {
                state = 0
                nextRange = null
            } else {
                nextRange = when {
                    // With limit 3, the third call returns the rest of the input without
                    // searching. nextCount only grows when limit > 0. After an empty match at the
                    // end, nextIndex is length + 1, and the final piece is empty.
                    limit > 0 && ++nextCount >= limit || nextIndex > input.length -> {
                        IntRange(matchRangeFrom, input.lastIndex)
                            .also { nextIndex = -1 }
                    }
                    else -> {
                        val foundRange = nextMatch(input, nextIndex)
                        if (foundRange == null) {
                            IntRange(matchRangeFrom, input.lastIndex)
                                .also { nextIndex = -1 }
                        } else {
                            val (index, length) = foundRange
                            (matchRangeFrom until index)
                                .also {
                                    matchRangeFrom = index + length
                                    // After an empty match the search resumes one character later,
                                    // so the same position cannot match forever.
                                    nextIndex = matchRangeFrom + if (length == 0) 1 else 0
                                }
                        }
                    }
                }
                state = 1
            }
        }

        // next consumes the buffered range and resets state to -1, so repeated hasNext calls do
        // not skip anything.
        override fun next(): IntRange {
            if (state == -1) calculateNext()

            if (state == 0) throw NoSuchElementException()
            val result = nextRange
            nextRange = null
            state = -1
            return result as IntRange
        }

        override fun hasNext(): Boolean {
            if (state == -1) calculateNext()
            return state == 1
        }
    }
}
