package app.spine.cat

import android.content.Context
import app.spine.SpineBaseView
import app.spine.SpineBone
import com.melvitix.tools.utils.SizeUtils
import com.bravivan.miaowu.R
import com.bravivan.miaowu.mvvm.model.bean.ShowBean
import util.EasingMath

/**
 * Animated cat pose built from 25 image bones held in one list. Most bones are static. The tail
 * group, the ears, the head image, the whiskers, the eyes and the head and face overlays get
 * per-frame lambdas. Each lambda post-concatenates a rotation or scale about the point bone.x +
 * bone.pivotX, bone.y + bone.pivotY. The four bones built from headBean, bodyBean, tailBean and
 * faceBean are rebuilt in onPropertiesUpdated.
 */
class CatBoringSpine(context: Context) : SpineBaseView(context) {

    /**
     * Every size and offset in this class passes through SizeUtils.getPx, so all the layout
     * numbers below share one unit; the display size equals the base size.
     */
    override val baseWidth = SizeUtils.getPx(176f).toInt()
    override val displayWidth = baseWidth
    override val baseHeight = SizeUtils.getPx(220f).toInt()
    override val displayHeight = baseHeight
    /**
     * This list is assigned only in init, and positions matter: onPropertiesUpdated replaces
     * entries 2, 14, 23 and 24 and toggles entries 5 and 6 by index, so any insertion or
     * reordering here must be mirrored there. The index map is: 0 mat, 1 tail group, 2 bean head,
     * 3 and 4 body images, 5 right ear, 6 left ear, 7 head image, 8 to 13 forelegs, 14 bean body,
     * 15 philtrum, 16 nose, 17 to 20 whiskers, 21 and 22 eyes, 23 bean tail, 24 bean face.
     */
    override val bones: ArrayList<SpineBone>

