// Stand-in for the newsstand backend, which cannot be had here: a small working HTTP server on a
// free loopback port (OkHttp's MockWebServer with a Dispatcher) that answers the app's endpoints
// from catalogue.json beside this file and its own in-memory state. Tests and the start command
// start it and point the app at it through the api_base_url system property.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import stubs.BillingPurchases
import java.net.InetAddress

class NewsstandBackend {

    private val server = MockWebServer().also {
        it.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }
    private lateinit var catalogue: JsonObject

    /** Each user's followed publication ids, starting from the catalogue's. */
    private val follows = mutableMapOf<Long, MutableList<Int>>()

    /** Each user's one payment method, starting from the catalogue's, and the next method's id. */
    private val paymentProfiles = mutableMapOf<Long, JsonObject>()
    private var nextPaymentProfileId = 1L

    /** The users with a session at the backend: sign-in opens one, logout ends it. */
    val sessions: MutableSet<Long> = mutableSetOf()

    /** Each user's password, starting from the catalogue's. */
    private val passwords = mutableMapOf<Long, String>()

    /** Each user's library: entries of issue_id, access_type and archived, starting from the catalogue's. */
    private val libraries = mutableMapOf<Long, MutableList<JsonObject>>()

    /** The addresses that were sent a password-reset e-mail, in order. */
    val passwordResetEmails = mutableListOf<String>()

    /** The recommendation engine's tracking events, as the app sent them. */
    val recommendationEvents: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** The product ids of the orders the app placed, in order. */
    val orders: MutableList<Int> = java.util.Collections.synchronizedList(mutableListOf())

    /** While set, every connection is dropped, as when the device is offline. */
    @Volatile
    var offline = false

    val requestCount get() = server.requestCount

    /** A request that the backend refuses, with its error code and message (answered as a 422). */
    private class Refusal(val code: String, message: String) : Exception(message)

