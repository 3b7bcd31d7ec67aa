/*
 * Sums every value in a step-history read and reports the total to the step fragment's listener.
 * It walks the buckets, then each bucket's data sets, each data point and every field of the
 * point's data type, adding each field read as an int. With one-day buckets and a single step
 * field, a two-day read of 1200 and 3400 steps yields 4600. A null bucket list yields 0, which is
 * still reported if a listener is set.
 */
package com.lorrelor.sidekick.profile;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.Iterator;

class StepReadCallback implements ResultCallback<DataReadResult> {

	StepReadCallback(StepCounterFragment stepcounterfragment) {
		fragment = stepcounterfragment;
	}

	@Override
    public void onResult(DataReadResult datareadresult) {
		int stepCount = 0;

		if (datareadresult.getBuckets() != null) {
			Iterator iterator = datareadresult.getBuckets().iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}
				Bucket bucket = (Bucket) iterator.next();
				Iterator iterator1 = bucket.getDataSets().iterator();
				while (iterator1.hasNext()) {
					DataSet dataset = (DataSet) iterator1.next();
					for (Iterator iterator2 = dataset.getDataPoints().iterator(); iterator2
							.hasNext();) {
						DataPoint datapoint = (DataPoint) iterator2.next();
						for (Iterator iterator3 = datapoint.getDataType().getFields().iterator(); iterator3
								.hasNext();) {
							Field field = (Field) iterator3.next();
							stepCount += datapoint.getValue(field).asInt();
						}

					}

				}
			} while (true);
		}
		// The total reaches the listener through onStepCount; with a null listener it is dropped.
		if (fragment.listener != null)
			fragment.listener.onStepCount(stepCount);
	}

	final StepCounterFragment fragment;
}
