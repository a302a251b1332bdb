/*
 * Holds the feed list screen's three navigation arguments and rebuilds them from a Bundle.
 * fromBundle uses a default for each absent key: 0 for feedType and an empty string for name and
 * title. It rejects a key that is present but holds null. equals, hashCode and toString all cover
 * the same three fields.
 */
package app.feed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class FeedListFragmentArgs implements NavArgs {
    public final int feedType;
    public final String name;
    public final String title;

    public FeedListFragmentArgs(int feedType, String name, String title) {
        super();
        this.feedType = feedType;
        this.name = name;
        this.title = title;
    }

    /**
     * Gives the same defaults that fromBundle uses for missing keys.
     */
    public FeedListFragmentArgs() {
        this(0, "", "");
    }

    public static final FeedListFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FeedListFragmentArgs.class.getClassLoader());
        // A missing key and a stored 0 give the same feedType, so the two cases cannot be told
        // apart afterwards.
        int feedType = bundle.containsKey("feedType") ? bundle.getInt("feedType") : 0;
        String name;
        if (bundle.containsKey("name")) {
            name = bundle.getString("name");
            // containsKey is true for a key mapped to null, so this check separates an explicit
            // null, which throws, from an absent key, which falls back to the default.
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
        } else {
            name = "";
        }
        String title = "";
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        }
        return new FeedListFragmentArgs(feedType, name, title);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeedListFragmentArgs)) {
            return false;
        }
        FeedListFragmentArgs other = (FeedListFragmentArgs) o;
        if (this.feedType != other.feedType) {
            return false;
        }
        if (!Objects.equals(this.name, other.name)) {
            return false;
        }
        if (!Objects.equals(this.title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.feedType;
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // field order matters; for example, feedType 2 ends up contributing 2*31*31 = 1922.
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.title.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("FeedListFragmentArgs(").append("feedType=").append(this.feedType).append(
                ", name=").append(this.name).append(", title=").append(this.title).append(')').toString();
    }
}
