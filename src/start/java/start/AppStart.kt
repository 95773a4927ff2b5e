/*
 * Runs as a JUnit test or through main. main picks Robolectric's graphics mode from the CPU
 * architecture and runs the test with JUnitCore. It then prints each failure's trace, stops
 * StubBackend and exits with 0 on success or 1 otherwise. Inside start, activities are followed by
 * hand: each step advances the main looper and real time together, then builds whichever activity
 * was last started.
 */
package start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.dalvolor.wifitool.ui.act.MainActivity
import com.dalvolor.wifitool.ui.act.SplashActivity
import com.dalvolor.wifitoolbutler.R
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * The app's start (README): runs it under Robolectric as Android would. The stub back end is
 * started, the manifest's launcher activity is started with the real Application, time is
 * advanced until the splash has moved on, and the screen it reaches is printed and, where
 * Robolectric's native graphics load (x86_64 with the pinned native runtime), saved as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // StubBackend listens on the port of the app's own base_url string, so the app's requests
        // reach it unchanged.
        StubBackend.start(URI(app.getString(R.string.base_url)).port)
        // Robolectric installs none of the manifest's providers, which Android starts with the app.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        // The !! ends the run at once if the manifest declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        println("started ${activity.javaClass.simpleName}")
        // The splash's Rx timers run on real threads: let real time pass with the looper's clock.
        for (step in 0 until 150) {
            // The loop runs at most 150 steps of 100 ms, about 15 s of both looper and real time,
            // and ends early once MainActivity has been built.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
            // nextStartedActivity removes the intent it returns, so each started activity is built
            // only once; earlier activities are left as they are.
            val next: Intent? = shadowOf(activity).nextStartedActivity
            if (next != null) {
                // The !! needs an explicit intent with a component, so an implicit start ends the
                // run here.
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, next).setup().get()
                println("moved on to ${activity.javaClass.simpleName}")
            }
            if (activity is MainActivity) break
        }
        // Another 3 s of looper time and 0.6 s of real time, so the final screen finishes loading
        // before it is read.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        val root = activity.window.decorView
        println("screen of ${activity.javaClass.simpleName}:")
        describe(root, "  ")
        // main sets this property; when the class runs under another JUnit launcher it may be
        // unset, which takes the else branch.
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory, and the target directory has to exist
            // or outputStream throws.
            val out = File("target/start-screen.png")
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath}")
        } else {
            println("no screenshot: Robolectric's native graphics don't load on this machine")
        }
    }

    /**
     * Prints the non-blank text of each visible TextView at the same indent and descends into
     * Compose hosts through their semantics. isShown is false when the view or any ancestor is
     * hidden, so whole hidden subtrees are skipped.
     */
    private fun describe(view: View, indent: String) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("$indent${view.javaClass.simpleName}: ${view.text}")
        if (view is RootForTest) describe(view.semanticsOwner.unmergedRootSemanticsNode, indent)
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), indent)
    }

    private fun describe(node: SemanticsNode, indent: String) {
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.takeIf { it.isNotBlank() }
            ?.let { println("${indent}Text: $it") }
        // Unlike text, content descriptions are printed even when blank.
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
            ?.let { println("${indent}Image: $it") }
        node.children.forEach { describe(it, indent) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val arch = System.getProperty("os.arch")
            System.setProperty("robolectric.graphicsMode", if (arch == "amd64" || arch == "x86_64") "NATIVE" else "LEGACY")
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            StubBackend.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
