/*
 * Records a viewed link and title, and viewTime defaults to when the object is created.
 */
package app.prilatec.temp.model.user

import java.util.Date

data class ReadHistory(
    var link: String,
    var title: String,
    var viewTime: Date = Date()
){
    fun showTime():String{
        return "TimeUtil.timeStampToStr(viewTime.time)"
    }
}
