package com.priderex.caesar.sdk.dload;

import android.content.Context;

import com.priderex.caesar.sdk.service.JobListener;

public interface IPriderexJobService{

    boolean onStartJob(Context context, JobListener jobListener);

    boolean onStopJob();

}
