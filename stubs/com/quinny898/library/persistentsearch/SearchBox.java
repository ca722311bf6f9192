// Stand-in for PersistentSearch's SearchBox (com.quinny898.library.persistentsearch), which no
// registry serves: a search bar with a search button, a text field and a voice button.
package com.quinny898.library.persistentsearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchBox extends LinearLayout {

    public static final int VOICE_RECOGNITION_CODE = 1234;

    /** The search button left of the text field was clicked. */
    public interface MenuListener {
        void onMenuClick();
    }

    public interface SearchListener {
        void onSearchClosed();

        void onSearchOpened();

        void onSearchTermChanged(String term);

        void onSearch(String query);

        void onResultClick(SearchResult result);
    }

    private final EditText input;
    private final ImageView voiceButton;
    private MenuListener menuListener;
    private SearchListener searchListener;

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setVisibility(GONE);
        ImageView searchButton = new ImageView(context);
        searchButton.setImageResource(android.R.drawable.ic_menu_search);
        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onMenuClick();
                }
            }
        });
        input = new EditText(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submitQuery(getSearchText());
                return true;
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (searchListener != null) {
                    searchListener.onSearchTermChanged(text.toString());
                }
            }
        });
        voiceButton = new ImageView(context);
        voiceButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        voiceButton.setVisibility(GONE);
        addView(searchButton);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(voiceButton);
    }

    public void setMenuListener(MenuListener listener) {
        menuListener = listener;
    }

    public void setSearchListener(SearchListener listener) {
        searchListener = listener;
    }

    /** The voice button starts the speech recognizer for the activity's result. */
    public void enableVoiceRecognition(final Activity activity) {
        voiceButton.setVisibility(VISIBLE);
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                activity.startActivityForResult(intent, VOICE_RECOGNITION_CODE);
            }
        });
    }

    /** Shows the box in place of the menu item. */
    public void revealFromMenuItem(int menuItemId, Activity activity) {
        setVisibility(VISIBLE);
        if (searchListener != null) {
            searchListener.onSearchOpened();
        }
    }

    /** Focuses the text field and shows the keyboard. */
    public void openSearch(Activity activity) {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hands the query to the search listener and closes the box. */
    public void submitQuery(String query) {
        setVisibility(GONE);
        if (searchListener != null) {
            searchListener.onSearch(query);
            searchListener.onSearchClosed();
        }
    }

    public String getSearchText() {
        return input.getText().toString();
    }
}
