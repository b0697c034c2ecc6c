/*
 * Runs one feedback round. show() tells the callback that the UI is opening and captures a
 * screenshot of the current activity when storage permission is granted. Depending on the
 * configured type, it then shows an in-place dialog or launches FeedbackActivity with the
 * screenshot path. submitFeedback checks the email, builds the image list and hands a
 * FeedbackRequest to CrashReporter.submit. The result comes back as a message on the main-looper
 * handler, which shows a toast and, for code 20001, clears the saved draft. The screenshot path,
 * voice file and handler are static, so every instance shares them.
 */
package com.pgyersdk.feedback;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.pgyersdk.utils.PreferenceStore;
import com.pgyersdk.utils.PermissionChecker;
import com.pgyersdk.utils.StringUtils;
import com.pgyersdk.utils.CommonUtils;
import com.pgyersdk.utils.Logger;
import com.pgyersdk.utils.CrashReporter;
import com.pgyersdk.screenshot.ScreenshotFiles;
import com.pgyersdk.screenshot.ScreenshotCapturer;
import com.pgyersdk.resources.StringResources;
import com.pgyersdk.SdkContext;
import com.pgyersdk.PgyerProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 负责处理反馈提交的内部类
 */
class FeedbackSubmitter {

    /**
     * Passed unchanged into each FeedbackRequest.
     */
    private String apiKey;
    /**
     * Starts empty, so submitFeedback attaches no image until a capture succeeds; it keeps its
     * value between rounds until overwritten.
     */
    private static String screenshotPath = "";
    private static File voiceFile;
    /**
     * Chooses between dialog and activity, and decides whether attaching the screenshot is
     * optional in submitFeedback.
     */
    private PgyerFeedbackManager.TYPE type;
    /**
     * Replaced on every initHandler call, so results from any instance's request reach the handler
     * built most recently.
     */
    private static Handler handler;
    private ShakeFeedback shakeFeedback;
    /**
     * May stay null; notifyShow and notifyHide check it before calling.
     */
    private FeedbackListener callback;

    /**
     * ShakeFeedback only stores the threshold here; detection does not start until
     * enableShakeDetection.
     */
    FeedbackSubmitter(int shakeThreshold, PgyerFeedbackManager.TYPE type,
                             String apiKey) {
        this.shakeFeedback = new ShakeFeedback(shakeThreshold);
        this.type = type;
        this.apiKey = apiKey;
        // Must run before submitFeedback, which hands this handler to the request.
        initHandler();
    }

    /**
     * Called from the dismiss listener, so it runs after both submit and cancel; a later 20001
     * message blanks "feedback_des" again.
     */
    private void saveInput(FeedbackDialog dialog) {
        PreferenceStore
                .put("selfmail", dialog.getEmailInput().getText().toString().trim());

        PreferenceStore
                .put("feedback_des", dialog.getDescriptionInput().getText().toString().trim());

    }

    /**
     * Asynchronous: on success the path is stored and the form opens. On error no form opens and
     * notifyHide lets the shake listener restart detection.
     */
    private void captureScreenshot() {
        ScreenshotCapturer.capture(SdkContext.getInstance().getCurrentActivity(), new ScreenshotCapturer.UploadCallback() {
            @Override
            public void onUploaded(Uri url) {
                // Only the path part of the Uri is kept; the delete calls and the "imgFile" extra
                // use this form.
                screenshotPath = url.getPath();
                openFeedbackView();
            }

            @Override
            public void onError(Throwable e) {
                notifyHide();
                Logger.error("PgyerSDK", "Take screen shot failed", e);
            }
        });
    }

    /**
     * DIALOG_TYPE shows the dialog; any other type launches the activity.
     */
    private void openFeedbackView() {
        if (PgyerFeedbackManager.TYPE.DIALOG_TYPE == type) {
            showDialog();
        } else {
            startFeedbackActivity();
        }
    }

