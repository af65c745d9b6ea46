/*
 * Counts sixty one-second steps on a coroutine inside a system job, logs each, then reports the
 * job finished and asks for a reschedule. When the job id is not 100, it cancels job 100 and
 * schedules job 100 with at least one second of latency, reusing the scheduler and job info kept
 * in the companion fields. Stopping the job cancels the count.
 */
package com.bravivan.miaowu.mvvm.view.concentration.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CountDownJobService : JobService() {

    companion object {
        var jobScheduler: JobScheduler? = null
        var jobInfo: JobInfo? = null
    }

    private var countJob: Job? = null

    override fun onStartJob(params: JobParameters?): Boolean {
        Log.e("job_service", "onStartJob:   $params")
        try {
            countJob = CoroutineScope(Job()).launch {
                Count().flowOn(Dispatchers.IO).collect {
                    Log.e("job_service", "collect $it")
                }
                Log.e("job_service", "jobFinished")
                jobFinished(params, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("job_service", "${e.message}")
        }

        jobScheduler = getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        if (params?.jobId != 100) jobScheduler?.cancel(100)
        if (jobInfo == null) {
            jobInfo = JobInfo.Builder(
                100, ComponentName(
                    this,
                    CountDownJobService::class.java
                )
            )
                .setMinimumLatency(1000)
                .build()
        }
        val result = if (params?.jobId != 100) jobScheduler?.schedule(jobInfo!!) else null
        println("  result     $result  ")

        // Returning true keeps the job alive after this method returns, until jobFinished runs
        // when the count ends.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Log.e("job_service", "onStopJob:   $params")
        countJob?.cancel()
        // False asks the system not to retry after a stop.
        return false
    }

    /**
     * Emits 1 to 60, one second apart, so a full count takes about a minute.
     */
    private suspend fun Count(): Flow<Int> = flow {
        for (i in 1..60) {
            delay(1000)
            emit(i)
        }
    }
}
