/*
 * Copies a collection into an array even when the iterator yields a different count than size
 * reported. Both toArray forms preallocate from size, grow by about half when more elements
 * arrive, and trim or null-terminate when fewer arrive. The one-argument form returns a new Object
 * array or the shared EMPTY. The two-argument form follows the Collection.toArray(T[]) contract
 * and reuses the caller's array when it is large enough.
 */
package bravitec

import java.util.Arrays

object BuildWrapper {
    @JvmField
    val EMPTY = arrayOfNulls<Any>(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size: Int = collection.size
        if (size != 0) {
            val it = collection.iterator()
            if (it.hasNext()) {
                var os: Array<Any?> = arrayOfNulls(size)
                var i = 0
                while (true) {
                    val i2 = i + 1
                    os[i] = it.next()
                    if (i2 >= os.size) {
                        if (!it.hasNext()) {
                            return os
                        }
                        // Growth is about 1.5 times: after 4 elements, (4*3+1) ushr 1 gives 6. If
                        // that value does not exceed the count, the length is capped at
                        // 2147483645, and reaching that count throws OutOfMemoryError.
                        var newLength: Int = (i2 * 3 + 1) ushr 1
                        if (newLength <= i2) {
                            if (i2 >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newLength = 2147483645
                        }
                        os = os.copyOf(newLength)
                    } else if (!it.hasNext()) {
                        // When the iterator ends early, the array is trimmed to the number
                        // actually read, e.g. size 5 with 3 elements gives length 3.
                        return os.copyOf(i2)
                    }
                    i = i2
                }
            }
        }
        return EMPTY
    }

    @JvmStatic
    fun toArray(collection: Collection<*>, components: Array<Any?>): Array<Any?> {
        val size: Int = collection.size
        if (size == 0) {
            // An empty collection returns the caller's array with its first slot nulled to mark
            // the end.
            if (components.size > 0) {
                components[0] = null
            }
            return components
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (components.size > 0) {
                components[0] = null
            }
            return components
        }
        var os: Array<Any?> = if (size <= components.size) {
            components
        } else {
            // Reflection builds the larger array with the caller's component type, so the element
            // type is kept.
            java.lang.reflect.Array.newInstance(components.javaClass.componentType, size) as Array<Any?>
        }
        var i = 0
        while (true) {
            val j = i + 1
            os[i] = it.next()
            if (j >= os.size) {
                if (!it.hasNext()) {
                    return os
                }
                var newLength: Int = (j * 3 + 1) ushr 1
                if (newLength <= j) {
                    if (j >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newLength = 2147483645
                }
                os = Arrays.copyOf(os, newLength)
            } else if (!it.hasNext()) {
                // A reused caller array with spare room gets null after the last element instead
                // of being shrunk.
                if (os === components) {
                    components[j] = null
                } else {
                    os = os.copyOf(j)
                }
            } else {
                i = j
                continue
            }
            return os
        }
    }
}
