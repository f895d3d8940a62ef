/*
 * Hosts a session timer inside a bound Android service and gives each binding client a new binder
 * object. The lifecycle callbacks only log and defer to Service, so the timer field, created along
 * with the service instance, is the only state it holds.
 */
package com.zenrolia.learning.practice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import app.listeners.practice.PracticeEvents;
import app.listeners.practice.ServiceCountdownTimer;

public class CounterService extends Service {
    //建立一個 CountDownTimer
    public CountDownTimer sessionTimer = new ServiceCountdownTimer(this, 1000 * 60 * 60 * 5, 1000);

    /**
     * Declares no members of its own, so what clients get is simply an object that is both a
     * Binder and a PracticeEvents.
     */
    private class CounterBinder extends Binder implements PracticeEvents {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("CounterService", "onBind Start!");
        // A new binder is built on every call rather than kept and shared.
        return new CounterBinder();
    }

    @Override
    public void onCreate() {
        Log.i("CounterService", "onCreate Start!");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.i("CounterService", "onDestroy Start!");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("CounterService","onStartCommand() executed");
        return super.onStartCommand(intent, flags, startId);
    }
}
