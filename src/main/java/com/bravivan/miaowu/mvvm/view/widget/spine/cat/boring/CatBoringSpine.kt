/*
 * Assembles a figure from image bones and animates some of them frame by frame. The init block
 * fills bones with 25 entries: plain images, groups of pieces joined by mergeBones, and animated
 * bones whose lambda reads currentFrame, turns a frame range into a factor with calcFrameProgress,
 * and appends a rotation or scale to the bone's matrix. The bow, ears, necklace, face and hat
 * depend on the ShowBean slots, and updateShow rebuilds or toggles them at fixed indices, which
 * ties that method to the exact order of the list. Every curve's last segment multiplies by (1 -
 * progress), so it winds back toward rest. Outside its ranges, each curve's else branch gives no
 * rotation and a scale of 1.
 */
package com.bravivan.miaowu.mvvm.view.widget.spine.cat.boring

import android.content.Context
import bone.Bone
import com.bravivan.miaowu.mvvm.model.bean.ShowBean
import spine.SpineView2
import z.dp

class CatBoringSpine(context: Context) : SpineView2(context) {

    override val boneWidth = 176f.dp().toInt()
    override val bitmapWidth = boneWidth
    override val boneHeight = 220f.dp().toInt()
    override val bitmapHeight = boneHeight
    /**
     * Assigned once in init, then patched by index in updateShow: index 2 is the bow, 5 and 6 are
     * the ears, 14 is the necklace, 23 is the face and 24 is the hat. Inserting or removing an
     * entry ahead of one of these shifts its slot.
     */
    override val bones: ArrayList<Bone>

