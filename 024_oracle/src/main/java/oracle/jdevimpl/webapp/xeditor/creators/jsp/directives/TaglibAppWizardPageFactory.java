/*
 * Builds the wizard page for a JSP taglib directive, which names a tag library by either a uri or
 * a tagDir attribute, plus a prefix. The factory looks up the JSP libraries available to the
 * project behind the JDev context and gives them to a TaglibPanel. The page fills the panel from
 * the element only when editing an existing directive and writes exactly one of uri or tagDir back
 * on deactivate. doFinish validates prefix and uri/tagDir, and handleFinished adds the chosen
 * library to the project.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.directives;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TaglibAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  private static final String PREFIX_PROPERTY_NAME = "prefix";

  private static final String URI_PROPERTY_NAME = "uri";

  private static final String TAG_DIR_PROPERTY_NAME = "tagDir";

  public TaglibAppWizardPageFactory()
  {
    super();
  }


  /**
   * getJProject casts the context, so it must be a JDevXmlContext; the node is cast to Element.
   */
  public WebAppWizardPage createWebAppWizardPage(XmlContext context, XmlKey key,
    Node node, DomPosition position, boolean isCreating)
  {
    JspLibrary libraries[] = TldUtils.getAvailableJspLibraries(getJProject(
      context));

    TaglibPanel taglibPanel = new TaglibPanel(libraries);

    return new TaglibWebAppWizardPage(taglibPanel, (Element) node, context,
      isCreating);
  }

  public String[] getRequestedPages()
  {
    return WebAppWizardPageFactory.NO_PAGES_REQUESTED;
  }

  private static final class TaglibWebAppWizardPage extends WebAppWizardPage
  {
    private final TaglibPanel m_TaglibPanel;

    private final boolean m_IsCreating;

    private final Element m_Element;

    private final XmlContext m_Context;


    public TaglibWebAppWizardPage(TaglibPanel taglibPanel, Element element,
      XmlContext context, boolean isCreating)
    {
      super(new ContainingPanel(taglibPanel, "f1_jsptaglibdirective_html"),
        "TagLib");

      m_TaglibPanel = taglibPanel;
      m_TaglibPanel.setBorder(null);
      m_IsCreating = isCreating;
      m_Element = element;
      m_Context = context;
    }


    public void activate()
    {
      // When creating, the element is not read and the panel keeps its defaults.
      if (!m_IsCreating)
      {
        String tagDir = getAttributeValue(m_Element, TAG_DIR_PROPERTY_NAME);

        // A non-empty tagDir wins, and uri is loaded only when tagDir is empty, so an element that
        // carries both shows only tagDir. The length() call relies on getAttributeValue not
        // returning null.
        if (tagDir.length() != 0)
        {
          m_TaglibPanel.setTagDir(tagDir);
        }
        else
        {
          m_TaglibPanel.setURI(getAttributeValue(m_Element, URI_PROPERTY_NAME));
        }

        m_TaglibPanel.setPrefix(getAttributeValue(m_Element,
          PREFIX_PROPERTY_NAME));
      }
    }

    public void deactivate()
    {
      // Keeps exactly one of uri and tagDir: the selected mode's attribute is written and the
      // other is removed, so switching modes leaves no stale attribute behind.
      if (m_TaglibPanel.isURISelected())
      {
        setAttributeValue(m_Element, URI_PROPERTY_NAME,
          m_TaglibPanel.getURI());
        m_Element.removeAttributeNS(null, TAG_DIR_PROPERTY_NAME);
      }
      else
      {
        m_Element.removeAttributeNS(null, URI_PROPERTY_NAME);
        setAttributeValue(m_Element, TAG_DIR_PROPERTY_NAME,
          m_TaglibPanel.getTagDir());
      }

      setAttributeValue(m_Element, PREFIX_PROPERTY_NAME,
        m_TaglibPanel.getPrefix());
    }


    public void handleFinished(WizardEvent wizardEvent)
    {
      // Acts only for events with ID 2004 and only in URI mode. The URI is resolved to a
      // JspLibrary, and only a library that is found is added to the project; an unknown URI is
      // skipped without any message.
      if (wizardEvent.getID() == 2004
        && m_TaglibPanel.isURISelected())
      {
        JspLibrary lib = JSPTagUtils.getJspLibraryByURI(m_TaglibPanel
          .getURI(), getProject());

        if (lib != null)
        {
          JSPTagUtils.updateProjectWithTagLibrary(lib, getProject());
        }
      }
    }

    /**
     * Checks the attributes stored on the element rather than the panel fields, so the panel's
     * values must already have been written by deactivate for the checks to see them.
     */
    public boolean doFinish(BaseWizard wizard)
    {
      if (!doFinishCheckRequiredAttribute(wizard, m_Element,
        PREFIX_PROPERTY_NAME, m_TaglibPanel.getPrefixComponent()))
      {
        return false;
      }

      // Fails only when both uri and tagDir are empty; either one alone is enough.
      if ((getAttributeValue(m_Element, URI_PROPERTY_NAME).length() == 0)
        && getAttributeValue(m_Element, TAG_DIR_PROPERTY_NAME).length() == 0)
      {
        doFinishCheckRequiredError(wizard, JspArb.getString(JspArb.TAGLIB_DIRECTIVE_URI_OR_TAGDIR_REQUIRED_ERROR_MESSAGE),
          JspArb.getString(JspArb.UTILITY_MISSING_REQUIRED_FIELD_ERROR_TITLE), null, null);

        return false;
      }

      return true;
    }

    private Project getProject()
    {
      return getJProject(m_Context);
    }
  }

  /**
   * The cast is unchecked, so any XmlContext that is not a JDevXmlContext throws
   * ClassCastException.
   */
  private static Project getJProject(
    XmlContext context)
  {
    return ((JDevXmlContext) context).getProject();
  }

}
