/* STAND-IN for the AMap search SDK's BusPath: one way of a planned bus route, as its steps. */
package com.amap.api.services.route;

import java.util.List;

public class BusPath {
    private final List<BusStep> steps;

    public BusPath(List<BusStep> steps) {
        this.steps = steps;
    }

    public List<BusStep> getSteps() { return steps; }
}
