package oracle.adfdtinternal.view.faces.addin;

import java.util.HashSet;
import java.util.Set;

import oracle.bali.xml.model.SetChangeEvent;
import oracle.bali.xml.model.SetChangeListener;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Sets up the namespace-specific model listeners of the component library on each XML editing
 * context: the namespaces the context's document uses are watched, and ADFNamespaceListener is
 * told of those a change of the model adds.
 */
public class ADFFacesXmlContextListener implements XmlContextSetupHook
{
  public void setup(XmlContext context)
  {
    XmlModel model = context.getModel();
    if (model == null)
      return;
    Set namespaces;
    try
    {
      namespaces = _getNamespaces(model.getDocument());
    }
    catch (RuntimeException e)
    {
      // a document that can't be read has no namespaces to watch
      return;
    }
    model.addModelListener(new NamespaceTracker(model, namespaces, new ADFNamespaceListener()));
  }

  /** The namespaces of the document's elements. */
  static Set _getNamespaces(Document document)
  {
    Set namespaces = new HashSet();
    if (document != null)
      _addNamespaces(document.getDocumentElement(), namespaces);
    return namespaces;
  }

  private static void _addNamespaces(Element element, Set namespaces)
  {
    if (element == null)
      return;
    if (element.getNamespaceURI() != null)
      namespaces.add(element.getNamespaceURI());
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
      if (child instanceof Element)
        _addNamespaces((Element) child, namespaces);
  }

  /** Tells its listener of the namespaces each change of the model adds to its document. */
  private static final class NamespaceTracker implements XmlModelListener
  {
    private final XmlModel _model;
    private final SetChangeListener _listener;
    private Set _namespaces;

    NamespaceTracker(XmlModel model, Set namespaces, SetChangeListener listener)
    {
      _model = model;
      _namespaces = namespaces;
      _listener = listener;
    }

    public void modelChanged(XmlModelEvent event)
    {
      Set now = _getNamespaces(_model.getDocument());
      Set added = new HashSet(now);
      added.removeAll(_namespaces);
      _namespaces = now;
      if (!added.isEmpty())
        _listener.setChanged(new SetChangeEvent(_model, added));
    }

    public void invalidate(XmlModelEvent event)
    {
    }
  }
}
