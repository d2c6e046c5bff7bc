/*
 * Inserts palette items into a schema document. Before passing the insertion to
 * VisualEditorItemHandler, it swaps an element key for the one that the view's
 * XmlSchemaMetadataResolver picks for the container node at the drop position. One shared instance
 * is used.
 */
package oracle.jdevimpl.xml.schema;

import oracle.bali.xml.addin.palette.XMLPaletteItemHandler;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.palette.VisualEditorItemHandler;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

public class XmlSchemaItemHandler extends VisualEditorItemHandler {

  public static XMLPaletteItemHandler getInstance() {
    return instance;
  }

  public boolean doInsertion(XmlView view, XmlKey key,
                                 DomPosition position) {
    // A null position or a non-element key is passed to the superclass unchanged. The cast below
    // requires the view's resolver to be an XmlSchemaMetadataResolver.
    if (position != null) {
      if (key.getNodeType() == Node.ELEMENT_NODE) {
        QualifiedName qname = key.getElementQName();
        Node node = position.getContainerNode();
        XmlSchemaMetadataResolver resolver =
          (XmlSchemaMetadataResolver)view.getXmlMetadataResolver();
        XmlKey parent = resolver.getNodeXmlKey(node);

        // The key is chosen from the parent's key and the element's qualified name, so the same
        // palette item can become a different key under different parents.
        key = resolver.getXmlKeyForInsertion(parent, qname);
      }
    }

    return super.doInsertion(view, key, position);
  }

  /**
   * Created once when the class loads and handed out by getInstance.
   */
  private static final XMLPaletteItemHandler instance = new XmlSchemaItemHandler();
}
