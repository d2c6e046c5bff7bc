/*
 * Wraps a lifecycle element of a faces configuration DOM and exposes its phase-listener children
 * in two forms: a StringNamedList over the listener values and a plain list of the raw element
 * nodes. Each list is built on its first request and kept in a field, so later calls return the
 * same object. The node scan walks only the direct children and holds the model's read lock for
 * the walk when a model is present.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.StringNamedList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LifeCycleImpl
  extends IDHolderImpl
  implements LifeCycle
{

  public LifeCycleImpl(XmlModel model, Node node, XmlKey key)
  {
    super(model, node, key);
  }

  public List getPhaseListeners()
  {
    // Built lazily on the first call and reused afterwards, so every caller shares one list bound
    // to this node.
    if (_phaseListeners == null)
      _phaseListeners = new StringNamedList("phase-listener", null, getModel(), getNode());
    return _phaseListeners;
  }

  public List getPhaseListenerNodes()
  {
    // The node list is a snapshot built once; it is not rebuilt later, so elements added to or
    // removed from the DOM afterwards do not change it.
    if (_phaseListenerNodes == null)
      _createNodeList();

    return _phaseListenerNodes;
  }

  // Collects the phase-listener child elements in the JSF (or no) namespace
  private void _createNodeList()
  {
    _phaseListenerNodes = new ArrayList();

    // The lock is taken only when a model exists, and the finally block checks the same condition,
    // so acquire and release stay paired even if the scan throws.
    if (getModel() != null)
      getModel().acquireReadLock();
    try
    {
      NodeList nl = getNode().getChildNodes();
      // A null child list is treated as zero children, which leaves the result empty.
      int len = nl == null ? 0 : nl.getLength();

      for (int i = 0; i < len; i++)
      {
        Node n = nl.item(i);

        String ns = n.getNamespaceURI();
        // Only element nodes can match, and the namespace may be the JSF configuration one, empty,
        // or absent, so documents written with or without that namespace are both read.
        if ((n.getNodeType() == Node.ELEMENT_NODE) &&
            ("http://java.sun.com/JSF/Configuration".equals(ns) ||
             "".equals(ns) || ns == null) &&
            n.getLocalName().equals(_PHASE_LISTENER))
        {
          _phaseListenerNodes.add(n);          
        }
      }
    }
    finally
    {
      if (getModel() != null)
        getModel().releaseReadLock();
    }
  }

  private static final String _LIFE_CYCLE = "lifecycle";
  private static final String _PHASE_LISTENER = "phase-listener";

  public static final XmlKey XML_KEY = createKey(_LIFE_CYCLE);

  private static final XmlKey _PHASE_LISTENER_KEY =
    createKey(_PHASE_LISTENER);

  /**
   * Both fields start null and serve as the "not yet built" markers for the lazy getters above.
   */
  private List _phaseListeners;
  private List _phaseListenerNodes;
}
