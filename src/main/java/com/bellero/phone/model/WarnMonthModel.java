package com.bellero.phone.model;

/**
 * Alarm analysis of one month: the answer of one day's (packet totals and an alarm count per
 * ReceiveTime), with each ReceiveTime a day of the month.
 */
public class WarnMonthModel extends WarnDayModel {
}
