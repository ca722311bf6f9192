/*
 * Clickable text span that, when tapped, opens the primary URL of the stored UdepDetails through
 * the activity's openLink helper.
 */
package com.talbedor.sdk.activity.udep;

import android.text.style.ClickableSpan;
import android.view.View;
import com.talbedor.sdk.core.udep.UdepDetails;

public final class UdepFirstLinkSpan extends ClickableSpan {

    final J8UdepActivity activity;

    final UdepDetails target;

    /**
     * The parameter named target is the activity, while the field named target holds the details.
     */
    public UdepFirstLinkSpan(J8UdepActivity target, UdepDetails details) {
        activity = target;

        this.target = details;
    }

    @Override
    public final void onClick(View textView) {
        J8UdepActivity j8UdepActivity = activity;
        UdepDetails details = target;
        // The URL is looked up at click time, not when the span is built.
        String urlStr = details.getPrimaryUrl();
        J8UdepActivity.openLink(j8UdepActivity, urlStr);
    }
}
