/*
 * Pins a widget to its parent container's edges in the linear system, one axis at a time. For each
 * edge it writes a fixed equality, then copies the resulting position and size straight into the
 * widget. The widget's resolution fields record which axes were fixed this way. enabled tests
 * whether a bit mask contains a set of flags.
 */
package androidx.constraintlayout.solver.widgets;

import androidx.constraintlayout.solver.LinearSystem;

public class Optimizer {

    public static boolean[] flags = new boolean[3];

    // Fixes both sides of the widget to the parent's edges, inset by the widget's margins.
    public static void checkMatchParent(ConstraintWidgetContainer parent, LinearSystem system,
            ConstraintWidget widget) {
        // mHorizontalResolution and mVerticalResolution are reset to UNKNOWN; each becomes DIRECT
        // only for an axis that is fixed below.
        widget.mHorizontalResolution = ConstraintWidget.UNKNOWN;
        widget.mVerticalResolution = ConstraintWidget.UNKNOWN;
        // Skipped when the parent's mListDimensionBehaviors entry is 2 or the widget's entry is
        // not 4.
        if (parent.mListDimensionBehaviors[0] != 2 && widget.mListDimensionBehaviors[0] == 4) {
            int startPadding = widget.mLeft.mMargin;
            // endPadding is the absolute coordinate of the right edge (the parent's width less the
            // right margin), not a padding amount.
            int endPadding = parent.getWidth() - widget.mRight.mMargin;
            widget.mLeft.mSolverVariable = system.createObjectVariable(widget.mLeft);
            widget.mRight.mSolverVariable = system.createObjectVariable(widget.mRight);
            system.addEquality(widget.mLeft.mSolverVariable, startPadding);
            system.addEquality(widget.mRight.mSolverVariable, endPadding);
            widget.mHorizontalResolution = ConstraintWidget.DIRECT;
            widget.mX = startPadding;
            // Size is the gap between the inset edges, raised to mMinWidth if smaller. For example,
            // width 300 with margins 10 and 20 gives 270.
            widget.mWidth = (endPadding - startPadding);
            if (widget.mWidth < widget.mMinWidth) {
                widget.mWidth = widget.mMinWidth;
            }
        }
        // The vertical axis repeats the same steps using the top and bottom margins and the
        // parent's height, and may also fix the baseline.
        if (parent.mListDimensionBehaviors[1] != 2 && widget.mListDimensionBehaviors[1] == 4) {
            int startPadding = widget.mTop.mMargin;
            int endPadding = parent.getHeight() - widget.mBottom.mMargin;
            widget.mTop.mSolverVariable = system.createObjectVariable(widget.mTop);
            widget.mBottom.mSolverVariable = system.createObjectVariable(widget.mBottom);
            system.addEquality(widget.mTop.mSolverVariable, startPadding);
            system.addEquality(widget.mBottom.mSolverVariable, endPadding);
            // mBaseline is fixed mBaselineDistance below the top edge when mBaselineDistance is
            // positive or the widget is GONE.
            if (widget.mBaselineDistance > 0 || widget.mVisibility == ConstraintWidget.GONE) {
                widget.mBaseline.mSolverVariable = system.createObjectVariable(widget.mBaseline);
                system.addEquality(widget.mBaseline.mSolverVariable, startPadding + widget.mBaselineDistance);
            }
            widget.mVerticalResolution = ConstraintWidget.DIRECT;
            widget.mY = startPadding;
            // For example, height 500 with margins 0 and 40 gives 460.
            widget.mHeight = (endPadding - startPadding);
            if (widget.mHeight < widget.mMinHeight) {
                widget.mHeight = widget.mMinHeight;
            }
        }
    }

    /**
     * True only when every bit of flag is set in value. A flag of 0 is always true.
     */
    public static final boolean enabled(int value, int flag) {
        // For example, value 6 with flag 2 gives true, but with flag 3 gives false, because bit 0
        // of 3 is missing from 6.
        return (value & flag) == flag;
    }
}
