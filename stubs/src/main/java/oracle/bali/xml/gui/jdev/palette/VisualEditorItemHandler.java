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

  // an item's element inserted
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

  // an item inserted at the cursor of the context's XML model
  /**
   * Inserts an element of key's name (with the attribute its name variation sets) at the cursor
   * of the context's model (at the end of the root element without one); whether it was inserted.
   */
  public boolean insertItem(oracle.ide.Context context, oracle.bali.xml.metadata.XmlKey key,
                            oracle.ide.editor.Editor editor)
  {
    oracle.bali.xml.gui.jdev.JDevXmlContext xmlContext = oracle.bali.xml.gui.jdev.JDevXmlContext.getXmlContext(context);
    oracle.bali.xml.grammar.QualifiedName name = key == null ? null : key.getElementQName();
    if (xmlContext == null || name == null)
      return false;
    oracle.bali.xml.model.XmlModel model = xmlContext.getModel();
    org.w3c.dom.Document document = model.getDocument();
    oracle.bali.xml.dom.position.DomPosition at = model.getSelection().getCursorLocation();
    org.w3c.dom.Node target = at == null ? document.getDocumentElement() : at.getTargetNode();
    if (target == null)
      return false;
    org.w3c.dom.Element element = document.createElementNS(name.getNamespace(), name.getName());
    if (name.getAttributeName() != null)
      element.setAttributeNS(name.getAttributeNamespace(), name.getAttributeName(), name.getAttributeValue());
    model.startTransaction("insert " + name.getName());
    try
    {
      if (at == null || at.isInside())
        target.appendChild(element);
      else
        target.getParentNode().insertBefore(element, at.isBefore() ? target : target.getNextSibling());
      model.commitTransaction();
      return true;
    }
    catch (oracle.bali.xml.model.XmlCommitException e)
    {
      model.rollbackTransaction();
      return false;
    }
  }
}
