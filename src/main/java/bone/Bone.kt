package bone

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint

/**
 * One bone of a spine: a bitmap drawn at (x, y) of the spine's canvas. onDraw runs on every drawn
 * frame and may transform the bone about its pivot (x + pivotX, y + pivotY) and set its paint.
 */
data class Bone(
    val bitmap: Bitmap,
    val x: Float,
    val y: Float,
    val pivotX: Float,
    val pivotY: Float,
    val onDraw: ((Matrix, Paint, Bone) -> Unit)?
) {
    var visible: Boolean = true
}
