/*
 * Builds a layered cat figure from bitmap bones and animates some of them with rotation keyframes
 * over a 95-frame timeline. The bones list fixes each part's image, size and position. Groups
 * combine several images under one transform. The moving parts (tail, neck, right ear and four
 * whiskers) carry lambdas that post a rotation about their own pivot, with the angle chosen by the
 * current frame index. The neck, chest, paw and foot slots are built from ShowBean values and are
 * hidden when the bean is null. updateBones swaps those slots in place by fixed index, toggles the
 * ears, then calls resetBones.
 */
package app.spine.cat2

import android.content.Context
import app.spine.SpineBone
import app.spine.base.SpineBaseView
import com.melvitix.tools.utils.SizeUtils
import com.bravivan.miaowu.R
import com.bravivan.miaowu.mvvm.model.bean.ShowBean

/**
 * After construction, only the four bean-driven slots and the visibility of the two ear groups
 * change; every other bone keeps the object created in the list below.
 */
class BoringCatSpine(context: Context) : SpineBaseView(context) {

    /**
     * Sizes are SizeUtils.getPx results truncated to Int. Width and height equal the minimums, so
     * this pose always reports one fixed size, 176 by 220 before conversion.
     */
    override val minWidth = SizeUtils.getPx(176f).toInt()
    override val width = minWidth
    override val minHeight = SizeUtils.getPx(220f).toInt()
    override val height = minHeight
    override val offset = 0