    init {

        // Merged children are offset inside the box given to mergeBones. In the first group (46.33
        // by 87), the first piece starts at y 42 with height 44 and ends at 86. The third starts
        // at x 11.33 with width 34.67 and ends at 46, so every piece fits inside the box.
        bones = arrayListOf(
            loadBone(
                2131493001,
                160f.dp().toInt(),
                20f.dp().toInt(),
                7f.dp(),
                149f.dp()
            ),

            mergeBones(
                arrayListOf(
                    loadPlainBone(
                        2131493005,
                        40.33f.dp().toInt(),
                        44f.dp().toInt(),
                        0f,
                        42f.dp(),
                    ),
                    loadPlainBone(
                        2131493006,
                        25.33f.dp().toInt(),
                        38f.dp().toInt(),
                        8f.dp(),
                        21.33f.dp(),
                    ),
                    loadPlainBone(
                        2131493007,
                        34.67f.dp().toInt(),
                        36.67f.dp().toInt(),
                        11.33f.dp(),
                        0f,
                    )
                ).toTypedArray(),
                width = 46.33f.dp().toInt(),
                height = 87f.dp().toInt(),
                x = 107f.dp(),
                y = 72f.dp(),
                pivotX = 10f.dp(),
                pivotY = 87f.dp()
            ) { matrix, _, bone ->
                val (degrees, scale) = when (currentFrame) {
                    in 18..21 -> calcFrameProgress(18, 22) * -10f to 1f
                    in 22..25 -> -10f * (1 - calcFrameProgress(22, 26)) to 1f
                    in 26..29 -> calcFrameProgress(26, 30).let {
                        // Frames 26 to 29 tilt to 3 degrees while the scale eases from 1 down to
                        // 0.98. With progress 0.5 this gives 1.5 degrees and a scale of 0.99.
                        3f * it to (1f - it) * 0.02f + 0.98f
                    }

                    in 30..34 -> calcFrameProgress(30, 35).let {
                        // Mirrors the previous segment: progress p gives 3(1 - p) degrees and a
                        // scale of 0.98 + 0.02p. At p = 1 the group is back at 0 degrees and scale
                        // 1, matching the else branch.
                        3f * (1 - it) to it * 0.02f + 0.98f
                    }

                    else -> 0f to 1f
                }
                // The center is passed as bone.x + bone.pivotX and bone.y + bone.pivotY, so the
                // pivot values are offsets from the bone's own position. Here that is 117 by 159
                // in the units handed to dp() (107 + 10, 72 + 87).
                matrix.postRotate(
                    degrees,
                    bone.x + bone.pivotX,
                    bone.y + bone.pivotY
                )
                // A uniform scale about the same point as the rotation commutes with it, so
                // swapping these two post calls would not change the result. Both are appended
                // after whatever the matrix already holds.
                matrix.postScale(
                    scale,
                    scale,
                    bone.x + bone.pivotX,
                    bone.y + bone.pivotY
                )
            },

            // 蝴蝶结
            createBow(bowBean),

            loadBone(
                2131492981,
                96f.dp().toInt(),
                79f.dp().toInt(),
                33.67f.dp(),
                79.67f.dp(),
            ),

            loadBone(
                2131492980,
                83f.dp().toInt(),
                81.33f.dp().toInt(),
                33.67f.dp(),
                54.33f.dp(),
            ),

            // 耳朵
            mergeBones(
                arrayListOf(
                    loadPlainBone(
                        2131492983,
                        21f.dp().toInt(),
                        20f.dp().toInt(),
                    ),
                    loadPlainBone(
                        2131492985,
                        13f.dp().toInt(),
                        12.33f.dp().toInt(),
                        0f,
                        8.67f.dp(),
                    )
                ).toTypedArray(),
                width = 21.33f.dp().toInt(),
                height = 21.33f.dp().toInt(),
                x = 68f.dp(),
                y = 10f.dp(),
                pivotX = 0.67f.dp(),
                pivotY = 19.67f.dp()
            ) { matrix, _, bone ->
                val (degrees, scale) = when (currentFrame) {
                    in 10..14 -> 3f * calcFrameProgress(10, 15) to 1f
                    in 15..23 -> 12f * calcFrameProgress(15, 24) + 3f to
                            if (currentFrame in 19..23) {
                                // The scale only starts growing at frame 19, partway through the
                                // rotation segment. Scale and angle head toward their peaks
                                // together, 1.1 and 15 degrees (12 + 3), near the end of the
                                // segment.
                                1f + 0.1f * calcFrameProgress(19, 24)
                            } else 1f

                    in 24..31 -> (1 - calcFrameProgress(24, 32)).let {
                        // One shared factor, (1 - p), unwinds both values together. At p = 0.5 the
                        // ear sits at 7.5 degrees with scale 1.05; at p = 1 it is back to 0
                        // degrees and scale 1.
                        15f * it to 1f + 0.1f * it
                    }

                    else -> 0f to 1f
                }
                matrix.postRotate(
                    degrees,
                    bone.x + bone.pivotX,
                    bone.y + bone.pivotY
                )
                matrix.postScale(
                    scale,
                    scale,
                    bone.x + bone.pivotX,
                    bone.y + bone.pivotY
                )
            },

            // 耳朵
            mergeBones(
                arrayListOf(
                    loadPlainBone(
                        2131492982,
                        17f.dp().toInt(),
                        23f.dp().toInt(),
                        0.67f.dp(),
                        0.33f.dp(),
                    ),
                    loadPlainBone(
                        2131492984,
                        10.33f.dp().toInt(),
                        17.33f.dp().toInt(),
                        1f.dp(),
                        6.67f.dp(),
                    )
                ).toTypedArray(),
                width = 18f.dp().toInt(),
                height = 24.33f.dp().toInt(),
                x = 32.67f.dp(),
                y = 24.33f.dp(),
                pivotX = 3.33f.dp(),
                pivotY = 19.33f.dp()
            ) { matrix, _, bone ->
                val degrees = when (currentFrame) {
                    in 12..14 -> -5f * calcFrameProgress(12, 15)
                    in 15..18 -> -5f * (1 - calcFrameProgress(15, 19))
                    in 19..23 -> 20f * calcFrameProgress(19, 24)
                    in 24..29 -> 20f * (1 - calcFrameProgress(24, 30))
                    else -> 0f
                }
                // This ear only rotates: a -5 degree dip over frames 12 to 18, then a 20 degree
                // swing out and back over frames 19 to 29. The center is 36 by 43.66 (32.67 +
                // 3.33, 24.33 + 19.33).
                matrix.postRotate(
                    degrees,
                    bone.x + bone.pivotX,
                    bone.y + bone.pivotY
                )
            },

            loadBone(
                2131493000,
                80.33f.dp().toInt(),
                62.67f.dp().toInt(),
                29.67f.dp(),
                27.33f.dp(),
                80f.dp(),
                46.33f.dp()
            ) { matrix, _, bone ->
                val degrees = when (currentFrame) {
                    in 13..14 -> -1f * calcFrameProgress(13, 15)
                    in 15..18 -> -1f + -1f * calcFrameProgress(15, 19)
                    in 19..24 -> -2f * (1 - calcFrameProgress(19, 25))
                    else -> 0f
                }
                // Uses the same angle curve as createHat, reaching -2 degrees at the start of
                // frame 19. This bone turns about 109.67 by 73.66 (29.67 + 80, 27.33 + 46.33),
                // while the hat turns about 127.67 by 55.67. The two therefore rotate by equal
                // angles about different points.
                matrix.postRotate(
                    degrees,
                    bone.x + bone.pivotX,
                    bone.y + bone.pivotY
                )
            },

            loadBone(
                2131492997,
                19.33f.dp().toInt(),
                32f.dp().toInt(),
                61.67f.dp(),
                121.67f.dp()
            ),

            loadBone(
                2131492995,
                15f.dp().toInt(),
                12.67f.dp().toInt(),
                61.67f.dp(),
                146f.dp()
            ),

            loadBone(
                2131492999,
                19.33f.dp().toInt(),
                37f.dp().toInt(),
                61.67f.dp(),
                101f.dp()
            ),

            loadBone(
                2131492996,
                19.33f.dp().toInt(),
                30.33f.dp().toInt(),
                44f.dp(),
                121.67f.dp(),
            ),

            loadBone(
                2131492994,
                17.67f.dp().toInt(),
                14f.dp().toInt(),
                45.67f.dp(),
                144.67f.dp(),
            ),

            loadBone(
                2131492998,
                19.33f.dp().toInt(),
                37.33f.dp().toInt(),
                44f.dp(),
                101.67f.dp()
            ),

            // 项链
            createNecklace(necklaceBean),

            loadBone(
                2131493003,
                3.33f.dp().toInt(),
                8f.dp().toInt(),
                52.33f.dp(),
                72f.dp()
            ),

            loadBone(
                2131493002,
                9.33f.dp().toInt(),
                6.33f.dp().toInt(),
                49f.dp(),
                67f.dp()
            ),

            loadBone(
                2131492978,
                34f.dp().toInt(),
                4f.dp().toInt(),
                82.33f.dp(),
                68.33f.dp(),
                0.67f.dp(),
                2.67f.dp()
            ) { matrix, _, bone ->
                val degrees = when (currentFrame) {
                    in 16..20 -> -3f * calcFrameProgress(16, 21)
                    in 21..26 -> 8f * calcFrameProgress(21, 27) - 3f
                    in 27..29 -> 5f * (1 - calcFrameProgress(27, 30))
                    else -> 0f
                }
                // The angle falls from 0 to -3 over frames 16 to 20. Then 8p - 3 sweeps from -3 to
                // 5 over frames 21 to 26 (p = 0.5 gives 1 degree), and 5(1 - p) settles it back to
                // 0 by frame 29.
                matrix.postRotate(
                    degrees,
                    bone.x + bone.pivotX,
                    bone.y + bone.pivotY
                )
            },

            loadBone(
                2131492979,
                37.67f.dp().toInt(),
                11f.dp().toInt(),
                80f.dp(),
                54f.dp(),
                0.67f.dp(),
                10.33f.dp()
            ) { matrix, _, bone ->
                val degrees = when (currentFrame) {
                    in 17..21 -> 5f * calcFrameProgress(17, 22)
                    in 22..27 -> 5f * (1 - calcFrameProgress(22, 28))
                    else -> 0f
                }
                // Rises to 5 degrees over frames 17 to 21 and returns over frames 22 to 27, with
                // the center offset 0.67 by 10.33 from the bone's position.
                matrix.postRotate(
                    degrees,
                    bone.x + bone.pivotX,
                    bone.y + bone.pivotY
                )
            },

            loadBone(
                2131492976,
                17.33f.dp().toInt(),
                9.33f.dp().toInt(),
                22.67f.dp(),
                77.67f.dp(),
                17.33f.dp(),
                0f
            ) { matrix, _, bone ->
                val degrees = when (currentFrame) {
                    in 14..19 -> -6f * calcFrameProgress(14, 20)
                    in 20..23 -> -6f + 9f * calcFrameProgress(20, 24)
                    in 24..25 -> 3f * (1 - calcFrameProgress(24, 26))
                    else -> 0f
                }
                // Dips to -6 degrees by frame 19. Then -6 + 9p swings through zero (at p = 2/3) up
                // to 3 degrees by frame 23, and returns to 0 over frames 24 and 25.
                matrix.postRotate(
                    degrees,
                    bone.x + bone.pivotX,
                    bone.y + bone.pivotY
                )
            },

            loadBone(
                2131492977,
                17.33f.dp().toInt(),
                5f.dp().toInt(),
                21.33f.dp(),
                73f.dp(),
                17.33f.dp(),
                0f
            ) { matrix, _, bone ->
                val degrees = when (currentFrame) {
                    in 14..17 -> 5f * calcFrameProgress(14, 18)
                    in 18..24 -> 5f * (1 - calcFrameProgress(18, 25))
                    else -> 0f
                }
                // Shares the 17.33 horizontal pivot offset of the bone above, but only rises to 5
                // degrees by frame 17 and eases back over frames 18 to 24.
                matrix.postRotate(
                    degrees,
                    bone.x + bone.pivotX,
                    bone.y + bone.pivotY
                )
            },

            mergeBones(
                arrayListOf(
                    loadPlainBone(
                        2131492987,
                        17.33f.dp().toInt(),
                        14f.dp().toInt(),
                        0.33f.dp(),
                        1f.dp(),
                    ),
                    loadPlainBone(
                        2131492993,
                        7.33f.dp().toInt(),
                        7.33f.dp().toInt(),
                        7.33f.dp(),
                        8.33f.dp(),
                    ),
                    loadPlainBone(
                        2131492991,
                        2.33f.dp().toInt(),
                        2.33f.dp().toInt(),
                        10.33f.dp(),
                        7.67f.dp()
                    ),
                    loadPlainBone(
                        2131492989,
                        20f.dp().toInt(),
                        5.33f.dp().toInt()
                    )
                ).toTypedArray(),
                width = 21.33f.dp().toInt(),
                height = 16f.dp().toInt(),
                x = 60f.dp(),
                y = 48.67f.dp(),
                pivotX = 21.33f.dp() / 2,
                pivotY = 16f.dp() / 2,
            ) { matrix, _, bone ->
                val scale = when (currentFrame) {
                    in 8..11 -> 1f - 1f * calcFrameProgress(8, 12)
                    in 12..16 -> 1.1f * calcFrameProgress(12, 17)
                    in 17..19 -> 1f + 0.1f * (1 - calcFrameProgress(17, 20))
                    else -> 1f
                }
                // The pivot is half the width and half the height, so the scale is applied about
                // the group's center. The group shrinks from 1 toward 0 over frames 8 to 11, grows
                // from 0 toward 1.1 over frames 12 to 16 (p = 0.5 gives 0.55), then eases from 1.1
                // back to 1 by frame 19.
                matrix.postScale(
                    scale,
                    scale,
                    bone.x + bone.pivotX,
                    bone.y + bone.pivotY
                )
            },

            mergeBones(
                arrayListOf(
                    loadPlainBone(
                        2131492986,
                        17.33f.dp().toInt(),
                        14f.dp().toInt(),
                        0.33f.dp(),
                        1f.dp(),
                    ),
                    loadPlainBone(
                        2131492992,
                        7.33f.dp().toInt(),
                        7.33f.dp().toInt(),
                        7.33f.dp(),
                        8.33f.dp(),
                    ),
                    loadPlainBone(
                        2131492990,
                        2.33f.dp().toInt(),
                        2.33f.dp().toInt(),
                        10.33f.dp(),
                        7.67f.dp()
                    ),
                    loadPlainBone(
                        2131492988,
                        20f.dp().toInt(),
                        5.33f.dp().toInt()
                    )
                ).toTypedArray(),
                width = 21.33f.dp().toInt(),
                height = 16f.dp().toInt(),
                x = 35.67f.dp(),
                y = 53.67f.dp(),
                pivotX = 21.33f.dp() / 2,
                pivotY = 16f.dp() / 2,
            ) { matrix, _, bone ->
                val scale = when (currentFrame) {
                    in 8..11 -> 1f - 1f * calcFrameProgress(8, 12)
                    in 12..16 -> 1.1f * calcFrameProgress(12, 17)
                    in 17..19 -> 1f + 0.1f * (1 - calcFrameProgress(17, 20))
                    else -> 1f
                }
                // Same scale curve as the previous group, so both groups collapse and reopen in
                // step, each about its own center.
                matrix.postScale(
                    scale,
                    scale,
                    bone.x + bone.pivotX,
                    bone.y + bone.pivotY
                )
            },

            // 脸
            createFace(faceBean),

            // 帽子
            createHat(hatBean)
        )
    }

