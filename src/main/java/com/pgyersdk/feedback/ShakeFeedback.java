/*
 * Links shake detection to the feedback UI. A shake installs a listener on the manager's submitter
 * and calls show(). That listener stops the detector and plays a shutter sound when the UI opens,
 * then releases the player and starts a fresh detector when it closes. The detector and listener
 * are static, so every instance shares them.
 */
package com.pgyersdk.feedback;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;

import com.pgyersdk.PgyerProvider;

class ShakeFeedback implements ShakeDetector.ShakeListener {
    @SuppressLint("StaticFieldLeak")
    private static ShakeDetector detector;
    private static FeedbackSubmitter.FeedbackListener listener;
    private MediaPlayer player = null;
    /**
     * Written into the static ShakeDetector.shakeThreshold on each startDetector.
     */
    private int threshold;

    ShakeFeedback(int threshold) {
        this.threshold = threshold;
        initListener();
    }

    private void stopDetector() {
        if (detector != null) {
            detector.unregister();
        }
    }

    private void initListener() {
        listener = new FeedbackSubmitter.FeedbackListener() {
            @Override
            public void onShow() {
                stopDetector();
                playShutterSound();
            }

            @Override
            public void onHide() {
                releasePlayer();
                startDetector();
            }
        };
    }

    private void playShutterSound() {
        // create returns null when the sound cannot be loaded, and the shutter is then skipped.
        player = MediaPlayer.create(
                PgyerProvider.context,
                Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
        if (player == null) {
            return;
        }
        synchronized (player) {
            player.setVolume(10, 10);
            player.start();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Replaces any running detector; the new one registers in its constructor.
     */
    public void startDetector() {
        if (detector != null) {
            stopDetector();
        }
        detector = new ShakeDetector(PgyerProvider.context);
        // Set after construction, which still works because the threshold is read on every sensor
        // event.
        ShakeDetector.shakeThreshold = threshold;
        detector.setListener(this);
    }

    @Override
    public void onShake() {
        PgyerFeedbackManager.getInstance().getFeedbackSubmitter()
                .setCallback(listener);
        PgyerFeedbackManager.getInstance().getFeedbackSubmitter().show();
    }
}