    /**
     * Slot order matters here: updateBones replaces entries 2, 14, 27 and 28 and toggles 5 and 6
     * by index, so adding, removing or moving a bone means updating those indices too. Counting
     * from 0, the list holds 29 bones, with the foot last at 28.
     */
    private val bones = arrayListOf(
        createBone(
            R.mipmap.spine_cat_boring_mat_0,
            SizeUtils.getPx(160f).toInt(),
            SizeUtils.getPx(20f).toInt(),
            SizeUtils.getPx(7f),
            SizeUtils.getPx(149f)
        ),
        //尾巴
        boneGroup(
            *arrayListOf(
                childBone(
                    R.mipmap.spine_cat_boring_tail_1_0,
                    SizeUtils.getPx(40.33f).toInt(),
                    SizeUtils.getPx(44f).toInt(),
                    0f,
                    SizeUtils.getPx(42f)
                ),
                childBone(
                    R.mipmap.spine_cat_boring_tail_2_0,
                    SizeUtils.getPx(25.33f).toInt(),
                    SizeUtils.getPx(38f).toInt(),
                    SizeUtils.getPx(8f),
                    SizeUtils.getPx(21.33f)
                ),
                childBone(
                    R.mipmap.spine_cat_boring_tail_3_0,
                    SizeUtils.getPx(34.67f).toInt(),
                    SizeUtils.getPx(36.67f).toInt(),
                    SizeUtils.getPx(11.33f),
                    0f
                )
            ).toTypedArray(),
            width = SizeUtils.getPx(46.33f).toInt(),
            height = SizeUtils.getPx(87f).toInt(),
            x = SizeUtils.getPx(107f),
            y = SizeUtils.getPx(72f),
            pivotX = SizeUtils.getPx(10f),
            pivotY = SizeUtils.getPx(87f)
        ) { matrix, _, spineBone ->
            val index = index()
            // Tail sway about the group's pivot in view coordinates (x + pivotX, y + pivotY, which
            // is 117, 159 before conversion). The angle stays 0 until frame 50, then three ramps
            // of 15 frames each go from 0 to 3 degrees, 3 to -3, and -3 back to 0.
            matrix.postRotate(
                when (index) {
                    in 50..64 -> {
                        // Each segment passes frame its first index and one past its last, the
                        // same bounds as the in range above it, so consecutive segments line up
                        // end to start.
                        val f = frame(50, 65)
                        3f * f
                    }

                    in 65..79 -> {
                        val f = frame(65, 80)
                        // 3 at f = 0 and -3 at f = 1; for example, f = 0.5 gives 3 - 3 = 0, the
                        // midpoint of the swing.
                        3 - 6f * f
                    }

                    in 80..94 -> {
                        // Ends at 0 when f reaches 1, matching the else branch, so the next loop
                        // starts from rest without a jump.
                        val f = frame(80, 95)
                        -3f * (1 - f)
                    }

                    else -> 0f
                },
                spineBone.x + spineBone.pivotX,
                spineBone.y + spineBone.pivotY
            )
        },
        //脖子
        createNeckBone(neckBean),
        //猫猫身上—左边
        createBone(
            R.mipmap.spine_cat_boring_body_1_0,
            SizeUtils.getPx(96f).toInt(),
            SizeUtils.getPx(79f).toInt(),
            SizeUtils.getPx(33.67f),
            SizeUtils.getPx(79.67f)
        ),
        //猫猫身上—底部
        createBone(
            R.mipmap.spine_cat_boring_body_0_0,
            SizeUtils.getPx(83f).toInt(),
            SizeUtils.getPx(81.33f).toInt(),
            SizeUtils.getPx(33.67f),
            SizeUtils.getPx(54.33f)
        ),
        //猫猫耳朵—右边
        boneGroup(
            *arrayListOf(
                subBone(
                    R.mipmap.spine_cat_boring_ears_auricle_right_0,
                    SizeUtils.getPx(21f).toInt(),
                    SizeUtils.getPx(20f).toInt()
                ),
                childBone(
                    R.mipmap.spine_cat_boring_ears_cochlea_right_0,
                    SizeUtils.getPx(13f).toInt(),
                    SizeUtils.getPx(12.33f).toInt(),
                    0f,
                    SizeUtils.getPx(8.67f)
                )
            ).toTypedArray(),
            width = SizeUtils.getPx(21.67f).toInt(),
            height = SizeUtils.getPx(20.33f).toInt(),
            x = SizeUtils.getPx(68f),
            y = SizeUtils.getPx(10f),
            pivotX = SizeUtils.getPx(10f),
            pivotY = SizeUtils.getPx(19.33f)
        ) { matrix, _, spineBone ->
            val index = index()
            // Right ear twitches twice: 0 to 7 degrees and back over frames 0 to 11, then again
            // over frames 29 to 38. The return in the second twitch takes 4 frames instead of 6,
            // so it snaps back faster. Outside those ranges the angle is 0. The left ear group
            // below has no rotation lambda, so only this ear moves.
            matrix.postRotate(
                when (index) {
                    in 0..5 -> {
                        val f = frame(0, 6)
                        7f * f
                    }

                    in 6..11 -> {
                        val f = frame(6, 12)
                        // Mirror of the rise: 7 at f = 0 falling to 0 at f = 1, so the ear is back
                        // at rest before the else branch takes over at frame 12.
                        7f * (1 - f)
                    }

                    in 29..34 -> {
                        val f = frame(29, 35)
                        7f * f
                    }

                    in 35..38 -> {
                        // Same 7-degree drop as frames 6 to 11, but squeezed into frames 35 to 38.
                        val f = frame(35, 39)
                        7f * (1 - f)
                    }

                    else -> 0f
                },
                spineBone.x + spineBone.pivotX,
                spineBone.y + spineBone.pivotY
            )
        },
        //猫猫耳朵—左边
        boneGroup(
            *arrayListOf(
                childBone(
                    R.mipmap.spine_cat_boring_ears_auricle_left_0,
                    SizeUtils.getPx(17f).toInt(),
                    SizeUtils.getPx(23f).toInt(),
                    SizeUtils.getPx(0.67f),
                    SizeUtils.getPx(0.33f)
                ),
                childBone(
                    R.mipmap.spine_cat_boring_ears_cochlea_left_0,
                    SizeUtils.getPx(10.33f).toInt(),
                    SizeUtils.getPx(17.33f).toInt(),
                    SizeUtils.getPx(1f),
                    SizeUtils.getPx(6.67f)
                )
            ).toTypedArray(),
            width = SizeUtils.getPx(17f).toInt(),
            height = SizeUtils.getPx(24.33f).toInt(),
            x = SizeUtils.getPx(33.33f),
            y = SizeUtils.getPx(24.67f),
            pivotX = 0f,
            pivotY = 0f,
            preMatrix = null
        ),
        //猫猫头
        createBone(
            R.mipmap.spine_cat_boring_head_0,
            SizeUtils.getPx(80.33f).toInt(),
            SizeUtils.getPx(62.67f).toInt(),
            SizeUtils.getPx(29.67f),
            SizeUtils.getPx(27.33f)
        ),
        //右爪爪—右爪
        createBone(
            R.mipmap.spine_cat_boring_foreleg_lower_arm_right_0,
            SizeUtils.getPx(19.33f).toInt(),
            SizeUtils.getPx(32f).toInt(),
            SizeUtils.getPx(61.67f),
            SizeUtils.getPx(121.67f)
        ),
        //右爪爪—右手
        createBone(
            R.mipmap.spine_cat_boring_foreleg_claw_right_0,
            SizeUtils.getPx(15f).toInt(),
            SizeUtils.getPx(12.67f).toInt(),
            SizeUtils.getPx(61.67f),
            SizeUtils.getPx(146f)
        ),
        //右爪爪—猫猫身
        createBone(
            R.mipmap.spine_cat_boring_foreleg_upper_arm_right_0,
            SizeUtils.getPx(19.33f).toInt(),
            SizeUtils.getPx(37f).toInt(),
            SizeUtils.getPx(61.67f),
            SizeUtils.getPx(101f)
        ),
        //左爪爪—左爪
        createBone(
            R.mipmap.spine_cat_boring_foreleg_lower_arm_left_0,
            SizeUtils.getPx(19.33f).toInt(),
            SizeUtils.getPx(30.33f).toInt(),
            SizeUtils.getPx(44f),
            SizeUtils.getPx(121.67f)
        ),
        //左爪爪—左手
        createBone(
            R.mipmap.spine_cat_boring_foreleg_claw_left_0,
            SizeUtils.getPx(17.67f).toInt(),
            SizeUtils.getPx(14f).toInt(),
            SizeUtils.getPx(45.67f),
            SizeUtils.getPx(144.67f)
        ),
        //左爪爪—猫猫身
        createBone(
            R.mipmap.spine_cat_boring_foreleg_upper_arm_left_0,
            SizeUtils.getPx(19.33f).toInt(),
            SizeUtils.getPx(37.33f).toInt(),
            SizeUtils.getPx(44f),
            SizeUtils.getPx(101.67f)
        ),
        //猫猫衣服
        createChestBone(chestBean),
        //猫猫嘴巴
        createBone(
            R.mipmap.spine_cat_boring_philtrum_0,
            SizeUtils.getPx(3.33f).toInt(),
            SizeUtils.getPx(8f).toInt(),
            SizeUtils.getPx(52.33f),
            SizeUtils.getPx(72f)
        ),
        //鼻子
        createBone(
            R.mipmap.spine_cat_boring_nose_0,
            SizeUtils.getPx(9.33f).toInt(),
            SizeUtils.getPx(6.33f).toInt(),
            SizeUtils.getPx(49f),
            SizeUtils.getPx(67f)
        ),
        //胡子—右底
        animatedBone(
            R.mipmap.spine_cat_boring_beard_right_bottom_0,
            SizeUtils.getPx(34f).toInt(),
            SizeUtils.getPx(4f).toInt(),
            SizeUtils.getPx(82.33f),
            SizeUtils.getPx(68.33f),
            SizeUtils.getPx(0.67f),
            SizeUtils.getPx(2.67f)
        ) { matrix, _, spineBone ->
            val index = index()
            // Whisker sway. All four whiskers use these same frame ranges. There are two swings
            // between frames 25 and 91: each rises over 17 frames and falls over 16 or 17, peaking
            // at 8 degrees for this bone. Frames 0 to 24 and 92 to 94 stay at 0.
            matrix.postRotate(
                when (index) {
                    in 25..41 -> {
                        val f = frame(25, 42)
                        // At f = 1 this reaches 8, and the next segment starts at 8f * (1 - 0) =
                        // 8, so the peak carries over without a jump.
                        8f * f
                    }

                    in 42..57 -> {
                        val f = frame(42, 58)
                        8f * (1 - f)
                    }

                    in 58..74 -> {
                        val f = frame(58, 75)
                        8f * f
                    }

                    in 75..91 -> {
                        val f = frame(75, 92)
                        8f * (1 - f)
                    }

                    else -> 0f
                },
                spineBone.x + spineBone.pivotX,
                spineBone.y + spineBone.pivotY
            )
        },

        //胡子—右上
        animatedBone(
            R.mipmap.spine_cat_boring_beard_right_top_0,
            SizeUtils.getPx(37.67f).toInt(),
            SizeUtils.getPx(11f).toInt(),
            SizeUtils.getPx(80f),
            SizeUtils.getPx(54f),
            SizeUtils.getPx(0.67f),
            SizeUtils.getPx(10.33f)
        ) { matrix, _, spineBone ->
            val index = index()
            // Same curve and amplitude as the bottom right whisker, but each bone turns around its
            // own pivot: here 0.67, 10.33 from its x and y before conversion. The two right
            // whiskers therefore move together but not around one point.
            matrix.postRotate(
                when (index) {
                    in 25..41 -> {
                        val f = frame(25, 42)
                        8f * f
                    }

                    in 42..57 -> {
                        val f = frame(42, 58)
                        8f * (1 - f)
                    }

                    in 58..74 -> {
                        val f = frame(58, 75)
                        8f * f
                    }

                    in 75..91 -> {
                        val f = frame(75, 92)
                        8f * (1 - f)
                    }

                    else -> 0f
                },
                spineBone.x + spineBone.pivotX,
                spineBone.y + spineBone.pivotY
            )
        },
        //胡子—左底
        animatedBone(
            R.mipmap.spine_cat_boring_beard_left_bottom_0,
            SizeUtils.getPx(17.33f).toInt(),
            SizeUtils.getPx(9.33f).toInt(),
            SizeUtils.getPx(22.67f),
            SizeUtils.getPx(77.67f),
            SizeUtils.getPx(17.33f),
            0f
        ) { matrix, _, spineBone ->
            val index = index()
            // Left whiskers use -6 instead of 8: the opposite rotation direction and a smaller
            // peak, on the same timing as the right ones.
            matrix.postRotate(
                when (index) {
                    in 25..41 -> {
                        val f = frame(25, 42)
                        -6f * f
                    }

                    in 42..57 -> {
                        val f = frame(42, 58)
                        -6f * (1 - f)
                    }

                    in 58..74 -> {
                        val f = frame(58, 75)
                        -6f * f
                    }

                    in 75..91 -> {
                        val f = frame(75, 92)
                        -6f * (1 - f)
                    }

                    else -> 0f
                },
                spineBone.x + spineBone.pivotX,
                spineBone.y + spineBone.pivotY
            )
        },
        //胡子—左上
        animatedBone(
            R.mipmap.spine_cat_boring_beard_left_top_0,
            SizeUtils.getPx(17.33f).toInt(),
            SizeUtils.getPx(5f).toInt(),
            SizeUtils.getPx(21.33f),
            SizeUtils.getPx(73f),
            SizeUtils.getPx(17.33f),
            0f
        ) { matrix, _, spineBone ->
            val index = index()
            // Identical curve to the bottom left whisker. The pivot is 17.33, 0, which is the
            // bone's full width along its top edge.
            matrix.postRotate(
                when (index) {
                    in 25..41 -> {
                        val f = frame(25, 42)
                        -6f * f
                    }

                    in 42..57 -> {
                        val f = frame(42, 58)
                        -6f * (1 - f)
                    }

                    in 58..74 -> {
                        val f = frame(58, 75)
                        -6f * f
                    }

                    in 75..91 -> {
                        val f = frame(75, 92)
                        -6f * (1 - f)
                    }

                    else -> 0f
                },
                spineBone.x + spineBone.pivotX,
                spineBone.y + spineBone.pivotY
            )
        },
        //左眼
        createBone(
            R.mipmap.spine_cat_focus_eye_eyeball_left_0,
            SizeUtils.getPx(12f).toInt(),
            SizeUtils.getPx(17.33f).toInt(),
            SizeUtils.getPx(63.67f),
            SizeUtils.getPx(46.67f)
        ),
        //左眼—瞳孔
        createBone(
            R.mipmap.spine_cat_boring_eye_pupil_left_0,
            SizeUtils.getPx(7.33f).toInt(),
            SizeUtils.getPx(7.33f).toInt(),
            SizeUtils.getPx(67f),
            SizeUtils.getPx(57f)
        ),
        //左眼—高光
        createBone(
            R.mipmap.spine_cat_boring_eye_highlight_left_0,
            SizeUtils.getPx(2.33f).toInt(),
            SizeUtils.getPx(2.33f).toInt(),
            SizeUtils.getPx(70.33f),
            SizeUtils.getPx(56.33f)
        ),
        //右眼
        createBone(
            R.mipmap.spine_cat_focus_eye_eyeball_left_0,
            SizeUtils.getPx(12f).toInt(),
            SizeUtils.getPx(17.33f).toInt(),
            SizeUtils.getPx(38.67f),
            SizeUtils.getPx(51.33f)
        ),
        //右眼—瞳孔
        createBone(
            R.mipmap.spine_cat_boring_eye_pupil_left_0,
            SizeUtils.getPx(7.33f).toInt(),
            SizeUtils.getPx(7.33f).toInt(),
            SizeUtils.getPx(42.33f),
            SizeUtils.getPx(61.67f)
        ),
        //右眼—高光
        createBone(
            R.mipmap.spine_cat_boring_eye_highlight_left_0,
            SizeUtils.getPx(2.33f).toInt(),
            SizeUtils.getPx(2.33f).toInt(),
            SizeUtils.getPx(45.33f),
            SizeUtils.getPx(61.33f)
        ),
        //爪
        createPawBone(pawBean),
        //猫猫脚
        createFootBone(showBean)
    )

