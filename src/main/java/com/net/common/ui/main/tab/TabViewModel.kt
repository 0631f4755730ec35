package com.net.common.ui.main.tab

import android.app.Application
import com.net.common.base.MBBaseViewModel

/** Base of the main tabs' view models, and the one of a tab that needs no more. */
open class TabViewModel(application: Application) : MBBaseViewModel(application)
