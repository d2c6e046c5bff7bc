package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.util.Collections;
import java.util.List;

import oracle.ide.Context;
import oracle.jdeveloper.webapp.metadata.types.DefaultJspVariable;
import oracle.jdeveloper.webapp.metadata.types.JspVariableGatherer;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.DataTableWizard;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * DataTableJspVariableGatherer
 */
public class DataTableJspVariableGatherer extends JspVariableGatherer {
  /**
   * Construct a DataTableJspVariableGatherer.
   */
  public DataTableJspVariableGatherer() {
    super();
  }

  /**
   * Get a List of the JspVariables defined in the scope of the given element.
   *
   * @param context the Context
   * @param appElement the dataTable element
   * @return the List of variables
   */
  public List gatherScopedVariables(Context context, Node appElement) {
    // The caller must pass an Element; any other node type throws ClassCastException.
    Element dataTableElement = (Element) appElement;
    // DOM getAttributeNS returns an empty string, not null, for a missing attribute, so a length
    // check is enough.
    String var = dataTableElement.getAttributeNS(null, "var");

    if (var.length() != 0) {
      String className = DataTableWizard.getDataTableClassName(dataTableElement);
      return
            Collections.singletonList(
               new DefaultJspVariable(var, className, 1, 0));
    }
    else {
      // The shared empty list is immutable; callers must not add to it.
      return Collections.EMPTY_LIST;
    }
  }

  /**
   * Get a List of the unscoped JspVariables defined by the given element.
   *
   * @param context the Context
   * @param appElement the dataTable element
   * @return an empty List
   */
  public List gatherUnscopedVariables(Context context, Node appElement) {
    // The var is only in scope inside the table, so nothing is exposed to the page.
    return Collections.EMPTY_LIST;
  }
}
