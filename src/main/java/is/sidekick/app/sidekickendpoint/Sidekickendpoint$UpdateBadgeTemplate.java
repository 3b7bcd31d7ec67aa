/*
 * Represents a request whose result parses as a BadgeTemplateOutput and whose one declared
 * parameter is badgeTemplateId. Parameter setting from any of a, b, c or setParameter is forwarded
 * to set. set calls the base setParameter and casts the result back to this class so calls can
 * chain.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.BadgeTemplateOutput;

/**
 * Update a BadgeTemplate
 *
 * @see is.sidekick.app.sidekickendpoint.model.BadgeTemplateOutput
 */
public class Sidekickendpoint$UpdateBadgeTemplate
    extends SidekickendpointRequest<BadgeTemplateOutput> {

  protected Sidekickendpoint$UpdateBadgeTemplate() {
    // Null is given for all five base-class arguments.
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
  public Sidekickendpoint$UpdateBadgeTemplate set(String parameterName, Object value) {
    // Without super this would call the local setParameter, which forwards back to set and would
    // recurse.
    return (Sidekickendpoint$UpdateBadgeTemplate) super.setParameter(parameterName, value);
  }

  @Key
  private Long badgeTemplateId;

}
