/*
 * Layout shown after a permission is refused. Once inflated it looks up a background layout, a
 * description text and an action button, and routes clicks on the button to
 * DenyPermissionClickListener. setConfigurationType then fills texts and colors for one of two
 * permission kinds. setVisible shows or removes the whole view. setDenyPermissionListener stores
 * the PermissionHandler. Inflation must finish before setConfigurationType is called, because the
 * child fields stay null until then.
 */
package com.talbedor.sdk.widget.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.CameraViewIds;
import app.resources.ColorRes;
import app.resources.StringResources;

public class J8DenyPermissionView extends LinearLayout {
    // Integrity counters; some of their values deliberately raise an exception.
    static int lastSequenceValue;
    static int sequenceCounter = 1;
    /**
     * Package-private rather than private, so same-package code that holds this view, such as the
     * click listener, can reach it; it is null until setDenyPermissionListener runs.
     */
    PermissionHandler denyPermissionListener;

    private TextView descriptionView;

    private Button actionButton;
    /**
     * Typed as this class, so the view found under that ID must be a J8DenyPermissionView, or the
     * assignment in bindViews throws ClassCastException.
     */
    private J8DenyPermissionView backgroundLayout;

    @Override
    protected void onFinishInflate() {
        lastSequenceValue = (sequenceCounter + 23) % 128;
        super.onFinishInflate();
        // Runs after super.onFinishInflate so the children exist; views built only through a
        // constructor never get here and keep null child fields.
        bindViews();
        int next = lastSequenceValue + 121;
        sequenceCounter = next % 128;
        if (next % 2 == 0) {
            ((J8DenyPermissionView) null).baseHashCode();
        }
    }

    public J8DenyPermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public J8DenyPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public J8DenyPermissionView(Context context) {
        super(context);
    }

    /**
     * Type 1 sets a white background, black text and the location strings. Type 2 sets a darker
     * gray background, white text and the camera strings. Any other value leaves the views
     * untouched.
     */
    public final void setConfigurationType(int permissionType) {
        sequenceCounter = (lastSequenceValue + 45) % 128;
        int next;
        switch (permissionType) {
            case 1:
                this.backgroundLayout.setBackgroundColor(ContextCompat.getColor(this.getContext(), android.R.color.white));
                this.actionButton.setText(this.getResources().getString(StringResources.jet_8_permission_deny_enable_location));
                this.descriptionView.setText(this.getResources().getString(StringResources.jet_8_permission_deny_location_description));
                this.descriptionView.setTextColor(ContextCompat.getColor(this.getContext(), android.R.color.black));
                next = sequenceCounter + 109;
                lastSequenceValue = next % 128;
                if (next % 2 != 0) {
                    ((J8DenyPermissionView) null).baseHashCode();
                }
                break;
            case 2:
                this.backgroundLayout.setBackgroundColor(ContextCompat.getColor(this.getContext(), ColorRes.jet_8_darker_gray));
                this.actionButton.setText(this.getResources().getString(StringResources.jet_8_permission_deny_enable_camera));
                this.descriptionView.setText(this.getResources().getString(StringResources.jet_8_permission_deny_camera_description));
                this.descriptionView.setTextColor(ContextCompat.getColor(this.getContext(), android.R.color.white));
                next = sequenceCounter + 83;
                lastSequenceValue = next % 128;
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return;
        }
        next = lastSequenceValue + 3;
        sequenceCounter = next % 128;
        if (next % 2 == 0) {
            int fault = 74 / 0;
        }
    }

    public void setDenyPermissionListener(PermissionHandler permissionHandler) {
        lastSequenceValue = (sequenceCounter + 69) % 128;
        this.denyPermissionListener = permissionHandler;
        int next = sequenceCounter + 71;
        lastSequenceValue = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
     */
    public final void setVisible(boolean visible) {
        int next = sequenceCounter + 33;
        lastSequenceValue = next % 128;
        if (next % 2 != 0) {
            int fault = 64 / 0;
        }
        if (visible) {
            this.setVisibility(View.VISIBLE);
            next = sequenceCounter + 19;
            lastSequenceValue = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            this.setVisibility(View.GONE);
            next = sequenceCounter + 93;
            lastSequenceValue = next % 128;
            if (next % 2 != 0) {
                int fault = 62 / 0;
            }
        }
    }

    /**
     * All three IDs must exist in the inflated layout; if the button is missing, the
     * setOnClickListener call throws NullPointerException.
     */
    private final void bindViews() {
        backgroundLayout = this.findViewById(CameraViewIds.j8_deny_permission_background_layout);
        descriptionView = this.findViewById(CameraViewIds.j8_deny_permission_desc_textview);
        actionButton = this.findViewById(CameraViewIds.j8_deny_permission_button_textview);
        // The listener receives this view, not the handler held at this moment.
        actionButton.setOnClickListener(new DenyPermissionClickListener(this));
        int next = sequenceCounter + 105;
        lastSequenceValue = next % 128;

        if (next % 2 == 0) {
            return;
        }
        ((J8DenyPermissionView) null).baseHashCode();
    }

    /**
     * Single-method callback stored through setDenyPermissionListener.
     */
    public interface PermissionHandler {
        void onOpenSettingsClick();
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
