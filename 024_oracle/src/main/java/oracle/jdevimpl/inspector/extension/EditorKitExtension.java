/*
 * Maps four tags for editor kit properties to new DefaultEditorKit, HTMLEditorKit, RTFEditorKit or
 * StyledEditorKit instances. It maps the current kit back to a no-argument constructor call for
 * generated source.
 */
package oracle.jdevimpl.inspector.extension;

import javax.swing.text.DefaultEditorKit;
import javax.swing.text.EditorKit;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.rtf.RTFEditorKit;

import oracle.ideimpl.inspector.AbstractInlineExtension;

public final class EditorKitExtension
  extends AbstractInlineExtension
{
  private static final String DEFAULT_TAG = "DefaultEditorKit";
  private static final String HTML_TAG    = "HTMLEditorKit";
  private static final String RTF_TAG     = "RTFEditorKit";
  private static final String STYLED_TAG  = "StyledEditorKit";
  private static final String[] TAGS      = new String[]
  {
    DEFAULT_TAG,
    HTML_TAG,
    RTF_TAG,
    STYLED_TAG
  };

  private static final Class[] CLASSES = new Class[]
  {
    DefaultEditorKit.class,
    HTMLEditorKit.class,
    RTFEditorKit.class,
    StyledEditorKit.class
  };

  public EditorKitExtension()
  {
  }

  /**
   * Tests run from most to least specific. HTMLEditorKit and RTFEditorKit extend StyledEditorKit,
   * which extends DefaultEditorKit, so reordering could write an HTML kit as new
   * javax.swing.text.DefaultEditorKit().
   */
  public String getJavaInitializationString()
  {
    if (value instanceof HTMLEditorKit)
    {
      return "new javax.swing.text.html.HTMLEditorKit()";
    }

    if (value instanceof RTFEditorKit)
    {
      return "new javax.swing.text.rtf.RTFEditorKit()";
    }

    if( value instanceof StyledEditorKit)
    {

      return "new javax.swing.text.StyledEditorKit()";
    }

    if (value instanceof DefaultEditorKit)
    {
      return "new javax.swing.text.DefaultEditorKit()";
    }

    return "null";
  }

  public String[] getTags()
  {
    return TAGS;
  }

  public void setSelectedTag(
    String tag)
  {
    // A tag not among the four constants leaves the value as it is.
    if (DEFAULT_TAG.equals(tag))
    {
      setValue(new DefaultEditorKit());
    }
    else if (HTML_TAG.equals(tag))
    {
      setValue(new HTMLEditorKit());
    }
    else if (RTF_TAG.equals(tag))
    {
      setValue(new RTFEditorKit());
    }
    else if (STYLED_TAG.equals(tag))
    {
      setValue(new StyledEditorKit());
    }
  }

  public Class[] getImplementationClasses()
  {
    return CLASSES;
  }

  protected boolean isValid(
    Object value)
  {
    // Any EditorKit or null passes, but a kit outside the DefaultEditorKit hierarchy yields null
    // source.
    return (value == null) || (value instanceof EditorKit);
  }
}
