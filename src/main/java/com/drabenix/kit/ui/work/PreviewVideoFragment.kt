/*
 * Plays one attachment as a video in a full-screen player with a default control bar. initView
 * creates and starts the player only when the attachment is a video, so the pause, resume, release
 * and back handlers check whether the player field was ever set. A back press goes to the player
 * first, and the activity finishes only when the player does not consume it or was never created.
 */
package com.drabenix.kit.ui.work

import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.norsarex.community.data.AttachmentData
import com.norsarex.player.ZController
import com.drabenix.astronet.databinding.ZFragmentPreviewVideoBinding
import com.drabenix.kit.base.BaseCommunityFragment
import java.io.File
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

class PreviewVideoFragment: BaseCommunityFragment<ZFragmentPreviewVideoBinding>() {

    private lateinit var attachment: AttachmentData
    /**
     * Assigned only in initView for video attachments; the other callbacks must check
     * isInitialized before using it.
     */
    private lateinit var player: VideoView

    companion object{
        private const val BUNDLE_ATTACHMENT = "bundle_attachment"
        fun newInstance(attachment: AttachmentData): PreviewVideoFragment {
            val args = Bundle()
            args.putSerializable(BUNDLE_ATTACHMENT,attachment)
            val fragment = PreviewVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initArgs() {
        super.initArgs()
        // The cast is non-null, so the fragment has to be created through newInstance.
        attachment = arguments?.getSerializable(BUNDLE_ATTACHMENT) as AttachmentData
    }

    override fun initView() {
        super.initView()
        if (attachment.isVideo) {
            player = mBinding.player
            player.setPlayerFactory(ExoMediaPlayerFactory.create())
            attachment.run {
                // A local file path takes priority over the remote videoUrl; the URL is used only
                // when filePath is null.
                filePath?.let {
                    player.setUrl(Uri.fromFile(File(it)).path)
                } ?: kotlin.run {
                    player.setUrl(attachment.videoUrl)
                }
            }

            // 创建控制器
            val controller = ZController(mContext)
            // The default components must be added before the controller is attached and start is
            // called.
            controller.addDefaultControlComponent()
            player.setVideoController(controller)
            player.start()
        }
    }

    override fun initEvent() {
        super.initEvent()
        // The fragment is the callback's lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // player.onBackPressed returning true means the player consumed the press, and
                // then the activity stays open.
                if (!this@PreviewVideoFragment::player.isInitialized || !player.onBackPressed()){
                    activity?.finish()
                }
            }

        })


    }

    override fun onPause() {
        super.onPause()
        if (::player.isInitialized) player.pause()
    }

    override fun onResume() {
        super.onResume()
        if (::player.isInitialized) player.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the player frees its media resources once the fragment is gone.
        if (::player.isInitialized) player.release()
    }
}
