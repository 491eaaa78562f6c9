// Replacement for kotlinx.coroutines' internal Symbol: a named marker object.
package common

class Symbol(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}
