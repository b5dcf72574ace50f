// Stand-in for TakePhoto 4.x CompressConfig: compression by Luban with the given options.
package org.devio.takephoto.compress;

import org.devio.takephoto.model.LubanOptions;

public class CompressConfig {
    private final LubanOptions lubanOptions;

    private CompressConfig(LubanOptions options) { lubanOptions = options; }

    public static CompressConfig ofLuban(LubanOptions options) { return new CompressConfig(options); }

    public LubanOptions getLubanOptions() { return lubanOptions; }
}
