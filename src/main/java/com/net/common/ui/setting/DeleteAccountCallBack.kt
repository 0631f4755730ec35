package com.net.common.ui.setting

/** The confirm of the account deletion dialog: asks the server to delete the account. */
class DeleteAccountCallBack(private val activity: DeleteAccountActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteAccount()
    }
}
