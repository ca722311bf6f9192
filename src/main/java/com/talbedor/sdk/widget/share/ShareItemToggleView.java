/*
 * Builds a list row by inflating a layout that holds a round icon, a label and a switch into this
 * frame. isEnabled and setEnabled are repurposed to read and set the switch's checked state, which
 * the click listener relies on. Each visual setter redraws the row after updating its child.
 */
package com.talbedor.sdk.widget.share;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;

/**
 * A row with a round icon, a label and a switch.
 */
public final class ShareItemToggleView  extends FrameLayout {

  private final J8RoundIconView iconView;

  private final TextView labelView;

  private final Switch switchView;

  public ShareItemToggleView(Context context) {
    super(context);
    // The inflated layout must contain all three ids below, since the fields are looked up right
    // after inflating.
    inflate(getContext(), CameraLayouts.jet_8_switch_button, this);
    iconView = findViewById(CameraViewIds.j8_round_icon_view);
    labelView = findViewById(CameraViewIds.j8_text_view);
    switchView = findViewById(CameraViewIds.j8_switch);
  }

  @Override public boolean isEnabled() {
    return switchView.isChecked();
  }

  @Override public void setEnabled(boolean enabled) {
    switchView.setChecked(enabled);
  }

  public void setIconBackgroundColor(int color) {
    iconView.setBackgroundColor(color);
    invalidate();
  }

  public void setIconResource(int resource) {
    iconView.setImageResource(resource);
    invalidate();
  }

  public void setIconTint(int resource) {
    iconView.setImageTint(resource);
    invalidate();
  }

  public void setText(String text) {
    labelView.setText(text);
    invalidate();
  }

}
