/*
 * Stand-in for the chart renderer's view, which is not rebuilt here: it keeps the model it is
 * given and shows the chart's title as plain text, so that the screens' code runs.
 */
package com.bellero.phone.AAChartCoreLib.AAChartConfiger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class AAChartView extends AppCompatTextView {

    private AAChartModel chartModel;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        this.chartModel = chartModel;
        setText(chartModel.title);
    }

    public AAChartModel getChartModel() {
        return chartModel;
    }
}
