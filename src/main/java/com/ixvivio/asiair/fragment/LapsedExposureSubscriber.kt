package com.ixvivio.asiair.fragment

internal class LapsedExposureSubscriber(private val lapsed: Int, private val fragment: PreviewInPreviewFragment) : (Int) -> Unit {

    override fun invoke(value: Int) {
        // Round the lapsed time down to 200 ms steps and expose three steps longer
        val index = lapsed / 200 + 3
        // The emitted value is ignored; lapsed 1050 gives index 8, so 1600.
        fragment.startExposure(index * 200)
    }
}
