package app.lib.base.common.data.network.checkout.model.subscription

import com.calnovo.api.webservice.model.response.SubscriptionDto
import java.io.Serializable

/**
 * The subscriptions a publication offers, as the subscription options dialog lists them.
 */
class SubscriptionState(val subscriptions: List<SubscriptionDto>) : Serializable
