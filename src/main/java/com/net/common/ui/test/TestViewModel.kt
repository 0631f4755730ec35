package com.net.common.ui.test

import android.app.Application
import com.net.common.base.MBBaseViewModel

/** The test page's view model: the requests of [MBBaseViewModel]. */
class TestViewModel(application: Application) : MBBaseViewModel(application)
