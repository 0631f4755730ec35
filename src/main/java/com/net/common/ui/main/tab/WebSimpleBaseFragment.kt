package com.net.common.ui.main.tab

import com.xy.xframework.web.WebBaseFragment

/**
 * A main tab that is just a web page: its "url" and "initJsonParams" arguments, reporting to
 * the host through [webCallback].
 */
class WebSimpleBaseFragment : WebBaseFragment()
