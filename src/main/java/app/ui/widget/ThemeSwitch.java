/*
 * Radio button drawn as a colored disc for one theme choice: a ring in an on or off color around a
 * disc filled with the theme's color, plus a moon icon for dark themes. setData copies a
 * ThemeItem's color, dark flag and selection into the view. onSizeChanged stores the center that
 * onDraw uses. Checking the button reports the item back through its onSelected callback.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.prilatec.scp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.detail.ThemeItem;

import util.Units;

import app.util.Logger;

public final class ThemeSwitch extends AppCompatRadioButton {
    public final int offColorRes;
    public final int onColorRes;
    public final float ringWidth;
    public final Paint innerPaint;
    public final Paint outerPaint;
    public int colorRes;
    public boolean darkMode;
    public float centerX;
    public float centerY;
    public ThemeItem data;
    public final Drawable moonDrawable;

    public final boolean getDarkMode() {
        return this.darkMode;
    }

    public final void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        this.invalidate();
    }

    public final ThemeItem getData() {
        return this.data;
    }

    public final void setData(ThemeItem value) {
        // A null item leaves the previous data and colors unchanged.
        if (value == null) {
            return;
        }

        this.data = value;
        this.innerPaint.setColor(this.getResources().getColor(value.colorRes));
        // colorRes holds the color resource id, not the resolved color.
        this.colorRes = value.colorRes;
        this.setDarkMode(value.isDark);
        this.setChecked(value.isSelected);
    }

    public final int getColorRes() {
        return this.colorRes;
    }

    public final void setColorRes(int value) {
        this.colorRes = value;
    }

    public ThemeSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defaultArgsMask) {

        // With the 4 bit set in defaultArgsMask, defStyleAttr is replaced by its default, 0.
        super(context, attrs, (defaultArgsMask & 4) != 0 ? 0 : defStyleAttr);
        this.ringWidth = Units.dpToPxF(1);
        this.innerPaint  = new Paint();
        this.outerPaint  = new Paint();
        this.offColorRes = R.color.gray_50;
        this.onColorRes = R.color.blue_n;
        float moonWidth = Units.dpToPxF(8);
        float moonHeight = Units.dpToPxF(10);

        Drawable moon = Logger.getDrawable(this, R.drawable.ic_v_moon);
        float halfWidth = moonWidth / 2f;
        float halfHeight = moonHeight / 2f;
        // mutate gives this view a drawable whose state is not shared with other uses of the same
        // resource.
        Drawable mutableMoon = moon.mutate();
        // Bounds are centered on the origin: the 8 by 10 dp icon spans -4..4 dp horizontally and
        // -5..5 dp vertically. After onDraw translates the canvas to the view center, the moon is
        // drawn centered.
        mutableMoon.setBounds((int) -halfWidth, (int) -halfHeight, (int) halfWidth, (int) halfHeight);
        this.moonDrawable = mutableMoon;
        this.innerPaint.setAntiAlias(true);
        this.outerPaint.setAntiAlias(true);
        this.setClickable(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Translating to the center lets both circles and the moon be drawn around (0,0).
        canvas.translate(this.centerX, this.centerY);
        if (this.isChecked()) {
            this.outerPaint.setColor(this.getResources().getColor(this.onColorRes));
        } else {
            this.outerPaint.setColor(this.getResources().getColor(this.offColorRes));
        }

        // The outer radius is half the height and the inner radius is ringWidth smaller, so only a
        // ringWidth band of the on or off color shows around the theme color. For example, a 40 px
        // high view gives radii 20 and 20 minus ringWidth.
        canvas.drawCircle(0f, 0f, this.centerY, this.outerPaint);
        canvas.drawCircle(0f, 0f, this.centerY - this.ringWidth, this.innerPaint);
        if (this.darkMode) {
            this.moonDrawable.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.centerY = h / 2f;
        this.centerX = w / 2f;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        // The callback fires on every call that checks the button, including setData with a
        // selected item, not only on user clicks.
        if (checked) {
            ThemeItem data = this.data;
            if (data != null) {
                Function1<ThemeItem, Unit> onSelected = data.onSelected;
                if (onSelected != null) {
                    onSelected.invoke(data);
                }
            }
        }

        this.invalidate();
    }
}
