package com.net.common.base

import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeBaseViewModel

/** The app's dialogs that need no view model of their own. */
abstract class MBBaseDialog<VB : ViewDataBinding> : MBBaseDialogFragment<VB, XThemeBaseViewModel>()
