package com.drabenix.kit.view.mention.listener

interface EditDataListener {
    /**
     * An "@" was typed at start; str is the keyword typed after it so far ("" right after the
     * "@"), and length the length of "@" plus the keyword.
     */
    fun onEditAddAt(str: String, start: Int, length: Int)

    /**
     * A "#" was typed at start.
     */
    fun onEditAddHashtag(start: Int)

    /**
     * The "@" keyword being typed has ended (a space was typed, it was deleted or the cursor left).
     */
    fun onCloseEdit()
}
