/*
 * Base for the business verification form fragments. It holds a look-big-picture mode flag that
 * subclasses override to lock their inputs, and a VerifyInfo reference that callers store and read
 * back.
 */
package com.obvora.small.android.ui.business.verify.fragment;

import com.obvora.small.android.data.bean.business.VerifyInfo;
import com.obvora.small.android.ui.base.BaseLuckFragment;

public abstract class BaseBusinessFragment extends BaseLuckFragment {
    private boolean mLookBigPicMode;
    private VerifyInfo mVerifyInfo;

    public boolean isLookBigPicMode() {
        return mLookBigPicMode;
    }

    public void setLookBigPicMode(boolean lookBigPicMode) {
        mLookBigPicMode = lookBigPicMode;
    }

    public VerifyInfo getVerifyInfo() {
        return mVerifyInfo;
    }

    public void setReturnVerifyInfo(VerifyInfo verifyInfo) {
        mVerifyInfo = verifyInfo;
    }
}
