/*
 * Declares three constants with no properties or behavior attached.
 */
package com.dalvolor.wifitool.ui.screen

enum class Type {
	GetPassword,
	Connection,
	Result
}
