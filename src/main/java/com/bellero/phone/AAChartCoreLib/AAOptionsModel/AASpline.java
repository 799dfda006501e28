/*
 * Holds the data-label options for spline series, with a chainable setter.
 */
package com.bellero.phone.AAChartCoreLib.AAOptionsModel;

public class AASpline {
    public AADataLabels dataLabels;
    public AASpline dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}