    init {
        // The bean bones are created here as well. When a bean is still null, its create helper
        // returns an invisible bone, so the slot exists before onPropertiesUpdated replaces it.
        bones = arrayListOf(
            createBone(R.mipmap.spine_cat_boring_mat_0, SizeUtils.getPx(160f).toInt(), SizeUtils.getPx(20f).toInt(), SizeUtils.getPx(7f), SizeUtils.getPx(149f)),
            createGroupBone(arrayListOf(
                createChildBone(R.mipmap.spine_cat_boring_tail_1_0, SizeUtils.getPx(40.33f).toInt(), SizeUtils.getPx(44f).toInt(), 0f, SizeUtils.getPx(42f)),
                createChildBone(R.mipmap.spine_cat_boring_tail_2_0, SizeUtils.getPx(25.33f).toInt(), SizeUtils.getPx(38f).toInt(), SizeUtils.getPx(8f), SizeUtils.getPx(21.33f)),
                createChildBone(R.mipmap.spine_cat_boring_tail_3_0, SizeUtils.getPx(34.67f).toInt(), SizeUtils.getPx(36.67f).toInt(), SizeUtils.getPx(11.33f), 0f)
            ).toTypedArray(), SizeUtils.getPx(46.33f).toInt(), SizeUtils.getPx(87f).toInt(), SizeUtils.getPx(107f), SizeUtils.getPx(72f), SizeUtils.getPx(10f), SizeUtils.getPx(87f)) { matrix, paint, bone ->
                val scale: Float
                val rotation: Float
                // These keyframes match the lambda in createHeadBone, so the tail group and the
                // bean head swing in step; edit both together. As progress runs from 0 to 1 in
                // each range, the curve goes as follows: over 18 to 22 it rotates from 0 to −10
                // degrees, over 22 to 26 it returns to 0, over 26 to 30 it goes to +3 with an
                // eased scale, and over 30 to 35 it returns to 0.
                val frame = currentFrame()
                if (frame in 18 until 22) {
                    scale = 1.0f
                    rotation = -10f * progress(18, 22)
                } else {
                    if (frame in 22 until 26) {
                        scale = 1.0f
                        rotation = -10f * (1.0f - progress(22, 26))
                    } else if (frame in 26 until 30) {
                        val ratio = progress(26, 30)
                        rotation = 3f * ratio
                        scale = EasingMath.ease(1.0f, ratio, 0.02f, 0.98f)
                    } else if (frame in 30 until 35) {
                        val ratio = progress(30, 35)
                        rotation = (1.0f - ratio) * 3.0f
                        // This gives 0.98 at progress 0 and 1.0 at progress 1, so the segment ends
                        // on the neutral scale used outside every range.
                        scale = (ratio * 0.02f) + 0.98f
                    } else {
                        scale = 1.0f
                        rotation = 0.0f
                    }
                }
                // Both transforms share one pivot, and rotation and uniform scaling about the same
                // point commute, so the order of these two calls does not change the result.
                matrix.postRotate(rotation, bone.x + bone.pivotX, bone.y + bone.pivotY)
                matrix.postScale(scale, scale, bone.x + bone.pivotX, bone.y + bone.pivotY)
            },
            createHeadBone(headBean),
            createBone(R.mipmap.spine_cat_boring_body_1_0, SizeUtils.getPx(96f).toInt(), SizeUtils.getPx(79f).toInt(), SizeUtils.getPx(33.67f), SizeUtils.getPx(79.67f)),
            createBone(R.mipmap.spine_cat_boring_body_0_0, SizeUtils.getPx(83f).toInt(), SizeUtils.getPx(81.33f).toInt(), SizeUtils.getPx(33.67f), SizeUtils.getPx(54.33f)),
            createGroupBone(arrayListOf(
                createPartBone(R.mipmap.spine_cat_boring_ears_auricle_right_0, SizeUtils.getPx(21.00f).toInt(), SizeUtils.getPx(20.00f).toInt()),
                createChildBone(R.mipmap.spine_cat_boring_ears_cochlea_right_0, SizeUtils.getPx(13.00f).toInt(), SizeUtils.getPx(12.33f).toInt(), 0.00f, SizeUtils.getPx(8.67f))
            ).toTypedArray(), SizeUtils.getPx(21.33f).toInt(), SizeUtils.getPx(21.33f).toInt(), SizeUtils.getPx(68f), SizeUtils.getPx(10f), SizeUtils.getPx(0.67f), SizeUtils.getPx(19.67f)) { matrix, paint, bone ->
                val frame = currentFrame()
                // Scale stays at 1 except in the 19 to 24 sub-window of the 15 to 24 swing and in
                // the 24 to 32 return.
                var scale = 1f
                val rotation: Float
                if (frame in 10 until 15) {
                    rotation = 3f * progress(10, 15)
                } else if (frame in 15 until 24) {
                    // This segment continues from the +3 reached at the end of the 10 to 15
                    // segment: progress 0 gives 3 and progress 1 gives 15. Meanwhile the scale
                    // grows from 1.0 to 1.1 over frames 19 to 24.
                    rotation = progress(15, 24) * 12f + 3f
                    if (currentFrame() in 19 until 24) {
                        scale = 1f + (0.1f * progress(19, 24))
                    }
                } else if (frame in 24 until 32) {
                    // Here ratio runs from 1 down to 0, so rotation falls from 15 to 0 and scale
                    // from 1.1 to 1.0, meeting the previous segment's end values without a jump.
                    val ratio = 1f - progress(24, 32)
                    scale = 1f + (ratio * 0.1f)
                    rotation = 15f * ratio
                } else {
                    rotation = 0f
                }
                matrix.postRotate(rotation, bone.x + bone.pivotX, bone.y + bone.pivotY)
                matrix.postScale(scale, scale, bone.x + bone.pivotX, bone.y + bone.pivotY)
            },
            createGroupBone(arrayListOf(
                createChildBone(R.mipmap.spine_cat_boring_ears_auricle_left_0, SizeUtils.getPx(17.00f).toInt(), SizeUtils.getPx(23.00f).toInt(), SizeUtils.getPx(0.67f), SizeUtils.getPx(0.33f)),
                createChildBone(R.mipmap.spine_cat_boring_ears_cochlea_left_0, SizeUtils.getPx(10.33f).toInt(), SizeUtils.getPx(17.33f).toInt(), SizeUtils.getPx(1.00f), SizeUtils.getPx(6.67f))
            ).toTypedArray(), SizeUtils.getPx(18.00f).toInt(), SizeUtils.getPx(24.33f).toInt(), SizeUtils.getPx(32.67f), SizeUtils.getPx(24.33f), SizeUtils.getPx(3.33f), SizeUtils.getPx(19.33f)) { matrix, paint, bone ->
                val frame = currentFrame()
                // The left ear only rotates and never scales. It dips to −5 over 12 to 15 and
                // returns to 0 by 19. It then swings to +20 by 24 and back to 0 by 30.
                val rotation = if (frame in 12 until 15) {
                    progress(12, 15) * -5f
                } else if (frame in 15 until 19) {
                    (1.0f - progress(15, 19)) * -5f
                } else if (frame in 19 until 24) {
                    progress(19, 24) * 20f
                } else if (frame in 24 until 30) {
                    (1.0f - progress(24, 30)) * 20f
                } else {
                    0.0f
                }
                matrix.postRotate(rotation, bone.x + bone.pivotX, bone.y + bone.pivotY)
            },
            createTransformBone(R.mipmap.spine_cat_boring_head_0, SizeUtils.getPx(80.33f).toInt(), SizeUtils.getPx(62.67f).toInt(), SizeUtils.getPx(29.67f), SizeUtils.getPx(27.33f), SizeUtils.getPx(80f), SizeUtils.getPx(46.33f)) { matrix, paint, bone ->
                val frame = currentFrame()
                // This is a small nod. The angle goes from 0 to −1 over 13 to 15, and from −1 to
                // −2 over 15 to 19 (progress 0 gives −1). It then returns from −2 to 0 by 25.
                // createFaceBone repeats these keyframes, so the face overlay tilts by the same
                // angles as this head image.
                val rotation = if (frame in 13 until 15) {
                    progress(13, 15) * -1f
                } else if (frame in 15 until 19) {
                    progress(15, 19) * -1f + -1f
                } else if (frame in 19 until 25) {
                    -2f * (1f - progress(19, 25))
                } else {
                    0.0f
                }
                matrix.postRotate(rotation, bone.x + bone.pivotX, bone.y + bone.pivotY)
            },
            createBone(R.mipmap.spine_cat_boring_foreleg_lower_arm_right_0, SizeUtils.getPx(19.33f).toInt(), SizeUtils.getPx(32f).toInt(), SizeUtils.getPx(61.67f), SizeUtils.getPx(121.67f)),
            createBone(R.mipmap.spine_cat_boring_foreleg_claw_right_0, SizeUtils.getPx(15f).toInt(), SizeUtils.getPx(12.67f).toInt(), SizeUtils.getPx(61.67f), SizeUtils.getPx(146f)),
            createBone(R.mipmap.spine_cat_boring_foreleg_upper_arm_right_0, SizeUtils.getPx(19.33f).toInt(), SizeUtils.getPx(37f).toInt(), SizeUtils.getPx(61.67f), SizeUtils.getPx(101f)),
            createBone(R.mipmap.spine_cat_boring_foreleg_lower_arm_left_0, SizeUtils.getPx(19.33f).toInt(), SizeUtils.getPx(30.33f).toInt(), SizeUtils.getPx(44f), SizeUtils.getPx(121.67f)),
            createBone(R.mipmap.spine_cat_boring_foreleg_claw_left_0, SizeUtils.getPx(17.67f).toInt(), SizeUtils.getPx(14f).toInt(), SizeUtils.getPx(45.67f), SizeUtils.getPx(144.67f)),
            createBone(R.mipmap.spine_cat_boring_foreleg_upper_arm_left_0, SizeUtils.getPx(19.33f).toInt(), SizeUtils.getPx(37.33f).toInt(), SizeUtils.getPx(44f), SizeUtils.getPx(101.67f)),
            createBodyBone(bodyBean),
            createBone(R.mipmap.spine_cat_boring_philtrum_0, SizeUtils.getPx(3.33f).toInt(), SizeUtils.getPx(8f).toInt(), SizeUtils.getPx(52.33f), SizeUtils.getPx(72f)),
            createBone(R.mipmap.spine_cat_boring_nose_0, SizeUtils.getPx(9.33f).toInt(), SizeUtils.getPx(6.33f).toInt(), SizeUtils.getPx(49f), SizeUtils.getPx(67f)),
            createTransformBone(R.mipmap.spine_cat_boring_beard_right_bottom_0, SizeUtils.getPx(34f).toInt(), SizeUtils.getPx(4f).toInt(), SizeUtils.getPx(82.33f), SizeUtils.getPx(68.33f), SizeUtils.getPx(0.67f), SizeUtils.getPx(2.67f)) { matrix, paint, bone ->
                val frame = currentFrame()
                // Right lower whisker: it goes from 0 to −3 over 16 to 21. Over 21 to 27,
                // progress*8 − 3 carries it from −3 to +5. It then eases from 5 back to 0 by 30.
                val rotation = if (frame in 16 until 21) {
                    progress(16, 21) * -3f
                } else if (frame in 21 until 27) {
                    progress(21, 27) * 8f - 3f
                } else if (frame in 27 until 30) {
                    5f * (1f - progress(27, 30))
                } else {
                    0.0f
                }
                matrix.postRotate(rotation, bone.x + bone.pivotX, bone.y + bone.pivotY)
            },
            createTransformBone(R.mipmap.spine_cat_boring_beard_right_top_0, SizeUtils.getPx(37.67f).toInt(), SizeUtils.getPx(11f).toInt(), SizeUtils.getPx(80f), SizeUtils.getPx(54f), SizeUtils.getPx(0.67f), SizeUtils.getPx(10.33f)) { matrix, paint, bone ->
                val frame = currentFrame()
                // Right upper whisker: it rises from 0 to 5 over 17 to 22 and falls back to 0 by
                // 28.
                val rotation = if (frame in 17 until 22) {
                    progress(17, 22) * 5f
                } else if (frame in 22 until 28) {
                    (1f - progress(22, 28)) * 5f
                } else {
                    0.0f
                }
                matrix.postRotate(rotation, bone.x + bone.pivotX, bone.y + bone.pivotY)
            },
            createTransformBone(R.mipmap.spine_cat_boring_beard_left_bottom_0, SizeUtils.getPx(17.33f).toInt(), SizeUtils.getPx(9.33f).toInt(), SizeUtils.getPx(22.67f), SizeUtils.getPx(77.67f), SizeUtils.getPx(17.33f), 0f) { matrix, paint, bone ->
                val frame = currentFrame()
                // Left lower whisker: it goes from 0 to −6 over 14 to 20. Over 20 to 24,
                // progress*9 − 6 carries it from −6 to +3. It then returns from 3 to 0 by 26.
                val rotation = if (frame in 14 until 20) {
                    progress(14, 20) * -6f
                } else if (frame in 20 until 24) {
                    progress(20, 24) * 9f - 6f
                } else if (frame in 24 until 26) {
                    3f * (1f - progress(24, 26))
                } else {
                    0.0f
                }
                matrix.postRotate(rotation, bone.x + bone.pivotX, bone.y + bone.pivotY)
            },
            createTransformBone(R.mipmap.spine_cat_boring_beard_left_top_0, SizeUtils.getPx(17.33f).toInt(), SizeUtils.getPx(5f).toInt(), SizeUtils.getPx(21.33f), SizeUtils.getPx(73f), SizeUtils.getPx(17.33f), 0f) { matrix, paint, bone ->
                val frame = currentFrame()
                // Left upper whisker: it goes from 0 to 5 over 14 to 18 and back to 0 by 25. The
                // left whiskers start moving earlier than the right ones.
                val rotation = if (frame in 14 until 18) {
                    progress(14, 18) * 5f
                } else if (frame in 18 until 25) {
                    (1f - progress(18, 25)) * 5f
                } else {
                    0.0f
                }
                matrix.postRotate(rotation, bone.x + bone.pivotX, bone.y + bone.pivotY)
            },
            createGroupBone(arrayListOf(
                createChildBone(R.mipmap.spine_cat_boring_eye_eyeball_right_0, SizeUtils.getPx(17.33f).toInt(), SizeUtils.getPx(14f).toInt(), SizeUtils.getPx(0.33f), SizeUtils.getPx(1f)),
                createChildBone(R.mipmap.spine_cat_boring_eye_pupil_right_0, SizeUtils.getPx(7.33f).toInt(), SizeUtils.getPx(7.33f).toInt(), SizeUtils.getPx(7.33f), SizeUtils.getPx(8.33f)),
                createChildBone(R.mipmap.spine_cat_boring_eye_highlight_right_0, SizeUtils.getPx(2.33f).toInt(), SizeUtils.getPx(2.33f).toInt(), SizeUtils.getPx(10.33f), SizeUtils.getPx(7.67f)),
                createPartBone(R.mipmap.spine_cat_boring_eye_eyebrow_right_0, SizeUtils.getPx(20.00f).toInt(), SizeUtils.getPx(5.33f).toInt())
            ).toTypedArray(), SizeUtils.getPx(21.33f).toInt(), SizeUtils.getPx(16f).toInt(), SizeUtils.getPx(60f), SizeUtils.getPx(48.67f), SizeUtils.getPx(21.33f) / 2f, SizeUtils.getPx(16f) / 2f) { matrix, paint, bone ->
                val frame = currentFrame()
                // This is a blink. The pivot is half the group's width and height, so scaling
                // shrinks toward the group's centre. Over 8 to 12 the scale drops from 1 to 0.
                // Over 12 to 17 it grows from 0 to an overshoot of 1.1. Over 17 to 20 it settles
                // from 1.1 to 1.0.
                val scale = when (frame) {
                    in 8 until 12 -> 1f - progress(8, 12)
                    in 12 until 17 -> 1.1f * progress(12, 17)
                    in 17 until 20 -> 0.1f * (1f - progress(17, 20)) + 1f
                    else -> 1f
                }
                matrix.postScale(scale, scale, bone.x + bone.pivotX, bone.y + bone.pivotY)
            },
            createGroupBone(arrayListOf(
                createChildBone(R.mipmap.spine_cat_boring_eye_eyeball_left_0, SizeUtils.getPx(17.33f).toInt(), SizeUtils.getPx(14f).toInt(), SizeUtils.getPx(0.33f), SizeUtils.getPx(1f)),
                createChildBone(R.mipmap.spine_cat_boring_eye_pupil_left_0, SizeUtils.getPx(7.33f).toInt(), SizeUtils.getPx(7.33f).toInt(), SizeUtils.getPx(7.33f), SizeUtils.getPx(8.33f)),
                createChildBone(R.mipmap.spine_cat_boring_eye_highlight_left_0, SizeUtils.getPx(2.33f).toInt(), SizeUtils.getPx(2.33f).toInt(), SizeUtils.getPx(10.33f), SizeUtils.getPx(7.67f)),
                createPartBone(R.mipmap.spine_cat_boring_eye_eyebrow_left_0, SizeUtils.getPx(20.00f).toInt(), SizeUtils.getPx(5.33f).toInt())
            ).toTypedArray(), SizeUtils.getPx(21.33f).toInt(), SizeUtils.getPx(16f).toInt(), SizeUtils.getPx(35.67f), SizeUtils.getPx(53.67f), SizeUtils.getPx(21.33f) / 2f, SizeUtils.getPx(16f) / 2f) { matrix, paint, bone ->
                val frame = currentFrame()
                // This uses the same scale table as the right eye, so both eyes blink together;
                // keep the two tables identical when editing.
                val scale = when (frame) {
                    in 8 until 12 -> 1f - progress(8, 12)
                    in 12 until 17 -> 1.1f * progress(12, 17)
                    in 17 until 20 -> 0.1f * (1f - progress(17, 20)) + 1f
                    else -> 1f
                }
                matrix.postScale(scale, scale, bone.x + bone.pivotX, bone.y + bone.pivotY)
            },
            createTailBone(tailBean),
            createFaceBone(faceBean)
        )
    }

