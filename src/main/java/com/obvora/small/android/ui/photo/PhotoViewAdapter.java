/*
 * Supplies one PhotoViewFragment per photo to a ViewPager, building each page from the photo's
 * getPic() value. setPhotos replaces the list and triggers a refresh. getCount treats a null list
 * as empty.
 */
package com.obvora.small.android.ui.photo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obvora.small.android.data.bean.album.Photo;

import java.util.List;

public class PhotoViewAdapter extends FragmentStatePagerAdapter {

    private List<Photo> photos;

    public PhotoViewAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
        // Without this notification the pager would keep showing pages from the old list.
        notifyDataSetChanged();
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoViewFragment.newInstance(photos.get(position).getPic());
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }
}
