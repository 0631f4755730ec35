/*
 * Opens MineActivity, shows AlbumSingleSelectDialog on it and starts the camera capture. The test
 * writes an 8x8 JPEG to the capture intent's output Uri and returns RESULT_OK to the activity. The
 * dialog's callback must then report a picked media.
 */
package com.net.common.ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.luck.picture.lib.entity.LocalMedia
import com.net.common.awaitMain
import com.net.common.ui.dialog.AlbumSingleSelectDialog
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A photo taken with the camera from the mine page's album dialog comes back to that dialog as the picked media. */
@RunWith(RobolectricTestRunner::class)
class CameraAvatarTest {

    @Test
    fun theCamerasPhotoReachesTheAlbumDialog() {
        val screen = Robolectric.buildActivity(MineActivity::class.java).setup()
        val page = screen.get()
        var taken: LocalMedia? = null
        // Only picks, where the first argument is true, are recorded.
        val dialog = AlbumSingleSelectDialog().setSelectedCallback { picked, media, _ -> if (picked) taken = media }
        dialog.show(page)
        awaitMain { dialog.isResumed }

        dialog.startCameraImageCapture()
        // The capture is started for result through the page, so the page's shadow holds its
        // intent.
        val capture = shadowOf(page).nextStartedActivityForResult.intent
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file behind EXTRA_OUTPUT must hold an image before the result is delivered.
        page.contentResolver.openOutputStream(output)!!.use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, Intent().setData(output))
        awaitMain { taken != null }

        // Teardown comes before the assertion, so the screen is destroyed even when the check
        // fails.
        screen.pause().stop().destroy()
        assertNotNull(taken)
    }
}
