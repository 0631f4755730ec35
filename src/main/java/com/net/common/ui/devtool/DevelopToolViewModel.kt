package com.net.common.ui.devtool

import android.app.Application
import com.net.common.base.MBBaseViewModel

/** The developer tool page's view model: the requests of [MBBaseViewModel]. */
class DevelopToolViewModel(application: Application) : MBBaseViewModel(application)
