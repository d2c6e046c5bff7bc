// Stand-in for the IDE's XML editor palette: editors whose component palette items insert XML elements register here.
package oracle.bali.xml.gui.jdev.palette;

import java.util.LinkedHashSet;
import java.util.Set;

public class VisualEditorItemHandler extends oracle.bali.xml.addin.palette.XMLPaletteItemHandler
{
  private static final Set<Class> editors = new LinkedHashSet<Class>();

  public static synchronized void registerItemHandler(Class editorClass)
  {
    editors.add(editorClass);
  }

  public static synchronized boolean isRegistered(Class editorClass)
  {
    return editors.contains(editorClass);
  }
}
