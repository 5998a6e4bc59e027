// Stand-in for EasyFloat's show pattern: the float lives over the current activity only.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    CURRENT_ACTIVITY
}
