/*
 * Holds the data-label options for arearange series, with a chainable setter.
 */
package com.bellero.phone.AAChartCoreLib.AAOptionsModel;

public class AAArearange {
    public AADataLabels dataLabels;
    public AAArearange dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}
