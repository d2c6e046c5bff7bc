/*
 * Edits the web resource collections of one security constraint as a master list. On entry, the
 * list is bound to the constraint found through the traversable context, and each entry is
 * labelled by its web resource name. A selected entry is shown in two tabs, one for URL patterns
 * and one for HTTP methods. New entries come from the Details dialog, which asks only for the
 * name.
 */
package oracle.jdevimpl.deploy.war.dd;

import javax.swing.JTextField;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.j2ee.war.SecurityConstraint;
import oracle.jdeveloper.xml.j2ee.war.WebResourceCollection;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class WebResourceCollectionPanel
  extends MasterPanel
{
  public WebResourceCollectionPanel()
  {
    super(WarArb.getString(WarArb.WEB_RESOURCE_COLLECTIONS_LABEL),
          "f1_ddwebsectr_webres_html");
  }

  protected void onEntryImpl(final TraversableContext tc)
  {
    // The constraint is looked up from the context on every entry instead of being held in a
    // field, so the list always follows whichever constraint is current.
    SecurityConstraint securityConstraint = WebAppEditor.getSecurityConstraint(tc);
    setElementList(securityConstraint.getWebResourceCollections());
  }

  protected String getElementListItemKey()
  {
    return "web-resource-collection";
  }

  protected String getDisplayName(Object data)
  {
    // The cast is unchecked, so the element list must hold only WebResourceCollection objects.
    return ((WebResourceCollection)data).getWebResourceName();
  }

  protected boolean isDetailBorderDrawn()
  {
    return false;
  }

  protected DetailPanel newCreatePanel()
  {
    // Passing true builds Details in its dialog form rather than the embedded form.
    return new Details(true);
  }

  // Sub-DetailPanels
  protected Traversable newDetailPanel()
  {
    // Tabs appear in array order, URL patterns first and then HTTP methods. Each tab is given as a
    // class rather than a built panel.
    Navigable[] navs = new Navigable[2];
    {
      navs[0] = new Navigable(WarArb.getString(WarArb.WL_WAR_SECURITY_CONSTRAINT_URL_PATTERNS_TAB_TITLE),
                              UrlPatternsPanel.class);

      navs[1] = new Navigable(WarArb.getString(WarArb.WL_WAR_SECURITY_CONSTRAINT_HTTP_METHODS_TAB_TITLE),
                              HttpMethodsPanel.class);      
    }

    return new TabbedPanel(navs);
  }

  // Details DetailPanel
  private static class Details
    extends DetailPanel
  {
    private final JTextField _tfWebResourceName =
      addWatchedTextField(WarArb.getString(WarArb.WL_WAR_SECURITY_CONSTRAINT_WEB_RESOURCE_NAME));

    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_ddwebsectr_webres_cr_html");
    }

    protected void onEntryImpl(final TraversableContext tc, final Object data)
    {
      WebResourceCollection wrc = (WebResourceCollection)data;
      // The name is copied into the field on entry, and onExitImpl writes the text back without
      // any check, so an empty field stores an empty name.
      _tfWebResourceName.setText(wrc.getWebResourceName());
    }

    protected void onExitImpl(final TraversableContext tc, final Object data)
    {
      WebResourceCollection wrc = (WebResourceCollection)data;
      wrc.setWebResourceName(_tfWebResourceName.getText());
    }

    protected String getDialogTitle()
    {
      return WarArb.getString(WarArb.WL_WAR_SECURITY_CONSTRAINT_ADD_WEB_RESOURCE_TITLE);
    }
  }
}
