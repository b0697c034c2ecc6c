package com.pgyersdk.feedback;

import com.pgyersdk.config.SdkConfig;

/**
 * The feedback form of the application: a dialog over the current activity or an activity of its
 * own, opened by a shake or by show.
 */
public class PgyerFeedbackManager {

    public enum TYPE {
        DIALOG_TYPE, ACTIVITY_TYPE
    }

    private static PgyerFeedbackManager instance;

    private final FeedbackSubmitter feedbackSubmitter;

    private PgyerFeedbackManager(TYPE type) {
        feedbackSubmitter = new FeedbackSubmitter(ShakeDetector.shakeThreshold, type,
                SdkConfig.config == null ? null : SdkConfig.config.apiKey);
    }

    public static synchronized PgyerFeedbackManager getInstance() {
        if (instance == null) {
            instance = new PgyerFeedbackManager(TYPE.DIALOG_TYPE);
        }
        return instance;
    }

    FeedbackSubmitter getFeedbackSubmitter() {
        return feedbackSubmitter;
    }
}
