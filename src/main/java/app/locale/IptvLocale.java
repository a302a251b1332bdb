/*
 * Pairs an int resource id for a display name with a code string as an immutable value, with
 * field-wise equality, hashing and a readable toString.
 */
package app.locale;

import kotlin.jvm.internal.Intrinsics;

public final class IptvLocale {
    public final int localeNameSrc;
    public final String localeCode;

    public IptvLocale(int localeNameSrc, String localeCode) {
        this.localeNameSrc = localeNameSrc;
        this.localeCode = localeCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof IptvLocale)) {
            return false;
        } else {
            IptvLocale iptvLocale = (IptvLocale) obj;
            // Intrinsics.areEqual treats two null codes as equal instead of throwing.
            return this.localeNameSrc == iptvLocale.localeNameSrc && Intrinsics.areEqual(this.localeCode, iptvLocale.localeCode);
        }
    }

    @Override
    public int hashCode() {
        // Mixes the code's hash with 31 times the id, so equal objects hash alike; a null
        // localeCode throws NullPointerException here.
        return this.localeCode.hashCode() + (this.localeNameSrc * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("IptvLocale(localeNameSrc=").append(this.localeNameSrc).append(", localeCode=")
                .append(this.localeCode).append(')').toString();
    }
}
