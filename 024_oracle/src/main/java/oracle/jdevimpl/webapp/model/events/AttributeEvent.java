package oracle.jdevimpl.webapp.model.events;

import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;

/**
 * The change of one attribute of a node: the attribute, its name and its value before and after
 * (a string, or a node for an attribute holding markup; null where there was or is none).
 */
public class AttributeEvent extends OAttributeEvent
{
  private short _mType;
  private OAttribute _mAttribute;
  private String _mName;
  private Object _mOldValue;
  private Object _mNewValue;

  public AttributeEvent(short type, ODocument document, OAttribute attribute, String name,
                        Object oldValue, Object newValue)
  {
    super(document);
    _mType = type;
    _mAttribute = attribute;
    _mName = name;
    _mOldValue = oldValue;
    _mNewValue = newValue;
    setTargetContent(attribute);
    initOMutationEvent(ATTRIBUTE_EVENT_TYPES[type], true, false, true, attribute.getOwner());
  }

  public short getEventType()
  {
    return _mType;
  }

  public OAttribute getAttribute()
  {
    return _mAttribute;
  }

  public String getAttributeName()
  {
    return _mName;
  }

  public Object getOldValue()
  {
    return _mOldValue;
  }

  public Object getNewValue()
  {
    return _mNewValue;
  }
}