    /**
     * One line an endpoint: "METHOD path" as a pattern, and the answer from the pattern's groups
     * and the request's URL (a JSON body comes as its "body" parameter). No answer (null) is a 404.
     */
    private val routes: List<Pair<Regex, (List<String>, HttpUrl) -> JsonElement?>> = listOf(
        Regex("GET /newsstands") to { _, _ -> catalogue["newsstands"] },
        Regex("GET /newsstands/(\\d+)/storefront") to { (newsstand), _ -> storefront(newsstand.toInt()) },
        Regex("GET /newsstands/(\\d+)/issues/(\\d+)/toc") to { (newsstand, issue), url -> toc(newsstand.toInt(), issue.toInt(), url.int("limit")) },
        Regex("GET /newsstands/(\\d+)/lists/followed_publications") to { (newsstand), url -> followedPublications(newsstand.toInt(), url) },
        Regex("GET /recommendations") to { _, url -> recommendations(url) },
        Regex("GET /users/(\\d+)/payment_profiles") to { (user), _ -> user(user)?.let { JsonArray().apply { paymentProfiles[it]?.let(::add) } } },
        Regex("DELETE /users/(\\d+)/payment_profiles/(\\d+)") to { (user, id), _ -> deletePaymentProfile(user.toLong(), id.toLong()) },
        Regex("PUT /users/(\\d+)/payment_profiles") to { (user), url -> user(user)?.let { savePaymentProfile(it, url) } },
        Regex("GET /users/(\\d+)/subscriptions/auto_renewing") to { (user), _ -> user(user)?.let(::subscriptions) },
        Regex("POST /users/(\\d+)/logout") to { (user), _ -> user(user)?.let { sessions -= it; JsonObject() } },
        Regex("PUT /users/(\\d+)/password") to { (user), url -> changePassword(user.toLong(), url) },
        Regex("GET /newsstands/(\\d+)/library") to { (newsstand), url -> library(newsstand.toInt(), url) },
        Regex("PUT /newsstands/(\\d+)/library/(\\d+)") to { (_, issue), url ->
            libraryEntry(url, issue.toInt())?.apply { addProperty("archived", url.queryParameter("archived").toBoolean()) } },
        Regex("DELETE /newsstands/(\\d+)/library/(\\d+)") to { (_, issue), url -> removeFromLibrary(url, issue.toInt()) },
        Regex("POST /users/sign_in") to { _, url -> signIn(url.body()) },
        Regex("POST /users") to { _, url -> signUp(url.body()) },
        Regex("POST /users/auth0_sign_in") to { _, url -> auth0SignIn(url.body()) },
        Regex("POST /users/password_reset") to { _, url -> resetPassword(url.body()) },
        Regex("GET /newsstands/(\\d+)/issues/(\\d+)") to { (_, issueId), url -> issue(issueId.toInt())?.let { issueDetail(it, url.userId()) } },
        Regex("GET /newsstands/(\\d+)/publications/(\\d+)/latest_issue") to { (_, publicationId), url -> latestIssue(publicationId.toInt())?.let { issueDetail(it, url.userId()) } },
        Regex("GET /newsstands/(\\d+)/lists/publication_(\\d+)_([12])") to { (_, publicationId, code), url -> publicationIssues(publicationId.toInt(), code, url) },
        Regex("GET /newsstands/(\\d+)/lists/category_(\\d+)") to { (newsstand, categoryId), url -> categoryIssues(newsstand.toInt(), categoryId.toInt(), url) },
        Regex("GET /newsstands/(\\d+)/lists/recommended_(\\d+)") to { (_, publicationId), url ->
            list(null, "recommended_$publicationId", "Recommended issues", "issue", related(publicationId.toInt()).page(url).map(::issueItem)) },
        Regex("(PUT|DELETE) /users/(\\d+)/followed_publications/(\\d+)") to { (method, userId, publicationId), _ -> follow(method, userId.toLong(), publicationId.toInt()) },
        Regex("POST /orders") to { _, url -> order(url.int("product_id"), url.body()) },
        Regex("POST /recommendations/events") to { _, url -> JsonObject().also { recommendationEvents += url.body() } },
        Regex("GET /categories") to { _, _ -> catalogue["categories"] },
        Regex("GET /newsstands/(\\d+)/lists/(storefront_list_\\d+)") to { (newsstand, code), url -> storefrontList(newsstand.toInt(), code, url) }
    )

