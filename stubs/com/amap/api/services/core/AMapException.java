/* STAND-IN for the AMap search SDK's AMapException: the result codes of the bus-line service replacement (AMap's documented values). */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** 参数无效: a query without keyword, city or points. */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    /** IO 操作异常: the bus-line data could not be read. */
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1902;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
}
