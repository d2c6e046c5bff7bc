// Stand-in for the XML add-in's palette manager: the palette item handler of each editor class.
package oracle.bali.xml.addin.palette;

import java.util.HashMap;
import java.util.Map;

public class XMLPaletteManager
{
  private static final Map<Class, XMLPaletteItemHandler> handlers = new HashMap<Class, XMLPaletteItemHandler>();

  /** Palette items dropped on editors of editorClass are inserted by handler. */
  public static synchronized void registerItemHandler(XMLPaletteItemHandler handler, Class editorClass)
  {
    handlers.put(editorClass, handler);
  }

  /** The handler registered for editorClass or its nearest superclass, or null. */
  public static synchronized XMLPaletteItemHandler getItemHandler(Class editorClass)
  {
    for (Class c = editorClass; c != null; c = c.getSuperclass())
      if (handlers.containsKey(c))
        return handlers.get(c);
    return null;
  }
}
