package com.coloros.ocs.base.common.client;

import android.os.Looper;
import android.os.Message;

import com.coloros.ocs.base.common.BaseHandler;
import com.coloros.ocs.base.common.ErrorCodes;
import com.coloros.ocs.base.tasks.TaskImpl;
import com.coloros.ocs.base.util.OcsLog;

/**
 * Task listener for result.
 *
 */
public class ListenerHolder<T> {

    private final String tag = ListenerHolder.class.getSimpleName();

    private Looper looper;

    private int code;

    private OnFailureListener<T> failureListener;

    private OnSuccessListener<T> successListener;

    private TaskImpl<T> result;

    private ResultHandler resultHandler;

    /**
     *build ListenerHolder.
     *
     * @param looper The looper will sendMessage to handler.
     * @param result the task to report to listeners
     * @param successListener Notifies the listener whenever completed successfully
     * @param failureListener Notifies the listener whenever completed failure
     */
    public ListenerHolder(Looper looper, TaskImpl<T> result, OnSuccessListener<T> successListener
            , OnFailureListener<T> failureListener) {
        this.looper = looper;
        this.result = result;
        this.successListener = successListener;
        this.failureListener = failureListener;
        // The handler is bound to the given looper, so both listeners run on that looper's thread
        // whichever thread calls setErrorCode.
        resultHandler = new ResultHandler(this.looper);
    }

    /**
     * get the failure listener.
     *
     * @return failureListener
     */
    public OnFailureListener<T> getFailureListener() {
        return failureListener;
    }

    /**
     * get the handler looper.
     *
     *
     * @return looper
     */
    public Looper getLooper() {
        return looper;
    }

    /**
     * get the task of the request.
     *
     *
     * @return result
     */
    public TaskImpl<T> getResult() {
        return result;
    }

    /**
     * get the success listener.
     *
     *
     * @return successListener
     */
    public OnSuccessListener<T> getSuccessListener() {
        return successListener;
    }

    /**
     * set result code to task.
     *
     * @param errorCode errorCode
     */
    public void setErrorCode(int errorCode) {
        // Each call posts one message, so calling it twice notifies the listeners twice.
        code = errorCode;
        Message msg = Message.obtain();
        msg.what = 1;
        msg.arg1 = code;
        resultHandler.sendMessage(msg);
    }

    /**
     * result listener for task onSuccess.
     */
    public interface OnSuccessListener<T> {
        /**
         * notify task complete with success.
         *
         * @param task taskImpl
         */
        void onSuccess(TaskImpl<T> task);
    }

    /**
     * result listener for error.
     */
    public interface OnFailureListener<T> {
        /**
         * notify task complete with failure.
         *
         * @param errorCode errorCode
         */
        void onFailure(TaskImpl<T> task, int errorCode, String message);
    }

    class ResultHandler extends BaseHandler {
        public ResultHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // setErrorCode only ever posts message 1. Any other message throws.
            boolean messageArg = msg.what == 1;
            if (!messageArg) {
                throw new IllegalArgumentException();
            }
            int errorCode = msg.arg1;
            OcsLog.infoTagged(tag, "errorCode " + errorCode);
            //execute success check and notify
            if (errorCode == 0) {
                if (ListenerHolder.this.successListener != null) {
                    OcsLog.debugTagged(tag, "notifier is not null ");
                    ListenerHolder.this.successListener.onSuccess(ListenerHolder.this.result);
                }
            } else if (ListenerHolder.this.failureListener != null) {
                ListenerHolder.this.failureListener.onFailure(ListenerHolder.this.result, errorCode
                        , ErrorCodes.ErrorMessages.getMessage(errorCode));
            }

        }
    }
}
