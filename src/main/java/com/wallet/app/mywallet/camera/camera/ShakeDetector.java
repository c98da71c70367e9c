/*
 * Turns accelerometer readings into shake callbacks. A process-wide singleton registers itself
 * with the sensor service in start(), and onSensorChanged compares each sample with the one before
 * it. A sample that changes enough sets phase 2. The next calm sample records its time and marks a
 * shake as pending. The listener is called on a later calm sample arriving more than 500 ms after
 * that mark. While suspended is true, every sample clears progress. stop() unregisters the
 * listener.
 */
package com.wallet.app.mywallet.camera.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Calendar;

/**
 * 重力感应监听类
 */
public class ShakeDetector implements SensorEventListener  {
    /**
     * Created from the first Context passed to getInstance; later calls ignore their argument.
     */
    private static ShakeDetector instance;

    private ShakeListener listener;
    /**
     * Epoch time in ms of the calm sample that ended the latest shake; the 500 ms wait counts from
     * here.
     */
    private long lastShakeTime = 0;
    private int mode = 1;

    public static ShakeDetector getInstance(Context context) {
        if (null == instance) {
            instance = new ShakeDetector(context);
        }

        return instance;
    }

    private ShakeDetector(Context context){
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * When true, each incoming sample resets detection and no callback fires.
     */
    boolean suspended   = false;
    /**
     * True once a shake has ended but the listener has not yet been called.
     */
    boolean shakePending = false;
    boolean registered = false;

    private int lastX;
    private int lastY;
    private int lastZ;
    /**
     * 0 until a first sample sets a baseline, 1 while waiting for motion, 2 after a sample crossed
     * the threshold.
     */
    private int phase = 0;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Calendar calendar;

    /**
     * Zeroing the last readings does no harm because phase 0 makes the next sample a baseline
     * without comparing.
     */
    private void reset(){
        phase = 0;
        shakePending = false;
        lastX = 0;
        lastY = 0;
        lastZ = 0;
    }

    public void start(){
        // Resetting before registering keeps a restart from comparing against stale readings or
        // firing an old pending shake.
        reset();
        registered = true;
        sensorManager.registerListener(this,accelerometer,SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop(){
        sensorManager.unregisterListener(this,accelerometer);
        registered = false;
    }

    public  void setListener(ShakeListener l){
        listener = l;
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        if(sensor ==null){return;}
        if(suspended) { reset(); return; }
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Casting truncates to whole m/s², so a change smaller than 1 on an axis can
            // disappear, e.g. 9.2 to 9.9 both become 9.
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            int z = (int) event.values[2];

            calendar = Calendar.getInstance();
            long millis = calendar.getTimeInMillis();
            int second = calendar.get(Calendar.SECOND);
            //初始化操作
            if(phase==0){
                lastShakeTime = millis;/**第一阶段 初始化阶段**/
                phase++;
            } else {
                /**第二阶段 检测阶段**/
                int deltaX = Math.abs(lastX - x);
                int deltaY = Math.abs(lastY - y);
                int deltaZ = Math.abs(lastZ - z);

                //摇晃惊动
                double total = Math.sqrt(deltaX*deltaX + deltaY*deltaY + deltaZ*deltaZ);

                // Example: previous (0,9,1) and current (1,9,2) give sqrt(1+0+1) ≈ 1.41, which
                // counts as motion. A one-unit change on a single axis gives 1.0 and does not.
                if (total > 1.4) {
                    phase = 2;
                } else {//进入第二阶段才算一次摇晃
                    if (phase == 2) {
                        //成功检测到摇晃,记录摇晃的时间，并标记还没有被处理。

                        lastShakeTime =millis;
                        shakePending = true;
                    }
                    // On the calm sample that just set lastShakeTime the difference is 0, so the
                    // callback comes on a later calm sample. A new shake in between moves the mark
                    // forward.
                    if ( shakePending && millis -lastShakeTime >500
                            && !suspended ){
                        shakePending = false;
                        // Pending is cleared even when no listener is set, so that shake is
                        // dropped rather than delivered later.
                        if(listener!=null) {
                            listener.onShake();
                        }

                    }
                    //重置
                    phase = 1;
                }
            }
            // Saved on every accelerometer sample, including the baseline one, so the next
            // comparison uses it.
            lastX = x;
            lastY = y;
            lastZ = z;
        }
    }

    public interface ShakeListener {
        void onShake();
    }

}
