// Stand-in for the IDE's code editor: the registry of named text styles (syntax colouring) that language modules fill.
package oracle.javatools.editor.language;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.text.AttributeSet;

public class StyleRegistry
{
  private final Map<String, AttributeSet> styles = new LinkedHashMap<String, AttributeSet>();

  public synchronized void registerStyle(String styleName, AttributeSet attributes)
  {
    styles.put(styleName, attributes);
  }

  /** The style registered under styleName, or null. */
  public synchronized AttributeSet getStyle(String styleName)
  {
    return styles.get(styleName);
  }
}
