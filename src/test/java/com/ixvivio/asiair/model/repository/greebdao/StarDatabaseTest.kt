/*
 * Checks that copying the star catalogue from the assets leaves a greenDAO store that DbController
 * can search by category and by name, and that a second copy adds no rows. The order matters: the
 * copy runs before DbController is opened, and the repeat copy is compared against the Messier
 * count taken from the first.
 */
package com.ixvivio.asiair.model.repository.greebdao

import android.app.Activity
import com.ixvivio.asiair.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The target catalogues: the star database the device part copies from the assets, read through greenDAO. */
@RunWith(RobolectricTestRunner::class)
class StarDatabaseTest {

    @Test
    fun catalogueIsCopiedOnceAndSearchedByCategoryAndName() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Utils.copyDatabase(activity)
        val db = DbController.getInstance(activity)!!
        val messier = db.searchByCategory("M")!!
        // The category search must already return objects in ascending order of no, so comparing
        // with a sorted copy fails on any out-of-order pair.
        assertEquals(messier.map { it.no }.sorted(), messier.map { it.no })
        assertEquals("M1", db.getObjectUniqueByNameEN("M", "M1")!!.nameEN)
        // The name lookup is bound to its category: M1 asked for under NGC must give null.
        assertNull(db.getObjectUniqueByNameEN("NGC", "M1"))
        val count = messier.size
        // Copying again must leave the Messier count unchanged, so a repeat copy cannot duplicate
        // the catalogue.
        Utils.copyDatabase(activity)
        assertEquals(count, db.searchByCategory("M")!!.size)
    }
}
