/*
 * Utility that decides whether a navigation destination counts as top level, which the listener
 * uses to pick between the drawer and up indicators.
 */
package app.navigation;

import androidx.navigation.NavDestination;

import java.util.Set;

/**
 * 导航目的地
 */
public final class NavDestinations {

    /**
     * 目的地本身或其任一上级是否属于顶级目的地
     */
    public static boolean isTopLevelDestination(
            NavDestination navDest,
            Set<Integer> topLevelDestinationIds) {
        //** 沿父目的地逐级向上查找 */
        NavDestination currentDestination = navDest;
        // The do-while checks the destination itself before its parents, e.g. a screen in a nested
        // graph whose id is top level returns true.
        do {
            if (topLevelDestinationIds.contains(currentDestination.getId())) {
                return true;
            }
        } while ((currentDestination = currentDestination.getParent()) != null);
        return false;
    }
}
