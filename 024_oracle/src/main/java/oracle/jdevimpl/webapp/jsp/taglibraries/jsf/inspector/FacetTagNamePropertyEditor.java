package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdevimpl.webapp.inspector.propertyeditor.StringPropertyEditor;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacetUtils;

import org.w3c.dom.Node;

/**
 * Property editor for facet tags name attributes. 
 *
 * The list of tags returned consists of the facet names allowed
 * for the parent component, minus those already used, sorted.
 *
 */
public class FacetTagNamePropertyEditor
  extends StringPropertyEditor
{
  /**
   * Prepare a sorted list of the facet names allowed for the parent
   * component which are not yet used by other facets tags.
   */
  public String[] getTags()
  {
    Node facetsTag = getOwnerNode();
    if (facetsTag != null)
    {
      Node component = facetsTag.getParentNode();
      if (component != null)
      {
        List availableFacetNames =
          FacetUtils.getFacetNames(component,
                                   (JDevXmlContext) getXmlContext());
        
        if (!availableFacetNames.isEmpty())
        {
          // The copy is what removeAnyUsedFacetNames receives, so availableFacetNames itself is
          // left as getFacetNames returned it.
          List localFacetNames = new ArrayList(availableFacetNames);
          FacetUtils.removeAnyUsedFacetNames(component,
                                             facetsTag,
                                             localFacetNames);
          
          if (!localFacetNames.isEmpty())
          {
            Collections.sort(localFacetNames);
            return (String[]) localFacetNames.toArray(
                     new String[localFacetNames.size()]);
          }
        }
      }
    }
    // Reached when there is no owner, no parent, no allowed facet names, or every allowed name is
    // already used.
    return super.getTags();
  }
}
