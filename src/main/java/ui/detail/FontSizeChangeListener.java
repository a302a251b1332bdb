package ui.detail;

import android.app.Application;
import android.content.SharedPreferences;
import android.webkit.WebView;

import app.prilatec.common.App;
import app.prilatec.temp.ui.view.detail.DetailFragment;

import callback.DoubleArgFunction;
import lambda.LambdaBase;
import unit.UnitResult;

// Stores the chosen detail text size and applies it to the loaded page.
public final class FontSizeChangeListener extends LambdaBase implements DoubleArgFunction {
    public final DetailFragment fragment;

    public FontSizeChangeListener(DetailFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        DetailFragment detailFragment = fragment;
        Application application = App.instance;
        SharedPreferences sharedPreferences = application.getApplicationContext().getSharedPreferences("theme", 0);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("detail_text_size", intValue);
            editor.apply();
        }
        WebView webView = detailFragment.webView;
        webView.evaluateJavascript("setFontSize(\"" + intValue + "\")", null);
        return UnitResult.INSTANCE;
    }
}
