/*
 * Builds an animated cat figure as a fixed list of image layers that the SpineView2 base draws,
 * with some layers carrying a callback that reads currentFrame and applies a rotation to the draw
 * matrix. The bones list is built once when the object is created. Four of its entries come from
 * ShowBean values through createBow, createHead, createTail and createHat. updateShow rebuilds
 * those four entries at their fixed indexes, shows or hides bones 5 and 6 based on the hat's extra
 * map, and then turns playback on with setPlaying(true).
 */
package com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus

import android.content.Context
import bone.Bone
import com.bravivan.miaowu.R
import com.bravivan.miaowu.mvvm.model.bean.ShowBean
import spine.SpineView2
import z.DpUtil

/**
 * Slots 2, 5, 6, 14, 27 and 28 of bones are reached by index in updateShow, so inserting,
 * removing or reordering entries in the list below means updating those indexes too.
 */
class CatFocusingSpine(context: Context) : SpineView2(context) {

    override val totalDuration = 6000L
    override val animationDuration = 3800L
    /**
     * 95 frames matches the rotation schedules below, whose last ranges end at frame 94 and whose
     * calcFrameProgress upper bounds reach 95; changing this count means revisiting those ranges.
     */
    override val frameCount = 95
    override val frameRate = 0
    override val boneWidth = DpUtil.dp(176f).toInt()
    /**
     * Height reuses the width, so the bone area stays square whatever dp value the width gets; the
     * bitmap size below follows the same pattern.
     */
    override val boneHeight = boneWidth
    override val bitmapWidth = DpUtil.dp(220f).toInt()
    override val bitmapHeight = bitmapWidth

