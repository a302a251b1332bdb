/*
 * Places a guideline inside its parent container. A guideline is a widget with a single anchor:
 * the left edge when VERTICAL, the top edge otherwise. addToSolver turns one of four settings (a
 * final value, a begin offset, an end offset or a percent) into linear-system rows against the
 * parent's matching edges. updateFromSolver reads the solved anchor position back into mX or mY
 * and stretches the guideline across the parent. setFinalValue leaves state that the next
 * addToSolver consumes. setOrientation keeps mAnchor, mAnchors and mListAnchors pointing at the
 * same anchor.
 */
package androidx.constraintlayout.solver.widgets;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.SolverVariable;

public class Guideline extends ConstraintWidget {
    /**
     * Set by setFinalValue and cleared by addToSolver once the final value has been applied.
     */
    public boolean resolved;

    /**
     * Field initializers run first, so mAnchor is still mTop here; mAnchors and every slot of
     * mListAnchors start out pointing at mAnchor.
     */
    public Guideline() {
        // Whatever the base constructor put in mAnchors is dropped, so mAnchor is the only entry
        // left.
        mAnchors.clear();
        mAnchors.add(mAnchor);
        int anchorCount = mListAnchors.length;
        for (int i = 0; i < anchorCount; i++) {
            mListAnchors[i] = mAnchor;
        }
    }

    /**
     * -1 marks mRelativePercent, mRelativeBegin and mRelativeEnd as unset. addToSolver checks
     * mRelativeBegin, then mRelativeEnd, then mRelativePercent, so only the first one set
     * takes effect.
     */
    public float mRelativePercent = -1.0F;

    public int mRelativeBegin = -1;
    public int mRelativeEnd = -1;

    /**
     * The one anchor this guideline answers for. It starts as mTop to match the HORIZONTAL default
     * of mOrientation.
     */
    public ConstraintAnchor mAnchor = mTop;

    /**
     * Assigning this field directly leaves mAnchor on its old edge; setOrientation keeps the two
     * in step.
     */
    public int mOrientation = HORIZONTAL;

    @Override
    public boolean isResolvedHorizontally() {
        // One flag answers for both axes.
        return resolved;
    }

    @Override
    public boolean isResolvedVertically() {
        return resolved;
    }

    @Override
    public void updateFromSolver(LinearSystem system, boolean isMeasurePass) {
        // With no parent there is no extent to span, so the stored position and size stay as they
        // were.
        if (mParent == null) {
            return;
        }
        // mOrientation decides which coordinate gets the solved position of mAnchor; the other
        // coordinate is set to 0.
        int position = system.getObjectVariableValue(mAnchor);
        if (mOrientation == VERTICAL) {
            mX = position;
            mY = 0;
            // For example, a solved position of 120 on a parent 800 high gives mX 120, mY 0,
            // height 800 and width 0.
            setHeight(mParent.getHeight());
            setWidth(0);
        } else {
            mX = 0;
            mY = position;
            setWidth(mParent.getWidth());
            setHeight(0);
        }
    }

    /**
     * The value is applied only once. addToSolver consumes it while resolved and
     * mAnchor.mHasFinalValue are both set, then clears resolved.
     */
    public void setFinalValue(int value) {
        ConstraintAnchor anchor = mAnchor;
        anchor.mFinalValue = value;
        anchor.mHasFinalValue = true;
        resolved = true;
    }

