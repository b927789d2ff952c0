/*
 * Builds a title led by its shop's icon: two spaces are put before the title, and an ImageSpan
 * over the first one shows the Tmall icon when itemType is "1", else the Taobao icon.
 */
package com.taokeshop.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.jiameng.R;

public class TextViewHelper {
    /** The title after the small icon of the item's shop (item_type "1" Tmall, else Taobao). */
    public static CharSequence setLeftImage(Context context, String itemType, String title) {
        SpannableString text = new SpannableString("  " + title);
        Drawable icon = ContextCompat.getDrawable(context, "1".equals(itemType) ? R.drawable.icon_tmall : R.drawable.icon_taobao);
        // An ImageSpan sizes and draws its drawable by these bounds, which start empty, so without
        // this line no icon shows.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        text.setSpan(new ImageSpan(icon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
