/*
 * An image entry for the preview viewer: a URL plus the on-screen rectangle of its thumbnail. It
 * is parcelable, so lists of these can travel between Android components. It has no video, so the
 * video URL getter always returns null.
 */
package com.obvora.small.android.data.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.lib.entity.BaseBean;
import com.previewlibrary.enitity.IThumbViewInfo;

public class PicRectInfo extends BaseBean implements  IThumbViewInfo{
    private String url;
    /**
     * Null until setBounds is called; both constructors leave it unset.
     */
    private Rect bounds;
    public PicRectInfo(){}
    public PicRectInfo(String url){this.url= url;}

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        return null;
    }

    /**
     * Writes the URL first and the bounds second; the Parcel constructor reads them back in the
     * same order, and the two orders must stay matched.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds,flags);
    }

    protected PicRectInfo(Parcel in) {
        url = in.readString();
        // Uses the Rect class loader so the bounds rectangle rebuilds correctly.
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public static final Parcelable.Creator<PicRectInfo> CREATOR = new Parcelable.Creator<PicRectInfo>() {
        @Override
        public PicRectInfo createFromParcel(Parcel source) {
            return new PicRectInfo(source);
        }

        @Override
        public PicRectInfo[] newArray(int size) {
            return new PicRectInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }
}
