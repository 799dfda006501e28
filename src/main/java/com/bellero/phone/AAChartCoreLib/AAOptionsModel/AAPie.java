/*
 * Pie settings built with chained setters that each assign a field and return this; innerSize is a
 * String while size is a Float, and dataLabels nests an AADataLabels.
 */
package com.bellero.phone.AAChartCoreLib.AAOptionsModel;

public class AAPie {
    public String innerSize;
    public Float size;
    public AADataLabels dataLabels;
    public Object[] data;

    public AAPie innerSize(String prop) {
        innerSize = prop;
        return this;
    }

    public AAPie size(Float prop) {
        size = prop;
        return this;
    }

    public AAPie dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }

    public AAPie data(Object[] prop) {
        data = prop;
        return this;
    }
}
