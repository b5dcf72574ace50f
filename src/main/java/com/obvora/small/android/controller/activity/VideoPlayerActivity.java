/*
 * Plays one video file whose path arrives under the "uploadFilePath" extra; the header's right
 * text acts as a delete button that returns the same path with RESULT_OK, while leaving by back
 * returns the default cancelled result.
 */
package com.obvora.small.android.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.obvora.small.android.R;

/**
 * 播放已选的视频（"uploadFilePath"）；点“删除”带数据返回，调用方据此清除该视频
 */
public class VideoPlayerActivity extends BaseActivity {
    private static final String PATH = "uploadFilePath";
    private static final int REQUEST_CODE = 4004;

    /**
     * Starts the player for a result with request code 4004; the caller's onActivityResult should
     * match that code and read the path back from the same extra key.
     */
    public static void runStartActivityForResult(Activity activity, String videoPath) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(PATH, videoPath);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getContentView() {
        return R.layout.video_player_activity;
    }

    @Override
    protected void initView() {
        setCenterText("视频");
        isShowBack(true);
        setRightTxt("删除");
        VideoView videoView = (VideoView) findViewById(R.id.video_player_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra(PATH));
        videoView.start();
    }

    @Override
    public void onRightTxtClick(View view) {
        setResult(RESULT_OK, new Intent().putExtra(PATH, getIntent().getStringExtra(PATH)));
        finish();
    }
}
