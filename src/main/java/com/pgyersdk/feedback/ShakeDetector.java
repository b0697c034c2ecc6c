/*
 * Turns raw accelerometer readings into shake events. register() subscribes through the legacy
 * SensorListener API at game rate. onSensorChanged evaluates at most one sample per 110 ms, scores
 * the change in the summed axis values against the elapsed time, and counts samples scoring above
 * shakeThreshold. When four such samples arrive with gaps of at most 500 ms, and more than 1000 ms
 * have passed since the last trigger, the listener's onShake runs. The constructor registers
 * immediately; unregister clears the manager so register can subscribe again.
 */
package com.pgyersdk.feedback;

import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;

import com.pgyersdk.resources.StringResources;
import com.pgyersdk.utils.Logger;

/**
 * 摇一摇监听器
 *
 */
public class ShakeDetector implements SensorListener {

    //摇晃检测阈值，越小越灵敏
    public static int shakeThreshold = 950;
    private Context context;
    /**
     * Events arriving sooner than this after the last evaluated one are ignored and leave the
     * stored axis values unchanged.
     */
    private int sampleInterval = 110;
    //上次检测时间
    private long lastSampleTime;
    //两次检测的时间间隔
    private int resetInterval = 500;
    //上次检测到摇晃的时间
    private long lastShakeTime;
    //触发间隔
    private int triggerInterval = 1000;
    //上次触发时间
    private long lastTriggerTime;
    //触发所需的摇晃次数，达到后还要判定触发间隔
    private int requiredCount = 4;
    //上次采样时X轴数据
    private float lastX = -1.0f;
    //上次采样时Y轴数据
    private float lastY = -1.0f;
    //上次采样时Z轴数据
    private float lastZ = -1.0f;
    //摇晃次数计数
    private int shakeCount = 0;
    /**
     * Non-null means registration was attempted; unregister resets it to null.
     */
    private SensorManager sensorManager;

    private ShakeListener listener;

    public ShakeDetector(Context context) {
        this.context = context;
        register();
    }

    /**
     * Acts only when not already registered. It logs string 1060 if there is no sensor service or
     * registration is refused; after a refusal the manager stays set, so later calls do nothing.
     */
    public void register() {
        if (sensorManager == null) {
            sensorManager = (SensorManager) context
                    .getSystemService(Context.SENSOR_SERVICE);

            if (sensorManager == null) {
                Logger.warn("PgyerSDK", StringResources
                        .getString(1060));
                return;
            }
            boolean registered = sensorManager.registerListener(this,
                    SensorManager.SENSOR_ACCELEROMETER,
                    SensorManager.SENSOR_DELAY_GAME);
            if (!registered) {
                sensorManager.unregisterListener(this,
                        SensorManager.SENSOR_ACCELEROMETER);
                Logger.warn("PgyerSDK",
                        StringResources.getString(1060));
            }
        }
    }

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this,
                    SensorManager.SENSOR_ACCELEROMETER);
            sensorManager = null;
        }
    }

    /**
     * 摇一摇监听器
     */
    @Override
    public void onSensorChanged(int sensor, float[] values) {
        if (sensor != SensorManager.SENSOR_ACCELEROMETER) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // The count restarts when the last qualifying sample is more than 500 ms old, checked on
        // every event.
        if (currentTime - lastShakeTime > resetInterval) {
            shakeCount = 0;
        }

        if ((currentTime - lastSampleTime) > sampleInterval) {
            long timeInterval = currentTime - lastSampleTime;
            float newX = values[0];
            float newY = values[1];
            float newZ = values[2];

            float sum = newX + newY + newZ;
            float deltaSum = sum - lastX - lastY - lastZ;

            // Example: a summed change of 12 over 120 ms gives 12 / 120 * 10000 = 1000, above 950,
            // so it counts. The first sample compares against the initial -1 values and a zero
            // time, so its elapsed time is huge and its speed near zero.
            float speed = Math.abs(deltaSum) / timeInterval * 10000;
            if (speed > shakeThreshold) {
                shakeCount++;
                if (shakeCount >= requiredCount) {
                    // The count is reset only on a trigger; inside the 1000 ms window it keeps
                    // growing and each further qualifying sample retries.
                    if (currentTime - lastTriggerTime > triggerInterval) {
                        lastTriggerTime = currentTime;
                        shakeCount = 0;
                        if (listener != null)
                            try {
                                listener.onShake();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                    }
                }
                // Only qualifying samples move this, so quiet samples age the count toward the 500
                // ms reset.
                lastShakeTime = currentTime;
            }

            lastSampleTime = currentTime;
            lastX = newX;
            lastY = newY;
            lastZ = newZ;
        }
    }

    @Override
    public void onAccuracyChanged(int sensor, int accuracy) {
    }

    public interface ShakeListener {
        void onShake() throws IllegalAccessException;
    }
}
