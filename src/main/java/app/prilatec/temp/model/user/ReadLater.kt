/*
 * Holds a link and title, and viewTime defaults to construction time.
 */
package app.prilatec.temp.model.user

import java.util.Date

data class ReadLater(
    var link: String,
    var title: String,
    var viewTime: Date = Date()
)
