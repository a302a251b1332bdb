package app.converter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Built once when the class loads, and every converter call shares this single instance.
 */
public final class GsonHolder {
    // Shared Gson instance used by the converters.
    public static final m5.i_2 gson = new m5.i_2(
            o5.o_2.h, m5.b_2.IDENTITY, new HashMap<>(),
            false, false, false, true,
            false, false, false, m5.w_2.DEFAULT,
            null, DateFormat.DEFAULT, DateFormat.DEFAULT,
            new ArrayList<>(),
            new ArrayList<>(),
            new ArrayList<>());
}
