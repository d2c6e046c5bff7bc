package oracle.jdevimpl.webapp.model.events;

/**
 * A document listener that ignores every change; subclasses take the ones they need.
 */
public class DocumentAdapter implements DocumentListener
{
  public void nodeChanged(ONodeEvent event)
  {
  }

  public void attributeChanged(OAttributeEvent event)
  {
  }
}
