/*
 * Shows the privacy screen: logs that it appeared, hands the continue button to its accept
 * listener, and builds one disclosure line with two tappable parts. The first part opens the
 * privacy URL in a viewer; the second opens a dialog with HTML text taken from the main activity's
 * payload. Span offsets are computed from the lengths of the same strings that were joined, so
 * both must change together.
 */
package app.dailybonus;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.MyApplication;

import get.free.real.followers.likes.influencer.v6.R;

import app.compat.HtmlDragUtils;
import app.text.StringJoin;

public class PrivacyFragment
        extends BaseFragment {


    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        MyApplication.instance.firebaseAnalytics.logEvent("PRIVACY_SCREEN_SHOWN", null);
        // getView() here is the view onCreateView returned, the same as rootView.
        Button btnContinue = getView().findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(new PrivacyAcceptListener(this, btnContinue));
        TextView txtDisclosureLinks = getView().findViewById(R.id.txtDisclosureLinks);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        txtDisclosureLinks.setMovementMethod(LinkMovementMethod.getInstance());
        String disclosureTextPrivacy = this.getString(R.string.privacy_disclosure_text) + " ";
        String disclosureTextPrivacyAnchor = this.getString(R.string.privacy_disclosure_privacy_anchor);
        String disclosureTextDataAnchor = this.getString(R.string.privacy_disclosure_data_collection_anchor);
        // The offsets below assume join puts the four parts end to end; the first part already
        // carries its trailing space.
        SpannableStringBuilder text = new SpannableStringBuilder(StringJoin.join(disclosureTextPrivacy, disclosureTextPrivacyAnchor, " & ", disclosureTextDataAnchor));
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public final void onClick(View widget) {
                Intent webIntent = new Intent("android.intent.action.VIEW");
                webIntent.setData(Uri.parse(getString(R.string.privacy_url)));
                startActivity(webIntent);
            }
        };
        // Privacy span: with a 9-char first part and a 14-char anchor it covers [9, 23).
        text.setSpan(privacyClick, disclosureTextPrivacy.length(), disclosureTextPrivacy.length() + disclosureTextPrivacyAnchor.length(), 0);

        ClickableSpan dataClick = new ClickableSpan() {
            @Override
            public final void onClick(View widget) {
                String dataCollectionPopupTitle = getString(R.string.privacy_disclosure_data_collection_anchor);
                String dataCollectionPopupText = MyApplication.instance.mainActivity.jsonPayload.optString("privacy_disclosure_data_collection");
                View dialogPrivacyView = LayoutInflater.from(MyApplication.instance.mainActivity).inflate(R.layout.dialog_privacy, null);
                TextView disclosureTextView = dialogPrivacyView.findViewById(R.id.dialogDisclosureText);
                // Html.fromHtml(String) is the only form before API 24; newer devices go through
                // HtmlDragUtils.
                disclosureTextView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlDragUtils.fromHtml(dataCollectionPopupText) : Html.fromHtml(dataCollectionPopupText));
                AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                builder.setTitle(dataCollectionPopupTitle);
                builder.setView(dialogPrivacyView);
                // Null listener: OK only closes the dialog.
                builder.setPositiveButton(R.string.ok, null);
                builder.create().show();
            }
        };
        // Data span starts after the 3-char " & "; with the numbers above it begins at 26.
        text.setSpan(dataClick, disclosureTextPrivacy.length() + disclosureTextPrivacyAnchor.length() + " & ".length(), disclosureTextPrivacy.length() + disclosureTextPrivacyAnchor.length() + " & ".length() + disclosureTextDataAnchor.length(), 0);
        txtDisclosureLinks.setText(text);
    }

    public static final int DEFAULT_MODE = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false; the fragment manager attaches the returned view.
        return layoutInflater.inflate(R.layout.layout_privacy, viewGroup, false);
    }
}
