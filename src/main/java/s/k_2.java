package s;

public class k_2 {

    public static boolean[] a = new boolean[3];

    // Fixes both sides of the widget to the parent's edges, inset by the widget's margins.
    public static void a(g_2 parent, q.d_2 system, f_2 widget) {
        // o and p are reset to -1; each becomes 2 only for an axis that is fixed below.
        widget.o = -1;
        widget.p = -1;
        // Skipped when the parent's U entry is 2 or the widget's entry is not 4.
        if (parent.U[0] != 2 && widget.U[0] == 4) {
            int startPadding = widget.J.g;
            int endPadding = parent.u() - widget.L.g;
            widget.J.i = system.l(widget.J);
            widget.L.i = system.l(widget.L);
            system.e(widget.J.i, startPadding);
            system.e(widget.L.i, endPadding);
            widget.o = 2;
            widget.a0 = startPadding;
            // Size is the gap between the inset edges, raised to d0 if smaller. For example, width
            // 300 with margins 10 and 20 gives 270.
            widget.W = (endPadding - startPadding);
            if (widget.W < widget.d0) {
                widget.W = widget.d0;
            }
        }
        if (parent.U[1] != 2 && widget.U[1] == 4) {
            int startPadding = widget.K.g;
            int endPadding = parent.l() - widget.M.g;
            widget.K.i = system.l(widget.K);
            widget.M.i = system.l(widget.M);
            system.e(widget.K.i, startPadding);
            system.e(widget.M.i, endPadding);
            // N is fixed c0 below the top edge when c0 is positive or i0 is 8.
            if (widget.c0 > 0 || widget.i0 == 8) {
                widget.N.i = system.l(widget.N);
                system.e(widget.N.i, startPadding + widget.c0);
            }
            widget.p = 2;
            widget.b0 = startPadding;
            widget.X = (endPadding - startPadding);
            if (widget.X < widget.e0) {
                widget.X = widget.e0;
            }
        }
    }

    /**
     * True only when every bit of flag is set in value. A flag of 0 is always true.
     */
    public static final boolean b(int value, int flag) {
        return (value & flag) == flag;
    }
}
