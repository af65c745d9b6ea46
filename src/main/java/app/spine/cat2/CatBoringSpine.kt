/*
 * Builds an animated cat figure from layered image bones on top of SpineBaseView, and moves some
 * of its parts from the shared frame counter. The bones list fixes every part's size and position
 * in design units passed through SizeUtils.getPx. Each moving part has a matrixProvider lambda
 * that reads frame, turns it into an angle, shift or scale through progress, and posts the result
 * onto the given matrix about the bone's pivot. The tail accessory, hat, item and charm bones come
 * from create* factories that take a ShowBean, so refreshBones can rebuild them in place when
 * those beans change.
 */
package app.spine.cat2

import android.content.Context
import com.melvitix.tools.utils.SizeUtils
import com.bravivan.miaowu.R
import com.bravivan.miaowu.mvvm.model.bean.ShowBean
import app.spine.BoneFactory
import app.spine.SpineBone
import easing.EasingMath
import spineview.SpineBaseView

/**
 * Holds no mutable state of its own. It reads frame, progress, tailBean, hatBean, itemBean and
 * charmBean, none of which are declared in this class.
 */
class CatBoringSpine(
    context: Context
) : SpineBaseView(context) {

    /**
     * The layout box is 176 by 220 units. width and height are set equal to the base sizes, so no
     * scaling between the two is set up here.
     */
    override val baseWidth: Int = SizeUtils.getPx(176f).toInt()
    override val width: Int = baseWidth
    override val baseHeight: Int = SizeUtils.getPx(220f).toInt()
    override val height: Int = baseHeight
    /**
     * Holds 29 entries, indices 0 to 28. By resource name they are: mat 0, tail group 1, tail
     * accessory 2, bodies 3–4, right ear 5, left ear 6, head 7, forelegs 8–13, hat 14, philtrum
     * 15, nose 16, whiskers 17–20, eyes 21–26, item 27 and charm 28. refreshBones writes to
     * indices 2, 5, 6, 14, 27 and 28 by number. Inserting or removing an entry ahead of any of
     * them would make it replace or hide the wrong part.
     */
    override val bones: ArrayList<SpineBone> = arrayListOf(
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_mat_0,
            width = SizeUtils.getPx(160f).toInt(),
            height = SizeUtils.getPx(20f).toInt(),
            x = SizeUtils.getPx(7f),
            y = SizeUtils.getPx(149f)
        ),
        run {
            // The three tail segments use small offsets that fit inside the 46.33 by 87 box given
            // to groupBone below. The whole group is then placed at (107, 72).
            val group = arrayOf(
                partBone(
                    imageRid = R.mipmap.spine_cat_boring_tail_1_0,
                    width = SizeUtils.getPx(40.33f).toInt(),
                    height = SizeUtils.getPx(44f).toInt(),
                    x = 0f,
                    y = SizeUtils.getPx(42f)
                ),
                partBone(
                    imageRid = R.mipmap.spine_cat_boring_tail_2_0,
                    width = SizeUtils.getPx(25.33f).toInt(),
                    height = SizeUtils.getPx(38f).toInt(),
                    x = SizeUtils.getPx(8f),
                    y = SizeUtils.getPx(21.33f)
                ),
                partBone(
                    imageRid = R.mipmap.spine_cat_boring_tail_3_0,
                    width = SizeUtils.getPx(34.67f).toInt(),
                    height = SizeUtils.getPx(36.67f).toInt(),
                    x = SizeUtils.getPx(11.33f),
                    y = 0f
                ),
            )
            // The angle is 0 before frame 50. It rises to 3° by frame 65, passes through 0 to −3°
            // by frame 80, and returns to 0 at frame 95. The segments join without jumps when
            // progress runs from 0 to 1 over each range; for example, halfway through 65–80 gives
            // (1 − 0.5)·6 − 3 = 0°. The pivot (10, 87) sits on the bottom edge of the 87-high box.
            // bone.x and bone.y are added because postRotate takes the pivot as a point in the
            // same space as the bone's position.
            groupBone(
                boneItems = *group,
                width = SizeUtils.getPx(46.33f).toInt(),
                height = SizeUtils.getPx(87f).toInt(),
                x = SizeUtils.getPx(107f),
                y = SizeUtils.getPx(72f),
                pivotX = SizeUtils.getPx(10f),
                pivotY = SizeUtils.getPx(87f),
                matrixProvider = { matrix, _, bone ->
                    val degrees = when (frame) {
                        in 50 until 65 -> 3f * progress(50, 65)
                        in 65 until 80 -> (1f-progress(65, 80))*6f - 3f
                        in 80 until 95 -> (1f-progress(80, 95)) * -3f
                        else -> 0f
                    }
                    matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
                }
            )
        },
        createTailBone(bean = tailBean),
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_body_1_0,
            width = SizeUtils.getPx(96f).toInt(),
            height = SizeUtils.getPx(79f).toInt(),
            x = SizeUtils.getPx(33.67f),
            y = SizeUtils.getPx(79.67f),
        ),
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_body_0_0,
            width = SizeUtils.getPx(83f).toInt(),
            height = SizeUtils.getPx(81.33f).toInt(),
            x = SizeUtils.getPx(33.67f),
            y = SizeUtils.getPx(54.33f),
        ),
        run {
            // The outer ear piece is given no x or y, unlike the inner piece, which is offset 8.67
            // down inside the 21.67 by 20.33 group box.
            val group = arrayOf(
                BoneFactory.simpleBone(
                    context = this,
                    imageRid = R.mipmap.spine_cat_boring_ears_auricle_right_0,
                    width = SizeUtils.getPx(21f).toInt(),
                    height = SizeUtils.getPx(20f).toInt(),
                ),
                partBone(
                    imageRid = R.mipmap.spine_cat_boring_ears_cochlea_right_0,
                    width = SizeUtils.getPx(13f).toInt(),
                    height = SizeUtils.getPx(12.33f).toInt(),
                    x = 0f,
                    y = SizeUtils.getPx(8.67f),
                )
            )
            // The right ear flicks to 7° and back over frames 0–12. It then twitches twice, to 7°
            // and back in 3-frame steps, across frames 52–64. Each segment starts where the
            // previous one ends, so there is no jump at a boundary. The pivot (10, 19.33) is near
            // the bottom of the 20.33-high box.
            groupBone(
                boneItems = *group,
                width = SizeUtils.getPx(21.67f).toInt(),
                height = SizeUtils.getPx(20.33f).toInt(),
                x = SizeUtils.getPx(68f),
                y = SizeUtils.getPx(10f),
                pivotX = SizeUtils.getPx(10f),
                pivotY = SizeUtils.getPx(19.33f),
                matrixProvider = { matrix, _, bone ->
                    val degrees = when (frame) {
                        in 0 until 6 -> 7f * progress(0, 6)
                        in 6 until 12 -> (1f-progress(6, 12)) * 7f
                        in 52 until 55 -> 7f * progress(52, 55)
                        in 55 until 58 -> 7f * (1f-progress(55, 58))
                        in 58 until 61 -> 7f * progress(58, 61)
                        in 61 until 64 -> 7f * (1f-progress(61, 64))
                        else -> 0f
                    }
                    matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
                }
            )
        },
        run {
            val group = arrayOf(
                partBone(
                    imageRid = R.mipmap.spine_cat_boring_ears_auricle_left_0,
                    width = SizeUtils.getPx(17f).toInt(),
                    height = SizeUtils.getPx(23f).toInt(),
                    x = SizeUtils.getPx(0.67f),
                    y = SizeUtils.getPx(0.33f),
                ),
                partBone(
                    imageRid = R.mipmap.spine_cat_boring_ears_cochlea_left_0,
                    width = SizeUtils.getPx(10.33f).toInt(),
                    height = SizeUtils.getPx(17.33f).toInt(),
                    x = SizeUtils.getPx(1f),
                    y = SizeUtils.getPx(6.67f),
                )
            )
            // The left ear copies only the double twitch over frames 52–64, with the same 7°
            // amplitude and timing as the right ear. Both ears twitch in step, but only the right
            // one flicks at the start of the cycle. The pivot (3.33, 19.33) is near its lower left
            // corner.
            groupBone(
                boneItems = *group,
                width = SizeUtils.getPx(17f).toInt(),
                height = SizeUtils.getPx(24.33f).toInt(),
                x = SizeUtils.getPx(33.33f),
                y = SizeUtils.getPx(24.67f),
                pivotX = SizeUtils.getPx(3.33f),
                pivotY = SizeUtils.getPx(19.33f),
                matrixProvider = { matrix, _, bone ->
                    val degrees = when (frame) {
                        in 52 until 55 -> 7f * progress(52, 55)
                        in 55 until 58 -> 7f * (1f-progress(55, 58))
                        in 58 until 61 -> 7f * progress(58, 61)
                        in 61 until 64 -> 7f * (1f-progress(61, 64))
                        else -> 0f
                    }
                    matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
                },
            )
        },
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_head_0,
            width = SizeUtils.getPx(80.33f).toInt(),
            height = SizeUtils.getPx(62.67f).toInt(),
            x = SizeUtils.getPx(29.67f),
            y = SizeUtils.getPx(27.33f),
        ),
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_foreleg_lower_arm_right_0,
            width = SizeUtils.getPx(19.33f).toInt(),
            height = SizeUtils.getPx(32f).toInt(),
            x = SizeUtils.getPx(61.67f),
            y = SizeUtils.getPx(121.67f),
        ),
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_foreleg_claw_right_0,
            width = SizeUtils.getPx(15f).toInt(),
            height = SizeUtils.getPx(12.67f).toInt(),
            x = SizeUtils.getPx(61.67f),
            y = SizeUtils.getPx(146f),
        ),
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_foreleg_upper_arm_right_0,
            width = SizeUtils.getPx(19.33f).toInt(),
            height = SizeUtils.getPx(37f).toInt(),
            x = SizeUtils.getPx(61.67f),
            y = SizeUtils.getPx(101f),
        ),
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_foreleg_lower_arm_left_0,
            width = SizeUtils.getPx(19.33f).toInt(),
            height = SizeUtils.getPx(30.33f).toInt(),
            x = SizeUtils.getPx(44f),
            y = SizeUtils.getPx(121.67f),
        ),
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_foreleg_claw_left_0,
            width = SizeUtils.getPx(17.67f).toInt(),
            height = SizeUtils.getPx(14f).toInt(),
            x = SizeUtils.getPx(45.67f),
            y = SizeUtils.getPx(144.67f),
        ),
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_foreleg_upper_arm_left_0,
            width = SizeUtils.getPx(19.33f).toInt(),
            height = SizeUtils.getPx(37.33f).toInt(),
            x = SizeUtils.getPx(44f),
            y = SizeUtils.getPx(101.67f),
        ),
        createHatBone(bean = hatBean),
        animatedBone(
            rid = R.mipmap.spine_cat_boring_philtrum_0,
            width = SizeUtils.getPx(3.33f).toInt(),
            height = SizeUtils.getPx(8f).toInt(),
            x = SizeUtils.getPx(52.33f),
            y = SizeUtils.getPx(72f),
            pivotX = SizeUtils.getPx(0.67f),
            pivotY = SizeUtils.getPx(0.67f),
            matrixProvider = matrixProvider@{ matrix, _, bone ->
                var tx: Float = 0f
                // The philtrum moves only in frames 61–81, split into four 5-frame segments.
                // Outside them tx and ty stay 0 and sx and sy stay 1, so the posts below leave the
                // bone where it is.
                var ty: Float = 0f
                var sx = 1f
                var sy = 1f
                // max is the extra horizontal stretch at the peak: sx = 1 + 0.061·it, so sx is
                // 1.061 at the peak and 1.0305 halfway.
                var max = 0.0610f
                when {

                    // On the way out, it grows with progress. This shifts the bone by up to 0.33
                    // units left and up (tx and ty are equal) and widens it. The vertical factor
                    // comes from EasingMath.interpolate with 0.232 and 0.768.
                    frame in 61 until 66 -> {
                        progress(61, 66).let {
                            tx = SizeUtils.getPx(-0.33f) * it
                            ty = tx
                            sx = max * it + 1
                            sy = EasingMath.interpolate(1f, it, 0.232f, 0.768f)
                        }
                    }
                    // On the way back, it = 1 − time counts down, undoing the shift and stretch,
                    // while sy is rebuilt linearly from 0.768 to 1. At time 0.5, sy = 0.5·0.232 +
                    // 0.768 = 0.884 and sx = 1.0305.
                    frame in 66 until 71 -> {
                        val time = progress(66, 71)
                        (1f - time).let {
                            tx = SizeUtils.getPx(-0.33f) * it
                            ty = tx
                            sx = max * it + 1
                            sy = time * 0.232f + 0.768f
                        }
                    }
                    // Frames 71–81 repeat the 61–71 pair exactly, giving a second identical pulse.
                    frame in 71 until 76 -> {
                        progress(71, 76).let {
                            tx = SizeUtils.getPx(-0.33f) * it
                            ty = tx
                            sx = max * it + 1
                            sy = EasingMath.interpolate(1f, it, 0.232f, 0.768f)
                        }
                    }
                    frame in 76 until 81 -> {
                        val time = progress(76, 81)
                        (1f - time).let {
                            tx = SizeUtils.getPx(-0.33f) * it
                            ty = tx
                            sx = max * it + 1
                            sy = time * 0.232f + 0.768f
                        }
                    }
                }
                // The translation is posted before the scale, so scaling about the unshifted pivot
                // also scales the shift, by sx horizontally and sy vertically. Swapping the two
                // posts would leave the shift at its full 0.33.
                matrix.postTranslate(tx, ty)
                matrix.postScale(sx, sy, bone.x + bone.pivotX, bone.y + bone.pivotY)
            }
        ),
        animatedBone(
            rid = R.mipmap.spine_cat_boring_nose_0,
            width = SizeUtils.getPx(9.33f).toInt(),
            height = SizeUtils.getPx(6.33f).toInt(),
            x = SizeUtils.getPx(49f),
            y = SizeUtils.getPx(67f),
            pivotX = SizeUtils.getPx(4.33f),
            pivotY = SizeUtils.getPx(6f),
            matrixProvider = matrixProvider@{ matrix, _, bone ->
                var tx: Float = 0f
                var ty: Float = 0f
                // The nose uses the same four 5-frame segments and the same up-left shift as the
                // philtrum. Its scale is uniform, s = 1 + 0.1·it, peaking at 1.1; halfway through
                // frames 61–66, s is 1.05.
                var s = 1f
                when {
                    frame in 61 until 66 -> {
                        progress(61, 66).let {
                            tx = SizeUtils.getPx(-0.33f) * it
                            ty = tx
                            s = 1f + 0.1f*it
                        }
                    }
                    frame in 66 until 71 -> {
                        (1f - progress(66, 71)).let {
                            tx = SizeUtils.getPx(-0.33f) * it
                            ty = tx
                            s = 1f + 0.1f*it
                        }
                    }
                    frame in 71 until 76 -> {
                        progress(71, 76).let {
                            tx = SizeUtils.getPx(-0.33f) * it
                            ty = tx
                            s = 1f + 0.1f*it
                        }
                    }
                    frame in 76 until 81 -> {
                        (1f - progress(76, 81)).let {
                            tx = SizeUtils.getPx(-0.33f) * it
                            ty = tx
                            s = 1f + 0.1f*it
                        }
                    }
                }
                // The order is the same as for the philtrum: shift first, then scale uniformly
                // about the pivot (4.33, 6), near the bottom middle of the 9.33 by 6.33 bone.
                matrix.postTranslate(tx, ty)
                matrix.postScale(s, s, bone.x + bone.pivotX, bone.y + bone.pivotY)
            }
        ),
        animatedBone(
            rid = R.mipmap.spine_cat_boring_beard_right_bottom_0,
            width = SizeUtils.getPx(34f).toInt(),
            height = SizeUtils.getPx(4f).toInt(),
            x = SizeUtils.getPx(82.33f),
            y = SizeUtils.getPx(68.33f),
            pivotX = SizeUtils.getPx(0.67f),
            pivotY = SizeUtils.getPx(2.67f),
            matrixProvider = matrixProvider@{ matrix, _, bone ->
                val degrees = when {
                    // The lower right whisker swings out to 8° and back twice, in step with the
                    // nose and philtrum segments. Pivot x 0.67 puts the hinge at the bone's left
                    // end, so its right end moves.
                    frame in 61 until 66 -> {
                        progress(61, 66) * 8f
                    }
                    frame in 66 until 71 -> {
                        (1f - progress(66, 71)) * 8f
                    }
                    frame in 71 until 76 -> {
                        progress(71, 76) * 8f
                    }
                    frame in 76 until 81 -> {
                        (1f - progress(76, 81)) * 8f
                    }
                    else -> 0f
                }
                matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
            }
        ),
        animatedBone(
            rid = R.mipmap.spine_cat_boring_beard_right_top_0,
            width = SizeUtils.getPx(37.67f).toInt(),
            height = SizeUtils.getPx(11f).toInt(),
            x = SizeUtils.getPx(80f),
            y = SizeUtils.getPx(54f),
            pivotX = SizeUtils.getPx(0.67f),
            pivotY = SizeUtils.getPx(10.33f),
            matrixProvider = matrixProvider@{ matrix, _, bone ->
                val degrees = when {
                    // This whisker uses the same curve and amplitude as the lower right one, so
                    // both right whiskers move as one. Pivot y 10.33 is near the bottom of this
                    // 11-high bone.
                    frame in 61 until 66 -> {
                        progress(61, 66) * 8f
                    }
                    frame in 66 until 71 -> {
                        (1f - progress(66, 71)) * 8f
                    }
                    frame in 71 until 76 -> {
                        progress(71, 76) * 8f
                    }
                    frame in 76 until 81 -> {
                        (1f - progress(76, 81)) * 8f
                    }
                    else -> 0f
                }
                matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
            }
        ),
        animatedBone(
            rid = R.mipmap.spine_cat_boring_beard_left_bottom_0,
            width = SizeUtils.getPx(17.33f).toInt(),
            height = SizeUtils.getPx(9.33f).toInt(),
            x = SizeUtils.getPx(22.67f),
            y = SizeUtils.getPx(77.67f),
            pivotX = SizeUtils.getPx(17.33f),
            pivotY = 0f,
            matrixProvider = { matrix, _, bone ->
                val degrees = when {
                    // The left whiskers use −6°, the opposite sign to the right side, with a
                    // smaller angle. Their pivot x of 17.33 equals their width, so they hinge at
                    // their right end.
                    frame in 61 until 66 -> {
                        progress(61, 66) * -6f
                    }
                    frame in 66 until 71 -> {
                        (1f - progress(66, 71)) * -6f
                    }
                    frame in 71 until 76 -> {
                        progress(71, 76) * -6f
                    }
                    frame in 76 until 81 -> {
                        (1f - progress(76, 81)) * -6f
                    }
                    else -> 0f
                }
                matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
            }
        ),
        animatedBone(
            rid = R.mipmap.spine_cat_boring_beard_left_top_0,
            width = SizeUtils.getPx(17.33f).toInt(),
            height = SizeUtils.getPx(5f).toInt(),
            x = SizeUtils.getPx(21.33f),
            y = SizeUtils.getPx(73f),
            pivotX = SizeUtils.getPx(17.33f),
            pivotY = 0f,
            matrixProvider = { matrix, _, bone ->
                val degrees = when {
                    // This whisker uses the same −6° curve as the lower left one; only its size
                    // and position differ.
                    frame in 61 until 66 -> {
                        progress(61, 66) * -6f
                    }
                    frame in 66 until 71 -> {
                        (1f - progress(66, 71)) * -6f
                    }
                    frame in 71 until 76 -> {
                        progress(71, 76) * -6f
                    }
                    frame in 76 until 81 -> {
                        (1f - progress(76, 81)) * -6f
                    }
                    else -> 0f
                }
                matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
            },
        ),
        //左眼
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_focus_eye_eyeball_left_0,
            width = SizeUtils.getPx(12f).toInt(),
            height = SizeUtils.getPx(17.33f).toInt(),
            x = SizeUtils.getPx(63.67f),
            y = SizeUtils.getPx(46.67f),
        ),
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_eye_pupil_left_0,
            width = SizeUtils.getPx(7.33f).toInt(),
            height = SizeUtils.getPx(7.33f).toInt(),
            x = SizeUtils.getPx(67f),
            y = SizeUtils.getPx(57f),
            matrixProvider = matrixProvider@{ matrix, _, bone ->
                var tx: Float = 0f
                // Frames 4–14 slide the pupil linearly to (−1.67, −10.67), frames 14–22 hold it
                // there, and frames 22–30 slide it back. For example, if progress is 0.5 at frame
                // 9, the shift is half of that offset. The held value equals the end of the first
                // ramp, so there is no jump at frame 14. Other frames leave the pupil in place.
                var ty: Float = 0f
                when {
                    this.frame in 4 until 14 -> {
                        val time = progress(4, 14)
                        tx = SizeUtils.getPx(-1.67f) * time
                        ty = SizeUtils.getPx(-10.67f) * time
                    }
                    this.frame in 14 until 22 -> {
                        tx = SizeUtils.getPx(-1.67f)
                        ty = SizeUtils.getPx(-10.67f)
                    }
                    this.frame in 22 until 30 -> {
                        val time = 1f - progress(22, 30)
                        tx = SizeUtils.getPx(-1.67f) * time
                        ty = time * SizeUtils.getPx(-10.67f)
                    }
                }
                matrix.postTranslate(tx, ty)
            }
        ),
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_eye_highlight_left_0,
            width = SizeUtils.getPx(2.33f).toInt(),
            height = SizeUtils.getPx(2.33f).toInt(),
            x = SizeUtils.getPx(70.33f),
            y = SizeUtils.getPx(56.33f),
            matrixProvider = matrixProvider@{ matrix, _, bone ->
                var tx: Float = 0f
                // The highlight moves over the same frames as the pupil, to (−2, −10.33). That is
                // within 0.34 of the pupil's offset, so the two travel together.
                var ty: Float = 0f
                when {
                    this.frame in 4 until 14 -> {
                        val time = progress(4, 14)
                        tx = SizeUtils.getPx(-2f) * time
                        ty = SizeUtils.getPx(-10.33f) * time
                    }
                    this.frame in 14 until 22 -> {
                        tx = SizeUtils.getPx(-2f)
                        ty = SizeUtils.getPx(-10.33f)
                    }
                    this.frame in 22 until 30 -> {
                        val time = 1f - progress(22, 30)
                        tx = SizeUtils.getPx(-2f) * time
                        ty = time * SizeUtils.getPx(-10.33f)
                    }
                }
                matrix.postTranslate(tx, ty)
            }
        ),

        //右眼
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_focus_eye_eyeball_left_0,
            width = SizeUtils.getPx(12f).toInt(),
            height = SizeUtils.getPx(17.33f).toInt(),
            x = SizeUtils.getPx(38.67f),
            y = SizeUtils.getPx(51.33f),
        ),
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_eye_pupil_left_0,
            width = SizeUtils.getPx(7.33f).toInt(),
            height = SizeUtils.getPx(7.33f).toInt(),
            x = SizeUtils.getPx(42.33f),
            y = SizeUtils.getPx(61.67f),
            matrixProvider = matrixProvider@{ matrix, _, bone ->
                var tx: Float = 0f
                // The second pupil repeats the first pupil's offsets and timing exactly, so both
                // pupils glance together.
                var ty: Float = 0f
                when {
                    this.frame in 4 until 14 -> {
                        val time = progress(4, 14)
                        tx = SizeUtils.getPx(-1.67f) * time
                        ty = SizeUtils.getPx(-10.67f) * time
                    }
                    this.frame in 14 until 22 -> {
                        tx = SizeUtils.getPx(-1.67f)
                        ty = SizeUtils.getPx(-10.67f)
                    }
                    this.frame in 22 until 30 -> {
                        val time = 1f - progress(22, 30)
                        tx = SizeUtils.getPx(-1.67f) * time
                        ty = time * SizeUtils.getPx(-10.67f)
                    }
                }
                matrix.postTranslate(tx, ty)
            }
        ),
        BoneFactory.imageBone(
            context = this,
            imageRid = R.mipmap.spine_cat_boring_eye_highlight_left_0,
            width = SizeUtils.getPx(2.33f).toInt(),
            height = SizeUtils.getPx(2.33f).toInt(),
            x = SizeUtils.getPx(45.33f),
            y = SizeUtils.getPx(61.33f),
            matrixProvider = matrixProvider@{ matrix, _, bone ->
                var tx: Float = 0f
                // This highlight moves to (−1.67, −10.33), which differs in x from the first eye's
                // highlight at (−2, −10.33).
                var ty: Float = 0f
                when {
                    this.frame in 4 until 14 -> {
                        val time = progress(4, 14)
                        tx = SizeUtils.getPx(-1.67f) * time
                        ty = SizeUtils.getPx(-10.33f) * time
                    }
                    this.frame in 14 until 22 -> {
                        tx = SizeUtils.getPx(-1.67f)
                        ty = SizeUtils.getPx(-10.33f)
                    }
                    this.frame in 22 until 30 -> {
                        val time = 1f - progress(22, 30)
                        tx = SizeUtils.getPx(-1.67f) * time
                        ty = time * SizeUtils.getPx(-10.33f)
                    }
                }
                matrix.postTranslate(tx, ty)
            }
        ),
        createItemBone(itemBean),
        createCharmBone(charmBean)
    )
    /**
     * The tail curves end at frame 95, which matches totalFrames.
     */
    override val startIndex: Int = 0
    override val totalFrames: Int = 95

    /**
     * Both durations are fixed constants returned by the overrides; nothing in this class changes
     * them.
     */
    private val cycleDurationMillis = 6000L
    override fun getCycleDurationMillis(): Long = cycleDurationMillis

    private val talkDurationMillis = 3800L
    override fun getTalkDurationMillis(): Long = talkDurationMillis

    /**
     * Updates the bean-driven parts in place. Each create* call reads the current bean, the ears
     * are shown or hidden on the existing group bones, and markChanged(true) runs only after all
     * replacements and visibility changes. The indices used here must match the layout of bones.
     */
    override fun refreshBones() {
        bones[28] = createCharmBone(charmBean)
        bones[27] = createItemBone(itemBean)
        bones[14] = createHatBone(bean = hatBean)
        // Only a Boolean true under "hideEars" hides the ears. A null charm bean, a null extra, a
        // missing key or any other value, such as the string "true", leaves them visible.
        val hideEars = charmBean?.extra?.get("hideEars") == true
        // Ear groups 6 and 5 are kept and only toggled, so their matrixProvider rotations carry on
        // unchanged.
        bones[6].visible = !hideEars
        bones[5].visible = !hideEars
        // The tail accessory is replaced with a new bone. Its angle is computed from frame on each
        // call, so replacing the object loses no motion state.
        bones[2] = createTailBone(bean = tailBean)
        markChanged(true)
    }


    /**
     * Builds the tail accessory, which rotates by exactly the same degree curve per frame as the
     * tail group at index 1. When bean is null the bone is still built but hidden, so index 2
     * always holds a bone.
     */
    fun createTailBone(bean: ShowBean?): SpineBone = animatedBone(
        rid = imageRidOf(bean),
        width = SizeUtils.getPx(62f).toInt(),
        height = SizeUtils.getPx(62f).toInt(),
        x = SizeUtils.getPx(107f),
        y = SizeUtils.getPx(53.67f),
        pivotX = SizeUtils.getPx(10f),
        pivotY = SizeUtils.getPx(87f),
        matrixProvider = { matrix, _, bone ->
            val degrees = when (frame) {
                in 50 until 65 -> 3f * progress(50, 65)
                in 65 until 80 -> (1f-progress(65, 80))*6f - 3f
                in 80 until 95 -> (1f-progress(80, 95)) * -3f
                else -> 0f
            }
            matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
        }
    ).apply {
        // Hiding instead of omitting keeps the list at 29 entries, so refreshBones can always
        // assign into its fixed slots.
        visible = bean != null
    }

    /**
     * Builds the hat bone for index 14. It is a still image with no matrixProvider and is visible
     * only when bean is non-null.
     */
    fun createHatBone(bean: ShowBean?): SpineBone = BoneFactory.imageBone(
        context = this,
        imageRid = imageRidOf(bean),
        width = SizeUtils.getPx(101f).toInt(),
        height = SizeUtils.getPx(100f).toInt(),
        x = SizeUtils.getPx(30f),
        y = SizeUtils.getPx(62.67f),
    ).apply {
        visible = bean != null
    }

    /**
     * Builds the item bone for index 27, the same 62 by 62 size as the tail accessory. Its pivot
     * (109.67, 73.67) is the same as the charm bone's; neither is given a matrixProvider here.
     */
    fun createItemBone(bean: ShowBean?): SpineBone = BoneFactory.imageBone(
        context = this,
        imageRid = imageRidOf(bean),
        width = SizeUtils.getPx(62f).toInt(),
        height = SizeUtils.getPx(62f).toInt(),
        x = SizeUtils.getPx(24f),
        y = SizeUtils.getPx(31.67f),
        pivotX = SizeUtils.getPx(109.67f),
        pivotY = SizeUtils.getPx(73.67f),
    ).apply {
        visible = bean != null
    }

    /**
     * Builds the charm bone for index 28. At 88 by 88 and placed at y −18, it starts 18 units
     * above the top of the 220-high box.
     */
    fun createCharmBone(bean: ShowBean?): SpineBone = BoneFactory.imageBone(
        context = this,
        imageRid = imageRidOf(bean),
        width = SizeUtils.getPx(88f).toInt(),
        height = SizeUtils.getPx(88f).toInt(),
        x = SizeUtils.getPx(18f),
        y = SizeUtils.getPx(-18f),
        pivotX = SizeUtils.getPx(109.67f),
        pivotY = SizeUtils.getPx(73.67f),
    ).apply {
        visible = bean != null
    }

}
