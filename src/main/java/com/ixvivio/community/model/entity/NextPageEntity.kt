/*
 * Pairs an optional thread item with optional next-page data; both may be null.
 */
package com.ixvivio.community.model.entity

class NextPageEntity(val item: ThreadTypeEntity?,val nextPageBean: NextPageBean?)
