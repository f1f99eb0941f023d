/* STAND-IN for the AMap search SDK's DriveRouteResult: named by the route listener only; the bus-line service replacement plans bus routes alone. */
package com.amap.api.services.route;

public class DriveRouteResult {
}
