/*
 * Edits a form action attribute through a drop-down of possible action targets in the project and
 * a URL chooser limited to page extensions. The drop-down comes from the two-argument
 * HtmlUtils.getPossibleActionTargets. A URL picked in the chooser is made relative to the current
 * context with HtmlUtils.getRelativeString before being stored.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.jdevimpl.webapp.common.VisualArb;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.common.html.URIUtils;

/**
 * The URI chooser for html:form/action.
 */
public class HtmlFormActionPropertyEditor
  extends AbstractURLChooserPropertyEditor
  implements AttributeValueItemProvider
{
  public List getAttributeValueItems()
  {
    final Context context = getContext();
    Project project = context.getProject();

    // With no project there is nothing to search, so an empty, immutable list is returned.
    if (project == null)
      return Collections.EMPTY_LIST;
    
    return HtmlUtils.getPossibleActionTargets(context, project);
  }
  
  public boolean hasCustomRenderer()
  {
    return false;
  }

  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem value)
  {
    return null;
  }
  
  protected URLChooser createURLChooser()
  {
    return 
      URIUtils.getURIURLChooser(
            getContext(),
            new DefaultURLFilter(
              VisualArb.getString(VisualArb.FORM_ACTION_PROPERTY_EDITOR_FILTER_DESCRIPTION),
                new String[] { ".jsp", ".jspx", ".html", ".htm", ".uix" }));
  }

  protected void dialogClosing(URLChooser chooser)
    throws PropertyVetoException
  {
    // Nothing is stored when no URL was picked or the chosen URL is null, leaving the current
    // value unchanged.
    if (chooser.getSelectedURLs().length > 0)
    {
      URL url = chooser.getSelectedURL();
      
      if (null != url)
        setValue(HtmlUtils.getRelativeString(getContext(),url));
    }
  }
}
