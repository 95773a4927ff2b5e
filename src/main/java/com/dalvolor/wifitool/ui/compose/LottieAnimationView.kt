package com.dalvolor.wifitool.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays the asset [lottiesName] (images from [lottieImageAssets]) once while [isReloadForce] is
 * true, from the start each time it turns true, and calls [onAnimationEnd] when it has played.
 */
@Composable
fun LottieAnimationView(
    isReloadForce: Boolean,
    lottiesName: String,
    lottieImageAssets: String,
    modifier: Modifier = Modifier,
    onAnimationEnd: () -> Unit = {}
) {
    LottieAsset(isReloadForce, lottiesName, lottieImageAssets, modifier, true, onAnimationEnd)
}

/**
 * Plays the asset [name] (images from [imagePath]) once while [auto] is true; [needRestart] tells
 * whether it starts over or goes on when [auto] turns true again. [onFinish] runs when it has played.
 */
@Composable
fun LottieAnimationView(
    auto: Boolean,
    name: String,
    imagePath: String,
    modifier: Modifier = Modifier,
    needRestart: Boolean = false,
    onFinish: () -> Unit = {}
) {
    LottieAsset(auto, name, imagePath, modifier, needRestart, onFinish)
}

/** The animated background of the security scan, filling its box. */
@Composable
fun LottieBackgroundView() {
    LottieAsset(true, "security_background.json", "security_background/", Modifier.fillMaxSize(), true) {}
}

@Composable
private fun LottieAsset(
    playing: Boolean,
    name: String,
    imageFolder: String,
    modifier: Modifier,
    restartOnPlay: Boolean,
    onEnd: () -> Unit
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(name), imageAssetsFolder = imageFolder)
    val state = animateLottieCompositionAsState(composition, isPlaying = playing, restartOnPlay = restartOnPlay)
    val end by rememberUpdatedState(onEnd)
    LaunchedEffect(state) {
        // isAtEnd is already true while the composition loads (null): wait for the loaded one.
        snapshotFlow { state.composition != null && state.isAtEnd }.collect { if (it) end() }
    }
    LottieAnimation(composition, { state.progress }, modifier)
}
