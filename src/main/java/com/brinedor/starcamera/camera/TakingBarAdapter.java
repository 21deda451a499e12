/*
 * Pager adapter for the camera's bottom bar. It creates and reuses a photo page and a video page
 * for positions 0 and 1, and getCount reports one page. The listener and template are stored, so
 * they can be set before or after a page view exists. Each setter forwards to any view already
 * created, and instantiateItem applies the stored values to a new view. The constructor logs
 * whether the device is on API 18 or higher.
 */
package com.brinedor.starcamera.camera;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.brinedor.starcamera.application.InstaCameraApplication;

import unnamed.TakingBarListener;
import unnamed.TemplateInfo;

public class TakingBarAdapter extends PagerAdapter {

    private TakingBarPhotoView photoView;
    public TakingBarVideoView videoView;
    private TemplateInfo template;
    private TakingBarListener listener;

    private boolean videoEnabled = false;

    public TakingBarAdapter() {
        super();

        // The video event is logged on JELLY_BEAN_MR2 (API 18) or higher, and the no-video event
        // below that.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2) {
            FlurryAgent.logEvent("TakingBar_HasVideo");
        } else {
            FlurryAgent.logEvent("TakingBar_NoVideo");
        }
    }

    public void setListener(TakingBarListener listener) {
        this.listener = listener;

        if (photoView!=null)
            photoView.setListener(listener);
        if (videoView!=null)
            videoView.setListener(listener);
    }

    public void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
    }

    public void setTemplate(TemplateInfo template) {
        this.template = template;

        if (photoView!=null)
            photoView.setTemplate(template);
    }

    public void nextTemplate() {
        if (photoView!=null)
            photoView.setTemplateNextOne();
    }

    /**
     * Does nothing until the video view has been created; otherwise it resets the video state and
     * then sets the recording flag.
     */
    public void setVideoRecording(boolean isRecording) {
        if (videoView!=null) {
            videoView.resetVideoState(isRecording);
            videoView.setIsRecording(isRecording);
        }
    }

    @Override
    public int getCount() {
        // The pager asks only for position 0, the photo page.
        return 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = null;
        if (position==0) {
            // Each page view is built once with the application context and then reused on later
            // instantiate calls.
            if (photoView==null)
                photoView = new TakingBarPhotoView(InstaCameraApplication.appContext, null);
            if (listener!=null)
                photoView.setListener(listener);
            if (template!=null)
                photoView.setTemplate(template);

            // destroyItem removes the same view, so adding it again on re-instantiation does not
            // leave it attached twice.
            container.addView(photoView);

            obj = photoView;
        } else if (position==1) {
            if (videoView==null)
                videoView = new TakingBarVideoView(InstaCameraApplication.appContext, null);
            if (listener!=null)
                videoView.setListener(listener);

            container.addView(videoView);

            obj = videoView;
        }

        return obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (position==0) {
            if (photoView!=null)
                container.removeView(photoView);
        } else if (position==1) {
            if (videoView!=null)
                container.removeView(videoView);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a plain identity check is
        // enough.
        return (view==object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;

        // Positions past 1 get an empty title.
        if (position==0) {
            title = "CAMERA";
        } else if (position==1) {
            title = "VIDEO";
        } else {
            title = "";
        }

        return title;
    }
}
