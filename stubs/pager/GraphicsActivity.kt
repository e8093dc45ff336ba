// Stands in for a pager's page holder under the renamed name pager.GraphicsActivity (CropLambda kind 25
// moves it to the page picked): the page shown and the move to another; plain.
package pager

class GraphicsActivity {
    class Page(@JvmField val index: Int)

    private var current = Page(0)

    fun currentPage(): Page = current

    fun selectPage(index: Int) {
        current = Page(index)
    }
}
