/*
 * Inflates the study room layout through view binding, shows it, and closes the activity when its
 * text view is tapped.
 */
package com.bravivan.miaowu.mvvm.view.studyroom

import android.app.Activity
import android.os.Bundle
import com.bravivan.miaowu.databinding.ActivityStudyRoomBinding
import kotlin.properties.Delegates

class StudyRoomActivity : Activity() {

    /**
     * notNull throws if read before onCreate assigns it.
     */
    private var binding: ActivityStudyRoomBinding by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudyRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.textView.setOnClickListener {
            finish()
        }
    }

}
