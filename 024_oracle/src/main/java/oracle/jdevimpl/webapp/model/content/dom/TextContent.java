package oracle.jdevimpl.webapp.model.content.dom;

import java.util.Iterator;

import oracle.jdevimpl.webapp.model.events.NodeEvent;

/**
 * A run of text of a web page. Its offsets are character offsets into the text.
 */
public class TextContent
  extends GenericNode
  implements OTextContent
{
  private String _mText = ""; //$NON-NLS-1$

  public TextContent()
  {
    _mName = "#text"; //$NON-NLS-1$
  }

  public short getOContentType()
  {
    return 2;
  }

  public String getText()
  {
    return _mText;
  }

  public void setText(String text)
  {
    setText(text, true);
  }

  /** A changed text is reported to the document's listeners when notify is set. */
  public void setText(String text, boolean notify)
  {
    String old = _mText;
    _mText = (text == null) ? "" : text; //$NON-NLS-1$
    if (notify && _mDocument != null && !_mText.equals(old))
      _mDocument.fireNodeEvent(new NodeEvent((short)3, _mDocument, getParent(), this, -1));
  }

  public int getTextLength()
  {
    return _mText.length();
  }

  public char getCharAt(int index)
  {
    return _mText.charAt(index);
  }

  public int getLastOffset()
  {
    return getTextLength();
  }

  public boolean mayHaveChildren()
  {
    return false;
  }

  public int getChildCount()
  {
    return 0;
  }

  public Iterator getChildren()
  {
    return null;
  }

  public void preAccept(ContentVisitor visitor)
  {
    visitor.preVisit(this);
  }

  public void postAccept(ContentVisitor visitor)
  {
    visitor.postVisit(this);
  }
}
