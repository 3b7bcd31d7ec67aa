/*
 * Request type for a call answered with CollectionResponseGroupLabelOutput, with a single
 * partnerId key field. The four overridden parameter methods differ only in declared return type.
 * Each hands its name and value to setSelf, so a caller holding the request as any of those
 * supertypes still gets the same object back.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetGroupLabelsAdmin extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.CollectionResponseGroupLabelOutput> {
  @com.google.api.client.util.Key
  private java.lang.Long partnerId;

  protected Sidekickendpoint$GetGroupLabelsAdmin() {
    super(null, null, null, null, null);
  }

  @Override
  public AbstractGoogleClientRequest a(String paramString, Object paramObject) {
    return setSelf(paramString,  paramObject);
  }


  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String paramString, Object paramObject) {
    return setSelf(paramString,  paramObject);
  }


  @Override
  public GenericData c(String paramString, Object paramObject) {
    return setSelf(paramString,  paramObject);
  }


  @Override
  public SidekickendpointRequest setParameter(String paramString, Object paramObject) {
    return setSelf(paramString, paramObject);
  }


  /**
   * Narrows the superclass result to this class; the cast holds only if the superclass returns the
   * same request.
   */
  public Sidekickendpoint$GetGroupLabelsAdmin setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetGroupLabelsAdmin) super.setParameter (paramString, paramObject);
  }



}
