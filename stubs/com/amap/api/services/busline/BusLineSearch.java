/*
 * STAND-IN for the AMap search SDK's BusLineSearch. The bus server can't be had: this answers from the
 * lines of the shipped data file (BusData). By name: every line of the city whose name contains the
 * keyword (case ignored), in data order, cut into pages; by id: the line with that id. The answer
 * reaches the listener later on the main looper, like the SDK's, with AMap's result code.
 */
package com.amap.api.services.busline;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.BusData;
import java.util.ArrayList;
import java.util.List;

public class BusLineSearch {
    public interface OnBusLineSearchListener {
        void onBusLineSearched(BusLineResult result, int rCode);
    }

    private final BusLineQuery query;
    private OnBusLineSearchListener listener;

    public BusLineSearch(Context context, BusLineQuery query) throws AMapException {
        this.query = query;
    }

    public void setOnBusLineSearchListener(OnBusLineSearchListener listener) {
        this.listener = listener;
    }

    public BusLineResult searchBusLine() throws AMapException {
        String keyword = query == null ? null : query.getQueryString();
        if (keyword == null || keyword.trim().isEmpty() || query.getPageSize() <= 0 || query.getPageNumber() < 0) {
            throw new AMapException("无效的参数 - IllegalArgumentException", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<BusLineItem> found = new ArrayList<>();
        for (BusLineItem line : BusData.linesIn(query.getCity())) {
            boolean byId = query.getCategory() == BusLineQuery.SearchType.BY_LINE_ID;
            if (byId ? line.getBusLineId().equals(keyword.trim())
                    : line.getBusLineName().toLowerCase().contains(keyword.trim().toLowerCase())) {
                found.add(line);
            }
        }
        int size = query.getPageSize();
        int from = Math.min(found.size(), query.getPageNumber() * size);
        return new BusLineResult(query, (found.size() + size - 1) / size,
                new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
    }

    public void searchBusLineAsyn() {
        BusData.answerLater(this::searchBusLine, (result, code) -> {
            if (listener != null) listener.onBusLineSearched(result, code);
        });
    }
}
