package oracle.jdeveloper.webapp.metadata.types;

import java.util.List;

import oracle.ide.Context;

import org.w3c.dom.Node;

/**
 * A class that knows about the EL variables defined in the JSP.
 *
 */

public abstract class JspVariableGatherer {
  /**
   * Gather all unscoped variables in a JSP Document.  Typically, this is
   * variable declarations that appear above the initial declarations.
   *
   * @param lastContext The last context before the generic jsp expression node
   *                    is reached.
   * @param jspDocument The entire jspDocument we are parsing for
   *                    variables.
   * @return A list of JspVariables
   */
  public abstract List gatherUnscopedVariables(Context lastContext, Node jspDocument);

  /**
   * Gather all JSP Variable that exist in a particular scope body.
   *
   * @param scopedNodeBody The jsp expression node scoped body node.  This is frequently
   *                       another JSP expression or CDATA node.
   * @return A list of JspVariables
   */
  public abstract List gatherScopedVariables(Context lastContext, Node scopedNodeBody);

}
