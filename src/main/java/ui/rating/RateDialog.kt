/*
 * Builds and shows a full-screen star rating dialog and animates its five stars and emoji.
 * createDialog must run first: it inflates the layout and stores its views in the fields that the
 * animation methods and listeners read. It then applies dark defaults with the rate button
 * disabled, wires the click listeners and schedules each star's check animation.
 * animateEmojiChange chains through AnimationEndListener, which swaps the picture halfway through.
 */
package ui.rating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.prilatec.ad.view.StarCheckView
import app.prilatec.scp.R
import java.util.Locale

class RateDialog {
    @JvmField
    var onRateCallback: ( () -> Unit ) = {}

    @JvmField
    var onDismissCallback: ( () -> Unit ) = {}

    @JvmField
    var starOne: StarCheckView? = null

    @JvmField
    var starTwo: StarCheckView? = null

    @JvmField
    var starThree: StarCheckView? = null

    @JvmField
    var starFour: StarCheckView? = null

    @JvmField
    var starFive: StarCheckView? = null

    @JvmField
    var tipText: TextView? = null

    @JvmField
    var resultTitle: TextView? = null

    @JvmField
    var resultTip: TextView? = null

    var emojiImage: ImageView? = null

    @JvmField
    var rateButton: TextView? = null

    @JvmField
    var rateButtonBg: View? = null

    @JvmField
    var ratingCount = 0

    /**
     * The keyframes 0, 20, -20, 0 make three equal legs over 400 ms, about 133 ms each. The
     * animator is built with the object but is not started anywhere in this file.
     */
    @JvmField
    val shakeAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 20f, -20f, 0f).apply {
        duration = 400 // 动画时长
        interpolator = LinearInterpolator() // 线性插值器
    }

    @SuppressLint("InflateParams")
    fun createDialog(context: Context): Dialog {
        // Theme id 0 makes Dialog use the context's default dialog theme.
        val dialog = Dialog(context, 0)
        // The view is inflated with no parent, so the root's XML layout params are dropped; the
        // window is sized with setLayout instead.
        val msgView = LayoutInflater.from(context).inflate(R.layout.lib_rate_dialog, null)
        val mainLayout = msgView.findViewById<View>(R.id.main_layout) as RelativeLayout
        val emojiLayout = msgView.findViewById<View>(R.id.emoji_layout) as ViewGroup
        emojiImage = msgView.findViewById<View>(R.id.rate_emoji) as ImageView
        tipText = msgView.findViewById<View>(R.id.rate_tip) as TextView
        rateButtonBg = msgView.findViewById(R.id.lib_rate_button_bg)
        rateButton = msgView.findViewById<View>(R.id.lib_rate_button) as TextView
        resultTitle = msgView.findViewById<View>(R.id.rate_result_title) as TextView
        resultTip = msgView.findViewById<View>(R.id.rate_result_tip) as TextView

        /* 初始化默认值 */
        mainLayout.setBackgroundResource(R.drawable.lib_rate_dialog_bg_dark)
        emojiLayout.setBackgroundResource(R.drawable.lib_rate_bg_emoji_dark)
        // These assertions hold because each field was assigned just above; a missing view id
        // would already have failed at its cast.
        tipText!!.setTextColor(ContextCompat.getColor(context, R.color.lib_rate_dialog_message_text_color_dark))
        resultTitle!!.setTextColor(ContextCompat.getColor(context, R.color.lib_rate_dialog_message_text_color_dark))
        resultTip!!.setTextColor(ContextCompat.getColor(context, R.color.lib_rate_dialog_message_text_color_dark))
        emojiImage!!.setImageResource(R.drawable.lib_rate_emoji_star_0)
        tipText!!.setText(R.string.lib_rate_dialog_tip)
        tipText!!.visibility = View.VISIBLE
        resultTitle!!.visibility = View.INVISIBLE
        resultTip!!.visibility = View.INVISIBLE

        rateButton!!.isEnabled = false
        rateButton!!.alpha = 0.5f
        rateButtonBg!!.alpha = 0.5f
        rateButton!!.text =
            context.getString(R.string.lib_rate_btn_rate).uppercase(Locale.getDefault())
        starOne = msgView.findViewById<View>(R.id.rate_star_1) as StarCheckView
        starTwo = msgView.findViewById<View>(R.id.rate_star_2) as StarCheckView
        starThree = msgView.findViewById<View>(R.id.rate_star_3) as StarCheckView
        starFour = msgView.findViewById<View>(R.id.rate_star_4) as StarCheckView
        starFive = msgView.findViewById<View>(R.id.rate_star_5) as StarCheckView
        // The casts above throw on a missing star, so this list always holds five entries and
        // index 4 below is the fifth star.
        val starList = listOfNotNull(starOne, starTwo, starThree, starFour, starFive)
        val starClickListener = StarClickListener(this, context, starList)

        starList.forEachIndexed { index, star ->
            star.setOnClickListener(starClickListener)

            // Staggers the starts 120 ms apart: the first star begins at 120 ms and the fifth at
            // 600 ms.
            val delay = (index + 1) * 120L
            if (index == 4) {
                star.postDelayed({ animateStarFillingWithFallingFive(star, starList) }, delay)
            } else {
                star.postDelayed({ animateStarFillingWithFallingOne(star) }, delay)
            }
        }
        rateButton?.setOnClickListener(DialogOrItemClickListener(this, dialog))
        // Android requires window features to be requested before content is set, so this must
        // come before setContentView.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(msgView)
        dialog.show()
        /* 设置透明背景，并让对话框铺满屏幕 */
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

     /**
      * Shrinks the emoji to 20% scale and alpha over 120 ms. AnimationEndListener then sets
      * emojiRes and grows it back over another 120 ms, so a change takes about 240 ms. Before
      * createDialog runs, emojiImage is null and nothing happens.
      */
     fun animateEmojiChange(emojiRes: Int) {
         emojiImage?.animate()?.scaleX(0.2f)?.scaleY(0.2f)?.alpha(0.2f)?.setDuration(120)?.setListener(AnimationEndListener(emojiRes))

     }

    /**
     * Runs the star's check animation: the outline shrinks, then the fill and the ring grow.
     */
    fun animateStarFillingWithFallingOne(star: StarCheckView) {
        star.startCheckAnimation()
    }

    /**
     * The last star also clears every star and shakes itself once its check animation ends.
     */
    fun animateStarFillingWithFallingFive(star: StarCheckView, stars: List<StarCheckView>) {
        star.onAnimationEnd = AnimationEndAction(stars, this, star)
        star.startCheckAnimation()
    }

    /**
     * Inner, so it can reach the enclosing dialog's emojiImage field.
     */
    inner class AnimationEndListener(
        private val emojiRes: Int
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animator: Animator) {
            super.onAnimationEnd(animator)
            try {
                emojiImage!!.setImageResource(emojiRes)
                emojiImage!!.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(120)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
