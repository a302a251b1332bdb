/*
 * Immutable holder of an integer code, a message and a typed result, with a shared range of codes
 * that counts as success. The mask constructor swaps in defaults for chosen arguments, and the
 * no-argument constructor uses it to default all three.
 */
package app.prilatec.temp.model.user;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ApiResponse<T> {
    public static final Companion Companion = new Companion(null);
    /**
     * Half-open range built with until, so 200 through 299 fall inside it, while 300 does not.
     */
    public static final IntRange API_OK = RangesKt.until(200, 300);
    private final int code;
    private final String msg;
    private final T result;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final IntRange getAPI_OK() {
            return ApiResponse.API_OK;
        }
    }

    public ApiResponse(int code, String msg, T result) {
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ApiResponse(int code, String msg, Object result, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? "" : msg, (T) ((mask & 4) != 0 ? null : result));
    }

    public ApiResponse() {
        // Mask 7 has all three bits set, so each value passed here is ignored and each field takes
        // its default.
        this(0, null, null, 7, null);
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final T getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        return new StringBuilder("ApiResponse(code=").append(this.code).append(", msg=").append(this.msg).append(", result=")
                .append(this.result).append(')').toString();
    }
}
