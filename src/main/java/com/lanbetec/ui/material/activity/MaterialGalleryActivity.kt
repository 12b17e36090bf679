/*
 * Shows the device's images in a three-column grid and returns the ones the user picks. onCreate
 * reads the two bundles from the intent, styles the toolbar, scans the media store once and fills
 * the grid. The picked list is shared by the adapter's taps and finishWith, which puts the list
 * into the result together with the crop flag. Taps toggle an image up to maxCount, and a
 * single-pick bundle finishes on the first pick.
 */
package com.lanbetec.ui.material.activity

import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.compat.Gallery
import com.lanbetec.core.GalleryBundle
import com.lanbetec.core.entity.ScanEntity
import com.lanbetec.ui.material.args.MaterialGalleryBundle
import com.lanbetec.ui.material.databinding.MaterialGalleryActivityGalleryBinding

/**
 * The gallery screen: the device's images in a grid, newest first unless the bundle says
 * otherwise. A tap picks an image (and returns at once when only one may be picked); select
 * returns the picked ones.
 */
class MaterialGalleryActivity : AppCompatActivity() {

    private lateinit var binding: MaterialGalleryActivityGalleryBinding
    private val picked = ArrayList<ScanEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MaterialGalleryActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or wrongly typed extra gives a default bundle, so the screen still opens with
        // default settings.
        val gallery = intent.getSerializableExtra(Gallery.GALLERY_BUNDLE) as? GalleryBundle ?: GalleryBundle()
        val custom = intent.getSerializableExtra(Gallery.CUSTOM_BUNDLE) as? MaterialGalleryBundle ?: MaterialGalleryBundle()
        binding.toolbar.title = custom.toolbarTitle
        binding.toolbar.subtitle = custom.hint
        binding.toolbar.setBackgroundColor(custom.actionBarBgColor)
        binding.toolbar.setTitleTextColor(custom.actionBarTextColor)
        val images = scan(gallery.sortOrder)
        val list = RecyclerView(this)
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = ImageAdapter(images, gallery, custom.itemSelectedColor)
        binding.galleryFrame.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.select.setOnClickListener { finishWith(gallery) }
    }

    private fun scan(sortOrder: String): List<ScanEntity> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
        // Only "ASC", in any letter case, sorts oldest first; any other value, including the
        // default "DESC", sorts newest first by modification time.
        val order = MediaStore.Images.Media.DATE_MODIFIED + if (sortOrder.equals("ASC", true)) " ASC" else " DESC"
        val found = ArrayList<ScanEntity>()
        contentResolver.query(uri, columns, null, null, order)?.use {
            while (it.moveToNext()) {
                // Column 0 is the id, turned into a content uri. Column 1 is the file path, which
                // may be null and is then stored as an empty string.
                found.add(ScanEntity(ContentUris.withAppendedId(uri, it.getLong(0)), it.getString(1) ?: ""))
            }
        }
        return found
    }

    private fun finishWith(gallery: GalleryBundle) {
        // With nothing picked, the button does nothing and the screen stays open, so a RESULT_OK
        // result never carries an empty list.
        if (picked.isEmpty()) return
        setResult(RESULT_OK, Intent().putExtra(Gallery.RESULT_ENTITIES, picked).putExtra(Gallery.RESULT_CROP, gallery.cropAsked))
        finish()
    }

    private inner class ImageAdapter(
        private val images: List<ScanEntity>,
        private val gallery: GalleryBundle,
        private val selectedColor: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            val size = parent.width / 3
            // Each cell is one third of the grid's width tall. Before the grid is measured its
            // width is 0, so a height of 300 px is used instead.
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else 300)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.setPadding(4, 4, 4, 4)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entity = images[position]
            val image = holder.itemView as ImageView
            image.setImageURI(entity.uri)
            // contains compares by reference, because ScanEntity does not override equals; this
            // matches because every entity comes from the single images list.
            image.setBackgroundColor(if (picked.contains(entity)) selectedColor else Color.TRANSPARENT)
            // Tapping a picked image unpicks it. Otherwise the image is added only while fewer
            // than maxCount are picked, so with the default of 9 a tenth tap is ignored.
            image.setOnClickListener { v: View ->
                if (picked.contains(entity)) {
                    picked.remove(entity)
                } else if (picked.size < gallery.maxCount) {
                    picked.add(entity)
                }
                // In single mode the first pick returns at once. Unpicking leaves picked empty, so
                // the screen stays open.
                if (gallery.single && picked.isNotEmpty()) {
                    finishWith(gallery)
                    return@setOnClickListener
                }
                // adapterPosition is read at tap time, so the cell tapped is the one redrawn with
                // its new background.
                notifyItemChanged(holder.adapterPosition)
            }
        }

        override fun getItemCount(): Int = images.size
    }
}
