// Stand-in for EasyFloat's default animator: the float appears and goes without animation.
package com.lzf.easyfloat.anim

class DefaultAnimator
