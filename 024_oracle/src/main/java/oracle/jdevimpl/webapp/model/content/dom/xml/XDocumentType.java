/*
 * Exposes a DOCTYPE node as comment-style content that carries no text. Text queries report empty
 * values: no breaks, zero length, an empty string and an empty segment. Every mutator, and
 * substringText and splitText too, goes through _cantMutate and throws
 * UnsupportedOperationException. The name is the DOM node name, and the visitor hooks pass this
 * node to the visitor.
 */
package oracle.jdevimpl.webapp.model.content.dom.xml;

import javax.swing.text.Segment;

import oracle.jdevimpl.webapp.model.content.dom.ContentVisitor;
import oracle.jdevimpl.webapp.model.content.dom.OCommentContent;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;

import org.w3c.dom.DocumentType;

public class XDocumentType
  extends XNode
  implements OCommentContent
{

  public XDocumentType(DocumentType documentType)
  {
    super(documentType);
  }

  //
  // OContent methods
  //

  public void preAccept(ContentVisitor visitor)
  {
    visitor.preVisit(this);
  }

  public void postAccept(ContentVisitor visitor)
  {
    visitor.postVisit(this);
  }

  public void appendText( String text)
  {
    _cantMutate();
  }

  public boolean containForcedBreak()
  {
    return false;
  }

  public void deleteText(int offset, int count)
  {
    _cantMutate();
  }
  public int getBreakCount()
  {
    return 0;
  }

  /**
   * Returns char 0 for any offset, with no range check.
   */
  public char getCharAt(int offset)
  {
    return 0;
  }

  public int[] getBreaks()
  {
    return _NO_BREAKS;
  }
  public Segment getCharSegment()
  {
    return _EMPTY_SEGMENT;
  }

  public String getText()
  {
    return "";
  }

  public int getTextLength()
  {
    return 0;
  }

  public void insertText(int offset, String text)
  {
    _cantMutate();
  }

  public boolean isPreformatted()
  {
    return false;
  }
  public void setText(String text, boolean isPre)
  {
    _cantMutate();
  }

  /**
   * _cantMutate always throws, so the null return is never reached; the same holds for
   * substringText below.
   */
  public OTextContent splitText(int offsetinfo)
  {
    _cantMutate();
    return null;
  }

  public String substringText(int offsetinfo, int charcount)
  {
    _cantMutate();
    return null;
  }

  public short getOContentType()
  {
    return 3;
  }

  /**
   * The message includes this node's string form to identify the node that rejected the change.
   */
  private void _cantMutate()
  {
    throw new UnsupportedOperationException("can't modify "+this);
  }

  public String getName()
  {
    return getDomNode().getNodeName();
  }

  /**
   * Shared by every instance; the same empty array and segment are returned each time.
   */
  private static final int[] _NO_BREAKS = new int[0];
  private static final Segment _EMPTY_SEGMENT = new Segment();

}
