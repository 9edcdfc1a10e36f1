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
import stubs.PlayBilling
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

    /** Each user's library (issue ids) and subscribed publications, which orders fill. */
    private val libraries = mutableMapOf<Long, MutableSet<Int>>()
    private val subscriptions = mutableMapOf<Long, MutableSet<Int>>()

    /** The recommendation engine's tracking events, as the app sent them. */
    val recommendationEvents: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** The body of the request in hand, on its own thread. */
    private val body = ThreadLocal<String>()

    /** While set, every answer breaks off in its body, as when the network goes down. */
    @Volatile
    var offline = false

    /** A request that is understood and refused (403). */
    private class Refused : Exception()

    /**
     * One line an endpoint: "METHOD path" as a pattern, and the answer from the pattern's groups
     * and the request's URL. No answer (null) is a 404.
     */
    private val routes: List<Pair<Regex, (List<String>, HttpUrl) -> JsonElement?>> = listOf(
        Regex("GET /newsstands") to { _, _ -> catalogue["newsstands"] },
        Regex("GET /newsstands/(\\d+)/storefront") to { (newsstand), _ -> storefront(newsstand.toInt()) },
        Regex("GET /newsstands/(\\d+)/issues/(\\d+)/toc") to { (newsstand, issue), url -> toc(newsstand.toInt(), issue.toInt(), url.int("limit")) },
        Regex("GET /newsstands/(\\d+)/lists/followed_publications") to { (newsstand), url -> followedPublications(newsstand.toInt(), url) },
        Regex("GET /recommendations") to { _, url -> recommendations(url) },
        // issue profile
        Regex("GET /newsstands/(\\d+)/issues/(\\d+)") to { (_, issueId), url -> issue(issueId.toInt())?.let { issueDetail(it, url.userId()) } },
        Regex("GET /newsstands/(\\d+)/publications/(\\d+)/latest_issue") to { (_, publicationId), url -> latestIssue(publicationId.toInt())?.let { issueDetail(it, url.userId()) } },
        Regex("GET /newsstands/(\\d+)/lists/publication_(\\d+)_([12])") to { (_, publicationId, code), url -> publicationIssues(publicationId.toInt(), code, url) },
        Regex("GET /newsstands/(\\d+)/lists/category_(\\d+)") to { (newsstand, categoryId), url -> categoryIssues(newsstand.toInt(), categoryId.toInt(), url) },
        Regex("GET /newsstands/(\\d+)/lists/recommended_(\\d+)") to { (_, publicationId), url ->
            list(null, "recommended_$publicationId", "Recommended issues", "issue", related(publicationId.toInt()).page(url).map(::issueItem)) },
        Regex("(PUT|DELETE) /users/(\\d+)/followed_publications/(\\d+)") to { (method, userId, publicationId), _ -> follow(method, userId.toLong(), publicationId.toInt()) },
        Regex("POST /orders") to { _, url -> order(url.int("product_id"), JsonParser.parseString(body.get()).asJsonObject) },
        Regex("POST /recommendations/events") to { _, _ -> JsonObject().also { recommendationEvents += JsonParser.parseString(body.get()).asJsonObject } }
    )

    /** Starts on a free loopback port and returns the base URL. */
    fun start(): String {
        server.start(InetAddress.getLoopbackAddress(), 0)
        val url = server.url("/").toString()
        catalogue = JsonParser.parseString(javaClass.getResource("/backend/catalogue.json")!!.readText()
            .replace("{server}/", url)).asJsonObject
        catalogue["users"].objects().forEach { follows[it["id"].asLong] = it["followed_publications"].ints().toMutableList() }
        return url
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        // blanks, so that what arrives is read as the start of any answer until the connection breaks
        if (offline) return MockResponse().setBody(" ".repeat(64)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)
        val url = request.requestUrl!!
        body.set(request.body.readUtf8())
        val answer = try {
            routes.firstNotNullOfOrNull { (pattern, respond) ->
                pattern.matchEntire("${request.method} ${url.encodedPath}")?.let { respond(it.groupValues.drop(1), url) }
            }
        } catch (refused: Refused) {
            return MockResponse().setResponseCode(403)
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

    // issue profile
    /** The issue as [userId] sees it: in the library, entitled (in the library, or the latest issue of a subscribed publication). */
    private fun issueDetail(issue: JsonObject, userId: Long): JsonObject {
        val id = issue.int("id")
        val publicationId = issue.int("publication_id")
        val publication = publication(publicationId)
        val latest = latestIssue(publicationId)!!
        val inLibrary = id in libraries[userId].orEmpty()
        val subscribed = publicationId in subscriptions[userId].orEmpty()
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
     * A known user's order of a subscription or an issue. It is refused unless it costs nothing (a
     * free issue, or the latest issue of a subscribed publication) or is paid with a purchase token
     * that Play issued, which is checked with the billing stand-in as the real backend checks it
     * with Play.
     */
    private fun order(productId: Int, order: JsonObject): JsonElement? {
        val userId = order["user_id"].asLong
        if (catalogue["users"].objects().none { it["id"].asLong == userId }) throw Refused()
        val paid = PlayBilling.isPurchased(order.str("payment_method_nonce"))
        val subscribedTo = catalogue["publications"].objects().firstOrNull { publication ->
            publication["subscriptions"]?.objects().orEmpty().any { it["product"].asJsonObject.int("id") == productId }
        }
        if (subscribedTo != null) {
            if (!paid) throw Refused()
            subscriptions.getOrPut(userId) { mutableSetOf() } += subscribedTo.int("id")
        } else {
            val issue = issue(productId) ?: return null
            val publicationId = issue.int("publication_id")
            val covered = publicationId in subscriptions[userId].orEmpty() && latestIssue(publicationId)?.int("id") == productId
            if (!paid && issue.str("price") != null && !covered) throw Refused()
            libraries.getOrPut(userId) { mutableSetOf() } += productId
        }
        return JsonObject()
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
        val latest = catalogue["issues"].objects().firstOrNull { it.int("publication_id") == id }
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
    private fun <T> List<T>.page(url: HttpUrl) = drop((url.int("page") - 1) * url.int("per_page")).take(url.int("per_page"))
}
