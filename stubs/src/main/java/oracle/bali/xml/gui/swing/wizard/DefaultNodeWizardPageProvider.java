// Stand-in for the IDE's XML editor: the default pages of a node wizard (the node's common and additional attributes: none in the stand-in).
package oracle.bali.xml.gui.swing.wizard;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public class DefaultNodeWizardPageProvider
  implements NodeWizardPageProvider
{
  private XmlContext _context;
  private XmlKey _key;
  private Node _node;
  private DomPosition _position;
  private boolean _creation;

  /** Sets what the wizard is for, then makes its pages. */
  public void initialize(XmlContext context, XmlKey key, Node node, DomPosition position, boolean creation)
  {
    _context = context;
    _key = key;
    _node = node;
    _position = position;
    _creation = creation;
    initializePages();
  }

  protected void initializePages()
  {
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

  public DomPosition getDomPosition()
  {
    return _position;
  }

  public boolean isCreation()
  {
    return _creation;
  }

  protected boolean showCommonPage()
  {
    return true;
  }

  protected boolean showAdvancedPage()
  {
    return true;
  }

  /** The help topic of the wizard's pages (of a creation wizard when creation); the stand-in has no help topics. */
  protected String getHelpID(boolean creation)
  {
    return null;
  }

  public String getWizardTitle()
  {
    return _key == null ? null : _key.getLocalName();
  }

  public int getWizardPageCount()
  {
    return 0;
  }

  public WizardPage getWizardPage(int index)
  {
    throw new IndexOutOfBoundsException(String.valueOf(index));
  }

  public void wizardValidatePage(WizardEvent event)
  {
  }

  /** Finishes the pages; false when one refuses. */
  public boolean doFinish(BaseWizard wizard)
  {
    return true;
  }

  public void dispose(boolean creation)
  {
  }
}
