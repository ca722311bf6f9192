/*
 * Shows a brand reward offer built from three Parcelable extras and hands the user's choice on to
 * J8ShareActivity. createIntent or startForResult packs the extras, and onCreate reads them back.
 * initViews then binds the widgets, and refreshContent fills in the texts and starts the image
 * load, so initViews must run first. Either button sets the opt-in flag on postData and opens the
 * share screen with request code 10001, and onActivityResult passes a successful share's content
 * back to this activity's caller. The static flowCounter and flowState fields are rewritten by
 * every method and are shared across instances.
 */
package com.talbedor.sdk.activity.brandreward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talbedor.sdk.activity.J8WebViewActivity;
import com.talbedor.sdk.activity.share.J8ShareActivity;
import com.talbedor.sdk.widget.share.J8ShareScreenToolbar;

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.resources.StringResources;
import app.fetch.uri.PageLoadListener;
import app.location.BaseActivity;
import app.parcel.ShareContent;
import app.parcel.ShareTemplate;
import app.parcel.UserInfo;
import app.reflect.BlockCipher;

import java.text.DecimalFormat;

public class J8BrandRewardActivity extends BaseActivity implements View.OnClickListener {
    // Decodes an encoded string literal; pairs of ints carry four chars each.
    private static String decodeString(int[] encoded, int length) {
        int next = flowCounter + 47;
        flowState = next % 128;
        char[] block = new char[4];
        // Each int yields two chars, so the buffer holds every decoded block; the final new String
        // trims it to length, which must not exceed encoded.length * 2.
        char[] chars = new char[encoded.length << 1];
        // Working on a clone keeps decodeKey unchanged, whatever process does with the array it is
        // given.
        int[] key = (int[]) decodeKey.clone();
        // Expects an even-length array, since each step reads encoded[i + 1] as well.
        for (int i = 0; i < encoded.length; i += 2) {
            next = flowState + 29;
            flowCounter = next % 128;
            int high = encoded[i];
            int low = encoded[i + 1];
            // Each int splits into its high and low 16 bits: for high = 0x00410042, block[0] is
            // 'A' (0x41) and block[1] is 'B' (0x42).
            block[0] = (char) (high >> 16);
            block[1] = (char) high;
            block[2] = (char) (low >> 16);
            block[3] = (char) low;
            // The block is read back after this call, so the decoded chars are taken from the same
            // array.
            BlockCipher.process(block, key, false);
            // Pair i fills chars from index 2*i: the pair at i = 2 writes indices 4 to 7.
            int offset = i << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
            next = flowCounter + 63;
            flowState = next % 128;
        }
        return new String(chars, 0, length);
    }

    // Counters driving the control-flow checks throughout this class.
    static int flowCounter = 1;
    static int flowState;

    // String decoding key (placeholder values).
    private static int[] decodeKey = new int[18];

    /**
     * Key for the share content in the launch intent, in the result from J8ShareActivity and in
     * the result returned to this screen's caller.
     */
    private static final String EXTRA_SHARE_CONTENT = "extra-post-data";

    /**
     * The reward and brand extras use decoded keys that onCreate decodes again from the same int
     * arrays, so changing an array here without its match in onCreate breaks the lookup.
     */
    public static Intent createIntent(Context context, UserInfo rewardData, ShareTemplate brandData, ShareContent postData) {
        Intent intent = new Intent(context, J8BrandRewardActivity.class);
        intent.putExtra(decodeString(new int[]{-310687342, -19673639, -889633006, -541017275, 724310611, 813981107, 133793465, 1696186629}, 16).intern(), rewardData);
        intent.putExtra(decodeString(new int[]{-310687342, -19673639, 1052172112, -1344555412, 102320589, 635670999, 133793465, 1696186629}, 16).intern(), brandData);
        intent.putExtra(EXTRA_SHARE_CONTENT, postData);
        int state = flowState;
        int doubled = (state ^ 5 | state & 5) << 1;
        int negated = -(~state & 5 | state & ~5);
        flowCounter = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        return intent;
    }

    /**
     * The caller later gets requestCode back in its onActivityResult and, after a completed share,
     * the ShareContent under EXTRA_SHARE_CONTENT.
     */
    public static void startForResult(Activity activity, UserInfo rewardData, ShareTemplate brandData, ShareContent postData, int requestCode) {
        int counter = flowCounter;
        int either = counter | 0x45;
        int doubled = either << 1;
        int negated = -(~(counter & 0x45) & either);
        flowState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        activity.startActivityForResult(createIntent(activity, rewardData, brandData, postData), requestCode);
        counter = flowCounter;
        int both = counter & 0xf;
        either = counter ^ 0xf | both;
        flowState = (((both | either) << 1) - (either ^ both)) % 128;
    }

    /**
     * Filled from the intent in onCreate; each stays null when its extra is missing, yet
     * refreshContent and onClick dereference rewardData and postData.
     */
    private UserInfo rewardData;
    private ShareTemplate brandData;
    private ShareContent postData;

    private TextView descriptionView;

    private TextView termsView;