    /**
     * Timing values read by the base view. frameCount 95 is also the end bound of the last tail
     * and neck segments, frame(80, 95), so those curves finish on the final frame.
     */
    override val totalDuration = 6000L
    override val loopDuration = 3800L
    override val frameCount = 95

    /**
     * 更新骨骼
     */
    override fun updateBones() {
        // The bean-driven slots are rebuilt from the current beans rather than mutated. A bean
        // that became null gives a hidden bone, and a changed bean gets its image again through
        // getResId.
        bones[28] = createFootBone(showBean)
        bones[27] = createPawBone(pawBean)
        bones[14] = createChestBone(chestBean)
        // Only a Boolean true under extra["hideEars"] hides the ears. A null showBean, a missing
        // key, or a non-Boolean value such as the string "true" leaves them visible, because of
        // the safe cast and the == true check.
        val hideEars = (showBean?.extra?.get("hideEars") as? Boolean) == true
        // The ear groups at 5 and 6 are toggled on the existing objects instead of being rebuilt,
        // so the right ear keeps its rotation lambda.
        bones[5].isVisible = !hideEars
        bones[6].isVisible = !hideEars
        //修改脖子
        bones[2] = createNeckBone(neckBean)
        // resetBones runs once, after every slot is replaced and every visibility is set, so it
        // sees the final list.
        resetBones(true)
    }

