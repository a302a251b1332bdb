/*
 * Maps the app's layout resources to the binding classes that wrap their inflated views, and
 * answers the reverse lookups the data binding runtime asks for. A layout id is first turned into
 * a small code through layoutIdCodes, then a switch checks the root view's tag against that
 * layout's "layout/<name>_0" string and builds the matching binding; a wrong tag throws instead of
 * binding the view to another class. getLayoutId runs the other way, from a tag back to a layout
 * id, and convertBrIdToString turns a variable id into its name. The two layout tables and the
 * switch list the same 32 layouts and must be changed together.
 */
package app.prilatec.temp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ChannelItemBindingImpl;
import app.databinding.ChannelsFragmentBinding;
import app.databinding.CollectionCardBinding;
import app.databinding.DocListBindingImpl;
import app.databinding.DocListToolbarBinding;
import app.databinding.DraggableCollectionItemBinding;
import app.databinding.EditDialogBinding;
import app.databinding.TextBindingImpl;
import app.databinding.FeedItemBindingImpl;
import app.databinding.FeedListBinding;
import app.databinding.FeedTabsBinding;
import app.databinding.GroupItemBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.HomePageBindingImpl;
import app.databinding.ListBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.MarginViewBinding;
import app.databinding.QuestionBinding;
import app.databinding.QuestionEditBinding;
import app.databinding.QuestionItemRowBinding;
import app.databinding.ReadLaterActionsBinding;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.SearchItemBinding;
import app.databinding.SettingsBinding;
import app.databinding.SideBarBindingImpl;
import app.databinding.SingleTextItemBinding;
import app.databinding.TabLaterBindingImpl;
import app.databinding.TaskListBindingImpl;
import app.databinding.TitleCountBinding;
import app.databinding.TocItemBinding;
import app.databinding.ThemeSettingsBinding;
import app.databinding.WebDetailBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id. Each value is a code from 1 to 32 that selects a switch case in
   * getDataBinder. The initial capacity of 32 equals the number of entries, so the static block
   * fills it without growing it.
   */
  public static final SparseIntArray layoutIdCodes = new SparseIntArray(32);

  static {
    // Codes follow the ASCII order of the layout names, from activity_detail at 1 to main_activity
    // at 32. A new layout needs an unused code above 0, a case with that code in the switch and a
    // tag entry in InnerLayoutIdLookup.
    layoutIdCodes.put(app.prilatec.scp.R.layout.activity_detail, 1);
    layoutIdCodes.put(app.prilatec.scp.R.layout.activity_doc_list, 2);
    layoutIdCodes.put(app.prilatec.scp.R.layout.activity_group_list, 3);
    layoutIdCodes.put(app.prilatec.scp.R.layout.channel_item, 4);
    layoutIdCodes.put(app.prilatec.scp.R.layout.channels_frag, 5);
    layoutIdCodes.put(app.prilatec.scp.R.layout.debug_layout, 6);
    layoutIdCodes.put(app.prilatec.scp.R.layout.drawer_collection_item, 7);
    layoutIdCodes.put(app.prilatec.scp.R.layout.drawer_layout, 8);
    layoutIdCodes.put(app.prilatec.scp.R.layout.feed_list_fragment, 9);
    layoutIdCodes.put(app.prilatec.scp.R.layout.feedback, 10);
    layoutIdCodes.put(app.prilatec.scp.R.layout.feedback_layout, 11);
    layoutIdCodes.put(app.prilatec.scp.R.layout.font_theme_setting, 12);
    layoutIdCodes.put(app.prilatec.scp.R.layout.fragment_feed, 13);
    layoutIdCodes.put(app.prilatec.scp.R.layout.fragment_home_page, 14);
    layoutIdCodes.put(app.prilatec.scp.R.layout.fragment_later, 15);
    layoutIdCodes.put(app.prilatec.scp.R.layout.fragment_scp_list, 16);
    layoutIdCodes.put(app.prilatec.scp.R.layout.home_multi_fragment, 17);
    layoutIdCodes.put(app.prilatec.scp.R.layout.home_tab_frag, 18);
    layoutIdCodes.put(app.prilatec.scp.R.layout.item_divider, 19);
    layoutIdCodes.put(app.prilatec.scp.R.layout.item_feed, 20);
    layoutIdCodes.put(app.prilatec.scp.R.layout.item_later_title, 21);
    layoutIdCodes.put(app.prilatec.scp.R.layout.item_scp_describe, 22);
    layoutIdCodes.put(app.prilatec.scp.R.layout.item_search, 23);
    layoutIdCodes.put(app.prilatec.scp.R.layout.item_title, 24);
    layoutIdCodes.put(app.prilatec.scp.R.layout.layout_bottom_sheet, 25);
    layoutIdCodes.put(app.prilatec.scp.R.layout.layout_collection_list_item, 26);
    layoutIdCodes.put(app.prilatec.scp.R.layout.layout_collection_list_item_hori, 27);
    layoutIdCodes.put(app.prilatec.scp.R.layout.layout_empty_recycler_view, 28);
    layoutIdCodes.put(app.prilatec.scp.R.layout.layout_feed_article_item, 29);
    layoutIdCodes.put(app.prilatec.scp.R.layout.layout_group_item, 30);
    layoutIdCodes.put(app.prilatec.scp.R.layout.list_fragment, 31);
    layoutIdCodes.put(app.prilatec.scp.R.layout.main_activity, 32);
  }

  /**
   * Lists the base adapters mapper from the androidx data binding library as this mapper's single
   * dependency. Each call builds a new list, sized 1 for that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Receives the root view of an inflated layout and passes the component unchanged to the
   * binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unmapped id, which is why codes start at 1. For example,
    // R.layout.item_feed gives 20. With the tag "layout/item_feed_0" that builds
    // FeedItemBindingImpl. An id outside the table skips the switch and returns null.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    // Only a positive code reaches the tag check, so a view from an unmapped layout returns null
    // even when it has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // For a layout that this table knows, a missing tag is an error rather than a null result.
        // A caller therefore never gets null for a mapped layout id.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default. A code added to layoutIdCodes without a matching case would
      // skip every check and fall through to return null.
      switch(localizedLayoutId) {
        // Each case accepts only its own layout's "_0" tag, compared with equals against a String
        // constant, so a tag that is not a String never matches and ends in that case's exception.
        case  1: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new WebDetailBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch can be traced to the layout the
          // view actually came from.
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_doc_list_0".equals(tag)) {
            // activity_doc_list builds DocListToolbarBinding. DocListBindingImpl belongs to
            // fragment_scp_list (case 16), so the binding names do not follow the layout names.
            return new DocListToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_list is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_group_list_0".equals(tag)) {
            // activity_group_list builds SideBarBindingImpl; the group item row has its own
            // binding in case 30.
            return new SideBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_list is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/channel_item_0".equals(tag)) {
            return new ChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/channels_frag_0".equals(tag)) {
            return new ChannelsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for channels_frag is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/debug_layout_0".equals(tag)) {
            // debug_layout builds EditDialogBinding, which is another binding whose name differs
            // from its layout's name.
            return new EditDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/drawer_collection_item_0".equals(tag)) {
            // drawer_collection_item builds TitleCountBinding, while drawer_layout (case 8) builds
            // SettingsBinding.
            return new TitleCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_collection_item is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/drawer_layout_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/feed_list_fragment_0".equals(tag)) {
            // feed_list_fragment builds FeedListBinding, and fragment_feed (case 13) builds
            // FeedTabsBinding; the two feed screens are not interchangeable.
            return new FeedListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_list_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/feedback_0".equals(tag)) {
            // feedback builds QuestionEditBinding and feedback_layout (case 11) builds
            // QuestionBinding, while QuestionItemRowBinding belongs to item_title in case 24.
            return new QuestionEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/feedback_layout_0".equals(tag)) {
            return new QuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_layout is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/font_theme_setting_0".equals(tag)) {
            return new ThemeSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for font_theme_setting is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new FeedTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            // fragment_home_page builds HomePageBindingImpl, which is separate from
            // HomeBindingImpl in case 18.
            return new HomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_later_0".equals(tag)) {
            return new TabLaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_later is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_scp_list_0".equals(tag)) {
            return new DocListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scp_list is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/home_multi_fragment_0".equals(tag)) {
            // home_multi_fragment builds RecyclerViewBindingImpl, while home_tab_frag (case 18)
            // builds HomeBindingImpl.
            return new RecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_multi_fragment is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/home_tab_frag_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_frag is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_divider_0".equals(tag)) {
            return new MarginViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
        }
        // item_feed builds FeedItemBindingImpl. TextBindingImpl belongs to
        // layout_feed_article_item (code 29), and the two are not interchangeable.
        case  20: {
          if ("layout/item_feed_0".equals(tag)) {
            return new FeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_later_title_0".equals(tag)) {
            // item_later_title builds SingleTextItemBinding, and fragment_later (case 15) builds
            // TabLaterBindingImpl.
            return new SingleTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_later_title is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_scp_describe_0".equals(tag)) {
            // item_scp_describe builds TocItemBinding, a name unrelated to its layout.
            return new TocItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scp_describe is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_search_0".equals(tag)) {
            return new SearchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_title_0".equals(tag)) {
            return new QuestionItemRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/layout_bottom_sheet_0".equals(tag)) {
            // layout_bottom_sheet builds ReadLaterActionsBinding.
            return new ReadLaterActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/layout_collection_list_item_0".equals(tag)) {
            return new CollectionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collection_list_item is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/layout_collection_list_item_hori_0".equals(tag)) {
            // The horizontal collection item builds DraggableCollectionItemBinding, while the
            // plain layout_collection_list_item (case 26) builds CollectionCardBinding.
            return new DraggableCollectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collection_list_item_hori is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/layout_empty_recycler_view_0".equals(tag)) {
            // layout_empty_recycler_view builds ListBindingImpl, while list_fragment (case 31)
            // builds TaskListBindingImpl.
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_recycler_view is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/layout_feed_article_item_0".equals(tag)) {
            return new TextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feed_article_item is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/layout_group_item_0".equals(tag)) {
            return new GroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_item is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/list_fragment_0".equals(tag)) {
            return new TaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_fragment is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/main_activity_0".equals(tag)) {
            // main_activity has the highest code, 32; a new layout added to layoutIdCodes needs
            // its own case after this one.
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
      }
    }
    // No case falls through to this line, because each of the 32 cases either returns a binding or
    // throws.
    return null;
  }

  /**
   * Handles a layout given as several root views. Only the first view's tag is checked, and every
   * path returns null, including a mapped layout whose first view is tagged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read; reading it would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    // As in the single-view overload, the tag check applies only to a layout id that has a code.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id of a root tag "layout/<name>_0", or 0 for a tag no layout here carries.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would also return null for it; the early return makes the 0
    // result explicit.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact and case-sensitive: "layout/item_feed_0" gives R.layout.item_feed, while
    // "layout/item_feed_1" or "Layout/item_feed_0" gives 0.
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is compared with null before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return id == null ? 0 : id;
  }

  /**
   * The name of a binding variable id, or null for an id no binding here uses. The bindings
   * write their ids as numbers; where two names share an id, the first binding's name is kept.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. For example, 6 gives "item", 7 gives
    // "viewModel", and 8 or any negative id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A nested holder class: its table is built the first time convertBrIdToString reads sKeys, not
   * when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Holds eight ids, 0 to 7, each with one name. The capacity of 8 matches that count.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(8);

    static {
      // "_all" at id 0 is the data binding library's name for the id that refers to every variable
      // at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "profile");
      sKeys.put(3, "enabled");
      sKeys.put(4, "loading");
      sKeys.put(5, "empty");
      sKeys.put(6, "item");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Uses the same holder pattern, so the map is built on the first getLayoutId call. Its 32 keys
   * are exactly the tags that the switch in getDataBinder accepts, and each maps back to the
   * layout id whose code leads to that case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a capacity of 32 holds 24 entries before
     * resizing, so the map grows once to 64 while the 32 entries go in; lookups are unaffected.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(32);

    static {
      // Each key is "layout/" plus the layout name plus "_0". A key that differed from its switch
      // tag would let getDataBinder accept a view whose tag getLayoutId could not map back.
      sKeys.put("layout/activity_detail_0", app.prilatec.scp.R.layout.activity_detail);
      sKeys.put("layout/activity_doc_list_0", app.prilatec.scp.R.layout.activity_doc_list);
      sKeys.put("layout/activity_group_list_0", app.prilatec.scp.R.layout.activity_group_list);
      sKeys.put("layout/channel_item_0", app.prilatec.scp.R.layout.channel_item);
      sKeys.put("layout/channels_frag_0", app.prilatec.scp.R.layout.channels_frag);
      sKeys.put("layout/debug_layout_0", app.prilatec.scp.R.layout.debug_layout);
      sKeys.put("layout/drawer_collection_item_0", app.prilatec.scp.R.layout.drawer_collection_item);
      sKeys.put("layout/drawer_layout_0", app.prilatec.scp.R.layout.drawer_layout);
      sKeys.put("layout/feed_list_fragment_0", app.prilatec.scp.R.layout.feed_list_fragment);
      sKeys.put("layout/feedback_0", app.prilatec.scp.R.layout.feedback);
      sKeys.put("layout/feedback_layout_0", app.prilatec.scp.R.layout.feedback_layout);
      sKeys.put("layout/font_theme_setting_0", app.prilatec.scp.R.layout.font_theme_setting);
      sKeys.put("layout/fragment_feed_0", app.prilatec.scp.R.layout.fragment_feed);
      sKeys.put("layout/fragment_home_page_0", app.prilatec.scp.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_later_0", app.prilatec.scp.R.layout.fragment_later);
      sKeys.put("layout/fragment_scp_list_0", app.prilatec.scp.R.layout.fragment_scp_list);
      sKeys.put("layout/home_multi_fragment_0", app.prilatec.scp.R.layout.home_multi_fragment);
      sKeys.put("layout/home_tab_frag_0", app.prilatec.scp.R.layout.home_tab_frag);
      sKeys.put("layout/item_divider_0", app.prilatec.scp.R.layout.item_divider);
      sKeys.put("layout/item_feed_0", app.prilatec.scp.R.layout.item_feed);
      sKeys.put("layout/item_later_title_0", app.prilatec.scp.R.layout.item_later_title);
      sKeys.put("layout/item_scp_describe_0", app.prilatec.scp.R.layout.item_scp_describe);
      sKeys.put("layout/item_search_0", app.prilatec.scp.R.layout.item_search);
      sKeys.put("layout/item_title_0", app.prilatec.scp.R.layout.item_title);
      sKeys.put("layout/layout_bottom_sheet_0", app.prilatec.scp.R.layout.layout_bottom_sheet);
      sKeys.put("layout/layout_collection_list_item_0", app.prilatec.scp.R.layout.layout_collection_list_item);
      sKeys.put("layout/layout_collection_list_item_hori_0", app.prilatec.scp.R.layout.layout_collection_list_item_hori);
      sKeys.put("layout/layout_empty_recycler_view_0", app.prilatec.scp.R.layout.layout_empty_recycler_view);
      sKeys.put("layout/layout_feed_article_item_0", app.prilatec.scp.R.layout.layout_feed_article_item);
      sKeys.put("layout/layout_group_item_0", app.prilatec.scp.R.layout.layout_group_item);
      sKeys.put("layout/list_fragment_0", app.prilatec.scp.R.layout.list_fragment);
      // Keys must stay unique; a repeated key would replace the earlier layout id without any
      // error.
      sKeys.put("layout/main_activity_0", app.prilatec.scp.R.layout.main_activity);
    }
  }
}
