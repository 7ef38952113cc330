/*
 * Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), an ad service that cannot be had
 * here: a banner ad, a solid box with the word 广告; a tap on it shows the dislike
 * dialog that it was handed.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

public class TTNativeExpressAd {

    private final TextView view;
    private final DislikeInfo dislikeInfo;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context) {
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#5A6B7C"));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * context.getResources().getDisplayMetrics().density)));
        view.setOnClickListener(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            }
        });
        FilterWord dislike = new FilterWord("1", "不感兴趣");
        dislike.addOption(new FilterWord("11", "内容重复"));
        dislike.addOption(new FilterWord("12", "内容低俗"));
        dislikeInfo = new DislikeInfo(Arrays.asList(dislike, new FilterWord("2", "看过了"),
                new FilterWord("3", "不想看到此类广告")), new PersonalizationPrompt());
    }

    public View getExpressAdView() {
        return view;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }
}
