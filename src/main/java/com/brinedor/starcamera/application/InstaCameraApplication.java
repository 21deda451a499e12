/*
 * Sets up process-wide services when the app process starts: Flurry analytics, crash reporting,
 * device info, memory classification, ad and app state, local push and a JSON cache. The first
 * block runs its steps in order, and only some steps have their own try, so an exception from an
 * unguarded step skips every later step in that block. The push and cache setup then still run in
 * their own try blocks. Static fields hand the instance, the context, the memory flags and the
 * cache to other code, and they hold null or defaults until onCreate reaches their assignments.
 * attachBaseContext installs multidex before any of this runs.
 */
package com.brinedor.starcamera.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.brinedor.ad.ApplicationState;
import com.brinedor.ad.FotoCustomReport;
import com.brinedor.ad.NativeAdWrapper;
import com.brinedor.appInfo.FDeviceInfos;
import com.brinedor.autowakeup.LocalPushHelpr;
import com.brinedor.autowakeup.TestService;
import com.brinedor.starcamera.camera.MainActivity;
import com.samsung.note9.camera.R;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.JsonCache;
import unnamed.ArtChecker;
import unnamed.CrashReporter;
import unnamed.MultiDexHelper;

public class InstaCameraApplication extends Application {

    public static InstaCameraApplication instance;
    public static Context appContext;

    public static boolean isLowMemoryDevice = false;
    public static boolean isHighMemoryDevice = false;
    public static boolean flagEnabled = false;
    public static boolean extraFlagEnabled = false;
    public static boolean unusedFlagE = false;
    public static int memoryClassMb = 0;

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.out.println("onlowMemory");

    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Any Exception from a step without its own try lands in the catch below and is sent to
        // Crashlytics, so everything after that step in this block is skipped.
        try {
            try {
                // Catching Throwable rather than Exception lets Errors, such as a missing class,
                // pass without aborting startup.
                FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
                // 90000 ms is 90 seconds: coming back within this window continues the same
                // analytics session.
                FlurryAgent.setContinueSessionMillis(90000);
                FlurryAgent.setReportLocation(false);
            } catch (Throwable t) {
                t.printStackTrace();
            }

            try {
                CrashReporter.init(this, new Crashlytics());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs before instance and appContext are assigned, so it is passed
            // getApplicationContext directly.
            FotoCustomReport.CheckIfNewUserAtVeryStart(getApplicationContext());

            // Makes Arrays and Collections sorting use the legacy merge sort, which does not throw
            // when a comparator breaks its contract.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            FDeviceInfos.setEnabled(false);
            try {
                FDeviceInfos.loadInfos(getApplicationContext());
            } catch (Throwable ignored) {
                ;
            }

            // getInstance returns null until this line runs, and stays null if an earlier
            // unguarded step throws.
            instance = this;
            appContext = this.getApplicationContext();

            //set memory class
            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            memoryClassMb = am.getMemoryClass();
            // memoryClass is the heap limit in MB: 32 gives low, 48 gives neither flag, 64 or more
            // gives high.
            isLowMemoryDevice = am.getMemoryClass() <= 32;
            isHighMemoryDevice = am.getMemoryClass() >= 64;

            ApplicationState.init(appContext, true, "SplashScreenActivity", "MainActivity");
            AppConfig.backgroundResId = R.drawable.gr_bg;
            ArrayList<String> listSplashAdsIds = new ArrayList<>();
            NativeAdWrapper.initNativeSDK(this, listSplashAdsIds);
            if (ArtChecker.isArtInUse()) {
                Log.e("InstaCameraApplication", "Art in use");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // In its own try so that push setup still happens when the block above failed; the
            // logo drawable is passed for both icon arguments.
            LocalPushHelpr.init(getApplicationContext(), MainActivity.class, getString(R.string.local_push_text), R.drawable.logo, R.drawable.logo);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            // Depends on the static appContext from the first block, which is still null if that
            // block threw before assigning it.
            jsonCache = JsonCache.getInstance(appContext);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // Not wrapped in a try, so an exception here propagates out of onCreate.
        TestService.testParams(appContext);

        FDeviceInfos.setEnabled(false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes in secondary dex files can already be
        // loaded when onCreate starts.
        MultiDexHelper.install(this);
    }


    public static InstaCameraApplication getInstance() {
        return instance;
    }

    /**
     * An instance method that returns the shared static context, not a per-instance value.
     */
    public Context getAppContext() {
        return appContext;
    }


    public static boolean isSmallScreen() {
        // SCREENLAYOUT_SIZE_MASK keeps only the size bits, so only SMALL returns true, not NORMAL,
        // LARGE or XLARGE; this throws NullPointerException if called before onCreate sets
        // appContext.
        return (appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;

    }

    public static boolean isSmallScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;

    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

    /**
     * Assigned in onCreate; stays null if JsonCache.getInstance throws.
     */
    public static JsonCache jsonCache;
}