    /**
     * Kotlin runs initializers and init blocks in the order written, so these values are assigned
     * only after the bones list is built. The lambdas read currentFrame only when they run, and
     * their frame ranges stop at 34, one below frameCount.
     */
    override val totalDuration = 3000L
    override val animationDuration = 1400L
    override val frameCount = 35
    override val frameRate = 8

    /**
     * Rebuilds the hat, face, necklace and bow through their create functions, so each new bone
     * picks up the current bean and its visibility. It then sets the ears' visibility and turns
     * playing on. The hard-coded indices must match the order of the list built in init.
     */
    override fun updateShow() {
        // 帽子
        bones[24] = createHat(hatBean)
        // 脸
        bones[23] = createFace(faceBean)
        // 项链
        bones[14] = createNecklace(necklaceBean)
        // 耳朵
        with(hatBean?.extra) {
            // Comparing with true means a null hat, a null extra map, or a missing or non-boolean
            // entry all leave hideEars false, so the ears stay shown.
            val hideEars = this?.get("hideEars") == true
            // Only the visible flag changes on the two merged ear groups, so their animation
            // lambdas stay in place.
            bones[6].visible = !hideEars
            bones[5].visible = !hideEars
        }
        // 蝴蝶结
        bones[2] = createBow(bowBean)
        // 启动动画
        playing = true
    }

