/*
 * Models a request with a Void result and three keyed parameters: userId, badgeTemplateId and
 * competitionId. The constructor sets nothing, so these values come in through set. Parameter
 * calls from the a, b, c or setParameter overloads also end up in set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Test a BadgeTemplate for a given competition and user
 */
public class Sidekickendpoint$TestBadgeTemplate
    extends SidekickendpointRequest<Void> {

  protected Sidekickendpoint$TestBadgeTemplate() {
    // No client, method, path, body or response class is handed to the base constructor.
    super(null, null, null, null, null);
  }

  @Override
  public AbstractGoogleClientRequest a(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public GenericData c(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public SidekickendpointRequest setParameter(String parameterName, Object value) {
    return set(parameterName, value);
  }

  /** Sets a parameter and returns this request. */
  public Sidekickendpoint$TestBadgeTemplate set(String parameterName, Object value) {
    // The base method is reached via super so the local setParameter override, which calls set, is
    // not re-entered.
    return (Sidekickendpoint$TestBadgeTemplate) super.setParameter(parameterName, value);
  }

  @Key
  private Long userId;

  @Key
  private Long badgeTemplateId;

  @Key
  private Long competitionId;

}
