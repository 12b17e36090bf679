/*
 * Consumer of a Long value that ignores it and asks the parent PreviewFragment to initialize its
 * video player.
 */
package com.ixvivio.asiair.fragment

internal class VideoPlayerInitHandler(private val parentFragment : PreviewFragment) : Function1<Long, Unit> {
    override fun invoke(l: Long) {
        parentFragment.initVideoPlayer()
    }

}