    /**
     * The list is built in a property initializer, which runs after the SpineView2 constructor.
     * The create* calls therefore read whatever bowBean, necklaceBean, faceBean and hatBean hold
     * at construction, and later changes appear only through updateShow. Some images are reused at
     * different positions: indexes 21 and 24, 22 and 25, and 23 and 26 share a resource.
     */
    override val bones: ArrayList<Bone> = arrayListOf(
        //0
        loadBone(
            2131493001,
            DpUtil.dp(160f).toInt(),
            DpUtil.dp(20f).toInt(),
            DpUtil.dp(7f),
            DpUtil.dp(149f),
        ),
        //1
        mergeBones(
            arrayOf(
                *arrayListOf(
                    loadPlainBone(
                        R.mipmap.mw_s_5,
                        DpUtil.dp(40.33f).toInt(),
                        DpUtil.dp(44f).toInt(),
                        0f,
                        DpUtil.dp(42f)
                    ),
                    loadPlainBone(
                        R.mipmap.mw_s_6,
                        DpUtil.dp(25.33f).toInt(),
                        DpUtil.dp(38f).toInt(),
                        DpUtil.dp(8f),
                        DpUtil.dp(21.33f)
                    ),
                    loadPlainBone(
                        R.mipmap.mw_s_7,
                        DpUtil.dp(34.67f).toInt(),
                        DpUtil.dp(36.67f).toInt(),
                        DpUtil.dp(11.33f),
                        0f
                    ),
                ).toTypedArray()
            ),
            DpUtil.dp(46.33f).toInt(),
            DpUtil.dp(87f).toInt(),
            DpUtil.dp(107f),
            DpUtil.dp(72f),
            DpUtil.dp(10f),
            DpUtil.dp(87f),
        ) { matrix, paint, bone ->
            val frame = currentFrame
            // Three chained segments, assuming progress runs from 0 to 1 over each span. Frames
            // 50..64 rise toward +3°. Frames 65..79 start at −6·0+3 = +3°, matching the previous
            // end, and move toward −3°. Frames 80..94 start at −3·(1−0) = −3° and return toward
            // 0°. Frames 0..49 give 0°, so this part rests for the first 50 frames.
            val degrees = when {
                frame in 50..64 -> 3f * calcFrameProgress(50, 65)
                frame in 65..79 -> -6f * calcFrameProgress(65, 80) + 3f
                frame in 80..94 -> -3f * (1f - calcFrameProgress(80, 95))
                else -> 0f
            }
            // Rotating about (x + pivotX, y + pivotY) turns the part around its own
            // pivot offset, not the view origin; postRotate applies after whatever the matrix
            // already holds.
            matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
        },
        //2
        createBow(bowBean),
        //3
        loadBone(
            R.mipmap.mw_s0,
            DpUtil.dp(96f).toInt(),
            DpUtil.dp(79f).toInt(),
            DpUtil.dp(33.67f),
            DpUtil.dp(79.67f),
        ),
        //4
        loadBone(
            R.mipmap.mw_s_1,
            DpUtil.dp(83f).toInt(),
            DpUtil.dp(81.33f).toInt(),
            DpUtil.dp(33.67f),
            DpUtil.dp(54.33f),
        ),
        //5
        mergeBones(
            arrayOf(
                *arrayListOf(
                    loadPlainBone(
                        R.mipmap.mw_s3,
                        DpUtil.dp(21f).toInt(),
                        DpUtil.dp(20f).toInt()
                    ),
                    loadPlainBone(
                        R.mipmap.mw_s5,
                        DpUtil.dp(13f).toInt(),
                        DpUtil.dp(12.33f).toInt(),
                        0f,
                        DpUtil.dp(8.67f)
                    ),
                ).toTypedArray()
            ),
            DpUtil.dp(21.67f).toInt(),
            DpUtil.dp(20.33f).toInt(),
            DpUtil.dp(68f),
            DpUtil.dp(10f),
            DpUtil.dp(10f),
            DpUtil.dp(19.33f),
        ) { matrix, paint, bone ->
            val frame = currentFrame
            // Two identical tilts up to 7° and back. The first covers frames 0..11 and the second
            // covers 29..38, but the second tilt's return lasts only 4 frames (35..38) against a
            // 6-frame rise. Frames 12..28 and 39..94 fall to else and give 0°.
            val degrees = when (frame) {
                in 0..5 -> 7f * calcFrameProgress(0, 6)
                in 6..11 -> 7f * (1f - calcFrameProgress(6, 12))
                in 29..34 -> 7f * calcFrameProgress(29, 35)
                in 35..38 -> 7f * (1f - calcFrameProgress(35, 39))
                else -> 0f
            }
            // Pivot is this merged bone's own x + pivotX, y + pivotY, so bone 5 tilts about its own
            // point while bone 6 beside it stays still.
            matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
        },
        //6
        mergeBones(
            arrayOf(
                *arrayListOf(
                    loadPlainBone(
                        R.mipmap.mw_s2,
                        DpUtil.dp(17f).toInt(),
                        DpUtil.dp(23f).toInt(),
                        DpUtil.dp(0.67f),
                        DpUtil.dp(0.33f)
                    ),
                    loadPlainBone(
                        R.mipmap.mw_s4,
                        DpUtil.dp(10.33f).toInt(),
                        DpUtil.dp(17.33f).toInt(),
                        DpUtil.dp(1f),
                        DpUtil.dp(6.67f)
                    ),
                ).toTypedArray()
            ),
            DpUtil.dp(17f).toInt(),
            DpUtil.dp(24.33f).toInt(),
            DpUtil.dp(33.33f),
            DpUtil.dp(24.67f),
            0f,
            0f,
            null,
        ),
        //7
        loadBone(
            R.mipmap.mw_s6,
            DpUtil.dp(80.33f).toInt(),
            DpUtil.dp(62.67f).toInt(),
            DpUtil.dp(29.67f),
            DpUtil.dp(27.33f),
        ),
        //8
        loadBone(
            R.mipmap.mw_s13,
            DpUtil.dp(19.33f).toInt(),
            DpUtil.dp(32f).toInt(),
            DpUtil.dp(61.67f),
            DpUtil.dp(121.67f),
        ),
        //9
        loadBone(
            R.mipmap.mw_s11,
            DpUtil.dp(15f).toInt(),
            DpUtil.dp(12.67f).toInt(),
            DpUtil.dp(61.67f),
            DpUtil.dp(146f),
        ),
        //10
        loadBone(
            R.mipmap.mw_s15,
            DpUtil.dp(19.33f).toInt(),
            DpUtil.dp(37f).toInt(),
            DpUtil.dp(61.67f),
            DpUtil.dp(101f),
        ),
        //11
        loadBone(
            R.mipmap.mw_s12,
            DpUtil.dp(19.33f).toInt(),
            DpUtil.dp(30.33f).toInt(),
            DpUtil.dp(44f),
            DpUtil.dp(121.67f),
        ),
        //12
        loadBone(
            R.mipmap.mw_s10,
            DpUtil.dp(17.67f).toInt(),
            DpUtil.dp(14f).toInt(),
            DpUtil.dp(45.67f),
            DpUtil.dp(144.67f),
        ),
        //13
        loadBone(
            R.mipmap.mw_s14,
            DpUtil.dp(19.33f).toInt(),
            DpUtil.dp(37.33f).toInt(),
            DpUtil.dp(44f),
            DpUtil.dp(101.67f),
        ),
        //14
        createHead(necklaceBean),
        //15
        loadBone(
            R.mipmap.mw_s19,
            DpUtil.dp(3.33f).toInt(),
            DpUtil.dp(8f).toInt(),
            DpUtil.dp(52.33f),
            DpUtil.dp(72f),
        ),
        //16
        loadBone(
            R.mipmap.mw_s18,
            DpUtil.dp(9.33f).toInt(),
            DpUtil.dp(6.33f).toInt(),
            DpUtil.dp(49f),
            DpUtil.dp(67f),
        ),
        //17
        loadBone(
            R.mipmap.mw_s8,
            DpUtil.dp(34f).toInt(),
            DpUtil.dp(4f).toInt(),
            DpUtil.dp(82.33f),
            DpUtil.dp(68.33f),
            DpUtil.dp(0.67f),
            DpUtil.dp(2.67f),
        ) { matrix, paint, bone ->
            val frame = currentFrame
            // Two out-and-back swings to 8° between frames 25 and 91, each half lasting 16–17
            // frames. Each falling segment uses (1 − progress), so it lands back at 0°, matching
            // the else value that holds for frames 0..24 and 92..94.
            val degrees = when (frame) {
                in 25..41 -> 8f * calcFrameProgress(25, 42)
                in 42..57 -> 8f * (1f - calcFrameProgress(42, 58))
                in 58..74 -> 8f * calcFrameProgress(58, 75)
                in 75..91 -> 8f * (1f - calcFrameProgress(75, 92))
                else -> 0f
            }
            // The pivot is taken from this bone's own fields, so the swing is local to the part
            // even though bones 18–20 share the same timing.
            matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
        },
        //18
        loadBone(
            R.mipmap.mw_s9,
            DpUtil.dp(37.67f).toInt(),
            DpUtil.dp(11f).toInt(),
            DpUtil.dp(80f),
            DpUtil.dp(54f),
            DpUtil.dp(0.67f),
            DpUtil.dp(10.33f),
        ) { matrix, paint, bone ->
            val frame = currentFrame
            // Same schedule as bone 17, so on every frame both parts turn by the same angle, each
            // about its own pivot.
            val degrees = when (frame) {
                in 25..41 -> 8f * calcFrameProgress(25, 42)
                in 42..57 -> 8f * (1f - calcFrameProgress(42, 58))
                in 58..74 -> 8f * calcFrameProgress(58, 75)
                in 75..91 -> 8f * (1f - calcFrameProgress(75, 92))
                else -> 0f
            }
            matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
        },
        //19
        loadBone(
            R.mipmap.mw_s16,
            DpUtil.dp(17.33f).toInt(),
            DpUtil.dp(9.33f).toInt(),
            DpUtil.dp(22.67f),
            DpUtil.dp(77.67f),
            DpUtil.dp(17.33f),
            0f,
        ) { matrix, paint, bone ->
            val frame = currentFrame
            // Uses the same frame ranges as bones 17 and 18 but peaks at −6°, so this part turns
            // the opposite way and less far while those two swing.
            val degrees = when (frame) {
                in 25..41 -> -6f * calcFrameProgress(25, 42)
                in 42..57 -> -6f * (1f - calcFrameProgress(42, 58))
                in 58..74 -> -6f * calcFrameProgress(58, 75)
                in 75..91 -> -6f * (1f - calcFrameProgress(75, 92))
                else -> 0f
            }
            matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
        },
        //20
        loadBone(
            R.mipmap.mw_s17,
            DpUtil.dp(17.33f).toInt(),
            DpUtil.dp(5f).toInt(),
            DpUtil.dp(21.33f),
            DpUtil.dp(73f),
            DpUtil.dp(17.33f),
            0f,
        ) { matrix, paint, bone ->
            val frame = currentFrame
            // Identical schedule to bone 19, so the two parts stay in step.
            val degrees = when (frame) {
                in 25..41 -> -6f * calcFrameProgress(25, 42)
                in 42..57 -> -6f * (1f - calcFrameProgress(42, 58))
                in 58..74 -> -6f * calcFrameProgress(58, 75)
                in 75..91 -> -6f * (1f - calcFrameProgress(75, 92))
                else -> 0f
            }
            matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
        },
        //21
        loadBone(
            R.mipmap.mw_s_11,
            DpUtil.dp(12f).toInt(),
            DpUtil.dp(17.33f).toInt(),
            DpUtil.dp(63.67f),
            DpUtil.dp(46.67f),
        ),
        //22
        loadBone(
            R.mipmap.mw_s_4,
            DpUtil.dp(7.33f).toInt(),
            DpUtil.dp(7.33f).toInt(),
            DpUtil.dp(67f),
            DpUtil.dp(57f),
        ),
        //23
        loadBone(
            2131492990,
            DpUtil.dp(2.33f).toInt(),
            DpUtil.dp(2.33f).toInt(),
            DpUtil.dp(70.33f),
            DpUtil.dp(56.33f),
        ),
        //24
        loadBone(
            R.mipmap.mw_s_11,
            DpUtil.dp(12f).toInt(),
            DpUtil.dp(17.33f).toInt(),
            DpUtil.dp(38.67f),
            DpUtil.dp(51.33f),
        ),
        //25
        loadBone(
            R.mipmap.mw_s_4,
            DpUtil.dp(7.33f).toInt(),
            DpUtil.dp(7.33f).toInt(),
            DpUtil.dp(42.33f),
            DpUtil.dp(61.67f),
        ),
        //26
        loadBone(
            2131492990,
            DpUtil.dp(2.33f).toInt(),
            DpUtil.dp(2.33f).toInt(),
            DpUtil.dp(45.33f),
            DpUtil.dp(61.33f),
        ),
        //27
        createTail(faceBean),
        //28
        createHat(hatBean),
    )

