// Stand-in for the IDE's XML editor: registers the XML syntax styles (tags, attributes, values, comments) that embedded XML is coloured with.
package oracle.bali.xml.editor.renderer;

import java.awt.Color;

import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import oracle.javatools.editor.language.StyleRegistry;

public class XMLStyles
{
  public XMLStyles(StyleRegistry registry)
  {
    register(registry, "xml-tag-style", new Color(0, 0, 128));
    register(registry, "xml-attribute-style", new Color(128, 0, 0));
    register(registry, "xml-value-style", new Color(0, 0, 255));
    register(registry, "xml-comment-style", new Color(0, 128, 0));
  }

  private static void register(StyleRegistry registry, String name, Color color)
  {
    SimpleAttributeSet attributes = new SimpleAttributeSet();
    StyleConstants.setForeground(attributes, color);
    registry.registerStyle(name, attributes);
  }
}
