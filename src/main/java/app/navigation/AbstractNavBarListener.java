/*
 * Keeps an app bar's title and its up or drawer indicator in step with navigation. On each
 * destination change it fills {arg} placeholders in the destination label from the argument bundle
 * and sets the result as the title. It then asks NavDestinations whether the destination, or any
 * parent graph, is top level. Subclasses supply setActionBarIndicator, while this class owns a
 * DrawerArrowDrawable and animates its progress between the drawer and arrow states.
 */
package app.navigation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.FloatingWindow;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.AppBarConfiguration;

import app.prilatec.scp.R;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import androidx.customview.widget.Openable;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractNavBarListener implements NavController.OnDestinationChangedListener {

    //** 上下文对象 */
    public final Context context;

    //** 顶级destination的id集合 */
    public final Set<Integer> topLevelIds;

    //** 抽屉回溯箭头样式 */
    public DrawerArrowDrawable drawerArrow;

    //** 持有当前正在执行的动画任务 */
    public ValueAnimator drawerAnimator;

    //** 抽屉布局，非空代表具备侧边导航 */
    public final WeakReference<Openable> drawerLayoutRef;

    /**
     * 抽象类，抽屉导航栏监听器的配置
     * @param context android上下文
     * @param appBarConfiguration 应用栏配置
     */
    public AbstractNavBarListener(Context context, AppBarConfiguration appBarConfiguration) {
        this.context = context;
        // Top-level ids are read from the configuration once; every later check uses this set.
        topLevelIds = appBarConfiguration.getTopLevelDestinations();
        drawerLayoutRef = null;
    }

    //** 抽象方法，设置导航栏indicator及辅助说明 */
    public abstract void setActionBarIndicator(Drawable drawable, int contentDescription);

    /**
     * 响应导航目的地的切换(更新抽屉按钮样式、toolbar标题)
     * @param controller 导航器
     * @param destination 当前的导航目的地
     * @param bundle 跳转时携带的数据
     */
    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {

        //** 这类目的地不更新应用栏 */
        if (destination instanceof FloatingWindow) {
            // Floating destinations such as dialogs leave the title and indicator of the screen
            // beneath them untouched.
            return;
        }

        //** 弱引用获得抽屉布局 */
        Openable drawerLayout = drawerLayoutRef != null ? drawerLayoutRef.get() : null;

        //** 抽屉布局已被回收时移除监听 */
        if (drawerLayoutRef != null && drawerLayout == null) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        //** 拿到label(如果关联的节点下带了这个参数，就要给label表达式填充这个参数) */
        CharSequence label = destination.getLabel();
        if (label != null) {
            StringBuffer title = new StringBuffer();
            // The lazy match picks each {name} placeholder separately, e.g. label "Item {id}" with
            // id=7 in the bundle becomes "Item 7".
            Pattern p = Pattern.compile("\\{(.+?)\\}");
            Matcher m = p.matcher(label);
            while (m.find()) {
                String argName = m.group(1);  //** name参数名*/
                if (bundle == null || !bundle.containsKey(argName)) {  //** 如果变量字符串没关联同名参数则抛出异常 */
                    throw new IllegalArgumentException("Could not find " + argName + " in "
                            + bundle + " to fill label " + label);
                }
                // Copying the text before the match with an empty replacement and then appending
                // the value directly keeps $ or backslash characters in the value from being read
                // as group references.
                m.appendReplacement(title, "");
                title.append(bundle.get(argName).toString());
            }
            // Adds the text after the last placeholder; a label without placeholders passes
            // through unchanged.
            m.appendTail(title);

            //** toolbar标题 */
            ((ToolbarNavListener) this).activity.getSupportActionBar().setTitle(title);
        }
        //** 当前目的地或其上级是否为顶级目的地 */
        boolean isTopLevel = NavDestinations.isTopLevelDestination(destination, topLevelIds);

        //** 没有抽屉布局的顶级目的地不显示indicator */
        if (drawerLayout == null && isTopLevel) {
            setActionBarIndicator(null, 0);
        } else {
            // True only when a drawer exists and the destination is top level; it selects the
            // drawer description here and the drawer shape below.
            boolean enableDrawerIndicator = drawerLayout != null && isTopLevel;

            boolean animate = true;
            if (drawerArrow == null){ //** 第一次为空，动画无效 */
                drawerArrow = new DrawerArrowDrawable(context);
                animate = false;
            }
            //** 设置导航栏indicator、辅助说明 */
            setActionBarIndicator(drawerArrow, enableDrawerIndicator
                    ? R.string.nav_app_bar_open_drawer_description
                    : R.string.nav_app_bar_navigate_up_description);

            // DrawerArrowDrawable progress 0 draws the three-bar drawer icon and 1 draws the back
            // arrow.
            float endValue = enableDrawerIndicator ? 0f : 1f;

            if (animate) {
                //** 取出当前进度势 */
                float drawerValue = drawerArrow.getProgress();
                // Animates from whatever progress is showing now, so an interrupted transition
                // continues from its current point.
                startAnimator(endValue, drawerValue);
            } else {
                //** 直接设置样式的值 */
                drawerArrow.setProgress(endValue);
            }

        }
    }

    //** 启动drawerButton过渡动画 */
    private void startAnimator(float endValue, float drawerValue) {
        if (drawerAnimator != null) {
            // Cancelling the running animator keeps two animations from writing progress at the
            // same time.
            drawerAnimator.cancel();
        }
        // The "progress" name must match a float setter on DrawerArrowDrawable, which ObjectAnimator
        // looks up by name.
        ObjectAnimator animator = ObjectAnimator.ofFloat(drawerArrow, "progress", drawerValue, endValue);
        animator.start(); //** 本身就是ValueAnimator的子类 */
        drawerAnimator = animator;
    }
}
