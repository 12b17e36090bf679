package com.norsarex.community.vm

/**
 * A ThoughtViewModel of its own, so the idea list of a screen keeps its own page state next to
 * the question list.
 */
class IdeaViewModel : ThoughtViewModel()
