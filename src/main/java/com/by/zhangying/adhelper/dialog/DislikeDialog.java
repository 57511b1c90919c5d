/*
 * Builds a plain vertical list of text rows from the ad SDK's dislike info and sends each tap to
 * one of two optional listeners. The rows are built in the constructor, but each listener field is
 * read only when a row is tapped, so setting the listeners any time before the user taps is
 * enough.
 */
package com.by.zhangying.adhelper.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

/**
 * Lists the ad's filter words; a tap reports the word and closes. The "why this ad" prompt, where
 * the ad has one, goes to its own listener.
 */
public class DislikeDialog extends Dialog {
    /**
     * Stays null until setOnDislikeItemClick is called; a filter-word tap still dismisses the
     * dialog, it just reports nothing.
     */
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Activity activity, DislikeInfo dislikeInfo) {
        super(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (FilterWord word : dislikeInfo.getFilterWords()) {
            TextView item = new TextView(activity);
            item.setText(word.getName());
            // Each lambda captures its own loop variable, so a tap reports the word shown on that
            // row, not the last word in the list.
            item.setOnClickListener(v -> {
                if (onDislikeItemClick != null) {
                    onDislikeItemClick.onItemClick(word);
                }
                dismiss();
            });
            list.addView(item);
        }
        PersonalizationPrompt prompt = dislikeInfo.getPersonalizationPrompt();
        // Without a prompt, the list holds only the filter words.
        if (prompt != null) {
            TextView item = new TextView(activity);
            item.setText(prompt.getName());
            // Unlike the filter rows, this tap does not dismiss, so the dialog stays open after
            // the prompt is reported.
            item.setOnClickListener(v -> {
                if (onPersonalizationPromptClick != null) {
                    onPersonalizationPromptClick.onClick(prompt);
                }
            });
            list.addView(item);
        }
        setContentView(list);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
