/*
 * Runs a photo-timer countdown on its own thread, reporting progress to the camera activity's
 * CaptureHandler by message code and taking the photo when time runs out. The constructor fixes
 * the duration from the starting time state, and run() then ticks in hundredths of it while the
 * activity is resumed and its state is 0. Other threads call the synchronized pause(),
 * resumeCountdown() and setTimeState(). Moving the time state away from its starting value ends
 * the countdown and notifies the StateListener.
 */
package unnamed;

import com.brinedor.starcamera.camera.ActivityCameraNew;
import com.brinedor.starcamera.commonview.EnumState;

import java.lang.ref.WeakReference;

public class CountdownThread extends Thread{
    private EnumState.TimeState timeState;
    private EnumState.TimeState initialTimeState;
    final WeakReference<ActivityCameraNew> cameraRef;
    private ActivityCameraNew.CaptureHandler handler;
    private StateListener listener;
    /**
     * Countdown length in ms; stays 0 for any time state other than TIME_1, TIME_2 or TIME_5.
     */
    int durationMs = 0;
    private boolean paused = false;

    public CountdownThread(ActivityCameraNew camera, EnumState.TimeState timeState, ActivityCameraNew.CaptureHandler captureHandler, StateListener listener){
        this.cameraRef = new WeakReference<ActivityCameraNew>(camera);
        this.timeState = timeState;
        this.initialTimeState = timeState;
        this.handler = captureHandler;
        this.listener = listener;
        switch( this.timeState ){
            case TIME_1:
                durationMs = 1000;
                break;
            case TIME_2:
                durationMs = 2000;
                break;
            case TIME_5:
                durationMs = 5000;
                break;
            default:
                break;
        }
    }

    public synchronized void setTimeState(EnumState.TimeState state){
        this.timeState = state;
    }
    public synchronized void pause(){
        paused = true;
    }
    public synchronized void resumeCountdown() {
        paused = false;
    }
    public synchronized boolean isPaused() {
        return paused;
    }

    @Override
    public void run(){
        // Read once; if the activity is already collected this is null and the first isScreenResumed()
        // call throws.
        final ActivityCameraNew camera = cameraRef.get();
        int millisPassed = 0;
        // an interrupted sleep is logged and the countdown goes on
        while( true ){
            try{
                while( initialTimeState == timeState ){
                    // If the screen is not resumed or the camera state is not 0, the countdown is
                    // cancelled with code 2 and the listener is not called.
                    if( camera.isScreenResumed() && camera.state == 0 ){

                        // While paused, code 4 is sent every 200 ms and millisPassed does not
                        // grow, so resuming carries on from the same count.
                        if( isPaused() ){
                            handler.sendEmptyMessage(4);
                            Thread.sleep(200);
                            continue;
                        }
                        // Each tick is a hundredth of the duration by integer division. For
                        // example, 2000 ms gives 20 ms ticks, so 100 ticks and 100 code-1 messages
                        // are needed. With durationMs 0 the first tick already passes the test
                        // below, and the photo is taken at once.
                        millisPassed += durationMs / 100;
                        Thread.sleep(durationMs / 100);

                        handler.sendEmptyMessage(1);

                        if( millisPassed >= durationMs ){
                            // takePhoto must run on the UI thread, so it is posted there; code 0
                            // follows and the thread ends.
                            camera.runOnUiThread(new Runnable() {
                                public void run() {
                                    camera.takePhoto();
                                }
                            });
                            handler.sendEmptyMessage(0);
                            return;
                        }
                    }
                    else{
                        handler.sendEmptyMessage(2);
                        return;
                    }
                }

                // Reached only after setTimeState changed the state away from its starting value.
                handler.sendEmptyMessage(2);
                if( listener != null ){
                    listener.onStateChanged();
                }
                return;

            }
            catch(InterruptedException e){
                // millisPassed lives outside the outer loop, so after an interrupt the count keeps
                // its last value.
                e.printStackTrace();
            }
        }


    }

    /**
     定时器监听接口
     */
    public interface StateListener{
        /**
         当定时器功能切换时调用
         */
        void onStateChanged();
    }
}