    private Button earnButton;
    private Button regularButton;
    /**
     * Package-private so BrandImageCallback can change its visibility when the load ends.
     */
    ImageView brandImage;

    /**
     * Package-private for the same reason as brandImage.
     */
    ProgressBar progressBar;
    /**
     * Groups thousands with the default locale's separator: 12500 becomes "12,500" in an English
     * locale.
     */
    private final DecimalFormat numberFormat = new DecimalFormat("#,###");

    private J8ShareScreenToolbar toolbar;

    /**
     * Requires initViews to have run and rewardData to be set; both reward buttons share one
     * format string, filled with different amounts.
     */
    private void refreshContent() {
        String formatted = numberFormat.format(rewardData.getUserDataReward());
        earnButton.setText(String.format(getString(StringResources.jet_8_brand_reward_button), formatted));
        String formatted2 = numberFormat.format(rewardData.getThanksReward());
        regularButton.setText(String.format(getString(StringResources.jet_8_brand_reward_button), formatted2));
        descriptionView.setText(String.format(getString(StringResources.jet_8_brand_reward_title), rewardData.getName()));
        // The spinner is shown before the asynchronous load starts, and BrandImageCallback hides
        // it when the load completes or fails.
        progressBar.setVisibility(View.VISIBLE);
        PageLoadListener.loadUrl(this, rewardData.getAvatar(), brandImage, new BrandImageCallback(this));
        String s = getString(StringResources.jet_8_brand_reward_terms);
        // The terms string is parsed as HTML so its markup renders; taps anywhere on the view
        // reach onClick, not a link span.
        termsView.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);
        termsView.setOnClickListener(this);
        int state = flowState;
        int next = ((state ^ 0x2f | state & 0x2f) << 1) - (~state & 0x2f | state & ~0x2f);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Looks each widget up in the layout set by setContentView, so it must run after that call;
     * all three tappable views route to this activity's onClick.
     */
    private void initViews() {
        int counter = flowState;
        int next = ((counter | 0x20) << 1) - (counter ^ 0x20) - 1;
        flowCounter = next % 128;
        descriptionView = findViewById(CameraViewIds.jet_8_earn_jets_description_textview);
        termsView = findViewById(CameraViewIds.jet_8_earn_jets_term_textview);
        earnButton = findViewById(CameraViewIds.jet_8_earn_jets_botton);
        regularButton = findViewById(CameraViewIds.jet_8_earn_jets_regular_botton);
        brandImage = findViewById(CameraViewIds.jet_8_earn_jets_brand_imageview);
        progressBar = findViewById(CameraViewIds.j8_brand_progress_bar);
        earnButton.setOnClickListener(this);
        regularButton.setOnClickListener(this);
        counter = flowCounter;
        int either = counter | 0x3b;
        int doubled = either << 1;
        int negated = -(~(counter & 0x3b) & either);
        flowState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
    }

