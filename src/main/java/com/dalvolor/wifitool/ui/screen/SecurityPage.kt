/*
 * Lists the two stages of the security flow: scanning and its result.
 */
package com.dalvolor.wifitool.ui.screen

internal enum class SecurityPage {
    // 开始扫描
    Scan,

    // 扫描结果
    Result
}
