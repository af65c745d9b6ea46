/*
 * Describes a 95-frame cat animation as an ordered list of bones on a 176 by 220 canvas, for the
 * SpineView2 base. Most bones are fixed sprites. Others carry a lambda that reads currentFrame and
 * post-concatenates a rotation, translation or scale onto the matrix it is handed, so each motion
 * is a piecewise curve over frame windows. Four slots are built from the bow, necklace, face and
 * hat beans by the create methods, which hide a bone when its bean is null. updateShow swaps those
 * slots in place by index, recomputes two bones' visibility from the hat bean and then calls
 * setPlaying(true).
 */
package com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus

import android.content.Context
import com.bravivan.miaowu.mvvm.model.bean.ShowBean
import bone.Bone
import spine.SpineView2
import z.dp

class CatFocusStartSpine(context: Context) : SpineView2(context) {

    /**
     * toInt() truncates the Float sizes toward zero, so fractional values such as 40.33f lose
     * their fraction after conversion.
     */
    override val boneWidth: Int = 176f.dp.toInt()
    /**
     * boneWidth is declared first, so it already holds its value when bitmapWidth copies it;
     * putting these lines the other way round would copy the backing field's default of 0.
     */
    override val bitmapWidth: Int = boneWidth
    override val boneHeight: Int = 220f.dp.toInt()
    override val bitmapHeight: Int = boneHeight
    override val totalDuration: Long = 6000L
    override val animationDuration: Long = 3800L
    /**
     * Every frame window in the lambdas below ends at or before 94, the last index under this
     * count.
     */
    override val frameCount: Int = 95
    override val frameRate: Int
        get() = 0

