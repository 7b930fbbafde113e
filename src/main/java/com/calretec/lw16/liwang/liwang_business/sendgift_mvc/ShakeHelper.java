package com.calretec.lw16.liwang.liwang_business.sendgift_mvc;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Shake detection with the accelerometer: between Start and Stop, a jolt of more than
 * SHAKE_THRESHOLD times gravity tells the listener, at most once per SHAKE_INTERVAL_MS.
 */
public class ShakeHelper implements SensorEventListener {

    /**
     * Told once per shake.
     */
    public interface ShakeOperateListener {
        void startChake();
    }

    private static final float SHAKE_THRESHOLD = 2.5f;
    private static final long SHAKE_INTERVAL_MS = 1000;

    private final SensorManager sensorManager;
    private ShakeOperateListener shakeOperateListener;
    /**
     * Starts far enough back that the first shake always counts.
     */
    private long lastShakeTime = -SHAKE_INTERVAL_MS - 1;

    public ShakeHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setShakeOperateListener(ShakeOperateListener shakeOperateListener) {
        this.shakeOperateListener = shakeOperateListener;
    }

    /**
     * Starts listening to the accelerometer; a device without one never reports a shake.
     */
    public void Start() {
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void Stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the accelerometer is registered, so every event is one of its readings.
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // About 1 when the phone lies still.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastShakeTime > SHAKE_INTERVAL_MS) {
                lastShakeTime = now;
                if (shakeOperateListener != null) {
                    shakeOperateListener.startChake();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
