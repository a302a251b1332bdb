/*
 * Base binding for a web detail screen that keeps six of the eleven views its constructor
 * receives: the detail container, toolbar, share group, loading bar, root detail layout and
 * WebView. The app bar, download image, scroll view, blank space and share notice are accepted but
 * not stored, so they cannot be reached through this class.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebDetailBinding extends ViewDataBinding {
    public WebDetailBinding(
        Object component
        , View root
        , int localFieldCount
        , AppBarLayout ablToolbarWrapper
        , ConstraintLayout clDetailContainer
        , Toolbar detailToolbar
        , Group gpShareContent
        , ImageView ivDownloadQrcode
        , NestedScrollView nsvWebWrapper
        , ProgressBar pbLoading
        , ConstraintLayout rlDetail
        , Space sBlankBot
        , TextView tvShareNotice
        , WebView webView
    ) {
        super(component, root, localFieldCount);
        this.container = clDetailContainer;
        this.toolbar = detailToolbar;
        this.shareGroup = gpShareContent;
        this.loadingBar = pbLoading;
        this.detailLayout = rlDetail;
        this.webView = webView;
    }

    public final ConstraintLayout container;

    public final Toolbar toolbar;

    public final Group shareGroup;

    public final ProgressBar loadingBar;

    public final ConstraintLayout detailLayout;

    public final WebView webView;
}
