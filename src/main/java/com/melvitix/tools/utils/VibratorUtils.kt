/*
 * Triggers one-shot vibrations through a Vibrator obtained in init. On API 26 and later it uses a
 * VibrationEffect with default amplitude, otherwise the older duration call. Devices without a
 * vibrator are skipped.
 */
package com.melvitix.tools.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

@Suppress("unused")
object VibratorUtils {
    /**
     * Assigned by init, which must run before vibrate.
     */
    private lateinit var vibrator: Vibrator

    /**
     * 震动
     */
    fun vibrate(milliseconds: Long) {
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(milliseconds)
            }
        }
    }

    fun init(context: Context) {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}
