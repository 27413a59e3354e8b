/*
 * startJob schedules a periodic job with id 1 that needs any network. Each run calls
 * CommonUtil.locationAction("", 2) and returns false, meaning the work finished inside onStartJob.
 * Scheduling again with the same id replaces the earlier job instead of adding a second one.
 */
package com.milarel.wlhy.driver.app.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.milarel.wlhy.driver.util.CommonUtil;

/**
 * Reports the location of the waybill in transit every 15 minutes, also while the app is in the
 * background.
 */
public class MyJobService extends JobService {

    private static final int JOB_ID = 1;

    public static void startJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, MyJobService.class))
                .setPeriodic(15 * 60 * 1000)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        scheduler.schedule(job);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        CommonUtil.locationAction("", 2);
        // Returning false tells the scheduler the job is already done, so jobFinished is never
        // needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks for no retry of an interrupted run; the next periodic run still
        // happens.
        return false;
    }
}
