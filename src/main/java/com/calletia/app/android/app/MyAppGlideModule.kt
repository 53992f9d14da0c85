package com.calletia.app.android.app

import com.bumptech.glide.module.AppGlideModule

/**
 * Intentionally empty application-level Glide module.
 */
open class MyAppGlideModule : AppGlideModule()
