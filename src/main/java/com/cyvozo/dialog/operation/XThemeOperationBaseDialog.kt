package com.cyvozo.dialog.operation

import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel

/**
 * Base of the operation (marketing) pop-ups: dialogs that a route opens. The host's
 * `XThemeProxy.getRouterOperationDialog` hands the kit one of these for a route that leads to a
 * pop-up rather than a page.
 */
abstract class XThemeOperationBaseDialog<VB : ViewDataBinding?> : XThemeBaseDialogFragment<VB, XThemeBaseViewModel>()
