/*
 * Draws a star as an outline or filled, and animates the change to filled in three phases.
 * startCheckAnimation starts a shrinking-outline animator, which sets checked when it starts and,
 * when it ends, starts a fill animator and a spreading radial-glow animator together. Each
 * animator writes scale or alpha fields and invalidates. onDraw chooses what to paint from the
 * three animating flags. onSizeChanged has to run before drawing so the center, bounds and
 * maxRadius are set, and the caller's onAnimationEnd runs when the glow finishes.
 */
package app.prilatec.ad.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.prilatec.scp.R

class StarCheckView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    companion object {
        const val DEFAULT_STATE = 0
        /**
         * Maps the glow animator's 0.4 to 1.4 range to radius and alpha. At 0.4 the radius is
         * 0.4·maxRadius and alpha is (1.0/1.4)·255 ≈ 182. At 1.4 the radius is 1.4·maxRadius and
         * alpha is 0, so the disc grows past half the view while fading out.
         */
        fun updateShader(starView: StarCheckView, animator: ValueAnimator) {
            val animatedValue = animator.animatedValue as Float
            val displayRadius: Float = starView.maxRadius * animatedValue
            val displayAlpha = ((1.4f - animatedValue) / 1.4f * 255.0f).toInt()
            starView.setShaderRadius(displayRadius)
            starView.setShaderAlpha(displayAlpha)
        }
    }

    /**
     * Both bitmaps are decoded once at construction and later scaled into bounds, so their pixel
     * size does not affect layout.
     */
    private val outlineBitmap =
        BitmapFactory.decodeResource(this.context.resources, R.drawable.lib_rate_star)
    private val onBitmap =
        BitmapFactory.decodeResource(this.context.resources, R.drawable.lib_rate_star_on)

    private val bounds: RectF = RectF()
    private val bitmapPaint: Paint = Paint()
    private val shaderPaint = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.FILL_AND_STROKE
    }
    /**
     * With null positions the three colors are spread evenly from center to edge, and the outer
     * stop has the higher alpha, so the glow is strongest at its rim.
     */
    private val gradientColors = intArrayOf(0x66FFDA21, 0x66FFDA21, 0xCCFFDA21.toInt())
    private var checked: Boolean = false
    private var centerX = 0f
    private var centerY = 0f


    /**
     * Assigned only inside startCheckAnimation, so reading it before the first call throws.
     */
    private lateinit var shaderAnimator: ValueAnimator
    private var shaderAlpha = 0
    private var shaderAnimating = false
    private var shaderRadius = 0f
    /**
     * Matches the 0.4 start value of the fill and glow animators, so the layers drawn under the
     * shrinking outline line up with the first fill and glow frames.
     */
    private val minScale = 0.4f
    private lateinit var fillAnimator: ValueAnimator
    private var outlineAnimating = false

    /**
     * Invoked from the glow animator's end listener before shaderAnimating is cleared.
     */
    var onAnimationEnd: (Animator) -> Unit = {}

    internal var outlineScale = 0f

    internal var outlineAlpha = 0

    /**
     * Half the smaller view dimension, set in onSizeChanged, and it stays 0 until then.
     */
    private var maxRadius: Float = 0.0f

    private var fillAnimating = false
    internal var fillScale = 0f

    internal var fillAlpha = 0

    private fun setShaderAlpha(alpha: Int) {
        shaderAlpha = alpha
        invalidate()
    }

    private fun setShaderRadius(radius: Float) {
        shaderRadius = radius
        invalidate()
    }


    /**
     * Only the upper end is clamped. The paint is shared, so each call overwrites the alpha left
     * by the previous draw, and the null source rect scales the whole bitmap into bounds.
     */
    fun drawBitmapWithAlpha(canvas: Canvas, bitmap: Bitmap, alpha: Int) {
        val finalAlpha = if (alpha > 255) 255 else alpha
        bitmapPaint.alpha = finalAlpha
        canvas.drawBitmap(
            bitmap,
            null,
            bounds,
            bitmapPaint
        )
    }

    /**
     * Each call builds new animators but starts only the outline one. The fill and glow animators
     * start from its end listener through the fields, so they begin after 600 ms and then run in
     * parallel.
     */
    fun startCheckAnimation() {
        fillAnimator = ValueAnimator.ofFloat(0.4f, 1.0f).apply {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Float
                fillScale = animatedValue
                // Alpha follows scale: 0.4 gives 102 and 1.0 gives 255.
                fillAlpha = (animatedValue * 255.0f).toInt()
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    fillAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    fillAnimating = false
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        shaderAnimator = ValueAnimator.ofFloat(0.4f, 1.4f).apply {
            duration = 800
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator -> updateShader(this@StarCheckView, animator) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    shaderAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@StarCheckView.onAnimationEnd(animation)
                    shaderAnimating = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // The outline shrinks from full size to 0.4 while its alpha drops from 255 to 102.
        ValueAnimator.ofFloat(1.0f, 0.4f).apply {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Float
                outlineScale = animatedValue
                outlineAlpha = (animatedValue * 255.0f).toInt()
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    outlineAnimating = true
                    // Setting checked here makes the steady state after all animations show the
                    // filled star.
                    setChecked(true)
                }

                override fun onAnimationEnd(animation: Animator) {
                    outlineAnimating = false
                    // Both start together from the same 0.4 size: the fill scales up while the
                    // glow spreads.
                    fillAnimator.start()
                    shaderAnimator.start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }.start()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Paints three layers from bottom to top: an opaque filled star at 0.4 scale, a full-alpha
        // glow disc of radius 0.4·maxRadius, then the shrinking outline.
        if (outlineAnimating) {
            canvas.save()
            canvas.scale(minScale, minScale, centerX, centerY)
            drawBitmapWithAlpha(canvas, onBitmap, 255)
            canvas.restore()

            // background
            shaderPaint.alpha = 255
            // The gradient is rebuilt on every draw, which the DrawAllocation suppression covers.
            shaderPaint.shader = RadialGradient(
                centerX, centerY,
                maxRadius * minScale,
                gradientColors, null, Shader.TileMode.CLAMP
            )
            canvas.drawCircle(centerX, centerY, maxRadius * minScale, shaderPaint)

            // outline
            canvas.save()
            canvas.scale(outlineScale, outlineScale, centerX, centerY)
            drawBitmapWithAlpha(canvas, outlineBitmap, outlineAlpha)
            canvas.restore()
        }

        // fill star
        if (fillAnimating) {
            canvas.save()
            canvas.scale(fillScale, fillScale, centerX, centerY)
            drawBitmapWithAlpha(canvas, onBitmap, fillAlpha)
            canvas.restore()
        }

        // background
        if (shaderAnimating) {
            // Paint alpha modulates the shader's colors, so lowering shaderAlpha fades the whole
            // disc.
            shaderPaint.alpha = shaderAlpha
            shaderPaint.shader = RadialGradient(
                centerX, centerY,
                shaderRadius,
                gradientColors, null, Shader.TileMode.CLAMP
            )
            canvas.drawCircle(centerX, centerY, shaderRadius, shaderPaint)
            // While the fill runs, its star lies beneath the glow. After the 600 ms fill ends, an
            // opaque filled star is drawn over the glow for the last 200 ms of the 800 ms glow.
            if (!fillAnimating) {
                drawBitmapWithAlpha(canvas, onBitmap, 255)
            }
        }

        // just star
        if (!shaderAnimating && !fillAnimating && !outlineAnimating) {
            if (checked) {
                drawBitmapWithAlpha(canvas, onBitmap, 255)
            } else {
                drawBitmapWithAlpha(canvas, outlineBitmap, 255)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Integer division: a width of 101 gives centerX 50.0.
        centerX = (this.width / 2).toFloat()
        centerY = (this.height / 2).toFloat()
        // maxRadius and radius get the same value. For a 200×120 view both are 60, so bounds
        // becomes the square from (40, 0) to (160, 120), centered in the view.
        maxRadius = Math.min(this.height / 2, this.width / 2).toFloat()
        val radius = (Math.min(width, height) / 2).toFloat()
        bounds.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )
    }

    /**
     * Only sets the flag and redraws without any animation, and the flag shows only while no
     * animation flag is set.
     */
    fun setChecked(isChecked: Boolean) {
        checked = isChecked
        invalidate()
    }
}
