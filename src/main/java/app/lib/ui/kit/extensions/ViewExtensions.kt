/*
 * Small helpers for screens. The View helpers set or read visibility. The ImageView helpers load a
 * URL through Glide. The String helpers add a width query parameter to an image URL, so they can
 * be applied before the URL reaches a loader. The Activity helpers show or hide the shared loading
 * dialog.
 */
package app.lib.ui.kit.extensions

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestListener

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE also gives up the view's layout space, while invisible() below keeps that space.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * isGone and isVisible are both false for an INVISIBLE view.
 */
val View.isGone: Boolean get() = visibility == View.GONE

val View.isVisible: Boolean get() = visibility == View.VISIBLE

fun View.releaseTouchListener() = setOnTouchListener(null)

/**
 * Glide.with(this) ties the request to the lifecycle of the view's host, and into(this) replaces
 * any earlier request on the same view.
 */
fun ImageView.loadImage(url: String, listener: RequestListener<Drawable>, transformation: Transformation<Bitmap>) {
    Glide.with(this).load(url).transform(transformation).listener(listener).into(this)
}

fun ImageView.loadImagePreview(url: String) {
    Glide.with(this).load(url).into(this)
}

/**
 * Asks the image server for a cover [IMAGE_WIDTH] pixels wide.
 */
fun String.addImageUrlArgs() = withWidth(IMAGE_WIDTH)

/**
 * Asks the image server for a small preview, [PREVIEW_WIDTH] pixels wide.
 */
fun String.addPreviewImageUrlArgs() = withWidth(PREVIEW_WIDTH)

/**
 * appendQueryParameter adds the parameter rather than replacing it. A URL with no query gains
 * "?width=200", and one that already has a query gains "&width=200".
 */
private fun String.withWidth(width: Int) =
    Uri.parse(this).buildUpon().appendQueryParameter("width", width.toString()).build().toString()

private const val IMAGE_WIDTH = 600
private const val PREVIEW_WIDTH = 200

fun Activity.showLoading() = LoadingDialogUtils.showLoadingDialog(this, false)

fun Activity.hideLoading() = LoadingDialogUtils.hideLoadingDialog(this)
