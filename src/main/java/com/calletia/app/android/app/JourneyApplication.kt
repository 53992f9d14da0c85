package com.calletia.app.android.app

import android.app.Application
import android.content.Context

import com.calletia.app.android.util.helper.LocaleHelper
import com.squareup.leakcanary.LeakCanary

class JourneyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return
        }
        // Skipped in the analyzer process so that process never installs LeakCanary; the return
        // above covers that case.
        LeakCanary.install(this)
    }
    override fun attachBaseContext(base: Context?) {
        // Wraps the base context before anything else uses it, with "en" passed to
        // LocaleHelper.onAttach as the fallback language.
        super.attachBaseContext(LocaleHelper.onAttach(base,"en"))
    }
}
