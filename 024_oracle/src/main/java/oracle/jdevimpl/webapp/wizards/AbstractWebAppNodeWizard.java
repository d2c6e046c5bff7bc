/*
 * Links the XML model's node creation and node customization to this wizard dialog. createNode
 * creates and initializes a new element, runs the wizard and then fixes namespace prefixes;
 * customizeNode runs the wizard on an existing node. Both store the node, context, key and a
 * creating flag in fields before calling invoke, so subclasses can read that state through the
 * getters while the wizard runs.
 */
package oracle.jdevimpl.webapp.wizards;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

import org.w3c.dom.Node;

//
// class AbstractWebAppNodeWizard
//
public abstract class AbstractWebAppNodeWizard extends AbstractWebAppWizard
    implements NodeCustomizer, NodeCreator
{
  public AbstractWebAppNodeWizard()
  {
    super();
  }

  public Node createNode(XmlContext context, XmlKey xmlKey,
                         DomPosition comparator, Node featureElement)
  {
    // Clears the node first so a failed creation does not leave a node from an earlier call
    // visible.
    _mNode = null;
    _mContext = context;
    _mXmlKey = xmlKey;
    _mPosition = comparator;

    Node node = null;

    Node element = null;

    XmlModel model = context.getModel();

    // The read lock is held only while the element is created, not while the wizard runs.
    model.acquireReadLock();
    try
    {

      element = model.getDocument().createElementNS(xmlKey.getTargetNamespace(), xmlKey.getLocalName());

    }
    finally
    {
      model.releaseReadLock();
    }

    // If the model rejects initialization, node stays null, the wizard is never shown and null is
    // returned.
    if (model.initializeNewNode(element, xmlKey))
    {
      node = element;
    }

    if (node != null)
    {

      _mNode = node;

      _mIsCreating = true;

      // invoke returns true only when the wizard finishes, so a cancelled wizard makes createNode
      // return null.
      if (invoke(JDevXmlContext.createContext((JDevXmlContext) context)))
      {

        configureProject(context, xmlKey, comparator, featureElement, node);
      }
      else
        node = null;
    }

    return node;
  }

  public boolean isNodeCustomizable(XmlContext xmlContext,
                                    Node node,
                                    XmlKey xmlKey)
  {
    // Every node is reported as customizable, whatever its context or key.
    return true;
  }

  public boolean customizeNode(XmlContext xmlContext,
                               Node node,
                               XmlKey xmlKey)
  {
    _mNode = node;
    _mContext = xmlContext;
    _mXmlKey = xmlKey;
    _mPosition = null;
    _mIsCreating = false;
    return invoke(JDevXmlContext.createContext((JDevXmlContext) xmlContext));
  }


  protected void configureProject(XmlContext context, XmlKey xmlKey,
                                  DomPosition positioner,
                                  Node featureElem, Node node)
  {
    // Elements in an HTML namespace are skipped; for other elements the model fixes prefixes
    // between the document element and the new node.
    if (!NamespaceManager.getInstance().isHtmlNamespace(xmlKey.getNamespace(),
             context.getGrammarProvider()))
    {
      XmlModel model = context.getModel();
      model.fixPrefixes(
         model.getDocument().getDocumentElement(), node, null);
    }
  }

  protected boolean isCreating()
  {
    return _mIsCreating;
  }
  
  protected Node getNode()
  {
    return _mNode;
  }
  
  protected XmlKey getXmlKey()
  {
    return _mXmlKey;
  }
  
  protected XmlContext getXmlContext()
  {
    return _mContext;
  }

  private Node _mNode;
  private XmlContext _mContext;
  private XmlKey _mXmlKey;
  private DomPosition _mPosition;

  private boolean _mIsCreating;
}
