package oracle.jdevimpl.webapp.model.content;

import javax.swing.text.BadLocationException;

import oracle.ide.util.FastStringBuffer;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.TextContent;

/**
 * Where a builder of a page's document stands while it reads the source (DocumentBuilderUtils):
 * the document built, the node being filled, the text gathered and the last text node made, the
 * white space left out, whether a pre tag is open, the source position reached, and whether the
 * last step made its node.
 */
public class DocumentBuilderState
{
  /**
   * The locations of stretches of the source being read.
   */
  public interface Locator
  {
    Location getLocation(int startOffset, int endOffset)
      throws BadLocationException;
  }

  public GenericDocument document;
  public ONode currentContent;
  public FastStringBuffer currentText;
  public TextContent lastText;
  public boolean ignoredWhiteSpace;
  public int[] ignoredWSLengths;
  public boolean insidePreTag;
  public Locator locator;
  public int previousPosition;
  public boolean success;

  public DocumentBuilderState(GenericDocument document, Locator locator)
  {
    this.document = document;
    this.locator = locator;
  }
}
