/*
 * Image view that shows an Iconics font icon set up through XML attributes. At runtime the
 * constructor initialises Iconics, builds an IconicsDrawable from the styled attributes, installs
 * it through setIcon and reads the icon size. In the layout editor it only reads the size, and
 * onDrawForeground paints a translucent red square of that size in place of the icon. setIcon
 * starts an animation runner for animated drawables before setting them, and getIcon hands back
 * the current drawable only when it is an Iconics one.
 */
package app.prilatec.temp.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.animation.IconicsAnimatedDrawable;
import com.mikepenz.iconics.context.IconicsAttrsExtractor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.ui.styleables.FontImageViewAttrs;

/**
 * AppCompatImageView that shows an icon drawable built from its attributes.
 * <p/>
 * - when used in edit mode, draws a translucent rectangle of the icon size
 * instead of building the icon
 */
public final class FontImageView extends AppCompatImageView {
    /**
     * Red at alpha 100 of 255 with fill style; it is only drawn in edit mode.
     */
    public final Paint outlinePaint;
    /**
     * Size in pixels read from the styleable; it is 0 when the attribute is absent.
     */
    public int iconSize;

    public FontImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(Color.RED);
        outlinePaint.setAlpha(100);
        outlinePaint.setStyle(Paint.Style.FILL);
        // The editor path reads only the size and returns early, skipping Iconics init, drawable
        // extraction and the scale type change.
        if (isInEditMode()) {
            TypedArray editModeAttrs = context.obtainStyledAttributes(attributeSet, FontImageViewAttrs.attrs, 0, 0);
            Intrinsics.checkNotNullExpressionValue(editModeAttrs, "context.obtainStyledAttr\u2026ageView, defStyleAttr, 0)");
            iconSize = editModeAttrs.getDimensionPixelSize(15, 0);
            editModeAttrs.recycle();
            return;
        }
        // CENTER_INSIDE scales the icon down to fit the view but never scales it up.
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Intrinsics.checkNotNullParameter(context, "ctx");
        Iconics.init(context);
        TypedArray iconAttrs = context.obtainStyledAttributes(attributeSet, FontImageViewAttrs.attrs);
        Intrinsics.checkNotNullExpressionValue(iconAttrs, "ctx.obtainStyledAttribut\u2026.styleable.FontImageView)");
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // The integers are styleable indices passed by position to the extractor, and
        // extractWithOffsets builds the drawable from the attributes they pick.
        IconicsDrawable icon = new IconicsAttrsExtractor(resources, theme, iconAttrs, 9, 15, 5, 10, 0, 0, 6, 7, 2, 8, 3, 4, 14, 12, 13, 11, 0, 1).extractWithOffsets();
        // A TypedArray must not be read after recycle, so the drawable is fully built before this
        // call.
        iconAttrs.recycle();
        setIcon(icon);
        // The attributes are fetched again only to read the icon size.
        TypedArray sizeAttrs = context.obtainStyledAttributes(attributeSet, FontImageViewAttrs.attrs, 0, 0);
        Intrinsics.checkNotNullExpressionValue(sizeAttrs, "context.obtainStyledAttr\u2026ageView, defStyleAttr, 0)");
        iconSize = sizeAttrs.getDimensionPixelSize(15, 0);
        sizeAttrs.recycle();
    }

    /**
     * Returns null when there is no drawable or it is not an IconicsDrawable.
     */
    public final IconicsDrawable getIcon() {
        Drawable drawable = getDrawable();
        if (drawable instanceof IconicsDrawable) {
            return (IconicsDrawable) drawable;
        }
        return null;
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        if (isInEditMode()) {
            // The same offset is used for left and top, so the square is centred on both axes only
            // in a square view; for example a width of 100 and a size of 40 give offset 30 and a
            // square from 30 to 70.
            float offset = (((float) getWidth()) - ((float) iconSize)) / 2.0f;
            if (canvas != null) {
                canvas.drawRect(offset, offset, offset + ((float) iconSize), offset + ((float) iconSize), outlinePaint);
            }
            Drawable drawable = getDrawable();
            if (drawable != null) {
                // In edit mode the drawable is sized to the icon size at the origin.
                drawable.setBounds(0, 0, iconSize, iconSize);
            }
        }
    }

    public final void setIcon(IconicsDrawable iconDrawable) {
        Intrinsics.checkNotNullParameter(this, "<this>");
        // Only animated drawables get a runner; a plain IconicsDrawable or null goes straight to
        // setImageDrawable.
        if (iconDrawable instanceof IconicsAnimatedDrawable) {
            IconicsAnimatedDrawable animatedIconDrawable = (IconicsAnimatedDrawable) iconDrawable;
            Objects.requireNonNull(animatedIconDrawable);
            Intrinsics.checkNotNullParameter(this, "view");
            // The runner starts the animation while the view is attached and holds it weakly.
            new IconicsAnimatedDrawable.Runner().setFor(this, animatedIconDrawable);
        }
        setImageDrawable(iconDrawable);
    }
}
