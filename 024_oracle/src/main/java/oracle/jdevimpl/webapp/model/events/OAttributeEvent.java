/*
 * Declares the read side of an attribute change and leaves the storing to subclasses. Each type
 * code is also an index into ATTRIBUTE_EVENT_TYPES, so MODIFIED (2) gives "DOMAttrModified", and
 * the array's order must match the codes.
 */
package oracle.jdevimpl.webapp.model.events;

import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;

/**
 * An attribute added (0), removed (1) or modified (2).
 */
public abstract class OAttributeEvent extends OMutationEvent
{
  public final static String[] ATTRIBUTE_EVENT_TYPES = new String[]{
    "DOMAttrAdded",
    "DOMAttrRemoved",
    "DOMAttrModified",
  };
  public final static short ADDED = 0;
  public final static short REMOVED = 1;
  public final static short MODIFIED = 2;

  protected OAttributeEvent(ODocument document)
  {
    super(document);
  }

  /**
   * One of ADDED, REMOVED or MODIFIED.
   */
  public abstract short getEventType();

  public abstract OAttribute getAttribute();

  public abstract String getAttributeName();

  public abstract Object getOldValue();

  public abstract Object getNewValue();
}
