// Stand-in for com.instabug.library.internal.video.VideoPlayerFragment (Instabug SDK; not served):
// plays the video whose URI the arguments carry under "video.uri".
package com.instabug.library.internal.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

public class VideoPlayerFragment extends Fragment {
    public static final String VIDEO_URI = "video.uri";

    private VideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        videoView = new VideoView(inflater.getContext());
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        String uri = getArguments() == null ? null : getArguments().getString(VIDEO_URI);
        if (uri != null) {
            videoView.setMediaController(new MediaController(inflater.getContext()));
            videoView.setVideoURI(Uri.parse(uri));
            videoView.start();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroyView();
    }
}
