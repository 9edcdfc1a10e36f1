// Stand-in for Google Play billing's purchase history, which cannot be had here: it answers unpaid,
// with nothing owned, unless a test's own call adds a purchase.
package stubs

object BillingPurchases {

    /** The product ids the user owns at the store. */
    val owned: MutableList<String> = mutableListOf()

    fun queryPurchases(): List<String> = owned.toList()
}