    /**
     * Opens a fixed decoded address through J8WebViewActivity.openInBrowser; nothing from the
     * reward data goes into it.
     */
    private void openTermsPage() {
        int next = flowCounter + 40 - 1;
        flowState = next % 128;
        J8WebViewActivity.openInBrowser(this, decodeString(new int[]{-1186397376, -366254334, -688422914, 2075746738, 1886647530, 83620722, 1990490181, 1620772705, -1579869622, 1353706082}, 20).intern());
        next = flowState + 65;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Both branches accept request code 10001, the code passed to J8ShareActivity.start in
     * onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int counter = flowCounter;
        int next = (counter & ~0x2f | ~counter & 0x2f) + ((counter & 0x2f) << 1);
        flowState = next % 128;
        handled:
        {
            if (next % 2 == 0) {
                super.onActivityResult(requestCode, resultCode, data);
                if (requestCode != 10001) {
                    break handled;
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
                if (requestCode != 10001) {
                    break handled;
                }
            }
            counter = flowCounter;
            next = (counter & 0x71) + (counter | 0x71);
            flowState = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // A cancelled share leaves this screen open.
            if (resultCode != Activity.RESULT_OK) {
                break handled;
            }
            // Even with RESULT_OK, a result without the share extra sets nothing and leaves this
            // screen open.
            if (data.hasExtra(EXTRA_SHARE_CONTENT)) {
                // The shared content is passed on unchanged under the same key, so the caller of
                // startForResult reads it as EXTRA_SHARE_CONTENT.
                ShareContent sharedContent = data.getParcelableExtra(EXTRA_SHARE_CONTENT);
                Intent result = new Intent();
                result.putExtra(EXTRA_SHARE_CONTENT, sharedContent);
                // setResult has to come before finish, or the caller would not receive this
                // result.
                setResult(Activity.RESULT_OK, result);
                finish();
                counter = flowCounter;
                int both = counter & 0x47;
                int either = -(-(counter ^ 0x47 | both));
                flowState = ((both ^ either) + ((either & both) << 1)) % 128;
            }
        }
        int state = flowState;
        int both = state & 0x71;
        next = ((state | 0x71) & ~both) - ~-(-(both << 1)) - 1;
        flowCounter = next % 128;
    }

    @Override
    public void onClick(View view) {
        int counter = flowCounter;
        int next = (counter & 0x2a) + (counter | 0x2a) - 1;
        flowState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // Views are matched by identity against the three wired up in initViews; any other view
        // only updates the counters.
        if (view == earnButton) {
            int state = flowState;
            flowCounter = ((state & 9) + (state | 9)) % 128;
            // The earn button opts in and the regular button below opts out; both reuse the same
            // postData and the request code 10001 that onActivityResult checks.
            postData.setOptIn(true);
            J8ShareActivity.start(this, brandData, postData, 10001);
            counter = flowCounter;
            next = ((counter | 0x73) << 1) - ~-(counter ^ 0x73) - 1;
            flowState = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        if (view != regularButton) {
            // A tap on the terms text opens the terms page and leaves this screen open.
            if (view == termsView) {
                next = flowState + 26;
                next = ((next | 0xffffffff) << 1) - ~next;
                flowCounter = next % 128;
                openTermsPage();
                next = flowCounter + 44;
                next = (next & ~0) + (next | 0xffffffff);
                flowState = next % 128;
                if (next % 2 != 0) {
                    int quotient = 31 / 0;
                }
            }
            counter = flowCounter;
            int flipped = counter & ~0x5b | ~counter & 0x5b;
            int carry = (counter & 0x5b) << 1;
            next = ((flipped | carry) << 1) - (carry ^ flipped);
            flowState = next % 128;
            if (next % 2 != 0) {
                int quotient = 16 / 0;
            }
            return;
        }
        next = flowCounter + 43;
        flowState = next % 128;
        // This path differs from the earn path only in the opt-in flag.
        postData.setOptIn(false);
        J8ShareActivity.start(this, brandData, postData, 10001);
        int state = flowState;
        flowCounter = ((state & 0xb) + (state | 0xb)) % 128;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        int state = flowState;
        int next = ((state | 0x5a) << 1) - (state ^ 0x5a) - 0 - 1;
        flowCounter = next % 128;
        // It must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is used both as the value and as the mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // super.onCreate and setContentView must both run before initViews, because its
        // findViewById calls need the inflated layout.
        super.onCreate(bundle);
        setContentView(CameraLayouts.jet_8_activity_brand_reward);
        // The same decoded key as in createIntent; without this extra rewardData stays null, and
        // refreshContent throws a NullPointerException when it reads the reward amounts.
        if (getIntent().hasExtra(decodeString(new int[]{-310687342, -19673639, -889633006, -541017275, 724310611, 813981107, 133793465, 1696186629}, 16).intern())) {
            int counter = flowCounter;
            next = (counter & 0x48) + (counter | 0x48) - 1;
            flowState = next % 128;
            rewardData = getIntent().getParcelableExtra(decodeString(new int[]{-310687342, -19673639, -889633006, -541017275, 724310611, 813981107, 133793465, 1696186629}, 16).intern());
            counter = flowCounter;
            int doubled = (counter | 0x71) << 1;
            int negated = -(counter ^ 0x71);
            next = (doubled ^ negated) + ((negated & doubled) << 1);
            flowState = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        if (getIntent().hasExtra(decodeString(new int[]{-310687342, -19673639, 1052172112, -1344555412, 102320589, 635670999, 133793465, 1696186629}, 16).intern())) {
            int counter = flowCounter;
            int both = counter & 0x37;
            next = both + (counter ^ 0x37 | both);
            flowState = next % 128;
            brandData = getIntent().getParcelableExtra(decodeString(new int[]{-310687342, -19673639, 1052172112, -1344555412, 102320589, 635670999, 133793465, 1696186629}, 16).intern());
            counter = flowCounter;
            both = counter & 0x1d;
            next = both + (counter ^ 0x1d | both);
            flowState = next % 128;
        }
        if (getIntent().hasExtra(decodeString(new int[]{-310687342, -19673639, 1052172112, -1344555412, 102320589, 635670999, 133793465, 1696186629}, 16).intern())) {
            state = flowState;
            int both = state & 0x6b;
            next = ((state | 0x6b) & ~both) + (both << 1);
            flowCounter = next % 128;
            postData = getIntent().getParcelableExtra(EXTRA_SHARE_CONTENT);
            state = flowState;
            int either = state | 0x19;
            int doubled = either << 1;
            int negated = -(~(state & 0x19) & either);
            next = ((doubled | negated) << 1) - (negated ^ doubled);
            flowCounter = next % 128;
        }
        // initViews binds the widgets that refreshContent writes to, so this order must be kept.
        initViews();
        refreshContent();
        // The toolbar is bound here rather than in initViews, and its listener finishes this
        // activity on back.
        toolbar = findViewById(CameraViewIds.jet_8_toolbar);
        toolbar.setTitle(getString(StringResources.jet_8_brand_navbar_title));
        toolbar.setUserInteractionListener(new ToolbarListener(this));
        addObserver(toolbar);
        state = flowState;
        next = (state & ~0x47 | ~state & 0x47) - ~((state & 0x47) << 1) - 1;
        flowCounter = next % 128;
    }
}
