/*
 * Orders user mentions by start offset, ascending, using compareValues.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.view.mention.model.UserMention

class UserMentionStartComparator : Comparator<UserMention> {
    override fun compare(o: UserMention, o1: UserMention) = compareValues(o.start, o1.start)
}
