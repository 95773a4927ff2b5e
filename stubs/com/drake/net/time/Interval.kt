// Stand-in for Net's Interval (JitPack only, not served): only the members the app calls.
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * Counts from [start] to [end] (down when start > end) on the main thread, one step per [period]
 * at a fixed rate, the first tick after [initialDelay]. Each tick goes to the subscribers; at
 * [end] the finishers run too.
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = mutableListOf<(Long) -> Unit>()
    private val finishers = mutableListOf<(Long) -> Unit>()
    private var count = start
    private var nextAt = 0L
    private val tick = object : Runnable {
        override fun run() {
            subscribers.forEach { it(count) }
            if (count == end) {
                finishers.forEach { it(count) }
            } else {
                count += if (start > end) -1 else 1
                // A fixed rate: late ticks don't push the later ones back.
                nextAt += unit.toMillis(period)
                handler.postAtTime(this, nextAt)
            }
        }
    }

    /** Cancels at [lifeEvent] of [owner]. */
    fun life(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == lifeEvent) cancel() })
        return this
    }

    fun subscribe(block: (Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    fun finish(block: (Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    /** (Re)starts the count at [start]. */
    fun start(): Interval {
        handler.removeCallbacks(tick)
        count = start
        nextAt = SystemClock.uptimeMillis() + unit.toMillis(initialDelay)
        handler.postAtTime(tick, nextAt)
        return this
    }

    fun cancel() {
        handler.removeCallbacks(tick)
    }
}
