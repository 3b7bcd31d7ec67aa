/*
 * Request object typed to return ChallengeUsersKpiOutput, holding periodStart, periodEnd and
 * partnerId keys. The constructor passes nulls upward, and keys are written by name through set,
 * which casts back to this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.ChallengeUsersKpiOutput;

/**
 * Returns number of users per challenge KPI
 *
 */
public class Sidekickendpoint$GetChallengeUsersAdmin extends SidekickendpointRequest<ChallengeUsersKpiOutput> {

  protected Sidekickendpoint$GetChallengeUsersAdmin() {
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
    // Delegates to set, which calls the superclass setParameter directly.
    return set(name, value);
  }

  public Sidekickendpoint$GetChallengeUsersAdmin set(String name, Object value) {
    return (Sidekickendpoint$GetChallengeUsersAdmin) super.setParameter(name, value);
  }

  /**
   * Together with periodEnd this gives a period. No null or ordering check is made on either value
   * here.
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
