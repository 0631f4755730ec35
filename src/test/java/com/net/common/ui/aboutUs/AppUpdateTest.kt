/*
 * Drives the about screen against the stub backend. The app's domain is pointed at the server
 * before the activity is built, and the new-version marker must then show. A tap on the
 * check-update row opens UpdateAppDialog, and its update button must lead to an ACTION_VIEW intent
 * typed as an Android package archive.
 */
package com.net.common.ui.aboutUs

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.net.common.awaitMain
import com.net.common.manager.DataStoreManager
import com.net.common.ui.dialog.UpdateAppDialog
import com.zalrotia.lovevoice.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** The about page offers the backend's newer version; its update dialog downloads the package and hands it to the installer. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun aNewerVersionIsMarkedAndItsPackageDownloadsToTheInstaller() {
        // Set before setup(), which runs create and resume, so any request made then reaches the
        // stub server.
        DataStoreManager.customDomain = server.baseUrl()
        val controller = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        val about = controller.get()
        awaitMain { about.binding.newAppView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, about.binding.newAppView.visibility)

        about.binding.checkUpdateLayout.performClick()
        var dialog: DialogFragment? = null
        // The dialog is found by type among the activity's fragments; its view must exist too, as
        // the button lookup below needs the inflated layout.
        awaitMain { dialog = about.supportFragmentManager.fragments.filterIsInstance<UpdateAppDialog>().firstOrNull(); dialog?.view != null }
        dialog!!.requireView().findViewById<View>(R.id.btnUpdate).performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var install: Intent? = null
        // nextStartedActivity takes intents off the application shadow's queue; one that is not
        // ACTION_VIEW is consumed and turned to null by takeIf, so the wait goes on to later ones.
        awaitMain { install = app.nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }; install != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        controller.pause().stop().destroy()
    }
}
