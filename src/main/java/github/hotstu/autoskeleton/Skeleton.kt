package github.hotstu.autoskeleton

/**
 * A layout that can cover its content with placeholder shapes while the content loads.
 */
interface Skeleton {
    fun showSkeleton()
    fun hideSkeleton()
}
