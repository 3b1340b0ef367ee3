/*
 * Click handler that opens a fixed URL in whatever app handles ACTION_VIEW for it, launched from
 * the FinishFragment given at construction.
 */
package app.dailybonus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UrlClickListener implements View.OnClickListener {
    public final FinishFragment fragment;
    public final String url;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FinishFragment finishFragment = this.fragment;
        String url = this.url;
        int mode = FinishFragment.DEFAULT_MODE;
        finishFragment.getClass();
        Intent intent = new Intent("android.intent.action.VIEW");
        // Uri.parse does not validate the string. If no app can handle the URI, startActivity
        // throws ActivityNotFoundException.
        intent.setData(Uri.parse(url));
        finishFragment.startActivity(intent);
    }

    public UrlClickListener(FinishFragment finishFragment, String url) {
        this.fragment = finishFragment;
        this.url = url;
    }
}
