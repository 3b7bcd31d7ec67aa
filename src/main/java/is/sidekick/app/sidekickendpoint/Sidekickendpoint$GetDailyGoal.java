/*
 * Request typed to return a DailyGoal; it declares no parameters of its own, so its set override
 * only narrows the return type for chained calls.
 */
package is.sidekick.app.sidekickendpoint;

import is.sidekick.app.sidekickendpoint.model.DailyGoal;

  public class Sidekickendpoint$GetDailyGoal extends SidekickendpointRequest<DailyGoal> {

    protected Sidekickendpoint$GetDailyGoal() {
      super(null, null, null, null, null);
    }

    @Override
    public Sidekickendpoint$GetDailyGoal set(String fieldName, Object value) {
      return (Sidekickendpoint$GetDailyGoal) super.set(fieldName, value);
    }

  }