    /**
     * Every frame range used by the bone lambdas ends at or before 35, the value given to
     * totalFrames.
     */
    override val duration = 3000L
    override val loopDuration = 1400L
    override val totalFrames = 35
    override val frameCount = 8

    /**
     * Rebuilds the four bean-driven bones at fixed indices (face 24, tail 23, body 14, head 2).
     * Each one picks up its new image and its null-bean visibility, and then updateBones(true)
     * runs.
     */
    override fun onPropertiesUpdated() {
        bones[24] = createFaceBone(faceBean)
        bones[23] = createTailBone(tailBean)
        bones[14] = createBodyBone(bodyBean)
        (faceBean?.extra?.get("hideEars") == true).let {
            bones[6].visible = !it
            bones[5].visible = !it
        }
        // Index 2 is the bean head, which is separate from the head image at index 7; index 7 is
        // never replaced.
        bones[2] = createHeadBone(headBean)
        // This call runs after every replacement and visibility change above.
        updateBones(true)
    }

    fun createHeadBone(bean: ShowBean?): SpineBone {
        // resolveImageRes chooses the image from the bean. The visibility set below hides the bone
        // whenever bean is null, whatever res holds.
        val res = resolveImageRes(bean)
        val headBone = createTransformBone(res, SizeUtils.getPx(62f).toInt(), SizeUtils.getPx(62f).toInt(), SizeUtils.getPx(107f), SizeUtils.getPx(53.67f), SizeUtils.getPx(10f), SizeUtils.getPx(87f)) { matrix, paint, bone ->
            val scale: Float
            val rotation: Float
            val frame = currentFrame()
            // Scale and rotation are vals without initializers, so every branch assigns both. For
            // frames below 18, and any frame outside 18 to 34, the bone stays neutral at scale 1
            // and rotation 0.
            if (frame in 18 until 22) {
                val ratio = progress(18, 22)
                scale = 1.0f
                rotation = -10f * ratio
            } else if (frame in 22 until 26) {
                val ratio = 1f - progress(22, 26)
                scale = 1.0f
                rotation = -10f * ratio
            } else if (frame in 26 until 30) {
                val ratio = progress(26, 30)
                rotation = 3f * ratio
                scale = EasingMath.ease(1.0f, ratio, 0.02f, 0.98f)
            } else if (frame in 30 until 35) {
                val ratio = progress(30, 35)
                rotation = (1.0f - ratio) * 3f
                scale = (ratio * 0.02f) + 0.98f
            } else {
                scale = 1f
                rotation = 0f
            }
            matrix.postRotate(rotation, bone.x + bone.pivotX, bone.y + bone.pivotY)
            matrix.postScale(scale, scale, bone.x + bone.pivotX, bone.y + bone.pivotY)
        }
        // A null bean still yields a bone, so index 2 stays occupied for onPropertiesUpdated.
        headBone.visible = bean != null
        return headBone
    }

