/*
 * Events carry the document as their source, so the cast in getDocument holds. A null document
 * makes the EventObject constructor throw IllegalArgumentException. The type is stored unchecked,
 * so a value other than 0, 1 or 2 makes all three tests false.
 */
package oracle.jdevimpl.webapp.model.events;

import java.util.EventObject;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;

/**
 * An edit of a document begun (0), ended (1) or cancelled (2), with the edit's description.
 */
public class EditEvent extends EventObject
{
  public final static short BEGIN_EDIT = 0;
  public final static short END_EDIT = 1;
  public final static short CANCEL_EDIT = 2;

  /**
   * Read only by the three tests below; there is no getter.
   */
  private short _mType;
  private String _mDescription;

  public EditEvent(ODocument document, short type, String description)
  {
    super(document);
    _mType = type;
    _mDescription = description;
  }

  public ODocument getDocument()
  {
    return (ODocument)getSource();
  }

  public boolean isBeginEdit()
  {
    return _mType == BEGIN_EDIT;
  }

  public boolean isEndEdit()
  {
    return _mType == END_EDIT;
  }

  public boolean isCancelEdit()
  {
    return _mType == CANCEL_EDIT;
  }

  public String getEditDescription()
  {
    return _mDescription;
  }
}
