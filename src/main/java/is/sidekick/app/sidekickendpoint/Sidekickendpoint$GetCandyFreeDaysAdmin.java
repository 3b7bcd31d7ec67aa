/*
 * Request object typed to return BaseKpiOutput, holding a period given by two DateTime keys plus a
 * partnerId. The constructor passes nulls upward, and values reach the three keys by name through
 * set and its overrides.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.BaseKpiOutput;

/**
 * Returns Candy free days KPI
 *
 */
public class Sidekickendpoint$GetCandyFreeDaysAdmin extends SidekickendpointRequest<BaseKpiOutput> {

  protected Sidekickendpoint$GetCandyFreeDaysAdmin() {
    super(null, null, null, null, null);
  }

  // The inherited parameter setters all return this request.
  @Override
  public AbstractGoogleClientRequest a(String name, Object value) {
    return set(name, value);
  }

  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
    return set(name, value);
  }

  @Override
  public GenericData c(String name, Object value) {
    return set(name, value);
  }

  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  public Sidekickendpoint$GetCandyFreeDaysAdmin set(String name, Object value) {
    // The cast gives callers this class back, so further set calls chain without a cast of their
    // own.
    return (Sidekickendpoint$GetCandyFreeDaysAdmin) super.setParameter(name, value);
  }

  /**
   * Nothing here checks that periodStart and periodEnd are set, or that one comes before the
   * other.
   */
  @Key
  private DateTime periodStart;

  @Key
  private DateTime periodEnd;

  /**
   * Written by name, e.g. set("partnerId", 3L).
   */
  @Key
  private Long partnerId;

}