    /**
     * Entry order fixes the indices used in updateShow. There are 29 entries, with the tail at
     * 27 and the head last at 28.
     */
    override val bones: ArrayList<Bone> = arrayListOf(
        loadBone(
            2131493001,
            160f.dp.toInt(), 20f.dp.toInt(),
            7f.dp, 149f.dp
        ),
        mergeBones(arrayOf(
            loadPlainBone(
                2131493005,
                40.33f.dp.toInt(), 44f.dp.toInt(),
                0f, 42f.dp
            ),
            loadPlainBone(
                2131493006,
                25.33f.dp.toInt(), 38f.dp.toInt(),
                8f.dp, 21.33f.dp
            ),
            loadPlainBone(
                2131493007,
                34.67f.dp.toInt(), 36.67f.dp.toInt(),
                11.33f.dp, 0f
            )),
            46.33f.dp.toInt(),
            87f.dp.toInt(),
            107f.dp,
            72f.dp,
            10f.dp,
            87f.dp
        ) { m, _, b ->
            // sway between frames 50 and 95
            val angle = when (currentFrame) {
                in 50..64 -> calcFrameProgress(50, 65) * 3f
                in 65..79 -> (1 - calcFrameProgress(65, 80)) * 6f - 3f
                in 80..94 -> -3f * (1 - calcFrameProgress(80, 95))
                else -> 0f
            }
            // The angle rises from 0 to 3 over frames 50–64 and falls from 3 to -3 over 65–79,
            // since (1 - p) * 6 - 3 gives 3 at p = 0 and -3 at p = 1. It then returns from -3 to 0
            // over 80–94. The pivot is the bone's pivot offset added to its position.
            m.postRotate(angle, b.x + b.pivotX, b.y + b.pivotY)
        },
        createBow(bowBean),
        loadBone(
            2131492981,
            96f.dp.toInt(), 79f.dp.toInt(),
            33.67f.dp, 79.67f.dp
        ),
        loadBone(
            2131492980,
            83f.dp.toInt(), 81.33f.dp.toInt(),
            33.67f.dp, 54.33f.dp
        ),
        mergeBones(arrayOf(
            loadPlainBone(
                2131492983,
                21f.dp.toInt(), 20f.dp.toInt()
            ),
            loadPlainBone(
                2131492985,
                13f.dp.toInt(), 12.33f.dp.toInt(),
                0f, 8.67f.dp
            )),
            21.67f.dp.toInt(),
            20.33f.dp.toInt(),
            68f.dp,
            10f.dp,
            10f.dp,
            19.33f.dp
        ) { m, _, b ->
            // twitch at the start and again between frames 52 and 64
            val angle = when (currentFrame) {
                in 0..5 -> calcFrameProgress(0, 6) * 7f
                in 6..11 -> (1 - calcFrameProgress(6, 12)) * 7f
                in 52..54 -> calcFrameProgress(52, 55) * 7f
                in 55..57 -> (1 - calcFrameProgress(55, 58)) * 7f
                in 58..60 -> calcFrameProgress(58, 61) * 7f
                in 61..63 -> (1 - calcFrameProgress(61, 64)) * 7f
                else -> 0f
            }
            // Outside the listed windows the angle is 0, so the bone rests. Frames 52–63 make two
            // up-and-back pulses of 7 in three-frame steps. The next merged bone uses the same
            // schedule, so both move together, and only this one also twitches over frames 0–11.
            m.postRotate(angle, b.x + b.pivotX, b.y + b.pivotY)
        },
        mergeBones(arrayOf(
            loadPlainBone(
                2131492982,
                17f.dp.toInt(), 23f.dp.toInt(),
                0.67f.dp, 0.33f.dp
            ),
            loadPlainBone(
                2131492984,
                10.33f.dp.toInt(), 17.33f.dp.toInt(),
                1f.dp, 6.67f.dp
            )),
            17f.dp.toInt(),
            24.33f.dp.toInt(),
            33.33f.dp,
            24.67f.dp,
            3.33f.dp,
            19.33f.dp
        ) { m, _, b ->
            val angle = when (currentFrame) {
                in 52..54 -> calcFrameProgress(52, 55) * 7f
                in 55..57 -> (1 - calcFrameProgress(55, 58)) * 7f
                in 58..60 -> calcFrameProgress(58, 61) * 7f
                in 61..63 -> (1 - calcFrameProgress(61, 64)) * 7f
                else -> 0f
            }
            // Frames 0 to 51 and 64 onward give angle 0, so this bone stays still through the
            // opening twitch of the bone before it.
            m.postRotate(angle, b.x + b.pivotX, b.y + b.pivotY)
        },
        loadBone(
            2131493000,
            80.33f.dp.toInt(), 62.67f.dp.toInt(),
            29.67f.dp, 27.33f.dp
        ),
        loadBone(
            2131492997,
            19.33f.dp.toInt(), 32f.dp.toInt(),
            61.67f.dp, 121.67f.dp
        ),
        loadBone(
            2131492995,
            15f.dp.toInt(), 12.67f.dp.toInt(),
            61.67f.dp, 146f.dp
        ),
        loadBone(
            2131492999,
            19.33f.dp.toInt(), 37f.dp.toInt(),
            61.67f.dp, 101f.dp
        ),
        loadBone(
            2131492996,
            19.33f.dp.toInt(), 30.33f.dp.toInt(),
            44f.dp, 121.67f.dp
        ),
        loadBone(
            2131492994,
            17.67f.dp.toInt(), 14f.dp.toInt(),
            45.67f.dp, 144.67f.dp
        ),
        loadBone(
            2131492998,
            19.33f.dp.toInt(), 37.33f.dp.toInt(),
            44f.dp, 101.67f.dp
        ),
        createBody(necklaceBean),
        loadBone(
            2131493003,
            3.33f.dp.toInt(), 8f.dp.toInt(),
            52.33f.dp, 72f.dp,
            0.67f.dp, 0.67f.dp
        ) { m, _, b ->
            // shift and squash twice between frames 61 and 81
            var tx = 0f
            // These are identity defaults: frames outside 61–80 translate by 0 and scale by 1,
            // leaving the matrix as handed in.
            var ty = 0f
            var sx = 1f
            var sy = 1f
            when (currentFrame) {
                in 61..65 -> {
                    val p = calcFrameProgress(61, 66)
                    tx = (-0.33f).dp * p
                    ty = (-0.33f).dp * p
                    // At p = 0 both factors are 1. At p = 1, sx is 1.061 and sy is 0.768, so the
                    // bone widens slightly while flattening.
                    sx = 0.061f * p + 1
                    sy = (1f - p) * 0.232f + 0.768f
                }

                in 66..70 -> {
                    val p = calcFrameProgress(66, 71)
                    tx = (-0.33f).dp * (1 - p)
                    ty = (-0.33f).dp * (1 - p)
                    // This window mirrors the previous one: sx falls back from 1.061 to 1 and sy
                    // climbs from 0.768 to 1, ending where the cycle began before frames 71–80
                    // repeat it.
                    sx = (1 - p) * 0.061f + 1
                    sy = p * 0.232f + 0.768f
                }

                in 71..75 -> {
                    val p = calcFrameProgress(71, 76)
                    tx = (-0.33f).dp * p
                    ty = (-0.33f).dp * p
                    sx = 0.061f * p + 1
                    sy = (1f - p) * 0.232f + 0.768f
                }

                in 76..80 -> {
                    val p = calcFrameProgress(76, 81)
                    tx = (-0.33f).dp * (1 - p)
                    ty = (-0.33f).dp * (1 - p)
                    sx = (1 - p) * 0.061f + 1
                    sy = p * 0.232f + 0.768f
                }
            }
            m.postTranslate(tx, ty)
            // The translation is post-concatenated first, so this scale, pivoted on the bone's
            // untranslated pivot point, also scales the small tx, ty offset about that point.
            m.postScale(sx, sy, b.x + b.pivotX, b.y + b.pivotY)
        },
        loadBone(
            2131493002,
            9.33f.dp.toInt(), 6.33f.dp.toInt(),
            49f.dp, 67f.dp,
            4.33f.dp, 6f.dp
        ) { m, _, b ->
            // shift and grow twice between frames 61 and 81
            var tx = 0f
            var ty = 0f
            var s = 1f
            when (currentFrame) {
                in 61..65 -> {
                    val p = calcFrameProgress(61, 66)
                    tx = (-0.33f).dp * p
                    ty = (-0.33f).dp * p
                    // s grows from 1 at p = 0 to 1.1 at p = 1, and unlike the previous bone both
                    // axes scale equally.
                    s = p * 0.1f + 1
                }

                in 66..70 -> {
                    // p is inverted here rather than in each formula, so the same expressions
                    // carry s back from 1.1 to 1 and the offset back to 0.
                    val p = 1 - calcFrameProgress(66, 71)
                    tx = (-0.33f).dp * p
                    ty = (-0.33f).dp * p
                    s = p * 0.1f + 1
                }

                in 71..75 -> {
                    val p = calcFrameProgress(71, 76)
                    tx = (-0.33f).dp * p
                    ty = (-0.33f).dp * p
                    s = p * 0.1f + 1
                }

                in 76..80 -> {
                    val p = 1 - calcFrameProgress(76, 81)
                    tx = (-0.33f).dp * p
                    ty = (-0.33f).dp * p
                    s = p * 0.1f + 1
                }
            }
            m.postTranslate(tx, ty)
            m.postScale(s, s, b.x + b.pivotX, b.y + b.pivotY)
        },
        loadBone(
            2131492978,
            34f.dp.toInt(), 4f.dp.toInt(),
            82.33f.dp, 68.33f.dp,
            0.67f.dp, 2.67f.dp
        ) { m, _, b ->
            val angle = when (currentFrame) {
                in 61..65 -> calcFrameProgress(61, 66) * 8f
                in 66..70 -> (1 - calcFrameProgress(66, 71)) * 8f
                in 71..75 -> calcFrameProgress(71, 76) * 8f
                in 76..80 -> (1 - calcFrameProgress(76, 81)) * 8f
                else -> 0f
            }
            // This uses the same four windows as the two squash bones above, tilting to 8 and back
            // twice in step with them.
            m.postRotate(angle, b.x + b.pivotX, b.y + b.pivotY)
        },
        loadBone(
            2131492979,
            37.67f.dp.toInt(), 11f.dp.toInt(),
            80f.dp, 54f.dp,
            0.67f.dp, 10.33f.dp
        ) { m, _, b ->
            val angle = when (currentFrame) {
                in 61..65 -> calcFrameProgress(61, 66) * 8f
                in 66..70 -> (1 - calcFrameProgress(66, 71)) * 8f
                in 71..75 -> calcFrameProgress(71, 76) * 8f
                in 76..80 -> (1 - calcFrameProgress(76, 81)) * 8f
                else -> 0f
            }
            m.postRotate(angle, b.x + b.pivotX, b.y + b.pivotY)
        },
        loadBone(
            2131492976,
            17.33f.dp.toInt(), 9.33f.dp.toInt(),
            22.67f.dp, 77.67f.dp,
            17.33f.dp, 0f
        ) { m, _, b ->
            val angle = when (currentFrame) {
                in 61..65 -> calcFrameProgress(61, 66) * -6f
                in 66..70 -> (1 - calcFrameProgress(66, 71)) * -6f
                in 71..75 -> calcFrameProgress(71, 76) * -6f
                in 76..80 -> (1 - calcFrameProgress(76, 81)) * -6f
                else -> 0f
            }
            // The negative factor tilts this bone the other way, to -6 and back twice, over the
            // same frames 61–80.
            m.postRotate(angle, b.x + b.pivotX, b.y + b.pivotY)
        },
        loadBone(
            2131492977,
            17.33f.dp.toInt(), 5f.dp.toInt(),
            21.33f.dp, 73f.dp,
            17.33f.dp, 0f
        ) { m, _, b ->
            val angle = when (currentFrame) {
                in 61..65 -> calcFrameProgress(61, 66) * -6f
                in 66..70 -> (1 - calcFrameProgress(66, 71)) * -6f
                in 71..75 -> calcFrameProgress(71, 76) * -6f
                in 76..80 -> (1 - calcFrameProgress(76, 81)) * -6f
                else -> 0f
            }
            m.postRotate(angle, b.x + b.pivotX, b.y + b.pivotY)
        },
        loadBone(
            2131493009,
            12f.dp.toInt(), 17.33f.dp.toInt(),
            63.67f.dp, 46.67f.dp
        ),
        loadBone(
            2131492992,
            7.33f.dp.toInt(), 7.33f.dp.toInt(),
            67f.dp, 57f.dp
        ) { m, _, _ ->
            // move up between frames 4 and 14, hold, move back by frame 30
            var tx = 0f
            var ty = 0f
            when (currentFrame) {
                in 4..13 -> {
                    val p = calcFrameProgress(4, 14)
                    tx = (-1.67f).dp * p
                    ty = (-10.67f).dp * p
                }

                in 14..21 -> {
                    // Frames 14–21 hold the full -1.67 and -10.67 offsets without calling
                    // calcFrameProgress.
                    tx = (-1.67f).dp
                    ty = (-10.67f).dp
                }

                in 22..29 -> {
                    // Here p runs from 1 down toward 0, easing the bone back to rest by frame 30.
                    // From frame 30 on, the when matches nothing and the offset is 0.
                    val p = 1 - calcFrameProgress(22, 30)
                    tx = (-1.67f).dp * p
                    ty = (-10.67f).dp * p
                }
            }
            // This is a translation only, so the lambda needs no pivot. With matching window
            // bounds, this bone and the ones at indices 23, 25 and 26 move as one group.
            m.postTranslate(tx, ty)
        },
        loadBone(
            2131492990,
            2.33f.dp.toInt(), 2.33f.dp.toInt(),
            70.33f.dp, 56.33f.dp
        ) { m, _, b ->
            // move up between frames 4 and 14, hold, move back by frame 30
            var tx = 0f
            var ty = 0f
            when (currentFrame) {
                in 4..13 -> {
                    val p = calcFrameProgress(4, 14)
                    // This bone's full x offset is -2, against -1.67 for the bone at index 22, and
                    // its y offset is -10.33 rather than -10.67.
                    tx = (-2f).dp * p
                    ty = (-10.33f).dp * p
                }

                in 14..21 -> {
                    tx = (-2f).dp
                    ty = (-10.33f).dp
                }

                in 22..29 -> {
                    val p = 1 - calcFrameProgress(22, 30)
                    tx = (-2f).dp * p
                    ty = (-10.33f).dp * p
                }
            }
            m.postTranslate(tx, ty)
        },
        loadBone(
            2131493009,
            12f.dp.toInt(), 17.33f.dp.toInt(),
            38.67f.dp, 51.33f.dp
        ),
        loadBone(
            2131492992,
            7.33f.dp.toInt(), 7.33f.dp.toInt(),
            42.33f.dp, 61.67f.dp
        ) { m, _, b ->
            // move up between frames 4 and 14, hold, move back by frame 30
            var tx = 0f
            // This bone reuses index 22's resource and motion but sits 24.67 further left and 4.67
            // lower.
            var ty = 0f
            when (currentFrame) {
                in 4..13 -> {
                    val p = calcFrameProgress(4, 14)
                    tx = (-1.67f).dp * p
                    ty = (-10.67f).dp * p
                }

                in 14..21 -> {
                    tx = (-1.67f).dp
                    ty = (-10.67f).dp
                }

                in 22..29 -> {
                    val p = 1 - calcFrameProgress(22, 30)
                    tx = (-1.67f).dp * p
                    ty = (-10.67f).dp * p
                }
            }
            m.postTranslate(tx, ty)
        },
        loadBone(
            2131492990,
            2.33f.dp.toInt(), 2.33f.dp.toInt(),
            45.33f.dp, 61.33f.dp
        ) { m, _, b ->
            // move up between frames 4 and 14, hold, move back by frame 30
            var tx = 0f
            var ty = 0f
            when (currentFrame) {
                in 4..13 -> {
                    val p = calcFrameProgress(4, 14)
                    // The x offset here is -1.67, where its counterpart at index 23 uses -2, so
                    // the two groups end their rise at slightly different x shifts.
                    tx = (-1.67f).dp * p
                    ty = (-10.33f).dp * p
                }

                in 14..21 -> {
                    tx = (-1.67f).dp
                    ty = (-10.33f).dp
                }

                in 22..29 -> {
                    val p = 1 - calcFrameProgress(22, 30)
                    tx = (-1.67f).dp * p
                    ty = (-10.33f).dp * p
                }
            }
            m.postTranslate(tx, ty)
        },
        createTail(faceBean),
        createHead(hatBean)
    )

