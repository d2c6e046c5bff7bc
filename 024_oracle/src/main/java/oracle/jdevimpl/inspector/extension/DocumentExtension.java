/*
 * Maps tags for document properties to new DefaultStyledDocument, HTMLDocument or PlainDocument
 * instances, and maps the current document back to a no-argument constructor call. The isJTextPane
 * flag makes getTags return a shorter list without the plain document.
 */
package oracle.jdevimpl.inspector.extension;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;
import javax.swing.text.html.HTMLDocument;

import oracle.ideimpl.inspector.AbstractInlineExtension;
import oracle.jdeveloper.cmt.CmtExtension;
import oracle.jdeveloper.cmt.CmtPropertyState;

public final class DocumentExtension
  extends AbstractInlineExtension
  implements CmtExtension
{
  private static final String STYLED_TAG  = "DefaultStyledDocument";
  private static final String HTML_TAG    = "HTMLDocument";
  private static final String PLAIN_TAG   = "PlainDocument";
  private static final String[] TAGS      = new String[]
  {
    STYLED_TAG,
    HTML_TAG,
    PLAIN_TAG
  };
  private static final String[] SUB_TAGS  = new String[]
  {
    STYLED_TAG,
    HTML_TAG
  };

  private static final Class[] CLASSES = new Class[]
  {
    DefaultStyledDocument.class,
    HTMLDocument.class,
    PlainDocument.class
  };

  /**
   * Chooses the tag list in getTags; init sets it to false.
   */
  private boolean isJTextPane;

  void init()
  {
    isJTextPane = false;
  }

  public DocumentExtension()
  {
    init();
  }

  public String getJavaInitializationString()
  {
    // HTMLDocument is a subclass of DefaultStyledDocument, so it is checked before the styled
    // case. PlainDocument can be tested between them because it is neither a subclass nor a
    // superclass of either.
    if (value instanceof HTMLDocument)
    {
      return "new javax.swing.text.html.HTMLDocument()";
    }

    if (value instanceof PlainDocument)
    {
      return "new javax.swing.text.PlainDocument()";
    }

    if (value instanceof DefaultStyledDocument)
    {
      return "new javax.swing.text.DefaultStyledDocument()";
    }

    return "null";
  }

  public String[] getTags()
  {
    // With isJTextPane false all three tags are offered; when it is true, PlainDocument is left
    // out.
    return !isJTextPane ? TAGS : SUB_TAGS;
  }

  public void setSelectedTag(
    String tag)
  {
    // Unknown tags leave the value unchanged.
    if (STYLED_TAG.equals(tag))
    {
      setValue(new DefaultStyledDocument());
    }
    else if (HTML_TAG.equals(tag))
    {
      setValue(new HTMLDocument());
    }
    else if (PLAIN_TAG.equals(tag))
    {
      setValue(new PlainDocument());
    }
  }

  public Class[] getImplementationClasses()
  {
    return CLASSES;
  }

  protected boolean isValid(
    Object value)
  {
    return (value == null) || (value instanceof Document);
  }

  @Override
  public void setPropertyState(CmtPropertyState state)
  {
  }
}
