/*
 * Process-wide UncaughtExceptionHandler that forwards every exception to a delegate that can be
 * replaced at any time. The single instance is created lazily with double-checked locking; while
 * no delegate is set, exceptions are dropped.
 */
package cc.quicklogin.common.exception;

public class GlobalExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static GlobalExceptionHandler instance;
    private Thread.UncaughtExceptionHandler delegate;
    
    private GlobalExceptionHandler() {}
    
    public static GlobalExceptionHandler getInstance() {
        if (instance == null) {
            synchronized (GlobalExceptionHandler.class) {
                if (instance == null) {
                    instance = new GlobalExceptionHandler();
                }
            }
        }
        return instance;
    }
    
    public void setDelegate(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The field is read once into a local, so a setDelegate(null) from another thread between
        // the check and the call cannot make the call fail.
        Thread.UncaughtExceptionHandler delegate = this.delegate;
        if (delegate != null) {
            delegate.uncaughtException(thread, throwable);
        }
    }
}
