// Stand-in for previewlibrary's GPreviewActivity: pages through the pictures, each shown by the app's loader, with a position indicator; a tap closes it.
package com.previewlibrary;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {
    static final String DATA = "imagePaths", INDEX = "position", TYPE = "type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<IThumbViewInfo> items = getIntent().getParcelableArrayListExtra(DATA);
        final List<IThumbViewInfo> list = items == null ? new ArrayList<IThumbViewInfo>() : items;
        final boolean number = getIntent().getSerializableExtra(TYPE) != GPreviewBuilder.IndicatorType.Dot;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager);
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setPadding(0, 40, 0, 0);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PhotoFragment f = new PhotoFragment();
                Bundle args = new Bundle();
                args.putString("url", list.get(position).getUrl());
                f.setArguments(args);
                return f;
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        ViewPager.SimpleOnPageChangeListener onPage = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                StringBuilder dots = new StringBuilder();
                for (int i = 0; i < list.size(); i++) dots.append(i == position ? '●' : '○');
                indicator.setText(number ? (position + 1) + "/" + list.size() : dots);
            }
        };
        pager.addOnPageChangeListener(onPage);
        int index = Math.max(0, Math.min(getIntent().getIntExtra(INDEX, 0), list.size() - 1));
        pager.setCurrentItem(index, false);
        onPage.onPageSelected(index);
    }

    public static class PhotoFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(getActivity());
            // Pages use a plain ImageView scaled to fit, with no pinch zoom or drag to close as in
            // the library's preview; getBounds and getVideoUrl are never read, so there is no
            // enter animation from the thumbnail and no video playback.
            final ImageView image = new ImageView(getActivity());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            frame.addView(image);
            final ProgressBar progress = new ProgressBar(getActivity());
            frame.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap closes the screen at once, without the library's exit animation back
                    // to the thumbnail.
                    getActivity().finish();
                }
            });
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            String url = getArguments().getString("url");
            if (loader == null) progress.setVisibility(View.GONE);
            else loader.displayImage(this, url, image, new MySimpleTarget() {
                @Override
                public void onResourceReady() {
                    progress.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    progress.setVisibility(View.GONE);
                    if (errorDrawable != null) image.setImageDrawable(errorDrawable);
                }
            });
            return frame;
        }

        @Override
        public void onStop() {
            super.onStop();
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            if (loader != null) loader.onStop(this);
        }
    }
}
