/*
 * Holds the data-label options for areaspline series, using a setter that returns this for
 * chaining.
 */
package com.bellero.phone.AAChartCoreLib.AAOptionsModel;

public class AAAreaspline {
    public AADataLabels dataLabels;
    public AAAreaspline dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}