    /**
     * Fresh Bone objects replace entries 28, 27, 14 and 2, so anything held on the old objects in
     * those slots is dropped. Bones 5 and 6 are not rebuilt, so the visible flag set below stays
     * on them until the next call.
     */
    override fun updateShow() {
        bones[28] = createHat(hatBean)
        bones[27] = createTail(faceBean)
        bones[14] = createHead(necklaceBean)
        // Comparing with == true makes a null hatBean, a missing key or a non-Boolean value all
        // count as "do not hide".
        val hideEars = hatBean?.extra?.get("hideEars") == true
        //5 and 6 are hidden when the hat asks to hide the ears
        bones[5].visible = !hideEars
        // These two assignments are not tied to a rebuild of any slot. Calling updateShow again
        // with a hat that no longer asks to hide the ears is what makes bones 5 and 6 visible
        // again.
        bones[6].visible = !hideEars
        bones[2] = createBow(bowBean)
        // Playback is switched on at the end of every call, whether or not any bean actually
        // changed.
        setPlaying(true)
    }

    /**
     * Builds the slot-2 layer from the bean's resource via showResId. It uses the same rotation
     * schedule as bone 1, so both turn by the same angle on every frame. A null bean still
     * produces a Bone, built from showResId(null), which is simply hidden.
     */
    fun createBow(bean: ShowBean?): Bone {
        val bone = loadBone(
            showResId(bean),
            DpUtil.dp(62f).toInt(),
            DpUtil.dp(62f).toInt(),
            DpUtil.dp(107f),
            DpUtil.dp(53.67f),
            DpUtil.dp(10f),
            DpUtil.dp(87f)
        ) { matrix, paint, bone ->
            val frame = currentFrame
            // Worked example, assuming progress runs from 0 to 1: at frame 65 the angle is +3° and
            // at frame 80 it becomes −3·(1−0) = −3°. Around the middle of 65..79 the angle passes
            // through 0°, so the bow swings past its rest position.
            val degrees = when {
                frame in 50..64 -> 3f * calcFrameProgress(50, 65)
                frame in 65..79 -> -6f * calcFrameProgress(65, 80) + 3f
                frame in 80..94 -> -3f * (1f - calcFrameProgress(80, 95))
                else -> 0f
            }
            // Same pivot rule as the other rotating bones: the angle applies about bone.x +
            // pivotX, bone.y + pivotY, after any transform already in the matrix.
            matrix.postRotate(degrees, bone.x + bone.pivotX, bone.y + bone.pivotY)
        }
        // Visibility depends only on whether a bean was passed; the image chosen by showResId does
        // not affect it.
        bone.visible = bean != null
        return bone
    }

