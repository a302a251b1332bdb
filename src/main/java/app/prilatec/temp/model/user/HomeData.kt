/*
 * Pairs a list of TopEntity items with a list of HomeCard cards.
 */
package app.prilatec.temp.model.user

data class HomeData(
    val homeTop: List<TopEntity>,
    val home: List<HomeCard>
)
