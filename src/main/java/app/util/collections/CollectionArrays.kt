package app.util.collections

/**
 * Array copies that rely on the iterator rather than the reported size, so a collection that
 * changes size during iteration still copies correctly.
 */
object CollectionArrays {
    
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0) as Array<Any?>

    /**
     * 模拟 Collection.toArray()
     */
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        }

        // The size is only a first guess. Iteration decides how many elements are copied.
        val iterator = collection.iterator()

        // Early return for empty iterator
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        }

        var array: Array<Any?> = arrayOfNulls(size)
        var length = 0

        do {
            var arrayLen = array.size
            if (length >= arrayLen) {
                // Grow array: (length * 3 + 1) >>> 1
                val newCapacity = ((length * 3L + 1) ushr 1).toInt()
                // A result no larger than length means toInt() wrapped, so capacity is clamped to
                // Int.MAX_VALUE - 2. It throws only when already at that cap.
                val newCap = if (newCapacity <= length) {
                    // Handle potential overflow
                    if (length >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    Int.MAX_VALUE - 2
                } else {
                    newCapacity
                }
                array = array.copyOf(newCap)
                arrayLen= array.size
            }

            array[length++] = iterator.next()

            if (!iterator.hasNext()) {
                // If fewer elements arrived than size promised, the copy is trimmed. For example,
                // size 5 with 3 elements returns a length-3 array.
                return if (length == arrayLen) {
                    // fits exactly
                    array
                } else {
                    // shrink to actual size
                    array.copyOf(length)
                }
            }

        } while (true)
    }

    /**
     * 模拟 Collection.toArray(T[] a)
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> toArrayWithBuffer(collection: Collection<out T?>, buff: Array<T?>): Array<T?> {
        val size = collection.size
        if (size == 0) {
            // if buffer is larger than 0, then set buffer[0] = null;
            if (buff.size > 0) {
                // An empty source still marks slot 0 of the caller's buffer with null as the end.
                buff[0] = null
            }
            return buff
        }

        val it = collection.iterator()
        // Early return for empty iterator
        if (!it.hasNext()) {
            // if buffer is larger than 0, then set buffer[0] = null;
            if (buff.size > 0) {
                buff[0] = null
            }
            return buff
        }

        // The caller's buffer is reused when it is large enough. Otherwise a new array is made
        // with the same component type, so the element type carries over.
        var r: Array<T?> = if (size <= buff.size) {
            buff
        } else {
            // 使用 java.lang.reflect 创建 T 类型的数组
            java.lang.reflect.Array.newInstance(
                buff.javaClass.componentType!!,
                size
            ) as Array<T?>
        }
        var t = 0

        while (true) {
            if (t >= r.size) {
                // 数组满了，扩容
                val newCapacity = ((t * 3L + 1) ushr 1).toInt()
                val newCap = if (newCapacity <= t) {
                    // Handle potential overflow
                    if (t >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    Int.MAX_VALUE - 2
                } else {
                    newCapacity
                }
                r = r.copyOf(newCap)
            }

            r[t++] = it.next()
            if (!it.hasNext()) {
                // Once growth has replaced r, the caller's buffer is left untouched.
                return if (t == r.size) {
                    // fits exactly
                    r
                } else if (r === buff) {
                    // mark the end inside the caller's buffer
                    buff[t] = null
                    buff
                } else {
                    // shrink to actual size
                    r.copyOf(t)
                }
            }
        }
    }
}
