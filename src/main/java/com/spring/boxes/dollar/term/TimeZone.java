/*
 * A time span given as start and end millisecond timestamps.
 */
package com.spring.boxes.dollar.term;

import lombok.Data;

/**
 * 时间段, 毫秒时间戳
 */
@Data
public class TimeZone {

    private long startTime;

    private long endTime;
}
