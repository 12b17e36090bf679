package com.norsarex.community.vm

/**
 * A ThoughtViewModel of its own, so the question list of a screen keeps its own page state next
 * to the idea list.
 */
class QuestionViewModel : ThoughtViewModel()
