/*
 * Holds the data-label options for area series, with a chainable setter.
 */
package com.bellero.phone.AAChartCoreLib.AAOptionsModel;

public class AAArea {
    public AADataLabels dataLabels;
    public AAArea dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}
