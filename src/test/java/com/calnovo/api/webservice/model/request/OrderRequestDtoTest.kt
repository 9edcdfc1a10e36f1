/*
 * Checks that Gson writes an order request and a discount item with snake_case keys. Each object
 * is filled through apply, serialised, parsed back into a JsonObject, and then read by key name.
 */
package com.calnovo.api.webservice.model.request

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class OrderRequestDtoTest {

    @Test
    fun serialisesToSnakeCaseKeys() {
        val order = OrderRequestDto().apply {
            userId = 42
            newsstandId = 7
            paymentHandler = "free"
        }
        val item = OrderRequestDto.DiscountItems().apply {
            productId = 3
            couponId = 9
        }

        val json = JsonParser.parseString(Gson().toJson(order)).asJsonObject
        val itemJson = JsonParser.parseString(Gson().toJson(item)).asJsonObject

        assertEquals(42L, json["user_id"].asLong)
        assertEquals(7, json["newsstand_id"].asInt)
        assertEquals("free", json["payment_handler"].asString)
        // The camelCase key must be missing. A missing transacted_date means the unset field is
        // left out of the output, as Gson skips null fields unless configured otherwise.
        assertFalse(json.has("userId"))
        assertFalse(json.has("transacted_date"))
        assertEquals(3, itemJson["product_id"].asInt)
        assertEquals(9, itemJson["coupon_id"].asInt)
    }
}
