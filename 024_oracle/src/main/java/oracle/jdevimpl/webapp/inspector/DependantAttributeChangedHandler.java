package oracle.jdevimpl.webapp.inspector;

import oracle.ide.Context;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Handler notified when an attribute of an ONode has changed.
 */
public interface DependantAttributeChangedHandler {

  /** 
   * This receives the notification that this ONode changed
   */
  public void attributeChanged(Context context, ONode node);
}
