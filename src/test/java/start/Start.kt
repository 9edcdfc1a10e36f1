package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.NewsstandBackend
import com.calnovo.baseapplication.common.presentation.issue.view.ContentItemViewHolder
import com.calnovo.network.di.NetworkModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/**
 * The start command (README, Start), run by `mvn -B test -Dtest=Start`; the default test run leaves
 * it out. With the backend replacement running it starts -Dstart.activity (a class name; the
 * launcher without it) with the extras of -Dstart.extras ("key=value,..."; a whole number is an
 * Int, true and false are Booleans, <publication id>/<issue id> is an issue as the lists hand it on
 * (ContentItemViewHolder), anything else a String), lets the main looper run a frame at a time, prints
 * the texts the window shows and saves its picture as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class Start {

    @Test
    fun start() {
        val backend = NewsstandBackend()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.start())
        val context = RuntimeEnvironment.getApplication()
        // Without -Dstart.activity, the launcher activity from the manifest is used.
        val name = System.getProperty("start.activity")
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!.className
        val intent = Intent(context, Class.forName(name))
        // Entries without "=" are skipped, so an unset or empty property adds no extras.
        System.getProperty("start.extras").orEmpty().split(",").filter { it.contains("=") }.forEach {
            // The limit keeps any further "=" in the value, so "q=a=b" gives key q and value
            // "a=b".
            val (key, value) = it.split("=", limit = 2)
            // The issue form is checked first because "12/34" is not an Int; it becomes
            // publication 12, issue 34.
            val issue = Regex("(\\d+)/(\\d+)").matchEntire(value)?.groupValues
            when {
                issue != null -> intent.putExtra(key, ContentItemViewHolder(issue[1].toInt(), issue[2].toInt(), null, null, null))
                // "7" becomes the Int 7, while a number too large for an Int stays a String.
                value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        // Frames run only as the loop below advances the clock. Otherwise the host runs the first
        // frames' animations to their end inside setup(), seconds of them, and what shows for a
        // while from the start (an error's snackbar) is gone before anything is printed.
        ShadowChoreographer.setPaused(true)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        // the backend answers on other threads; their results arrive through the main looper
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
            Thread.sleep(100)
        }
        val window = activity.window.decorView
        println("== $name")
        texts(window).forEach(::println)
        // The NATIVE graphics mode is what lets draw() fill this bitmap with real pixels.
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        // The path is relative to the working directory, and PNG is lossless, so the quality
        // argument has no effect.
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== target/start.png")
        backend.shutdown()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Null and blank texts are left out of the printout.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
