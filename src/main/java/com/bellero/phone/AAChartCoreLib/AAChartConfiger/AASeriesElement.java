/*
 * One named data series for AAChartModel.series, built with chained setters that each assign a
 * field and return this.
 */
package com.bellero.phone.AAChartCoreLib.AAChartConfiger;

public class AASeriesElement {
    public String name;
    public Object[] data;
    public Boolean step;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }

    public AASeriesElement step(Boolean prop) {
        step = prop;
        return this;
    }
}
