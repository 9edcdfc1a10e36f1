package app.resources.ids.presentation.image

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads images into views, with Glide. */
object ImageLoader {

    fun load(imageView: ImageView, uri: Uri) {
        Glide.with(imageView).load(uri).into(imageView)
    }
}

/** An image's address as a Uri; null for an empty one. */
object ImageUriParser {

    /**
     * A blank string, spaces only included, gives null; anything else is parsed without a check.
     */
    fun parse(value: String): Uri? = value.takeIf { it.isNotBlank() }?.let(Uri::parse)
}
