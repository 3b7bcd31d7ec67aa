/*
 * Request type for a BaseKpiOutput report over one partner and a period bounded by start and end
 * DateTime keys. The set override casts back to this class so chained parameter calls stay typed.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.BaseKpiOutput;

/**
 * Get report on consumption of vegetables by your users.
 */
public class Sidekickendpoint$GetVegetablesConsumedAdmin extends SidekickendpointRequest<BaseKpiOutput> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetVegetablesConsumedAdmin() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetVegetablesConsumedAdmin set(String parameterName, Object value) {
    return (Sidekickendpoint$GetVegetablesConsumedAdmin) super.set(parameterName, value);
  }

  @Key
  private Long partnerId;

  @Key
  private DateTime periodStart;

  @Key
  private DateTime periodEnd;

}
