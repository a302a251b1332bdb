package app.prilatec.temp.model.user

import app.prilatec.temp.model.Identifiable
import json.JsonName

data class FeedModel(
    var title: String = "",
    var link: String = "",
    @JsonName("created_time") var createdTime: String = "",
    var rank: String = "",
) : Identifiable {

    /**
     * Identity is the link alone, so equal links mean the same item.
     */
    override val identity: Any
        get() = link
}
