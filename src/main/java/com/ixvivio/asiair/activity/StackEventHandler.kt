/*
 * Turns each stacking progress event into updates of the shared StackEntity fields and the
 * progress popup, always on the UI thread. The event's state string picks a branch. "start" opens
 * the popup and records the percent. "stacking" maps procedure_code to a stage label. "fail"
 * either dismisses the popup on abort or clears the planet stack and resets the state. "complete"
 * clears the stack, splits output_file into name and parent, and updates or opens the popup.
 * Popups created here cancel through StackEntity.cancelStack, and on a -1 result clear the planet
 * stack, both via activity.mBinder.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.logic.StackEntity
import com.ixvivio.asiair.logic.startStackSuccess
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.event.StackVideoEvent
import com.ixvivio.asiair.util.ErrStringUtils

internal class StackEventHandler(private val activity: AirActivity) : (StackVideoEvent) -> Unit {
    override fun invoke(stackEvent: StackVideoEvent) {
        ThreadUtils.runOnUiThread {
            // A null state becomes "", which matches no branch, so the event is ignored.
            when (stackEvent.state ?: "") {
                "start" -> {
                    StackEntity.stackProcessString.set(activity.getString(R.string.alert_stack_video_stacking_title))
                    // Creates a popup only when none exists or the old one was dismissed, so
                    // repeated "start" events reuse the one already open.
                    if (StackEntity.popStackProcess == null || StackEntity.popStackProcess?.isDismiss == true) {
                        StackEntity.popStackProcess = startStackSuccess(activity, "",
                            {
                                StackEntity.cancelStack(activity.mBinder) { }

                            }, activity.mBinder, {
                                // Only a result of -1 clears the planet stack; any other value
                                // does nothing here.
                                if (it == -1) {
                                    MainCameraManager.getInstance().clearPlanetStack(activity.mBinder)
                                }
                            }
                        )
                    }
                    StackEntity.stackProcess.set(stackEvent.percent)
                }

                "stacking" -> {
                    StackEntity.stackProcessString.set(
                        when (stackEvent.procedure_code) {
                            0 -> activity.getString(R.string.read_all_frames)
                            1 -> activity.getString(R.string.calculate_average_frames)
                            2 -> activity.getString(R.string.create_align_frames)
                            3 -> activity.getString(R.string.align_all_frames)
                            4 -> activity.getString(R.string.stack_all_frames)
                            else -> activity.getString(R.string.alert_stack_video_stacking_title)
                        }
                    )
                    StackEntity.stackProcess.set(stackEvent.percent)
                    StackEntity.stackState.postValue(stackEvent.procedure_code)
                }

                "fail" -> {
                    // An abort only dismisses the popup if it is showing and returns, leaving
                    // progress and state values untouched.
                    if ("aborted" == stackEvent.error) {
                        if (StackEntity.popStackProcess?.isShow() == true) {
                            StackEntity.popStackProcess?.dismiss()
                        }
                        return@runOnUiThread
                    } else {
                        MainCameraManager.getInstance().clearPlanetStack(activity.mBinder)
                        StackEntity.stackState.postValue(-1)
                        // Dropping the reference means the next "start" event builds a fresh
                        // popup.
                        StackEntity.popStackProcess = null
                        StackEntity.stackProcess.set(-1)
                        StackEntity.stackState.postValue(-1)
                        // code!! throws if a non-abort failure event carries no code.
                        StackEntity.stackProcessString.set(
                            ErrStringUtils.getErrString(
                                stackEvent.code!!,
                                activity.getString(R.string.alert_stack_video_failed_title)
                            )
                        )
                    }
                }

                "complete" -> {
                    MainCameraManager.getInstance().clearPlanetStack(activity.mBinder)
                    StackEntity.stackState.postValue(100)
                    StackEntity.stackProcessString.set(activity.getString(R.string.txt_stacking_complete_context))
                    // Example: "/a/b/out.png" gives pathAll "out.png" and pathParent "/a/b". With
                    // no slash, lastIndexOf gives -1, so pathAll is the whole string and
                    // pathParent is "". A null output_file sets both to "".
                    StackEntity.pathAll.set(
                        stackEvent.output_file?.substring(
                            stackEvent.output_file!!.lastIndexOf("/") + 1
                        ) ?: ""
                    )
                    StackEntity.pathParent.set(
                        stackEvent.output_file?.substring(
                            0,
                            stackEvent.output_file!!.lastIndexOf("/").coerceAtLeast(0)
                        ) ?: ""
                    )
                    // With no output file, the branch stops after the paths are set, so no popup
                    // is shown or updated.
                    val outputPath = stackEvent.output_file ?: return@runOnUiThread
                    StackEntity.stackState.postValue(100)
                    StackEntity.stackProcessString.set(activity.getString(R.string.txt_stacking_complete_context))
                    if (StackEntity.popStackProcess != null && StackEntity.popStackProcess?.isShow() == true) {
                        // 复用已显示的弹窗，只更新输出路径
                        StackEntity.popStackProcess?.setOutputPath(outputPath)
                    } else {
                        // When no popup is showing, a new one is opened with the same cancel and
                        // result callbacks as in "start".
                        StackEntity.popStackProcess = startStackSuccess(
                            activity, "",
                            {
                                StackEntity.cancelStack(activity.mBinder) { }
                            }, activity.mBinder,
                            {
                                if (it == -1) {
                                    MainCameraManager.getInstance().clearPlanetStack(activity.mBinder)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
