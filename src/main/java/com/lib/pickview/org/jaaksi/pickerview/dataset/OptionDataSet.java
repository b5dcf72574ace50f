package com.lib.pickview.org.jaaksi.pickerview.dataset;

import java.util.List;

/**
 * 选项: a picker row's text and value, and the options of the next column under it.
 */
public interface OptionDataSet {
    CharSequence getCharSequence();

    String getValue();

    List<? extends OptionDataSet> getSubs();
}
