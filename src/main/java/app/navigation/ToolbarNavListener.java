package app.navigation;

import android.graphics.drawable.Drawable;

import appcompat.CompatActionBar;
import appcompat.CompatActivity;
import appcompat.CompatDelegateImpl;

/**
 * Toolbar导航配置
 * 自定义的抽屉监听器
 */
public class ToolbarNavListener extends AbstractNavBarListener {

    // Toolbar activity
    public final CompatActivity activity;

    /**
     * 配置导航栏指示器
     * @param activity android活动
     * @param appBarConfig 应用栏配置
     */
    public ToolbarNavListener(CompatActivity activity, AppBarConfig appBarConfig) {
        // The action bar's themed context is used so the arrow drawable built from it follows the
        // toolbar's theme rather than the activity's.
        super(((CompatDelegateImpl.DrawerToggleDelegate) activity.getDelegate().getDrawerToggleDelegate()).this$0.getActionBarThemedContext(), appBarConfig);
        this.activity = activity;
    }

    /**
     * 设置导航栏样式
     * @param toolbarNavigationDrawable 抽屉样式
     * @param contentDescription 在可访问性服务中使用的值
     */
    @Override
    public void setActionBarIndicator(Drawable toolbarNavigationDrawable, int contentDescription) {
        CompatActionBar actionBar = activity.getSupportActionBar();
        //** 没有样式时隐藏返回按钮 */
        if (toolbarNavigationDrawable == null){
            actionBar.setDisplayHomeAsUpEnabled(false);
        } else {
            //** 显示返回按钮并设置样式 */
            actionBar.setDisplayHomeAsUpEnabled(true);
            CompatDelegateImpl mDelegate = ((CompatDelegateImpl.DrawerToggleDelegate) activity.getDelegate().getDrawerToggleDelegate()).this$0;
            // initActionBar runs before actionBar is read so the field is populated. If it is
            // still null, only the home-as-up flag has been changed.
            mDelegate.initActionBar();
            CompatActionBar mSupportActionBar = mDelegate.actionBar;
            if (mSupportActionBar != null) {
                mSupportActionBar.setHomeAsUpIndicator(toolbarNavigationDrawable);
                mSupportActionBar.setHomeActionContentDescription(contentDescription);
            }
        }
    }
}
