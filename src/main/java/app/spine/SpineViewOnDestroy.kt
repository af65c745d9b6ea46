package app.spine

import app.coroutine.LambdaContinuation
import app.function.BiFunction
import app.util.AppUtils2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Coroutine body run when the spine view is destroyed: frees the spine bitmaps and the surface.
internal class SpineViewOnDestroy(
    private val view: SpineAnimationView,
    completion: Continuation<Any?>?
) : LambdaContinuation(completion), BiFunction {

    override suspend fun invokeSuspend(result: Any?): Any? {
        // Set before anything is recycled, so the 40 ms pause always separates stopping from
        // releasing.
        view.stopped = true
        // Short pause after raising the stop flag, before the resources are released.
        AppUtils2.delay(40L)
        for (spine in view.spines) {
            for (bone in spine.getBones()) {
                bone.bitmap.recycle()
            }
            // Each bone bitmap is recycled before the list drops its reference.
            spine.getBones().clear()
            spine.getBitmap().recycle()
        }
        view.spines.clear()
        SpineAnimationView.bitmapOf(view)?.recycle()
        view.surface?.release()
        view.surfaceTexture?.release()
        return Unit
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs the body on a fresh instance bound to the continuation passed as p2.
        val completion = p2 as Continuation<Any?>
        return (suspend { SpineViewOnDestroy(view, completion).invokeSuspend(Unit) })
            .startCoroutineUninterceptedOrReturn(completion)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SpineViewOnDestroy(view, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