    /**
     * 创建脖子骨骼
     */
    fun createNeckBone(show: ShowBean?): SpineBone {
        // The neck uses the same 0 to 3 to -3 to 0 curve over frames 50 to 94 as the tail, so the
        // two sway in step. It pivots at 117, 140.67 before conversion: x 107 + 10 and y 53.67 +
        // 87.
        return animatedBone(
            getResId(show),
            SizeUtils.getPx(62f).toInt(),
            SizeUtils.getPx(62f).toInt(),
            SizeUtils.getPx(107f),
            SizeUtils.getPx(53.67f),
            SizeUtils.getPx(10f),
            SizeUtils.getPx(87f)
        ) { matrix, _, spineBone ->
            val index = index()
            matrix.postRotate(
                when (index) {
                    in 50..64 -> {
                        val f = frame(50, 65)
                        3f * f
                    }

                    in 65..79 -> {
                        val f = frame(65, 80)
                        // 3 is an Int and is promoted, so the expression stays Float. It gives 3
                        // at f = 0 and -3 at f = 1.
                        3 - 6f * f
                    }

                    in 80..94 -> {
                        val f = frame(80, 95)
                        -3f * (1 - f)
                    }

                    else -> 0f
                },
                spineBone.x + spineBone.pivotX,
                spineBone.y + spineBone.pivotY
            )
        }.apply {
            // With a null show the bone is still built, with getResId(null) as its image, but it
            // is marked invisible. The slot therefore always holds a bone and the fixed indices
            // stay valid.
            isVisible = show != null
        }
    }

