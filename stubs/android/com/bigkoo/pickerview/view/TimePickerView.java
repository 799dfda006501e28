/*
 * Stand-in for Android-PickerView, which no registry serves: a dialog with a wheel for each of
 * the year, month and day that the type asks for, starting on today; confirm hands the picked
 * date to the listener, cancel hands nothing.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final int submitColor;
    private final int cancelColor;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, int submitColor, int cancelColor) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        final Calendar today = Calendar.getInstance();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = button("取消", cancelColor);
        TextView submit = button("确定", submitColor);
        View gap = new View(context);
        buttons.addView(cancel);
        buttons.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        buttons.addView(submit);
        root.addView(buttons);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker year = wheel(wheels, type[0], 1970, 2100, today.get(Calendar.YEAR));
        final NumberPicker month = wheel(wheels, type.length > 1 && type[1], 1, 12, today.get(Calendar.MONTH) + 1);
        // Only year, month and day wheels exist; the hour, minute and second flags in the type are
        // ignored, though the library shows wheels for them.
        final NumberPicker day = wheel(wheels, type.length > 2 && type[2], 1, 31, today.get(Calendar.DAY_OF_MONTH));
        root.addView(wheels);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(Calendar.YEAR, year.getValue());
                picked.set(Calendar.MONTH, month.getValue() - 1);
                // The day wheel always runs to 31, so a day past the month's end is cut at
                // confirm: 31 in February 2023 gives the 28th. The library's day wheel instead
                // follows the month.
                picked.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                dialog.dismiss();
                listener.onTimeSelect(picked.getTime(), v);
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setPadding(32, 24, 32, 24);
        return button;
    }

    /** A wheel from min to max at value; shown only when the type asks for it. */
    private NumberPicker wheel(LinearLayout parent, boolean shown, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(picker);
        return picker;
    }
}