    /*
     * 创建帽子Bone
     */
    fun createHat(bean: ShowBean?) = loadBone(
        showResId(bean),
        88f.dp().toInt(),
        88f.dp().toInt(),
        18f.dp(),
        (-18f).dp(),
        109.67f.dp(),
        73.67f.dp()
    ) { matrix, _, bone ->
        val degrees = when (currentFrame) {
            in 13..14 -> -1f * calcFrameProgress(13, 15)
            in 15..18 -> -1f + -1f * calcFrameProgress(15, 19)
            in 19..24 -> -2f * (1 - calcFrameProgress(19, 25))
            else -> 0f
        }
        // The tilt reaches -2 degrees around frame 19 and returns to 0 by frame 24, turning about
        // 127.67 by 55.67 (18 + 109.67, -18 + 73.67).
        matrix.postRotate(
            degrees,
            bone.x + bone.pivotX,
            bone.y + bone.pivotY
        )
    }.apply {
        // The bone is built even for a null bean and only hidden, so index 24 always holds a hat
        // bone that updateShow can replace in place.
        visible = bean != null
    }

    /*
     * 创建脸Bone
     */
    fun createFace(bean: ShowBean?) = loadBone(
        showResId(bean),
        62f.dp().toInt(),
        62f.dp().toInt(),
        24f.dp(),
        31.67f.dp(),
        109.67f.dp(),
        73.67f.dp(),
    ).apply {
        // No transform lambda is passed, so the face carries no per-frame rotation of its own.
        visible = bean != null
    }

