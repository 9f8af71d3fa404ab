/*
 * Stand-in for MaterialSearchView (com.miguelcatalan.materialsearchview), which is not served: a bar
 * that opens from its toolbar item, hands the typed query to its listener, starts speech
 * recognition from a mic button (request code 9999) and lists suggestions under the query.
 */
package com.miguelcatalan.materialsearchview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class MaterialSearchView extends LinearLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public static final int REQUEST_VOICE = 9999;

    private final EditText query;
    private final ImageButton voice;
    private final ListView suggestions;
    private Drawable suggestionIcon;
    private OnQueryTextListener listener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setVisibility(GONE);
        LinearLayout bar = new LinearLayout(context);
        query = new EditText(context);
        query.setSingleLine();
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        bar.addView(query, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        voice = new ImageButton(context);
        voice.setImageResource(android.R.drawable.ic_btn_speak_now);
        voice.setVisibility(GONE);
        voice.setOnClickListener(v -> ((Activity) getContext()).startActivityForResult(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM),
                REQUEST_VOICE));
        bar.addView(voice);
        ImageButton close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> closeSearch());
        bar.addView(close);
        addView(bar);
        suggestions = new ListView(context);
        suggestions.setVisibility(GONE);
        addView(suggestions);

        query.setOnEditorActionListener((v, actionId, event) -> {
            String text = query.getText().toString();
            if (listener == null || !listener.onQueryTextSubmit(text)) closeSearch();
            return true;
        });
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The toolbar item that opens the search. */
    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(menuItem -> {
            // Shows at once, without the library's reveal animation.
            setVisibility(VISIBLE);
            query.requestFocus();
            return true;
        });
    }

    public void setHint(CharSequence hint) {
        query.setHint(hint);
    }

    public void setVoiceSearch(boolean voiceSearch) {
        // Shows the mic whenever asked, unlike the library, which also hides it when no speech
        // recognizer is installed.
        voice.setVisibility(voiceSearch ? VISIBLE : GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public void setSuggestions(String[] items) {
        // Lists every item as given with no filtering by the typed text, which the library's
        // adapter applies as the user types.
        suggestions.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setCompoundDrawablesWithIntrinsicBounds(suggestionIcon, null, null, null);
                return row;
            }
        });
        suggestions.setVisibility(items.length > 0 ? VISIBLE : GONE);
    }

    public void setSuggestionIcon(Drawable drawable) {
        suggestionIcon = drawable;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        suggestions.setOnItemClickListener(listener);
    }

    public void dismissSuggestions() {
        suggestions.setVisibility(GONE);
    }

    public boolean isSearchOpen() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Clears the text and hides the bar but leaves focus and the keyboard as they are, unlike the
     * library, whose closeSearch also clears focus.
     */
    public void closeSearch() {
        dismissSuggestions();
        query.setText(null);
        setVisibility(GONE);
    }
}
