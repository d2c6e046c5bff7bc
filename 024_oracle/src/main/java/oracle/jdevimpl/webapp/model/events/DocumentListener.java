package oracle.jdevimpl.webapp.model.events;

import java.util.EventListener;

/**
 * Told of the changes of a web-page document: nodes inserted, replaced, removed or changed, and
 * attributes added, removed or modified.
 */
public interface DocumentListener extends EventListener
{
  public void nodeChanged(ONodeEvent event);

  public void attributeChanged(OAttributeEvent event);
}