    /**
     * Returns early when the orientation is unchanged, so mAnchors and mListAnchors are not
     * rebuilt. Otherwise mAnchor becomes mLeft for VERTICAL and mTop for any other value.
     */
    public void setOrientation(int orientation) {
        if (mOrientation == orientation) {
            return;
        }
        mOrientation = orientation;
        // Rebuilding from scratch leaves exactly one entry in mAnchors.
        mAnchors.clear();
        if (mOrientation == VERTICAL) {
            mAnchor = mLeft;
        } else {
            mAnchor = mTop;
        }
        mAnchors.add(mAnchor);
        int anchorCount = mListAnchors.length;
        for (int i = 0; i < anchorCount; i++) {
            mListAnchors[i] = mAnchor;
        }
    }

    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        // A parent of any other type throws ClassCastException here; a null parent adds no rows.
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) mParent;
        if (container == null) {
            return;
        }
        // These are the ends of a VERTICAL guideline's range; the HORIZONTAL branch below swaps in
        // TOP and BOTTOM.
        ConstraintAnchor anchorA = container.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor anchorB = container.getAnchor(ConstraintAnchor.Type.RIGHT);
        // The extra addGreaterThan rows against anchorA and anchorB are added only when the
        // parent's mListDimensionBehaviors entry for this axis is 2.
        boolean parentRelative = mParent != null && mParent.mListDimensionBehaviors[0] == 2;
        // Index 0 of mListDimensionBehaviors pairs with LEFT and RIGHT, and index 1 with TOP and
        // BOTTOM.
        if (mOrientation == HORIZONTAL) {
            anchorA = container.getAnchor(ConstraintAnchor.Type.TOP);
            anchorB = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
            parentRelative = mParent != null && mParent.mListDimensionBehaviors[1] == 2;
        }

        // A value fixed through setFinalValue takes priority over mRelativeBegin, mRelativeEnd and
        // mRelativePercent. resolved is cleared before returning, so this happens once.
        if (resolved && mAnchor.mHasFinalValue) {
            SolverVariable var = system.createObjectVariable(mAnchor);
            system.addEquality(var, mAnchor.getFinalValue());
            // In this branch, mRelativeBegin and mRelativeEnd only choose which bounding rows to
            // add; the position itself comes from the final value.
            if (mRelativeBegin != -1) {
                if (parentRelative) {
                    SolverVariable parentMax = system.createObjectVariable(anchorB);
                    system.addGreaterThan(parentMax, var, 0, SolverVariable.STRENGTH_EQUALITY);
                }
            } else if (mRelativeEnd != -1) {
                if (parentRelative) {
                    SolverVariable parentMax = system.createObjectVariable(anchorB);
                    SolverVariable parentMin = system.createObjectVariable(anchorA);
                    system.addGreaterThan(var, parentMin, 0, SolverVariable.STRENGTH_EQUALITY);
                    system.addGreaterThan(parentMax, var, 0, SolverVariable.STRENGTH_EQUALITY);
                }
            }
            resolved = false;
            return;
        } else if (mRelativeBegin != -1) {
            SolverVariable var = system.createObjectVariable(mAnchor);
            SolverVariable parentMin = system.createObjectVariable(anchorA);
            // Fixes the guideline mRelativeBegin past anchorA. For example, 16 puts it 16 after
            // the parent's start edge.
            system.addEquality(var, parentMin, mRelativeBegin, SolverVariable.STRENGTH_FIXED);
            if (parentRelative) {
                SolverVariable parentMax = system.createObjectVariable(anchorB);
                // Requires anchorB to be at least var, so the guideline cannot pass the parent's
                // far edge.
                system.addGreaterThan(parentMax, var, 0, SolverVariable.STRENGTH_EQUALITY);
            }
        } else if (mRelativeEnd != -1) {
            SolverVariable var = system.createObjectVariable(mAnchor);
            SolverVariable parentMax = system.createObjectVariable(anchorB);
            // mRelativeEnd is measured back from anchorB, hence the negated offset. For example,
            // mRelativeEnd = 20 gives an offset of -20.
            system.addEquality(var, parentMax, -mRelativeEnd, SolverVariable.STRENGTH_FIXED);
            if (parentRelative) {
                SolverVariable parentMin = system.createObjectVariable(anchorA);
                // Together with the next row, this holds var between anchorA and anchorB.
                system.addGreaterThan(var, parentMin, 0, SolverVariable.STRENGTH_EQUALITY);
                system.addGreaterThan(parentMax, var, 0, SolverVariable.STRENGTH_EQUALITY);
            }
        } else if (mRelativePercent != -1.0F) {
            SolverVariable var = system.createObjectVariable(mAnchor);
            SolverVariable parentMax = system.createObjectVariable(anchorB);
            // The row gives var a coefficient of -1 and anchorB a coefficient of mRelativePercent.
            ArrayRow row = system.createRow();
            // No constant is set, so the row means mRelativePercent times anchorB minus var equals
            // 0, and var becomes that fraction of anchorB's value. For example, 0.25 with anchorB
            // at 400 gives 100. anchorA is not part of the row.
            row.variables.put(var, -1.0F);
            row.variables.put(parentMax, mRelativePercent);
            system.addConstraint(row);
        }
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType) {
        // Ordinals 1 and 3 (LEFT, RIGHT) answer only when mOrientation == VERTICAL, and ordinals 2
        // and 4 (TOP, BOTTOM) only when it is HORIZONTAL. Every other case returns null.
        int ordinal = anchorType.ordinal();
        if (ordinal == 1 || ordinal == 3) {
            if (mOrientation == VERTICAL) {
                return mAnchor;
            }
            return null;
        }
        if (ordinal == 2 || ordinal == 4) {
            if (mOrientation == HORIZONTAL) {
                return mAnchor;
            }
            return null;
        }
        // Any ordinal outside 1 to 4 ends here.
        return null;
    }

    @Override
    public boolean allowedInBarrier() {
        // Guidelines may take part in barriers.
        return true;
    }
}
