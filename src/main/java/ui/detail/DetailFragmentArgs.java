/*
 * Holds the navigation argument link for the detail screen and reads it from a Bundle. fromBundle
 * treats a missing key as an empty link but rejects a key that is present with a null value;
 * equality and hashing go by link alone.
 */
package ui.detail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class DetailFragmentArgs implements NavArgs {
  public final String link;

  public DetailFragmentArgs() {
    this.link = "";
  }

  public DetailFragmentArgs(String link) {
    this.link = link;
  }

  public static final DetailFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(DetailFragmentArgs.class.getClassLoader());
    String link;
    if (bundle.containsKey("link")) {
      link = bundle.getString("link");
      // Example: a bundle mapping link to null throws here, while a bundle without the key yields
      // link "".
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
    }
    else {
      link = "";
    }
    return new DetailFragmentArgs(link);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DetailFragmentArgs that = (DetailFragmentArgs) object;
    // Null-aware comparison, so two instances whose links are both null compare equal.
    if (link != null ? !link.equals(that.link) : that.link != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return link.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("DetailFragmentArgs(link=");
    builder.append(link)
    .append(')');
    return builder.toString();
  }
}
