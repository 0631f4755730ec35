package com.net.common.ui.aboutUs

import android.app.Application
import com.net.common.base.MBBaseViewModel

/** The about page's view model: the requests of [MBBaseViewModel]. */
class AboutUsViewModel(application: Application) : MBBaseViewModel(application)
