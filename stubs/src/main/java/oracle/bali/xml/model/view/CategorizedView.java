// Stand-in for the IDE's XML library: a view that groups the children of a document's root into named categories, each shown under a category node of its own.
package oracle.bali.xml.model.view;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;

public abstract class CategorizedView extends XmlView
{
  /** The categories, in the order they are shown. */
  protected abstract List getCategories();

  /** Whether key is the key of one of the view's category nodes (a category's name in no namespace). */
  public boolean isCategoryNodeKey(XmlKey key)
  {
    if (key == null || key.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE || key.getElementQName() == null
        || key.getElementQName().getNamespace() != null || key.getElementQNamePath().size() != 1)
      return false;
    List categories = getCategories();
    return categories != null && categories.contains(key.getElementQName().getName());
  }
}
