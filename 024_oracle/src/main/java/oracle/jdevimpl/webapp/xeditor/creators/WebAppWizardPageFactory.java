package oracle.jdevimpl.webapp.xeditor.creators;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/**
 * Supplies pages and an optional title for node wizards. Page names from all factories are merged,
 * duplicates dropped, and compared with equals.
 */
public interface WebAppWizardPageFactory
{
  public final static String COMMON_ATTRIBUTES_PAGE   = "COMMON";
  public final static String ADDITIONAL_ATTRIBUTES_PAGE      = "ADDITIONAL";

  /**
   * Used when no factory applies. The array is shared, so callers must not modify it.
   */
  public static final String [] ALL_PAGES_REQUESTED = {COMMON_ATTRIBUTES_PAGE,
                                                       ADDITIONAL_ATTRIBUTES_PAGE };

  /**
   * If every factory requests none, the wizard shows only factory pages, with previous and next
   * hidden.
   */
  public final static String[] NO_PAGES_REQUESTED = {};

  /**
   * <p>Returns the array of page names, out of the list which is supported by
   *    WebAppWizardPageFactory implementations.
   * @see #ALL_PAGES_REQUESTED
   * @see #NO_PAGES_REQUESTED
   */
  public String[]
  getRequestedPages();
  
/**
 * <p>Returns whether this WebAppWizardPageFactory is the appropriate one for
 *    use in this context.
 */
  public boolean
  supportsContext(
    XmlContext xmlContext,
    XmlKey xmlKey,
    boolean creation);
  
  /**
   * <p>Creates and returns a new WebApp wizard page which will be shown in
   *    the currently active wizard.
   * @param xmlContext an xmlContext instance, indicating the model to operate
   *   in and providing translation services
   * @param xmlKey the key object for the wizard
   * @param node the node for this wizard
   * @param pos the position this node would be placed at
   * @param creation Whether this wizard is creating a new node or editing an existing
   *   node
   */
  public WebAppWizardPage
  createWebAppWizardPage(
    XmlContext xmlContext,
    XmlKey xmlKey,
    Node node,
    DomPosition pos,
    boolean creation);

  /**
   * <p>Optionally overrides the title of the parent wizard.
   */
  public String
  getWizardTitleOverride(
    XmlContext xmlContext,
    XmlKey xmlKey,
    Node node,
    boolean creation);
}
