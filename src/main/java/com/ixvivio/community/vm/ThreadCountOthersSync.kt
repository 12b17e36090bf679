/*
 * Copies the view model's commentCount into every other detail view model and skips the originator
 * itself.
 */
package com.ixvivio.community.vm

class ThreadCountOthersSync(private val viewModel: TodayHighlightNewDetailsVM):(TodayHighlightNewDetailsVM)->Unit{
    override fun invoke(data: TodayHighlightNewDetailsVM) {
        if(data != viewModel){
            data.commentCount.set(viewModel.commentCount.get())
        }
    }
}
