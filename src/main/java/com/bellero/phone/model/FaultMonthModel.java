package com.bellero.phone.model;

/**
 * Fault analysis of one month: the answer of one day's (packet totals and a fault count per
 * ReceiveTime), with each ReceiveTime a day of the month.
 */
public class FaultMonthModel extends AnalysisDataModel {
}
