/*
 * Feed entry that Gson fills from JSON, with every field defaulting to an empty string.
 */
package app.prilatec.temp.model.user

import app.prilatec.temp.model.Identifiable
import com.google.gson.annotations.SerializedName

data class FeedModel(
    var title: String = "",
    var link: String = "",
    @SerializedName("created_time") var createdTime: String = "",
    var rank: String = "",
) : Identifiable {

    /**
     * The link alone serves as the identity.
     */
    override fun getIdentity(): Any = link
}
