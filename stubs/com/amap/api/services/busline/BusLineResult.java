/* STAND-IN for the AMap search SDK's BusLineResult: one page of the lines that answer a BusLineQuery. */
package com.amap.api.services.busline;

import java.util.List;

public class BusLineResult {
    private final BusLineQuery query;
    private final int pageCount;
    private final List<BusLineItem> busLines;

    public BusLineResult(BusLineQuery query, int pageCount, List<BusLineItem> busLines) {
        this.query = query;
        this.pageCount = pageCount;
        this.busLines = busLines;
    }

    /** The query this result answers (the same object that was searched). */
    public BusLineQuery getQuery() { return query; }

    public int getPageCount() { return pageCount; }

    public List<BusLineItem> getBusLines() { return busLines; }
}
