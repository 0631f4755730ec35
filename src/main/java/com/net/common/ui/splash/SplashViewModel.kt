package com.net.common.ui.splash

import android.app.Application
import com.net.common.base.MBBaseViewModel

/** The splash page's view model: the requests of [MBBaseViewModel]. */
class SplashViewModel(application: Application) : MBBaseViewModel(application)
