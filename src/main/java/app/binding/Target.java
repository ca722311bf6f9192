/*
 * A dialog fragment whose title, message and button labels are string resource ids kept with the
 * request code in its arguments bundle. onCreate has the client inject the theme colours,
 * onCreateDialog builds the AlertDialog from the arguments, onStart tints its buttons, and onClick
 * passes each press to the host activity.
 */
package app.binding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.api.client.BrandGroup;
import app.api.client.Jet8Client;

/**
 * Confirmation dialog of the SDK screens. The host activity learns which button was pressed, with
 * the request code the dialog was made with, through Listener or ActionListener.
 */
public class Target extends DialogFragment implements DialogInterface.OnClickListener {
    private static final String CODE = "code";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String POSITIVE = "positive";
    private static final String NEGATIVE = "negative";

    /**
     * Filled by the client's inject call in onCreate; while it stays null, onStart leaves the
     * buttons in their default colours.
     */
    BrandGroup themeColors;

    /** Host of a one-button dialog: the button asks for a location. */
    public interface Listener {
        void onRequestLocation(int requestCode);

        void onSelectionChanged(int requestCode);
    }

    /** Host of a two-button dialog. */
    public interface ActionListener {
        void onFirstButtonClick(int requestId);

        void onSecondButtonClick(int requestId);
    }

    /**
     * Passes 0 as the negative label, which onCreateDialog reads as "no second button"; for
     * example newInstance(7, t, m, p) shows one button that reports code 7.
     */
    public static Target newInstance(int code, int titleRes, int messageRes, int positiveRes) {
        return newInstance(code, titleRes, messageRes, positiveRes, 0);
    }

    /**
     * The ids must name string resources, because onCreateDialog hands them to setTitle,
     * setMessage and the button setters.
     */
    public static Target newInstance(int code, int titleRes, int messageRes, int positiveRes, int negativeRes) {
        Bundle args = new Bundle();
        args.putInt(CODE, code);
        args.putInt(TITLE, titleRes);
        args.putInt(MESSAGE, messageRes);
        args.putInt(POSITIVE, positiveRes);
        args.putInt(NEGATIVE, negativeRes);
        Target target = new Target();
        target.setArguments(args);
        return target;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Jet8Client.getClient().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(args.getInt(TITLE))
                .setMessage(args.getInt(MESSAGE))
                .setPositiveButton(args.getInt(POSITIVE), this);
        // A zero label skips the negative button, while the positive one is always added.
        if (args.getInt(NEGATIVE) != 0) {
            builder.setNegativeButton(args.getInt(NEGATIVE), this);
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null && themeColors != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(themeColors.getPrimaryColor());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(themeColors.getSecondaryColor());
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The code is read from the arguments at click time, so it is the value given to
        // newInstance even after the fragment is recreated.
        int code = getArguments().getInt(CODE);
        // Any button other than the positive one, which here can only be the negative one, counts
        // as the second.
        boolean first = which == DialogInterface.BUTTON_POSITIVE;
        // A host that implements both interfaces hears only through ActionListener. A host that
        // implements neither gets no call, and the press is dropped.
        if (getActivity() instanceof ActionListener) {
            ActionListener host = (ActionListener) getActivity();
            if (first) {
                host.onFirstButtonClick(code);
            } else {
                host.onSecondButtonClick(code);
            }
        } else if (getActivity() instanceof Listener) {
            Listener host = (Listener) getActivity();
            if (first) {
                host.onRequestLocation(code);
            } else {
                host.onSelectionChanged(code);
            }
        }
    }
}
