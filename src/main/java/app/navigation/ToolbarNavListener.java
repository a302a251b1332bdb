/*
 * AbstractNavBarListener for an AppCompatActivity whose support action bar shows the navigation
 * indicator: a null drawable hides the up button, and any other drawable is shown with its
 * accessibility description.
 */
package app.navigation;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.ui.AppBarConfiguration;

/**
 * Toolbar导航配置
 * 自定义的抽屉监听器
 */
public class ToolbarNavListener extends AbstractNavBarListener {

    // Toolbar activity
    public final AppCompatActivity activity;

    /**
     * 配置导航栏指示器
     * @param activity android活动
     * @param appBarConfig 应用栏配置
     */
    public ToolbarNavListener(AppCompatActivity activity, AppBarConfiguration appBarConfig) {
        // Uses the drawer toggle's action-bar-themed context so the DrawerArrowDrawable created
        // later takes the action bar's colours.
        super(activity.getDelegate().getDrawerToggleDelegate().getActionBarThemedContext(), appBarConfig);
        this.activity = activity;
    }

    /**
     * 设置导航栏样式
     * @param toolbarNavigationDrawable 抽屉样式
     * @param contentDescription 在可访问性服务中使用的值
     */
    @Override
    public void setActionBarIndicator(Drawable toolbarNavigationDrawable, int contentDescription) {
        ActionBar actionBar = activity.getSupportActionBar();
        //** 没有样式时隐藏返回按钮 */
        if (toolbarNavigationDrawable == null){
            actionBar.setDisplayHomeAsUpEnabled(false);
        } else {
            //** 显示返回按钮并设置样式 */
            actionBar.setDisplayHomeAsUpEnabled(true);
            AppCompatDelegate delegate = activity.getDelegate();
            ActionBar supportActionBar = delegate.getSupportActionBar();
            // The delegate's support action bar is read again and null-checked before the
            // indicator and description string id are set.
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(toolbarNavigationDrawable);
                supportActionBar.setHomeActionContentDescription(contentDescription);
            }
        }
    }
}