    /*
     * 创建项链Bone
     */
    fun createNecklace(bean: ShowBean?) = loadBone(
        showResId(bean),
        101f.dp().toInt(),
        100f.dp().toInt(),
        30f.dp(),
        62.67f.dp()
    ).apply {
        // Like the face, the necklace has no per-frame lambda and is hidden when no bean is set,
        // which keeps index 14 filled.
        visible = bean != null
    }

    /*
     * 创建蝴蝶结Bone
     */
    fun createBow(bean: ShowBean?) = loadBone(
        showResId(bean),
        62f.dp().toInt(),
        62f.dp().toInt(),
        107f.dp(),
        53.67f.dp(),
        10f.dp(),
        87f.dp()
    ) { matrix, _, bone ->
        val (degrees, scale) = when (currentFrame) {
            in 18..21 -> calcFrameProgress(18, 22) * -10f to 1f
            in 22..25 -> -10f * (1 - calcFrameProgress(22, 26)) to 1f
            in 26..29 -> calcFrameProgress(26, 30).let {
                // Same curve and the same x and pivot as the merged group at index 1. With y 53.67
                // instead of 72, the bow's center sits at 117 by 140.67, which is 18.33 above that
                // group's center.
                3f * it to (1f - it) * 0.02f + 0.98f
            }

            in 30..34 -> calcFrameProgress(30, 35).let {
                3f * (1 - it) to it * 0.02f + 0.98f
            }

            else -> 0f to 1f
        }
        matrix.postRotate(
            degrees,
            bone.x + bone.pivotX,
            bone.y + bone.pivotY
        )
        matrix.postScale(
            scale,
            scale,
            bone.x + bone.pivotX,
            bone.y + bone.pivotY
        )
    }.apply {
        // Hidden rather than left out when bean is null, so index 2 stays valid for updateShow.
        visible = bean != null
    }
}
