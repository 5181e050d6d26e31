package messages

/**
 * One `{key}` placeholder of a localized message and the value that replaces it.
 */
data class Placeholder(@JvmField val key: String?, @JvmField val value: String?)
