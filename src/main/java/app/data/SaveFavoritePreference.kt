package app.data

/**
 * Only year and zip are required; state, stateAbb and city may be null.
 */
data class SaveFavoritePreference(val year: String, val state: String?, val stateAbb: String?, val city: String?, val zip: String)
