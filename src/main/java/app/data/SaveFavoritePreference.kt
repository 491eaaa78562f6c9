/*
 * Immutable holder for a saved favorite: year, optional state, city and zip.
 */
package app.data

data class SaveFavoritePreference(@JvmField val year: String, @JvmField val state: String?, @JvmField val stateAbb: String?, @JvmField val city: String?, @JvmField val zip: String)
