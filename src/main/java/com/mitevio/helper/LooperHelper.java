/*
 * Runs a callback repeatedly on the looper of the thread that builds it, as a Handler that sends
 * itself START messages every sleep milliseconds. Each tick passes a counter that start and
 * startNow reset to 0, and stop posts a STOP message that removes the pending tick.
 */
package com.mitevio.helper;

import android.os.Handler;
import android.os.Message;

public class LooperHelper extends Handler {

    private static final int START = 1;
    private static final int STOP = 2;
    private static final int SLEEP = 800;

    private long step = 0;
    private int sleep = SLEEP;

    private CallBack callBack;

    public interface CallBack {
        void callBack(long number);
    }

    public LooperHelper(CallBack callBack) {
        this.callBack = callBack;
        setStep(0);
    }

    public LooperHelper(CallBack callBack,int sleep) {
        this.callBack = callBack;
        this.sleep = sleep;
        setStep(0);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case START:
                if (callBack!= null){
                    // Passes the current step, then increments it: with sleep 2000 after startNow,
                    // ticks come near 0, 2000 and 4000 ms, plus callback time, with steps 0, 1 and
                    // 2.
                    callBack.callBack(step++);
                }
                sendEmptyMessageDelayed(START, sleep);
                break;
            case STOP:
                removeMessages(START);
                removeMessages(STOP);
                break;
        }
    }

    public long getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void start(){
        setStep(0);
        // Removing queued messages first keeps a repeated start from running two tick chains at
        // once.
        removeMessages(START);
        removeMessages(STOP);
        sendEmptyMessageDelayed(START,sleep);
    }

    public void startNow() {
        setStep(0);
        removeMessages(START);
        removeMessages(STOP);
        sendEmptyMessage(START);
    }

    public void stop(){
        sendEmptyMessage(STOP);
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
