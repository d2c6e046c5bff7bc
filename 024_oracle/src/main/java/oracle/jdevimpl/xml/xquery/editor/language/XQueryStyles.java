package oracle.jdevimpl.xml.xquery.editor.language;

import java.awt.Color;

import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import oracle.javatools.editor.language.StyleRegistry;

/**
 * The syntax highlighting styles of XQuery, named as the block renderer maps its tokens, in the
 * order of their display names in XQueryArb (KEYWORD_STYLE_NAME .. BRACE_STYLE_NAME).
 */
public class XQueryStyles
{
  public static final String[] STYLE_NAMES = new String[] {
    "xquery-keyword-style",
    "xquery-comment-style",
    "xquery-variable-style",
    "xquery-string-style",
    "xquery-operator-style",
    "xquery-number-style",
    "xquery-brace-style"
  };

  private static final Color[] COLORS = new Color[] {
    new Color(0, 0, 160),
    new Color(0, 128, 0),
    new Color(128, 0, 128),
    new Color(0, 0, 255),
    Color.black,
    new Color(128, 0, 0),
    Color.black
  };

  /**
   * Registers the XQuery styles in registry; keywords are bold, comments italic.
   *
   * @param registry the style registry
   */
  public XQueryStyles(StyleRegistry registry)
  {
    for (int i = 0; i < STYLE_NAMES.length; i++)
    {
      SimpleAttributeSet attributes = new SimpleAttributeSet();
      StyleConstants.setForeground(attributes, COLORS[i]);
      StyleConstants.setBold(attributes, i == 0);
      StyleConstants.setItalic(attributes, i == 1);
      registry.registerStyle(STYLE_NAMES[i], attributes);
    }
  }
}
