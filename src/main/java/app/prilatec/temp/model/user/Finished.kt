/*
 * Records a link and title, and viewTime defaults to the moment the object is built.
 */
package app.prilatec.temp.model.user

import java.util.Date

data class Finished(
    var link: String,
    var title: String,
    var viewTime: Date = Date()
){
    fun showTime():String{
        return "TimeUtil.timeStampToStr(viewTime.time)"
    }
}