    fun createBodyBone(bean: ShowBean?): SpineBone {
        val res = resolveImageRes(bean)
        // The body bone gets no animation lambda and no pivot arguments, so it stays static; only
        // its image and visibility change on rebuild.
        val bodyBone = createBone(res, SizeUtils.getPx(101f).toInt(), SizeUtils.getPx(100f).toInt(), SizeUtils.getPx(30f), SizeUtils.getPx(62.67f))
        bodyBone.visible = bean != null
        return bodyBone
    }

    fun createTailBone(bean: ShowBean?): SpineBone {
        val res = resolveImageRes(bean)
        // The tail bean bone is also static: createBone receives position and two further offsets
        // here, but no transform lambda.
        val tailBone = createBone(res, SizeUtils.getPx(62f).toInt(), SizeUtils.getPx(62f).toInt(), SizeUtils.getPx(24f), SizeUtils.getPx(31.67f), SizeUtils.getPx(109.67f), SizeUtils.getPx(73.67f))
        tailBone.visible = bean != null
        return tailBone
    }

    fun createFaceBone(bean: ShowBean?): SpineBone {
        val res = resolveImageRes(bean)
        // The face overlay only rotates, using the same angle curve as the head image at index 7
        // over frames 13 to 25; it has no scaling.
        val faceBone = createTransformBone(res, SizeUtils.getPx(88f).toInt(), SizeUtils.getPx(88f).toInt(), SizeUtils.getPx(18f), SizeUtils.getPx(-18f), SizeUtils.getPx(109.67f), SizeUtils.getPx(73.67f)) { matrix, paint, bone ->
            val frame = currentFrame()
            val rotation = if (frame in 13 until 15) {
                progress(13, 15) * -1f
            } else if (frame in 15 until 19) {
                progress(15, 19) * -1f + -1f
            } else if (frame in 19 until 25) {
                -2f * (1f - progress(19, 25))
            } else {
                0.0f
            }
            matrix.postRotate(rotation, bone.x + bone.pivotX, bone.y + bone.pivotY)
        }
        // The visibility is set after construction, so a null bean gives a present but hidden
        // bone, and index 24 always holds an entry.
        faceBone.visible = bean != null
        return faceBone
    }
}
