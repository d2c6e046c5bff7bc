package oracle.jdevimpl.webapp.xeditor.creators;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/**
 * Supports every context and gives no title override, so the wizard falls back to the node's
 * display-name title.
 */
public abstract class WebAppWizardPageFactoryAdapter
  implements WebAppWizardPageFactory
{
/**
 * <p>Returns whether this WebAppWizardPageFactory is the appropriate one for
 *    use in this context.
 * <p>This version returns true for all inputs.  It should be overridden if
 *    you have any input variations for which it's inappropriate.
 */
  public boolean
  supportsContext(
    XmlContext xmlContext,
    XmlKey xmlKey,
    boolean creation)
  {
    return true;
  }
  
  /**
   * <p>Overrides the title of the parent wizard.
   * <p>This version returns null.
   */
  public String
  getWizardTitleOverride(
    XmlContext xmlContext,
    XmlKey xmlKey,
    Node node,
    boolean creation)
  {
    return null;
  }
}
