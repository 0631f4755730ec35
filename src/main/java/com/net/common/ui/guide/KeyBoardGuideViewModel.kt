/*
 * Empty view model that adds nothing to MBBaseViewModel's own behavior.
 */
package com.net.common.ui.guide

import android.app.Application
import com.net.common.base.MBBaseViewModel

class KeyBoardGuideViewModel(application: Application) : MBBaseViewModel(application) {
}
