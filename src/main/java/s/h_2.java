package s;

public class h_2 extends f_2 {
    public boolean w0;

    /**
     * Field initializers run first, so u0 is still K here; S and every slot of R start out
     * pointing at u0.
     */
    public h_2() {
        S.clear();
        S.add(u0);
        int anchorCount = R.length;
        for (int i = 0; i < anchorCount; i++) {
            R[i] = u0;
        }
    }

    /**
     * -1 marks r0, s0 and t0 as unset. d checks s0, then t0, then r0, so only the first one set
     * takes effect.
     */
    public float r0 = -1.0F;

    public int s0 = -1;
    public int t0 = -1;

    public e_2 u0 = K;

    public int v0 = 0;

    @Override
    public boolean D() {
        return w0;
    }

    @Override
    public boolean E() {
        return w0;
    }

    @Override
    public void U(q.d_2 system, boolean isMeasurePass) {
        if (V == null) {
            return;
        }
        // v0 decides which coordinate gets the solved position of u0; the other coordinate is set
        // to 0.
        int position = system.o(u0);
        if (v0 == 1) {
            a0 = position;
            b0 = 0;
            N(V.l());
            S(0);
        } else {
            a0 = 0;
            b0 = position;
            S(V.u());
            N(0);
        }
    }

    /**
     * The value is applied only once. d consumes it while w0 and u0.c are both set, then clears
     * w0.
     */
    public void V(int value) {
        e_2 anchor = u0;
        anchor.b = value;
        anchor.c = true;
        w0 = true;
    }

    /**
     * Returns early when the orientation is unchanged, so S and R are not rebuilt. Otherwise u0
     * becomes J for 1 and K for any other value.
     */
    public void W(int orientation) {
        if (v0 == orientation) {
            return;
        }
        v0 = orientation;
        S.clear();
        if (v0 == 1) {
            u0 = J;
        } else {
            u0 = K;
        }
        S.add(u0);
        int anchorCount = R.length;
        for (int i = 0; i < anchorCount; i++) {
            R[i] = u0;
        }
    }

    @Override
    public void d(q.d_2 system, boolean optimize) {
        g_2 container = (g_2) V;
        if (container == null) {
            return;
        }
        e_2 anchorA = container.i(e_2.a_2.LEFT);
        e_2 anchorB = container.i(e_2.a_2.RIGHT);
        // The extra f rows against anchorA and anchorB are added only when the parent's U entry
        // for this axis is 2.
        boolean parentRelative = V != null && V.U[0] == 2;
        if (v0 == 0) {
            anchorA = container.i(e_2.a_2.TOP);
            anchorB = container.i(e_2.a_2.BOTTOM);
            parentRelative = V != null && V.U[1] == 2;
        }

        // A value fixed through V takes priority over s0, t0 and r0. w0 is cleared before
        // returning, so this happens once.
        if (w0 && u0.c) {
            q.i_2 var = system.l(u0);
            system.e(var, u0.c());
            if (s0 != -1) {
                if (parentRelative) {
                    q.i_2 parentMax = system.l(anchorB);
                    system.f(parentMax, var, 0, 5);
                }
            } else if (t0 != -1) {
                if (parentRelative) {
                    q.i_2 parentMax = system.l(anchorB);
                    q.i_2 parentMin = system.l(anchorA);
                    system.f(var, parentMin, 0, 5);
                    system.f(parentMax, var, 0, 5);
                }
            }
            w0 = false;
            return;
        } else if (s0 != -1) {
            q.i_2 var = system.l(u0);
            q.i_2 parentMin = system.l(anchorA);
            system.d(var, parentMin, s0, 8);
            if (parentRelative) {
                q.i_2 parentMax = system.l(anchorB);
                system.f(parentMax, var, 0, 5);
            }
        } else if (t0 != -1) {
            q.i_2 var = system.l(u0);
            q.i_2 parentMax = system.l(anchorB);
            // t0 is measured back from anchorB, hence the negated offset. For example, t0 = 20
            // gives an offset of -20.
            system.d(var, parentMax, -t0, 8);
            if (parentRelative) {
                q.i_2 parentMin = system.l(anchorA);
                system.f(var, parentMin, 0, 5);
                system.f(parentMax, var, 0, 5);
            }
        } else if (r0 != -1.0F) {
            q.i_2 var = system.l(u0);
            q.i_2 parentMax = system.l(anchorB);
            float percent = r0;
            // The row gives var a coefficient of -1 and anchorB a coefficient of r0.
            q.b_2 row = system.m();
            row.d.i(var, -1.0F);
            row.d.i(parentMax, percent);
            system.c(row);
        }
    }

    @Override
    public e_2 i(e_2.a_2 anchorType) {
        // Ordinals 1 and 3 answer only when v0 == 1, and ordinals 2 and 4 only when v0 == 0. Every
        // other case returns null.
        int ordinal = anchorType.ordinal();
        if (ordinal == 1 || ordinal == 3) {
            if (v0 == 1) {
                return u0;
            }
            return null;
        }
        if (ordinal == 2 || ordinal == 4) {
            if (v0 == 0) {
                return u0;
            }
            return null;
        }
        return null;
    }

    @Override
    public boolean e() {
        return true;
    }
}
