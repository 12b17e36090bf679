/*
 * Orders UserMention values by ascending start; equal starts compare as zero.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.view.mention.model.UserMention

import java.util.Comparator

class MentionStartComparator : Comparator<UserMention> {

    override fun compare(o: UserMention, o1: UserMention): Int {
        return compareValues(o.start, o1.start)
    }
}
