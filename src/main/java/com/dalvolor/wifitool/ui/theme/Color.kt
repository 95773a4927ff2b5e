package com.dalvolor.wifitool.ui.theme

import androidx.compose.ui.graphics.Color

// Named by their ARGB value (the capitalised spelling is in ColorCaps.kt: one file each, as their JVM getters share names).
val color_80707070 = Color(0x80707070)
val color_99FFFFFF = Color(0x99FFFFFF)
val color_B3000000 = Color(0xB3000000)
val color_B3FFFFFF = Color(0xB3FFFFFF)
val color_CCFFFFFF = Color(0xCCFFFFFF)
val color_E6292B33 = Color(0xE6292B33)
val color_E6FFFFFF = Color(0xE6FFFFFF)
val color_FF1D1E21 = Color(0xFF1D1E21)
val color_FF2781EB = Color(0xFF2781EB)
val color_FF292B33 = Color(0xFF292B33)
val color_FF3BF9EB = Color(0xFF3BF9EB)
val color_FF3D3F46 = Color(0xFF3D3F46)
val color_FF42DFE2 = Color(0xFF42DFE2)
val color_FF4A4C56 = Color(0xFF4A4C56)
val color_FF595B66 = Color(0xFF595B66)
val color_FFD4D4D6 = Color(0xFFD4D4D6)
val color_FFF2F2F2 = Color(0xFFF2F2F2)
val color_FFF5F5F5 = Color(0xFFF5F5F5)
val color_FFFFFFFF = Color(0xFFFFFFFF)
