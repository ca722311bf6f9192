/*
 * Shows a brand's consent screen. onCreate injects the API client, reads the key and brand id from
 * the intent, and wires the flipper's next and previous buttons, the close button, the proceed
 * button and the two consent switches to listener objects that receive this activity. The static
 * accessors and helpers below let those listeners reach the private views and actions. The link
 * JSON from the intent is rebuilt into UdepDetails, and its URLs become clickable spans in two
 * annotated texts. Proceeding runs the key check through retry.
 */
package com.talbedor.sdk.activity.udep;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.talbedor.sdk.activity.J8WebViewActivity;
import com.talbedor.sdk.core.udep.UdepApiClient;
import com.talbedor.sdk.core.udep.UdepDetails;
import com.talbedor.sdk.core.udep.J8UdepInquisitorService;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.client.Jet8Client;
import app.fetch.uri.AsyncCallTask;
import app.location.BaseActivity;
import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.resources.StringResources;

/**
 * Consent screen for a brand: a rationale page, then the terms and promotional switches with their
 * links; proceeding asks the UDEP endpoint to accept the consent, and the screen closes when it
 * does. J8UdepInquisitorService starts it with the key, the brand and the links it fetched.
 */
public class J8UdepActivity extends BaseActivity {
    /**
     * Holds the UdepDetails JSON as a string; readDetails parses it back.
     */
    static final String EXTRA_UDEP_DETAILS = "extra-udep-details";

    // Set by ActivitySessionBinder.
    UdepApiClient apiClient;

    /**
     * The brand id falls back to 0 when its extra is missing; both values go to the key check in
     * retry.
     */
    private String apiKey;
    private int brandId;
    private ViewFlipper flipper;
    private CompoundButton aecSwitch;
    private CompoundButton agsSwitch;
    private Button proceedButton;

    /**
     * The links travel as the same JSON that UdepDetails reads.
     */
    public static Intent createIntent(Context context, String apiKey, int brandId, UdepDetails details) {
        Intent intent = new Intent(context, J8UdepActivity.class);
        intent.putExtra(J8UdepInquisitorService.EXTRA_API_KEY, apiKey);
        intent.putExtra(J8UdepInquisitorService.EXTRA_BRAND_ID, brandId);
        intent.putExtra(EXTRA_UDEP_DETAILS, details.toJson().toString());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // apiClient must be injected before anything uses getApiClient.
        Jet8Client.getClient().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(CameraLayouts.jet_8_activity_udep);
        apiKey = getIntent().getStringExtra(J8UdepInquisitorService.EXTRA_API_KEY);
        brandId = getIntent().getIntExtra(J8UdepInquisitorService.EXTRA_BRAND_ID, 0);

        flipper = findViewById(CameraViewIds.j8_udep_flipper);
        findViewById(CameraViewIds.j8_udep_close_button).setOnClickListener(new UdepCloseListener(this));
        findViewById(CameraViewIds.j8_udep_next_button).setOnClickListener(new UdepFlipNextListener(this));
        findViewById(CameraViewIds.j8_udep_previous_button).setOnClickListener(new UdepFlipPreviousListener(this));
        proceedButton = findViewById(CameraViewIds.j8_udep_proceed_button);
        proceedButton.setOnClickListener(new UdepRetryListener(this));
        aecSwitch = findViewById(CameraViewIds.j8_udep_aec_switch);
        aecSwitch.setOnCheckedChangeListener(new UdepCheckChangeListener(this));
        agsSwitch = findViewById(CameraViewIds.j8_udep_ags_switch);
        agsSwitch.setOnCheckedChangeListener(new UdepCheckChangeHandler(this));
        // Sets the starting state before any switch changes; if both switches start unchecked,
        // proceed starts disabled.
        onSwitchesChanged(this, aecSwitch.isChecked(), agsSwitch.isChecked());

        UdepDetails details = readDetails();
        // Details are null when the extra is missing or malformed; both texts then keep their
        // layout text without links.
        if (details != null) {
            TextView tocText = findViewById(CameraViewIds.j8_udep_toc_text_view);
            // The terms text uses the first three link spans, the promotional text the fourth to
            // sixth.
            setLinks(tocText, StringResources.jet_8_udep_toc, new UdepFirstLinkSpan(this, details),
                    new UdepSecondLinkSpan(this, details), new UdepThirdLinkSpan(this, details));
            TextView promotionalText = findViewById(CameraViewIds.j8_udep_promotional_text_view);
            setLinks(promotionalText, StringResources.jet_8_udep_promotional, new UdepFourthLinkSpan(this, details),
                    new UdepFifthLinkSpan(this, details), new UdepSixthLinkSpan(this, details));
        }
    }

    private UdepDetails readDetails() {
        String json = getIntent().getStringExtra(EXTRA_UDEP_DETAILS);
        if (json == null) {
            return null;
        }
        try {
            return new UdepDetails(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The text's annotations named "link" mark where the primary, secondary and Zoom links go.
     */
    private void setLinks(TextView textView, int textRes, ClickableSpan primary, ClickableSpan secondary, ClickableSpan zoom) {
        // getText keeps the string resource's annotation spans, which a plain String would lose.
        SpannableString text = new SpannableString(getText(textRes));
        for (Annotation annotation : text.getSpans(0, text.length(), Annotation.class)) {
            if (!"link".equals(annotation.getKey())) {
                continue;
            }
            // The value "primary" picks primary and "secondary" picks secondary; any other value,
            // or none, gets the zoom span.
            ClickableSpan span = "primary".equals(annotation.getValue()) ? primary
                    : "secondary".equals(annotation.getValue()) ? secondary : zoom;
            // The clickable span covers exactly the annotated range.
            text.setSpan(span, text.getSpanStart(annotation), text.getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // Without LinkMovementMethod, taps on the ClickableSpans are not handled.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    UdepApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Static accessors expose the private views within the package.
     */
    static CompoundButton getAecSwitch(J8UdepActivity activity) {
        return activity.aecSwitch;
    }

    static CompoundButton getAgsSwitch(J8UdepActivity activity) {
        return activity.agsSwitch;
    }

    static ViewFlipper getFlipper(J8UdepActivity activity) {
        return activity.flipper;
    }

    /**
     * Proceeding needs both consents.
     */
    static void onSwitchesChanged(J8UdepActivity activity, boolean aecChecked, boolean agsChecked) {
        // For example, (true, false) disables the button, and (true, true) enables it.
        activity.proceedButton.setEnabled(aecChecked && agsChecked);
    }

    static void openLink(J8UdepActivity activity, String url) {
        // A link missing from the JSON is null and is ignored.
        if (url != null) {
            J8WebViewActivity.openInBrowser(activity, url);
        }
    }

    /**
     * Asks the server to accept the consent (the proceed button, which can be pressed again after
     * a failure); ValidateResultTask closes the screen on success and shows "Failed" otherwise.
     */
    static void retry(J8UdepActivity activity) {
        AsyncCallTask.<Boolean>create(activity)
                .background(new ApiKeyCheckTask<Boolean>(activity, activity.apiKey, activity.brandId))
                .onSuccess(new ValidateResultTask(activity))
                .execute();
    }
}