    /**
     * 创建胸前骨骼
     */
    fun createChestBone(show: ShowBean?): SpineBone {
        // The chest is a plain static bone with no animation lambda; only its image and visibility
        // depend on the bean.
        return createBone(
            getResId(show),
            SizeUtils.getPx(101f).toInt(),
            SizeUtils.getPx(100f).toInt(),
            SizeUtils.getPx(30f),
            SizeUtils.getPx(62.67f)
        ).apply {
            isVisible = show != null
        }
    }

    /**
     * 创建爪骨骼
     */
    fun createPawBone(show: ShowBean?): SpineBone {
        // Paw and foot pass two more values after the fourth and fifth than the plain bones do,
        // the same 109.67 and 73.67 in both. The paw is 62 by 62 with 24 and 31.67 as its fourth
        // and fifth values.
        return createBone(
            getResId(show),
            SizeUtils.getPx(62f).toInt(),
            SizeUtils.getPx(62f).toInt(),
            SizeUtils.getPx(24f),
            SizeUtils.getPx(31.67f),
            SizeUtils.getPx(109.67f),
            SizeUtils.getPx(73.67f)
        ).apply {
            isVisible = show != null
        }
    }

    /**
     * 创建脚骨骼
     */
    fun createFootBone(show: ShowBean?): SpineBone {
        // The foot differs from the paw in its image, its 88 by 88 size, and its fourth and fifth
        // values, 18 and a negative -18; the trailing pair is shared with the paw.
        return createBone(
            getResId(show),
            SizeUtils.getPx(88f).toInt(),
            SizeUtils.getPx(88f).toInt(),
            SizeUtils.getPx(18f),
            SizeUtils.getPx(-18f),
            SizeUtils.getPx(109.67f),
            SizeUtils.getPx(73.67f)
        ).apply {
            isVisible = show != null
        }
    }

    /**
     * Returns the same list object that updateBones writes into, so slot replacements show up
     * through this getter with no copy needed.
     */
    override fun getBones(): List<SpineBone> {
        return bones
    }

}
