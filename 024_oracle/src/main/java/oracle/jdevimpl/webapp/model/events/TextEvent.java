/*
 * Records one change to the text of a text node and reports it as a content change of that node.
 * The full constructor makes the node the target and sets the event to bubble, to not be
 * cancelable, and to report a change already made. The child-structure queries return fixed
 * answers, because a text edit replaces no child. The set constructor passes everything on to the
 * full constructor.
 */
package oracle.jdevimpl.webapp.model.events;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;

/**
 * The text change of one text node (see OTextEvent).
 */
public class TextEvent extends OTextEvent
{
  private short _mTextType;
  private OTextContent _mNode;
  private int _mOffset;
  private String _mOldText;
  private String _mChangedText;
  private String _mNewText;
  private boolean _mOldPre;
  private boolean _mNewPre;

  /** A text set: deletedText replaced by insertedText, the node's text now newText. */
  public TextEvent(short type, ODocument document, OTextContent node, int offset, String oldText,
                   boolean oldPre, String deletedText, String insertedText, String newText,
                   boolean newPre)
  {
    // The deleted text is dropped and insertedText becomes the changed text, so replacing "ab"
    // with "xyz" gives a getChangedText of "xyz".
    this(type, document, node, offset, oldText, oldPre, insertedText, newText, newPre);
  }

  /** changedText was inserted or deleted at offset; the node's text is now newText. */
  public TextEvent(short type, ODocument document, OTextContent node, int offset, String oldText,
                   boolean oldPre, String changedText, String newText, boolean newPre)
  {
    super(document);
    _mTextType = type;
    _mNode = node;
    _mOffset = offset;
    _mOldText = oldText;
    _mChangedText = changedText;
    _mNewText = newText;
    _mOldPre = oldPre;
    _mNewPre = newPre;
    setTargetContent(node);
    // CONTENT_CHANGED picks the type name from the inherited CONTENT_EVENT_TYPES, and the text
    // node is also the related node.
    initOMutationEvent(CONTENT_EVENT_TYPES[CONTENT_CHANGED], true, false, true, node);
  }

  public short getEventType()
  {
    return CONTENT_CHANGED;
  }

  public ONode getReplacedChild()
  {
    return null;
  }

  /**
   * -1 means no child index; the position of the change is given by getOffset instead.
   */
  public int getIndex()
  {
    return -1;
  }

  public short getTextEventType()
  {
    return _mTextType;
  }

  public OTextContent getTextNode()
  {
    return _mNode;
  }

  public int getOffset()
  {
    return _mOffset;
  }

  public String getOldText()
  {
    return _mOldText;
  }

  public String getChangedText()
  {
    return _mChangedText;
  }

  public String getNewText()
  {
    return _mNewText;
  }

  public boolean getOldPre()
  {
    return _mOldPre;
  }

  public boolean getNewPre()
  {
    return _mNewPre;
  }
}
