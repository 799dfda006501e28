/*
 * Holds the data-label options for line series, with a chainable setter.
 */
package com.bellero.phone.AAChartCoreLib.AAOptionsModel;

public class AALine {
    public AADataLabels dataLabels;
    public AALine dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}