    /** Starts on a free loopback port and returns the base URL. */
    fun start(): String {
        server.start(InetAddress.getLoopbackAddress(), 0)
        val url = server.url("/").toString()
        catalogue = JsonParser.parseString(javaClass.getResource("/backend/catalogue.json")!!.readText()
            .replace("{server}/", url)).asJsonObject
        catalogue["users"].objects().forEach { follows[it["id"].asLong] = it["followed_publications"].ints().toMutableList() }
        catalogue["payment_profiles"].asJsonObject.entrySet().forEach { (user, profile) -> paymentProfiles[user.toLong()] = profile.asJsonObject }
        nextPaymentProfileId = paymentProfiles.values.maxOf { it["id"].asLong } + 1
        catalogue["users"].objects().forEach { passwords[it["id"].asLong] = it.str("password")!! }
        catalogue["libraries"].asJsonObject.entrySet().forEach { (user, entries) -> libraries[user.toLong()] = entries.objects().toMutableList() }
        return url
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        // MockWebServer honours DISCONNECT_AT_START only from peek(); this one it honours here
        if (offline) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
        val url = request.requestUrl!!.let { if (request.bodySize > 0) it.newBuilder().addQueryParameter("body", request.body.readUtf8()).build() else it }
        val answer = try {
            routes.firstNotNullOfOrNull { (pattern, respond) ->
                pattern.matchEntire("${request.method} ${url.encodedPath}")?.let { respond(it.groupValues.drop(1), url) }
            }
        } catch (refusal: Refusal) {
            return MockResponse().setResponseCode(422).setHeader("Content-Type", "application/json")
                .setBody(JsonObject().apply { addProperty("code", refusal.code); addProperty("message", refusal.message) }.toString())
        } ?: return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString())
    }

    private fun storefront(newsstandId: Int): JsonElement? {
        val lists = catalogue["storefronts"].asJsonObject[newsstandId.toString()] ?: return null
        return JsonObject().apply {
            add("lists", JsonArray().apply {
                lists.objects().forEach { row ->
                    // items are ids of the list's type, except banners, which are held whole
                    val items = row["items"].asJsonArray.map { if (it.isJsonObject) it.asJsonObject else itemOf(row.str("type"), it.asInt) }
                    add(list(row.int("id"), row.str("code"), row.str("title"), row.str("type"), items))
                }
            })
        }
    }

    /**
     * A storefront row in full, in pages; a row of stories lists the issues they are in. The row of
     * recommended issues, which the app puts in itself, is storefront_list_09.
     */
    private fun storefrontList(newsstandId: Int, code: String, url: HttpUrl): JsonElement? {
        if (code == "storefront_list_09") return list(null, code, "Recommended issues", "issue",
            catalogue["recommendations"].asJsonObject["A_MAIN_RECO"].ints().page(url).map { issueItem(issue(it)!!) })
        val row = (storefront(newsstandId) as JsonObject?)?.get("lists")?.objects()?.firstOrNull { it.str("code") == code } ?: return null
        val items = row["items"].objects().map { if (it.str("type") == "article") issueItem(issue(it.int("action_object_id"))!!) else it }
        return list(row.int("id"), code, row.str("title"), if (row.str("type") == "article") "issue" else row.str("type"),
            items.distinctBy { it.int("id") }.page(url))
    }

    private fun toc(newsstandId: Int, issueId: Int, limit: Int): JsonElement? {
        val issue = issue(issueId)?.takeIf { publication(it.int("publication_id")).int("newsstand_id") == newsstandId } ?: return null
        return list(issueId, null, issue.str("name"), "article", issue["stories"].objects().take(limit).map { storyItem(issue, it) })
    }

    private fun followedPublications(newsstandId: Int, url: HttpUrl): JsonElement? {
        val followed = follows[url.queryParameter("user_id")!!.toLong()] ?: return null
        val items = followed.filter { publication(it).int("newsstand_id") == newsstandId }.page(url)
        return list(null, "followed_publications", null, "publication", items.map(::publicationItem))
    }

    private fun recommendations(url: HttpUrl): JsonElement = JsonArray().apply {
        // recommendations for an item are the issues related to its publication's
        val ids = url.queryParameter("item_id")?.let { item -> related(issue(item.toInt())!!.int("publication_id")).map { it.int("id") } }
        (ids ?: catalogue["recommendations"].asJsonObject[url.queryParameter("page_view")]?.ints().orEmpty()).page(url).forEach { id ->
            val issue = issue(id)!!
            add(JsonObject().apply {
                addProperty("id", id)
                addProperty("name", issue.str("name"))
                addProperty("cover_image", issue.str("cover_image"))
                addProperty("publication_id", issue.int("publication_id"))
                addProperty("publication_name", publication(issue.int("publication_id")).str("name"))
            })
        }
    }

    /** Deletes the user's payment method if it is the one named; anything else is not found. */
    private fun deletePaymentProfile(userId: Long, id: Long): JsonElement? {
        if (paymentProfiles[userId]?.get("id")?.asLong != id) return null
        paymentProfiles.remove(userId)
        return JsonArray()
    }

    /** A tokenised method (it comes with its nonce) becomes the user's one payment method, with a new id. */
    private fun savePaymentProfile(userId: Long, url: HttpUrl): JsonElement? {
        if (url.queryParameter("payment_method_nonce").isNullOrEmpty()) return null
        val profile = url.body().apply { addProperty("id", nextPaymentProfileId++) }
        paymentProfiles[userId] = profile
        return profile
    }

    /** The user with this e-mail and password; a wrong password or an unknown address is refused. */
    private fun signIn(body: JsonObject): JsonElement {
        val user = userByEmail(body.str("email"))?.takeIf { passwords[it["id"].asLong] == body.str("password") }
            ?: throw Refusal("invalid_credentials", "The e-mail address or the password is not correct.")
        return account(user)
    }

    /** A new user, signed in; an address that a user already has is refused. */
    private fun signUp(body: JsonObject): JsonElement {
        if (userByEmail(body.str("email")) != null) throw Refusal("email_taken", "An account with this e-mail address already exists.")
        val user = body.deepCopy().apply {
            remove("password")
            addProperty("id", catalogue["users"].objects().maxOf { it.int("id") } + 1)
        }
        catalogue["users"].asJsonArray.add(user)
        user["id"].asLong.let {
            passwords[it] = body.str("password")!!
            follows[it] = mutableListOf()
        }
        return account(user)
    }

    /** The user an Auth0 access token stands for, for the catalogue's project and application only. */
    private fun auth0SignIn(body: JsonObject): JsonElement {
        val auth0 = catalogue["auth0"].asJsonObject
        if (body.int("project_id") != auth0.int("project_id") || body.int("application_id") != auth0.int("application_id")) {
            throw Refusal("unknown_application", "This application may not sign in with Auth0.")
        }
        val userId = auth0["tokens"].asJsonObject[body.str("access_token")]?.asInt
            ?: throw Refusal("invalid_token", "The sign-in link is not valid any more.")
        return account(catalogue["users"].objects().first { it.int("id") == userId })
    }

    /** "Sends" the reset e-mail by recording the address; an address no user has is refused. */
    private fun resetPassword(body: JsonObject): JsonElement {
        val email = userByEmail(body.str("email"))?.str("email") ?: throw Refusal("unknown_email", "No account uses this e-mail address.")
        passwordResetEmails += email
        return JsonObject()
    }

    private fun userByEmail(email: String?) = catalogue["users"].objects().firstOrNull { it.str("email").equals(email, ignoreCase = true) }

    /** The signed-in account, with a session opened for it. */
    private fun account(user: JsonObject) = JsonObject().apply {
        sessions += user["id"].asLong
        addProperty("id", user.int("id"))
        addProperty("email", user.str("email"))
    }

    /** The id of a catalogue user, or null. */
    private fun user(id: String) = id.toLong().takeIf { userId -> catalogue["users"].objects().any { it["id"].asLong == userId } }

    /** Refused (no answer) unless the old password is the user's. */
    private fun changePassword(userId: Long, url: HttpUrl): JsonElement? {
        val body = url.body()
        return JsonObject().takeIf { passwords[userId] == body.str("old_password") }?.also { passwords[userId] = body.str("new_password")!! }
    }

    /** The user's library in this newsstand, each issue with its access type and archive state. */
    private fun library(newsstandId: Int, url: HttpUrl): JsonElement = JsonArray().apply {
        libraryOf(url).forEach { entry ->
            val issue = issue(entry.int("issue_id"))!!
            val publication = publication(issue.int("publication_id"))
            if (publication.int("newsstand_id") == newsstandId) add(JsonObject().apply {
                addProperty("id", issue.int("id"))
                addProperty("name", issue.str("name"))
                addProperty("publication_name", publication.str("name"))
                addProperty("size", issue.str("size"))
                addProperty("access_type", entry.str("access_type"))
                addProperty("archived", entry["archived"]?.asBoolean ?: false)
            })
        }
    }

    private fun libraryOf(url: HttpUrl) = libraries.getOrPut(url.queryParameter("user_id")!!.toLong()) { mutableListOf() }

    private fun libraryEntry(url: HttpUrl, issueId: Int) = libraryOf(url).firstOrNull { it.int("issue_id") == issueId }

    /** A subscribed issue stays while the subscription does: removing it is refused (404). */
    private fun removeFromLibrary(url: HttpUrl, issueId: Int) =
        libraryEntry(url, issueId)?.takeIf { it.str("access_type") != "subscribed" }?.also { libraryOf(url).remove(it) }

    /** The issue as [userId] sees it: in the library, entitled (in the library, or the latest issue of a subscribed publication). */
    private fun issueDetail(issue: JsonObject, userId: Long): JsonObject {
        val id = issue.int("id")
        val publicationId = issue.int("publication_id")
        val publication = publication(publicationId)
        val latest = latestIssue(publicationId)!!
        val inLibrary = libraries[userId].orEmpty().any { it.int("issue_id") == id }
        val subscribed = publicationId in subscriptions(userId).ints()
        return JsonObject().apply {
            addProperty("issue_id", id)
            addProperty("issue_name", issue.str("name"))
            addProperty("issue_description", issue.str("description"))
            addProperty("cover_image", issue.str("cover_image"))
            addProperty("publication_id", publicationId)
            addProperty("publication_name", publication.str("name"))
            add("categories", JsonArray().apply { publication["category_ids"].ints().forEach { add(category(it)) } })
            addProperty("price", issue.str("price"))
            addProperty("in_library", inLibrary)
            addProperty("entitled", inLibrary || subscribed && id == latest.int("id"))
            addProperty("subscribed", subscribed)
            addProperty("following", publicationId in follows[userId].orEmpty())
            addProperty("latest_issue_id", latest.int("id"))
            addProperty("latest_cover_image", latest.str("cover_image"))
            add("subscriptions", publication["subscriptions"] ?: JsonArray())
        }
    }

    /** Code 1 the publication's recent issues, 2 its special ones. */
    private fun publicationIssues(publicationId: Int, code: String, url: HttpUrl): JsonElement {
        val special = code == "2"
        val issues = issuesOf(publicationId).filter { (it["special"]?.asBoolean ?: false) == special }
        return list(null, code, if (special) "Special issues" else "Recent issues", "issue", issues.page(url).map(::issueItem))
    }

    /** The latest issue of each publication of the newsstand in the category. */
    private fun categoryIssues(newsstandId: Int, categoryId: Int, url: HttpUrl) = list(null, "category_$categoryId",
        category(categoryId).str("name"), "issue", catalogue["publications"].objects()
            .filter { it.int("newsstand_id") == newsstandId && categoryId in it["category_ids"].ints() }
            .mapNotNull { latestIssue(it.int("id")) }.page(url).map(::issueItem))

    /** The latest issues of the newsstand's other publications that share a category with this one. */
    private fun related(publicationId: Int): List<JsonObject> {
        val publication = publication(publicationId)
        val categories = publication["category_ids"].ints()
        return catalogue["publications"].objects().filter {
            it.int("id") != publicationId && it.int("newsstand_id") == publication.int("newsstand_id") &&
                it["category_ids"].ints().any(categories::contains)
        }.mapNotNull { latestIssue(it.int("id")) }
    }

    private fun follow(method: String, userId: Long, publicationId: Int): JsonElement {
        val followed = follows.getOrPut(userId) { mutableListOf() }
        followed.remove(publicationId)
        if (method == "PUT") followed += publicationId
        return JsonObject()
    }

    /**
     * A known user's order of a subscription (an auto-renewing one) or an issue for the library. It is
     * refused unless it costs nothing (a free issue, or the latest issue of a subscribed publication)
     * or is paid with a purchase token that Play issued, which is checked with the billing stand-in
     * as the real backend checks it with Play.
     */
    private fun order(productId: Int, order: JsonObject): JsonElement? {
        orders += productId
        val userId = user(order["user_id"].asString) ?: throw Refusal("unknown_user", "Sign in to buy.")
        val paid = BillingPurchases.isPurchased(order.str("payment_method_nonce"))
        val subscribedTo = catalogue["publications"].objects().firstOrNull { publication ->
            publication["subscriptions"]?.objects().orEmpty().any { it["product"].asJsonObject.int("id") == productId }
        }
        if (subscribedTo != null) {
            if (!paid) throw Refusal("payment_required", "The subscription is not paid.")
            subscriptions(userId).add(subscribedTo.int("id"))
            return JsonObject()
        }
        val issue = issue(productId) ?: return null
        val publicationId = issue.int("publication_id")
        val covered = publicationId in subscriptions(userId).ints() && latestIssue(publicationId)?.int("id") == productId
        val accessType = when {
            paid -> "purchased"
            issue.str("price") == null -> "free"
            covered -> "subscribed"
            else -> throw Refusal("payment_required", "The issue is not paid.")
        }
        libraries.getOrPut(userId) { mutableListOf() }.add(JsonObject().apply {
            addProperty("issue_id", productId)
            addProperty("access_type", accessType)
        })
        return JsonObject()
    }

    /** The publication ids of the user's auto-renewing subscriptions, which orders add to. */
    private fun subscriptions(userId: Long) = catalogue["auto_renewing_subscriptions"].asJsonObject.run {
        get(userId.toString())?.asJsonArray ?: JsonArray().also { add(userId.toString(), it) }
    }

    /** A publication's issues, latest first as the catalogue lists them. */
    private fun issuesOf(publicationId: Int) = catalogue["issues"].objects().filter { it.int("publication_id") == publicationId }
    private fun latestIssue(publicationId: Int) = issuesOf(publicationId).firstOrNull()
    private fun category(id: Int) = catalogue["categories"].objects().first { it.int("id") == id }
    private fun HttpUrl.userId() = queryParameter("user_id")?.toLong() ?: 0

    private fun itemOf(type: String?, id: Int): JsonObject = when (type) {
        "issue" -> issueItem(issue(id)!!)
        "article" -> catalogue["issues"].objects().firstNotNullOf { issue ->
            issue["stories"].objects().firstOrNull { it.int("id") == id }?.let { storyItem(issue, it) }
        }
        else -> publicationItem(id)
    }

    private fun issueItem(issue: JsonObject) = item("issue", "view_issue", issue.int("id"),
        publication(issue.int("publication_id")).str("name"), issue.str("name"), issue.str("cover_image"), issue.int("publication_id"))

    private fun storyItem(issue: JsonObject, story: JsonObject) = item("article", "view_article", story.int("id"),
        story.str("title"), story.str("subtitle"), story.str("image"), issue.int("id"))

    /** A publication shows its latest issue, the first of its issues in the catalogue. */
    private fun publicationItem(id: Int): JsonObject {
        val latest = latestIssue(id)
        return item("publication", "view_publication", id, publication(id).str("name"),
            latest?.str("name"), latest?.str("cover_image"), latest?.int("id"))
    }

    private fun list(id: Int?, code: String?, title: String?, type: String?, items: List<JsonObject>) = JsonObject().apply {
        addProperty("id", id)
        addProperty("code", code)
        addProperty("title", title)
        addProperty("type", type)
        add("items", JsonArray().apply { items.forEach(::add) })
    }

    private fun item(type: String, action: String, id: Int, title: String?, subtitle: String?, image: String?, actionObjectId: Int?) =
        JsonObject().apply {
            addProperty("id", id)
            addProperty("type", type)
            addProperty("action", action)
            addProperty("title", title)
            addProperty("subtitle", subtitle)
            addProperty("image", image)
            addProperty("action_object_id", actionObjectId?.toString())
        }

    private fun issue(id: Int) = catalogue["issues"].objects().firstOrNull { it.int("id") == id }
    private fun publication(id: Int) = catalogue["publications"].objects().first { it.int("id") == id }

    private fun JsonElement.objects() = asJsonArray.map { it.asJsonObject }
    private fun JsonElement.ints() = asJsonArray.map { it.asInt }
    private fun JsonObject.int(key: String) = get(key).asInt
    private fun JsonObject.str(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString
    private fun HttpUrl.int(name: String) = queryParameter(name)!!.toInt()
    private fun HttpUrl.body() = JsonParser.parseString(queryParameter("body")).asJsonObject
    private fun <T> List<T>.page(url: HttpUrl) = drop((url.int("page") - 1) * url.int("per_page")).take(url.int("per_page"))
}
