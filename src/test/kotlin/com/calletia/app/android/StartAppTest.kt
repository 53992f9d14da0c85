/*
 * Launches the app, waits for the login fragment and a filled regions spinner, then prints the
 * visible texts and region names and checks the region set. Before the check it draws the whole
 * window into a 1080×1920 PNG under target.
 */
package com.calletia.app.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import com.calletia.app.android.presentation.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): boots the app as Android would, against the stand-in backend, prints
 * the texts of the first screen and writes a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Test
    fun startShowsLoginWithRegions() {
        val activity = AppTestSupport.launch().get()
        // The spinner is looked up inside the condition because it may not exist before the login
        // fragment is inflated. A null spinner, a missing adapter or an empty adapter makes the
        // condition false.
        AppTestSupport.waitUntil("the login screen with its regions") {
            val spinner = activity.findViewById<Spinner>(R.id.regions_spinner)
            AppTestSupport.fragments(activity.supportFragmentManager).any { it is LoginFragment } &&
                spinner != null && spinner.adapter != null && spinner.adapter.count > 0
        }
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("First screen: " + texts.joinToString(" | "))
        val spinner = activity.findViewById<Spinner>(R.id.regions_spinner)
        // Each label comes from a fresh item view that the adapter builds per position, so every
        // region is read, not only the selected one.
        val regions = (0 until spinner.adapter.count).map {
            spinner.adapter.getView(it, null, spinner).findViewById<TextView>(R.id.item_name).text.toString()
        }
        println("Regions: $regions")

        // With EXACTLY specs the decor view lays out at 1080×1920 whatever the test window's size,
        // matching the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // The PNG is written before the assertion, so a screenshot exists even when the region
        // check fails.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(setOf("Stand-in region", "Second stand-in region"), regions.toSet())
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        // A view that is not VISIBLE is skipped with all its children; the walk is depth-first, so
        // texts come in tree order.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
