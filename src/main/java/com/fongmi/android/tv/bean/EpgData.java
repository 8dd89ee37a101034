/*
 * One programme: title, start and end as text, plus numeric start and end times. It is a plain
 * mutable holder whose strings start empty and whose times start at zero.
 */
package com.fongmi.android.tv.bean;

public class EpgData {
    private String title = "";
    private String start = "";
    private String end = "";
    /**
     * The numeric times stay 0 until set and are not derived from the start and end strings.
     */
    private long startTime;
    private long endTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
