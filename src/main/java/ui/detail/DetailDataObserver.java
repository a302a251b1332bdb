/*
 * A LiveData observer shared by two streams of the detail screen, with kind choosing the branch.
 * Kind 0 receives a TocItem: it stores the item on the fragment, rebuilds the options menu, and
 * splits the item's title into a toolbar title and subtitle using TitleFormat.titleRegex. Any
 * other kind receives an ScpDetail: it rewrites the detail HTML and loads it into the fragment's
 * WebView, wrapped by the fragment's style, CSS and script strings.
 */
package ui.detail;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import app.prilatec.temp.model.user.ScpDetail;
import app.prilatec.temp.model.user.TocItem;
import app.prilatec.temp.ui.view.detail.DetailFragment;

import kotlin.collections.CollectionsKt;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import util.TitleFormat;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

// Kind 0 shows the selected TOC item in the toolbar, any other kind loads the detail page.
public final class DetailDataObserver implements Observer {
    public final DetailFragment fragment;

    /**
     * Only 0 is treated specially; every other value takes the detail-page branch.
     */
    public final int kind;

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 0:
                TocItem tocItem = (TocItem) data;
                fragment.tocItem = tocItem;
                // The menu is invalidated so it is rebuilt for the newly selected item.
                fragment.requireActivity().invalidateOptionsMenu();
                String title = tocItem.getTitle();
                String subtitle = "";
                // With enough groups, the second group becomes the title and the last one the subtitle.
                MatchResult match = TitleFormat.titleRegex.find(title, 0);
                if (match != null) {
                    // The group list includes group 0, the whole match, so a size above 2 means at
                    // least two capture groups. With two groups the size is 3: index 1 is the
                    // title and index 2, the last, is the subtitle. With more groups, the groups
                    // in between are ignored.
                    if (match.getGroups().size() > 2) {
                        MatchGroup titleGroup = match.getGroups().get(1);
                        if (titleGroup != null) {
                            String value = titleGroup.getValue();
                            if (value != null) {
                                title = value;
                            }
                        }
                        Iterable groups = match.getGroups();
                        Object last;
                        if (groups instanceof List) {
                            last = CollectionsKt.last((List) groups);
                        } else {
                            Iterator iterator = groups.iterator();
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            last = iterator.next();
                            while (iterator.hasNext()) {
                                last = iterator.next();
                            }
                        }
                        // The last group can be null when it did not take part in the match; the
                        // subtitle then stays empty.
                        MatchGroup subtitleGroup = (MatchGroup) last;
                        if (subtitleGroup != null) {
                            String value = subtitleGroup.getValue();
                            if (value != null) {
                                subtitle = value;
                            }
                        }
                    }
                }
                // With no subtitle, the branch below sets the subtitle to null, which clears one
                // left over from a previous item.
                if (subtitle.length() > 0) {
                    Toolbar titleToolbar = fragment.toolbar;
                    if (titleToolbar != null) {
                        titleToolbar.setTitle(title);
                    }
                    Toolbar subtitleToolbar = fragment.toolbar;
                    if (subtitleToolbar != null) {
                        subtitleToolbar.setSubtitle(subtitle);
                        return;
                    }
                    return;
                }
                Toolbar titleToolbar = fragment.toolbar;
                if (titleToolbar != null) {
                    titleToolbar.setTitle(title);
                }
                Toolbar subtitleToolbar = fragment.toolbar;
                if (subtitleToolbar != null) {
                    subtitleToolbar.setSubtitle(null);
                    return;
                }
                return;
            default:
                ScpDetail scpDetail = (ScpDetail) data;
                String detail = scpDetail.getDetail();
                // A null detail leaves the page already shown unchanged.
                if (detail != null) {
                    fragment.detailHtml = detail;
                    fragment.detailHtml = StringsKt.replace(detail, "<iframe src=\"/", "<iframe src=\"http://scp-wiki-cn.wikidot.com/", false);
                    // Every occurrence of this class name is removed from the HTML.
                    fragment.detailHtml = StringsKt.replace(fragment.detailHtml, "html-block-iframe", "", false);
                    // The page is assembled in this order: style script, CSS links, body HTML,
                    // scripts. The asset base URL lets relative references resolve to bundled
                    // assets.
                    fragment.webView.loadDataWithBaseURL("file:///android_asset/", fragment.styleScript + fragment.cssLinks + fragment.detailHtml + fragment.allScripts, "text/html", "utf-8", null);
                }
                return;
        }
    }

    public DetailDataObserver(DetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
