/*
 * Holds one top entry; on click it builds an in-app route from the entry's link and navigates
 * there.
 */
package click;

import android.view.View;

import androidx.navigation.Navigation;

import app.navigation.NavHelper;
import app.prilatec.temp.model.user.TopEntity;

/** Opens the detail page of a top entry. */
public final class EntityClickListener implements View.OnClickListener {
    public final TopEntity entity;

    public EntityClickListener(TopEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // findNavController searches upward from the clicked view and throws if the view is not
        // inside a navigation host.
        NavHelper.navigateTo(Navigation.findNavController(view), "/scp/local/detail?link=" + entity.getLink());
    }
}
