// Stand-in for TuSDK's FilterLocalPackage: hands out filters by code.
package org.lasque.tusdk.core.seles.tusdk;

public class FilterLocalPackage {
    private static final FilterLocalPackage SHARED = new FilterLocalPackage();

    public static FilterLocalPackage shared() { return SHARED; }

    public FilterWrap getFilterWrap(String code) { return new FilterWrap(code); }
}
