/*
 * Holds the settings for one chart in public fields. Each field has a setter with the same name
 * that assigns the field and returns this, so a whole model is built in one chained expression
 * such as new AAChartModel().chartType(...).title(...). AAChartView.aa_drawChartWithChartModel
 * keeps the finished model and shows its title.
 */
package com.bellero.phone.AAChartCoreLib.AAChartConfiger;

public class AAChartModel {
    public String chartType;
    public String animationType;
    public String title;
    public String backgroundColor;
    /**
     * Boxed types such as Boolean and Float stay null until set, so an option that was never set
     * can be told apart from false or zero.
     */
    public Boolean dataLabelsEnabled;
    public String yAxisTitle;
    public String[] colorsTheme;
    public String[] categories;
    public String markerSymbolStyle;
    public Float markerRadius;
    /**
     * Typed Object[], so it can carry AASeriesElement objects as well as plain values.
     */
    public Object[] series;

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel animationType(String prop) {
        animationType = prop;
        return this;
    }

    public AAChartModel title(String prop) {
        title = prop;
        return this;
    }

    public AAChartModel backgroundColor(String prop) {
        backgroundColor = prop;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean prop) {
        dataLabelsEnabled = prop;
        return this;
    }

    public AAChartModel yAxisTitle(String prop) {
        yAxisTitle = prop;
        return this;
    }

    public AAChartModel colorsTheme(String[] prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel markerSymbolStyle(String prop) {
        markerSymbolStyle = prop;
        return this;
    }

    public AAChartModel markerRadius(Float prop) {
        markerRadius = prop;
        return this;
    }

    public AAChartModel series(Object[] prop) {
        series = prop;
        return this;
    }
}