    /**
     * Builds the slot-14 layer with no draw callback, so it never rotates and stays at its fixed
     * offset. It is hidden when the bean is null.
     */
    fun createHead(bean: ShowBean?): Bone {
        val bone = loadBone(
            showResId(bean),
            DpUtil.dp(101f).toInt(),
            DpUtil.dp(100f).toInt(),
            DpUtil.dp(30f),
            DpUtil.dp(62.67f),
        )
        bone.visible = bean != null
        return bone
    }

    /**
     * Builds the slot-27 layer with no callback, so it stays static. It passes the same last two
     * values as createHat, but its size and offset are different.
     */
    fun createTail(bean: ShowBean?): Bone {
        val bone = loadBone(
            showResId(bean),
            DpUtil.dp(62f).toInt(),
            DpUtil.dp(62f).toInt(),
            DpUtil.dp(24f),
            DpUtil.dp(31.67f),
            DpUtil.dp(109.67f),
            DpUtil.dp(73.67f),
        )
        bone.visible = bean != null
        return bone
    }

    /**
     * Builds the slot-28 layer. The only negative offset in this file, −18 dp, is passed here. The
     * layer stays static and is hidden when the bean is null.
     */
    fun createHat(bean: ShowBean?): Bone {
        val bone = loadBone(
            showResId(bean),
            DpUtil.dp(88f).toInt(),
            DpUtil.dp(88f).toInt(),
            DpUtil.dp(18f),
            DpUtil.dp(-18f),
            DpUtil.dp(109.67f),
            DpUtil.dp(73.67f),
        )
        // updateShow reads extra from hatBean directly, so hiding the ears does not depend on this
        // visible flag; a hidden hat still hides bones 5 and 6 if its map asks for it.
        bone.visible = bean != null
        return bone
    }

}
