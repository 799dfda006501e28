/*
 * Turns HTML text into a TextView's content, with each link sent to the app's own web view screen
 * instead of the default handler.
 */
package com.bellero.phone.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.bellero.phone.activity.WebViewActivity;

public class TextViewLinkSpanUtil {

    /** Shows the HTML text with its links clickable; a tapped link opens WebViewActivity with its URL. */
    public static void textLinkClick(final Context context, String html, TextView textView) {
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // Each URLSpan from the HTML is swapped for a ClickableSpan over the same start and end,
        // so its text keeps its place.
        for (final URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            // Drops the default URLSpan, so only the new span reacts to a tap on that range.
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // The URL comes from the span it replaced and goes to WebViewActivity under
                    // the "url" extra.
                    intent.putExtra("url", span.getURL());
                    context.startActivity(intent);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // Without LinkMovementMethod the spans are still drawn, but tapping them does nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
