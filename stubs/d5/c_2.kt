// Stand-in for XPopup's SimpleCallback under its R8 name d5.c_2 (not on Maven Central).
package d5

open class c_2 : com.lxj.xpopup.interfaces.SimpleCallback()
