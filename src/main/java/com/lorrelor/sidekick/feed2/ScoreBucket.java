/*
 * Per-period tally: number of scores and their per-index summed values.
 */
package com.lorrelor.sidekick.feed2;

import java.util.List;

class ScoreBucket {
  public int count;
  public List<Double> values;
}
