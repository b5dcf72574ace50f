// Stand-in for WilliamChart's Animation: bars grow one after another in the given order, overlapping by the given factor.
package com.db.chart.animation;

public class Animation {
    public final long duration = 1000;
    private float overlap = 1;
    private int[] order;

    public Animation inSequence(float overlapFactor, int[] order) {
        overlap = Math.max(0, Math.min(1, overlapFactor));
        this.order = order;
        return this;
    }

    /** How far bar i of n has grown, 0 to 1, at time fraction t of the animation. */
    public float progress(int i, int n, float t) {
        int rank = i;
        for (int k = 0; order != null && k < order.length; k++) if (order[k] == i) rank = k;
        float window = 1f / (1 + (n - 1) * (1 - overlap));
        return Math.max(0, Math.min(1, (t - rank * (1 - overlap) * window) / window));
    }
}
