package com.melvitix.tools.bean

/** One piece of data handed to a screen. */
class Bean<T>(var data: T? = null)
