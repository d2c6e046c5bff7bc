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

  // S7-H4c: an item's element inserted
  /** Inserts an element of key at position in view's document in a transaction; whether one was inserted. */
  public boolean doInsertion(oracle.bali.xml.model.XmlView view, oracle.bali.xml.metadata.XmlKey key,
                             oracle.bali.xml.dom.position.DomPosition position)
  {
    if (position == null || key == null)
      return false;
    try
    {
      view.startTransaction("Insert");
      boolean inserted = view.insertXmlKey(key, position) != null;
      view.commitTransaction();
      return inserted;
    }
    catch (oracle.bali.xml.model.XmlCommitException e)
    {
      view.rollbackTransaction();
      return false;
    }
  }
}
