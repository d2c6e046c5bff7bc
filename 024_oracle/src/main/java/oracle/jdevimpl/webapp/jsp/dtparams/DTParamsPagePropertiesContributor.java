/*
 * Decides per context whether the page-properties dialog gets a design-time parameters
 * contribution: only JSP source nodes get one, and any other node yields null.
 */
package oracle.jdevimpl.webapp.jsp.dtparams;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesContribution;
import oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesContributor;

public class DTParamsPagePropertiesContributor extends PagePropertiesContributor
{

  public PagePropertiesContribution createContextContribution(Context context)
  {
    Node node = context.getNode();
    if (node instanceof JspSourceNode) 
    {
      return new DTParamsPagePropertiesContribution(context);
    }
    return null;
  } 
}
