// Stand-in for the vendored app-update library's settings (model.UpdateConfig, model.UiConfig, model.UpdateInfo):
// plain holders that UpdateAppUtils fills and the update dialog and DownloadAppUtils read.
package model

class UpdateConfig {
    /** Keep the dialog up with the progress while downloading. */
    var alwaysShowDownLoadDialog = false
    var force = false
    /** 257 = download in the app (DownloadAppUtils), 258 = hand the link to the browser. */
    var downloadBy = 257
    /** Ask before downloading on a network other than Wi-Fi. */
    var checkWifi = false
    var showDownloadingToast = true
    var serverVersionName = ""
    /** Show the dialog every time an update is offered, not only once per server version. */
    var alwaysShow = true
    var thisTimeShow = false
}

class UiConfig {
    var uiType = "SIMPLE"
    var customLayoutId: Int? = null
    var updateBtnText = "立即更新"
    var downloadFailText = "下载失败，点击重试"
    var downloadingToastText = "正在后台下载新版本…"
}

class UpdateInfo {
    var apkUrl = ""
    var updateTitle = ""
    var updateContent = ""
    var config = UpdateConfig()
    var uiConfig = UiConfig()
}
