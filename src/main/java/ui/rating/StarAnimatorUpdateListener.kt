/*
 * Forwards each frame of a float ValueAnimator to one StarCheckView property, chosen once by kind.
 * The scale kinds also derive a matching alpha and then redraw the star.
 */
package ui.rating

import android.animation.ValueAnimator
import app.prilatec.ad.view.StarCheckView

/* kind: 0 旋转，1 填充渐变，2 交给 StarCheckView 处理，其他为描边渐变 */
class StarAnimatorUpdateListener(private val starView: StarCheckView, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // Setting View.rotation redraws the view by itself, so no invalidate call is needed
            // here.
            0 -> starView.rotation = animation.animatedValue as Float
            1 -> {
                starView.fillScale = animation.animatedValue as Float
                // Maps scale 0..1 to alpha 0..255, truncating: 0.5 gives 127.5, stored as 127.
                starView.fillAlpha = (starView.fillScale * 255).toInt()
                starView.invalidate()
            }
            2 -> StarCheckView.updateShader(starView, animation)
            else -> {
                starView.outlineScale = animation.animatedValue as Float
                starView.outlineAlpha = (starView.outlineScale * 255).toInt()
                starView.invalidate()
            }
        }
    }
}
