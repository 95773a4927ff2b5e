package com.dalvolor.wifitool.ui.theme

import androidx.compose.ui.graphics.Color

// The capitalised spelling SecurityScreen uses, named by ARGB value like Color.kt.
val Color_80707070 = Color(0x80707070)
val Color_99FFFFFF = Color(0x99FFFFFF)
val Color_E62AFCED = Color(0xE62AFCED)
val Color_E6FFFFFF = Color(0xE6FFFFFF)
val Color_FF292B33 = Color(0xFF292B33)
val Color_FF34DBD8 = Color(0xFF34DBD8)
val Color_FF3D3F46 = Color(0xFF3D3F46)
val Color_FF5F636B = Color(0xFF5F636B)
val Color_FF8DEEF1 = Color(0xFF8DEEF1)
val Color_FFFFFFFF = Color(0xFFFFFFFF)
