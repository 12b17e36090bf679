/*
 * The report screen for a user, opened from another user's home page with the reported user's id
 * in the "userid" extra. Its view model keeps the picked pictures in vm.list behind the add slot;
 * tapping the add slot comes back here to choosePic, which opens the gallery for the slots left
 * out of three.
 */
package com.ixvivio.community.activity.report

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.drabenix.community.vm.report.ReportReportVm
import com.lanbetec.compat.Gallery
import com.lanbetec.compat.internal.call.GalleryListener
import com.lanbetec.compat.internal.call.GalleryResultCallback
import com.lanbetec.core.entity.ScanEntity
import com.lanbetec.ui.material.activity.MaterialGalleryActivity
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityPeopleReportBinding
import com.ixvivio.community.model.entity.ImgAddEntity
import com.ixvivio.photoszwo.FileUtil
import com.ixvivio.photoszwo.GalleryTheme
import com.ixvivio.photoszwo.Theme
import com.ixvivio.seestar.arch.BaseActivity
import java.io.File

class PeopleReportActivity : BaseActivity() {
    private lateinit var binding: ActivityPeopleReportBinding

    private val rxLife by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val vm by lazy {
        ReportReportVm(this, rxLife)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPeopleReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vm.id = intent.getStringExtra("userid")
    }

    fun choosePic() {
        val size = 3 - vm.list.count { it.type == 2 }
        val scanType = intArrayOf(1)
        val galleryBundle = GalleryTheme.themeGallery(this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT)
            .copy(
                scanType = scanType,
                scanSort = "DESC",
                radio = false,
                crop = false,
                multipleMaxCount = size,
                cameraNameSuffix = "jpg",
                cameraText = getString(R.string.com_take_photo)
            )
        val materialBundle = GalleryTheme.themeGalleryArgs(this, if (isDarkMode()) Theme.BLACK else Theme.DEFAULT)
            .copy(toolbarText = getString(R.string.com_picture_pick))
        Gallery.newInstance(this, null, galleryLauncher, galleryBundle, materialBundle, MaterialGalleryActivity::class.java)
    }

    private val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(object : GalleryListener {
            override fun onGalleryResource(scanEntity: ScanEntity, vararg args: Any?) {
                val path = File(FileUtil.getPath(this@PeopleReportActivity, scanEntity.uri))
                if (path.exists()) {
                    val img = ImgAddEntity(2)
                    img.url.set(path.absolutePath)
                    // The add slot stays first until three pictures fill the list.
                    if (vm.list.size >= 3) {
                        vm.list.removeAt(0)
                        vm.list.add(0, img)
                    } else {
                        vm.list.add(1, img)
                    }
                }
            }
        })
    )
}
