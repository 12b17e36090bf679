/*
 * Reloads the current thought's answers, passing the true flag and topAnswerId.
 */
package com.drabenix.kit.ui.thought

internal fun ThoughtDetailActivity.reloadAnswers() {
    answerViewModel.getList(thoughtId, true, topAnswerId)
}