    /**
     * This takes no lambda, so none of this file's frame logic moves the bone. The same call
     * builds the slot both in the bones list and in updateShow.
     */
    fun createHead(bean: ShowBean?) = loadBone(
        showResId(bean),
        88f.dp.toInt(), 88f.dp.toInt(),
        18f.dp, (-18f).dp,
        109.67f.dp, 73.67f.dp
    ).apply {
        // A null bean still yields a bone, only hidden, so index 28 stays filled and the later
        // index writes in updateShow stay in range.
        visible = bean != null
    }

    override fun updateShow() {
        // Each assignment replaces the element with a fresh bone rather than changing it.
        // ArrayList set only works because the initial list already holds all 29 entries, so these
        // slots must keep the positions the list gives them.
        bones[28] = createHead(hatBean)
        bones[27] = createTail(faceBean)
        bones[14] = createBody(necklaceBean)
        // The bone is hidden only when hatBean's extra map holds hideEars equal to true. A null
        // hatBean, null extra, a missing key or any other value keeps the bone at index 6 visible.
        bones[6].visible = hatBean?.extra?.get("hideEars") != true
        // This copies index 6's result, so it must run after the line above, and both merged bones
        // show or hide together.
        bones[5].visible = bones[6].visible
        bones[2] = createBow(bowBean)
        // This is called last, after every slot has been replaced and its visibility set.
        setPlaying(true)
    }