    /**
     * The dialog is not cancelable, so only the two buttons close it, and both dismiss it, which
     * fires the dismiss listener below.
     */
    private void showDialog() {
        final FeedbackDialog feedbackDialog = new FeedbackDialog(
                SdkContext.getInstance().getCurrentActivity()).setCancelable(false).setCanceledOnTouchOutside(false);
        feedbackDialog.setPositiveButton(
                StringResources.getString(1048),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface,
                                        int i) {
                        // Copied into the static field so clearDraft can delete the recording
                        // after a 20001 result.
                        voiceFile = feedbackDialog.voiceFile;
                        // The dialog is dismissed even if submitFeedback rejects the email; the
                        // typed input survives through saveInput.
                        submitFeedback(feedbackDialog.getEmailInput().getText().toString(),
                                feedbackDialog.getDescriptionInput().getText().toString(),
                                screenshotPath, voiceFile,
                                feedbackDialog.getAttachCheckbox().isChecked());
                        dialogInterface.dismiss();
                    }
                });
        feedbackDialog.setNegativeButton(
                StringResources.getString(1049),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface,
                                        int i) {
                        voiceFile = feedbackDialog.voiceFile;
                        // String 1056 is shown only when a description, a voice recording or a
                        // trimmed email was entered.
                        if (!StringUtils.isEmpty(feedbackDialog.getDescriptionInput().getText().toString())
                                || voiceFile != null
                                || !StringUtils.isEmpty(feedbackDialog.getEmailInput().getText().toString().trim())) {
                            Toast.makeText(
                                    PgyerProvider.context,
                                    StringResources.getString(1056),
                                    Toast.LENGTH_SHORT).show();
                        }
                        // The file is removed, but the static path still holds its old value.
                        if (screenshotPath != null) {
                            ScreenshotFiles.delete(screenshotPath);
                        }
                        dialogInterface.dismiss();
                    }
                });

        Dialog dialog = feedbackDialog.create();

        // Runs for both buttons: it notifies hide, persists the fields and then calls the dialog's
        // cleanup.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                notifyHide();
                saveInput(feedbackDialog);
                dialogInterface.dismiss();
                feedbackDialog.cleanup();
            }
        });

        dialog.show();
    }

    private void startFeedbackActivity() {
        Intent intent = new Intent(PgyerProvider.context,
                FeedbackActivity.class);
        // NEW_TASK is required by Android when starting an activity from a non-activity context
        // such as this application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("imgFile", screenshotPath);
        PgyerProvider.context.startActivity(intent);
    }

    private void initHandler() {
        // Bound to the main looper, so toasts and the hide callback run on the UI thread whichever
        // thread posts the message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 20001:
                        clearDraft();
                        Toast.makeText(
                                PgyerProvider.context,
                                StringResources.getString(1058),
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 20002:
                        Toast.makeText(
                                PgyerProvider.context,
                                StringResources.getString(1059),
                                Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
                // Runs for every message code, including unknown ones.
                notifyHide();
            }
        };
    }

    /**
     * Deletes the screenshot and voice files and blanks the stored description, voice file and
     * voice time; "selfmail" is left alone, so the email can prefill the next form.
     */
    private void clearDraft() {
        if (screenshotPath != null) {
            ScreenshotFiles.delete(screenshotPath);
        }
        if (voiceFile != null) {
            ScreenshotFiles.delete(voiceFile.getAbsolutePath());
        }
        PreferenceStore.put("feedback_des", "");
        PreferenceStore.put("voicefile", "");
        PreferenceStore.put("voiceTime", "");
    }

    public void show() {
        // With no current activity, nothing happens and no callback fires.
        if (SdkContext.getInstance().getCurrentActivity() == null) {
            return;
        }
        notifyShow();
        if (PermissionChecker.hasStoragePermission()) {
            captureScreenshot();
        } else {
            // Without storage permission, onShow is followed at once by onHide, so the listener
            // stops and restarts detection and no form opens.
            notifyHide();
        }
    }

    public void enableShakeDetection() {
        // Each call builds a new detector through startDetector.
        shakeFeedback.startDetector();
    }

    public void setCallback(FeedbackListener callback) {
        this.callback = callback;
    }

    /**
     * 执行反馈提交
     *
     * @param email       反馈人邮箱
     * @param description 反馈内容
     * @param imagePath   截图路径
     * @param audioFile   音频反馈文件
     * @param attachScreenshot 是否添加截图作为图片附件
     */
    void submitFeedback(String email, String description, String imagePath, File audioFile,
                        Boolean attachScreenshot) {
        // Returns silently without network and before touching the static fields.
        if (!CommonUtils.isNetworkAvailable()) {
            return;
        }
        voiceFile = audioFile;
        screenshotPath = imagePath;
        if (!PermissionChecker.hasNetworkPermission()) {
            return;
        }
        // An empty email shows toast 1063 and an invalid one shows 1046; either way no request is
        // sent.
        if (StringUtils.isEmpty(email)) {
            Toast.makeText(PgyerProvider.context,
                    StringResources.getString(1063),
                    Toast.LENGTH_SHORT).show();
            return;
        } else if (!CommonUtils.isEmail(email)) {
            Toast.makeText(PgyerProvider.context,
                    StringResources.getString(1046),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> images = new ArrayList<String>();
        // In DIALOG_TYPE the screenshot is added only when the checkbox is ticked; other types
        // always add it. With the box unticked the list is empty, but a 20001 result still deletes
        // the file.
        if (!StringUtils.isEmpty(screenshotPath)) {
            if (PgyerFeedbackManager.TYPE.DIALOG_TYPE == type) {
                if (attachScreenshot) {
                    images.add(screenshotPath);
                }
            } else {
                images.add(screenshotPath);
            }
        }
        PreferenceStore.put(PgyerProvider.context, "selfmail", email);
        // The static handler is passed, so the outcome arrives at handleMessage as 20001 or 20002.
        final FeedbackRequest feedbackRequest = new FeedbackRequest(
                SdkContext.getInstance().getCurrentActivity(), email,
                "https://www.sdk-host.example/apiv1/feedback/add",
                description,
                images, voiceFile, FeedbackSubmitter.handler, apiKey);
        feedbackRequest.setShowProgress(true);
        CrashReporter.submit(feedbackRequest);
    }

    void notifyShow() {
        if (callback != null) {
            callback.onShow();
        }
    }

    void notifyHide() {
        if (callback != null) {
            callback.onHide();
        }
    }

    /**
     * ShakeFeedback supplies this so shake detection pauses while the feedback UI is open.
     */
    interface FeedbackListener {
        void onShow();

        void onHide();
    }


    /**
     * Takes the current static ShakeDetector.shakeThreshold (950 by default, or whatever
     * startDetector last wrote).
     */
    FeedbackSubmitter(PgyerFeedbackManager.TYPE type,
                             String apiKey) {
        FeedbackSubmitter.this.shakeFeedback = new ShakeFeedback(ShakeDetector.shakeThreshold);
        FeedbackSubmitter.this.type = type;
        FeedbackSubmitter.this.apiKey = apiKey;
        initHandler();
    }
}
