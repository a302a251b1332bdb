/*
 * Resolves data-binding classes for the app's layouts at run time. A fixed table maps each layout
 * name to a binding class name. getDataBinder checks the view's root tag and builds that class
 * reflectively. getLayoutId turns a tag back into a layout id through the R.layout fields. The
 * top-level mapper registers this table-driven mapper and lists the library's base adapters mapper
 * as its only dependency.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mapper DataBindingUtil loads by this name, which the databinding compiler would generate.
 * The app's own mapper (app.prilatec.temp.DataBinderMapperImpl) is not built: it names bindings of
 * screens that aren't built here. This one maps the same layouts to the same binding classes, by
 * name, so each binding that is built is found; a layout whose binding isn't built gives none.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private; it registers the table-driven mapper as the only direct one.
   */
  DataBinderMapperImpl() {
    addMapper(new AppLayouts());
  }

  static final class AppLayouts extends DataBinderMapper {
    // Layout name and the binding class its root tag "layout/<name>_0" builds, as the app's mapper has them.
    static final String[][] LAYOUTS = {
      {"activity_detail", "app.databinding.WebDetailBindingImpl"},
      {"activity_doc_list", "app.databinding.DocListToolbarBinding"},
      {"activity_group_list", "app.databinding.SideBarBindingImpl"},
      {"channel_item", "app.databinding.ChannelItemBindingImpl"},
      {"channels_frag", "app.databinding.ChannelsFragmentBinding"},
      {"debug_layout", "app.databinding.EditDialogBinding"},
      {"drawer_collection_item", "app.databinding.TitleCountBinding"},
      {"drawer_layout", "app.databinding.SettingsBinding"},
      {"feed_list_fragment", "app.databinding.FeedListBinding"},
      {"feedback", "app.databinding.QuestionEditBinding"},
      {"feedback_layout", "app.databinding.QuestionBinding"},
      {"font_theme_setting", "app.databinding.ThemeSettingsBinding"},
      {"fragment_feed", "app.databinding.FeedTabsBinding"},
      {"fragment_home_page", "app.databinding.HomePageBindingImpl"},
      {"fragment_later", "app.databinding.TabLaterBindingImpl"},
      {"fragment_scp_list", "app.databinding.DocListBindingImpl"},
      {"home_multi_fragment", "app.databinding.RecyclerViewBindingImpl"},
      {"home_tab_frag", "app.databinding.HomeBindingImpl"},
      {"item_divider", "app.databinding.MarginViewBinding"},
      {"item_feed", "app.databinding.FeedItemBindingImpl"},
      {"item_later_title", "app.databinding.SingleTextItemBinding"},
      {"item_scp_describe", "app.databinding.TocItemBinding"},
      {"item_search", "app.databinding.SearchItemBinding"},
      {"item_title", "app.databinding.QuestionItemRowBinding"},
      {"layout_bottom_sheet", "app.databinding.ReadLaterActionsBinding"},
      {"layout_collection_list_item", "app.databinding.CollectionCardBinding"},
      {"layout_collection_list_item_hori", "app.databinding.DraggableCollectionItemBinding"},
      {"layout_empty_recycler_view", "app.databinding.ListBindingImpl"},
      {"layout_feed_article_item", "app.databinding.TextBindingImpl"},
      {"layout_group_item", "app.databinding.GroupItemBindingImpl"},
      {"list_fragment", "app.databinding.TaskListBindingImpl"},
      {"main_activity", "app.databinding.MainBindingImpl"}
    };

    /**
     * Filled from LAYOUTS once, when AppLayouts is loaded; if a layout name appeared twice, its
     * last row would win.
     */
    static final Map<String, String> BINDINGS = new HashMap<>();

    static {
      for (String[] row : LAYOUTS) {
        BINDINGS.put(row[0], row[1]);
      }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<>(1);
      // The base adapters mapper is reported as a dependency, so its mappings are merged alongside
      // these.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // The lookup key is the resource entry name of layoutId, such as item_feed.
      String name = view.getResources().getResourceEntryName(layoutId);
      String bindingClass = BINDINGS.get(name);
      if (bindingClass == null) {
        return null;
      }
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the first root variant is accepted: for item_feed the tag must be exactly
      // layout/item_feed_0, and any other tag throws.
      if (!("layout/" + name + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
      }
      Constructor<?> constructor;
      try {
        constructor = Class.forName(bindingClass).getConstructor(DataBindingComponent.class, View.class);
      } catch (ClassNotFoundException | NoSuchMethodException notBuilt) {
        // A binding class missing from the build, or one without a (DataBindingComponent, View)
        // constructor, gives null rather than an error.
        return null;
      }
      try {
        return (ViewDataBinding) constructor.newInstance(component, view);
      } catch (InvocationTargetException e) {
        // Rethrows the constructor's own RuntimeException unwrapped; any other cause is wrapped
        // once in a RuntimeException.
        Throwable cause = e.getCause();
        throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Layouts bound from several root views are not mapped, so this always returns null.
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
        return 0;
      }
      // Strips the layout/ prefix and the two-character _0 suffix, so layout/item_feed_0 gives
      // item_feed.
      String name = tag.substring("layout/".length(), tag.length() - 2);
      if (!BINDINGS.containsKey(name)) {
        return 0;
      }
      try {
        // The id is read from the static int field of R.layout named after the layout; a missing
        // field gives 0.
        return app.prilatec.scp.R.layout.class.getField(name).getInt(null);
      } catch (ReflectiveOperationException e) {
        return 0;
      }
    }

    @Override
    public String convertBrIdToString(int localId) {
      // Only id 0 has a name, _all; every other id maps to null.
      return localId == 0 ? "_all" : null;
    }
  }
}
