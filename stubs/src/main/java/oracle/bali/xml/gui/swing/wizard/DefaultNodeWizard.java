// Stand-in for the IDE's XML editor: the node wizard a key gets by default (makes the element of the key; its dialog shows the provider's pages).
package oracle.bali.xml.gui.swing.wizard;

import java.awt.Frame;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Node;

public class DefaultNodeWizard
  extends AbstractNodeWizard
  implements oracle.bali.xml.util.NodeCustomizer
{
  private XmlContext _context;
  private XmlKey _key;
  private Node _node;
  private NodeWizardPageProvider _pageProvider;

  /** The node of key to go at pos: prototypeNode, else a new element of the key, set up by the model. */
  public Node createNode(XmlContext context, XmlKey key, DomPosition pos, Node prototypeNode)
  {
    _context = context;
    _key = key;
    XmlModel model = context.getModel();
    Node node = prototypeNode;
    if (node == null && key.getNodeType() == Node.ELEMENT_NODE)
      node = model.getDocument().createElementNS(key.getNamespace(), key.getLocalName());
    if (node != null)
      model.initializeNewNode(node, key);
    _node = node;
    return node;
  }

  public XmlContext getContext()
  {
    return _context;
  }

  public XmlKey getXmlKey()
  {
    return _key;
  }

  public Node getNode()
  {
    return _node;
  }

  protected DefaultNodeWizardPageProvider createPageProvider()
  {
    return new DefaultNodeWizardPageProvider();
  }

  protected NodeWizardPageProvider getWizardPageProvider()
  {
    if (_pageProvider == null)
      _pageProvider = createPageProvider();
    return _pageProvider;
  }

  public String getWizardTitle()
  {
    return getWizardPageProvider().getWizardTitle();
  }

  /** The wizard of the provider's pages. */
  protected BaseWizard createWizard(boolean creation)
  {
    Wizard wizard = new Wizard();
    NodeWizardPageProvider provider = getWizardPageProvider();
    for (int i = 0; i < provider.getWizardPageCount(); i++)
      wizard.addPage(provider.getWizardPage(i));
    return wizard;
  }

  protected WizardDialog createDialog(BaseWizard wizard, Frame parent)
  {
    return new WizardDialog(wizard, parent);
  }

  // edits an existing node in the wizard's dialog; true when it closed with OK (the provider then disposed with true)
  public boolean customizeNode(XmlContext context, Node node, XmlKey key)
  {
    _context = context;
    _key = key;
    _node = node;
    NodeWizardPageProvider provider = getWizardPageProvider();
    if (provider instanceof DefaultNodeWizardPageProvider)
      ((DefaultNodeWizardPageProvider) provider).initialize(context, key, node, null, false);
    BaseWizard wizard = createWizard(false);
    boolean ok = createDialog(wizard, null).runDialog();
    provider.dispose(ok);
    return ok;
  }

  // the wizard as the customizer of existing nodes
  /** Whether the wizard edits node: an element. */
  public boolean isNodeCustomizable(XmlContext context, Node node, XmlKey key)
  {
    return node != null && node.getNodeType() == Node.ELEMENT_NODE;
  }
}