    /**
     * This uses the same angle curve as the merged bone at index 1, so the two sway in step over
     * frames 50–94.
     */
    fun createBow(bean: ShowBean?) = loadBone(
        showResId(bean),
        62f.dp.toInt(), 62f.dp.toInt(),
        107f.dp, 53.67f.dp,
        10f.dp, 87f.dp
    ) { m, _, b ->
        // sway between frames 50 and 95
        val angle = when (currentFrame) {
            in 50..64 -> calcFrameProgress(50, 65) * 3f
            in 65..79 -> (1 - calcFrameProgress(65, 80)) * 6f - 3f
            in 80..94 -> -3f * (1 - calcFrameProgress(80, 95))
            else -> 0f
        }
        m.postRotate(angle, b.x + b.pivotX, b.y + b.pivotY)
    }.apply {
        visible = bean != null
    }

    fun createBody(bean: ShowBean?) = loadBone(
        showResId(bean),
        101f.dp.toInt(), 100f.dp.toInt(),
        30f.dp, 62.67f.dp
    ).apply {
        // As in the other create methods, visibility is decided on each build, so a bean that
        // becomes null before a later updateShow hides the slot.
        visible = bean != null
    }

    /**
     * This has the same last two arguments as createHead but no lambda, so no frame logic here
     * moves it.
     */
    fun createTail(bean: ShowBean?) = loadBone(
        showResId(bean),
        62f.dp.toInt(), 62f.dp.toInt(),
        24f.dp, 31.67f.dp,
        109.67f.dp, 73.67f.dp
    ).apply {
        visible = bean != null
    }

}
