package app.prilatec.temp.model

/**
 * A country by its code; channels store their list of countries as JSON.
 */
data class Country(
    val code: String
)
