package c0

/**
 * The pull-to-refresh header of a [com.melvitix.tools.widget.nestedscrolling.SpringLayout]: the
 * layout adds it as a view and tells it how far the content is pulled and when it settles.
 */
interface RefreshView {
    /** The content is pulled (or springs back) to this vertical offset, in pixels. */
    fun onPullBack(offset: Float)

    /** A fling or a drag has settled. */
    fun onScrollFinished()

    /** The pull passed the refresh height and the refresh runs. */
    fun onRefreshing()
}
