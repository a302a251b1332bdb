/*
 * Lets the generated component inject dependencies into the feed list fragment.
 */
package app.feed;

import app.prilatec.temp.ui.view.feed.FeedListFragment;

/**
 * Feed 列表的注入接口
 */
public interface FeedListInjector {

    void inject(FeedListFragment feedListFragment);

}
