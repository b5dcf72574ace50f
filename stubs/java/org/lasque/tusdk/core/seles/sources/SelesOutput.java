// Stand-in for TuSDK's SelesOutput: a frame source with its list of filter targets.
package org.lasque.tusdk.core.seles.sources;

import org.lasque.tusdk.core.seles.SelesContext;

import java.util.ArrayList;
import java.util.List;

public abstract class SelesOutput {
    protected final List<SelesContext.SelesInput> mTargets = new ArrayList<>();
    protected final List<Integer> mTargetTextureIndices = new ArrayList<>();
    private SelesContext.SelesInput targetToIgnoreForUpdates;

    public void addTarget(SelesContext.SelesInput target, int textureIndex) {
        if (target == null || mTargets.contains(target)) return;
        mTargets.add(target);
        mTargetTextureIndices.add(textureIndex);
    }

    public void removeTarget(SelesContext.SelesInput target) {
        int i = mTargets.indexOf(target);
        if (i < 0) return;
        mTargets.remove(i);
        mTargetTextureIndices.remove(i);
        if (target == targetToIgnoreForUpdates) targetToIgnoreForUpdates = null;
    }

    public SelesContext.SelesInput getTargetToIgnoreForUpdates() { return targetToIgnoreForUpdates; }

    protected void runOnDraw(Runnable r) { r.run(); }

    public void destroy() { onDestroy(); }

    protected void onDestroy() { }
}
