package home

import app.prilatec.temp.model.user.HomeData

object HomeCardScpsMapper : (HomeData) -> List<ScpDescItem> {
    override fun invoke(data: HomeData): List<ScpDescItem> {
        // Concatenates every section's scps in section order; an empty home gives an empty list.
        return data.home.map { it.scps }.flatten()
    }
}
