/*
 * Starter factory for targets for which the project's EJB module engine reports an EJB 3.0 engine.
 * canStartImpl returns Boolean.TRUE for such a JavaSourceNode and null otherwise, adding nothing
 * to errors. createStarterImpl returns a plain Oc4jStarter and ignores the cookie.
 */
package oracle.jdevimpl.runner.oc4j;

import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.model.JavaSourceNode;

public final class Ejb30StarterFactory extends Oc4jStarterFactory
{
  protected Object canStartImpl(Oc4jAdmin oc4jAdmin, List errors)
  {
    Node origNode = oc4jAdmin.getTargetNode();
    return
      checkIsEjb30Node(oc4jAdmin.getJProject(),
                       origNode, errors) ? Boolean.TRUE : null;
  }

  protected Oc4jStarter createStarterImpl(Oc4jAdmin oc4jAdmin,
                                          Oc4jStarterCookie oc4jStarterCookie)
  {
    return new Oc4jStarter(oc4jAdmin);
  }

  private static boolean checkIsEjb30Node(Project jProject, Node node,
                                          List errors)
  {
    // Any other node type is rejected without asking the module engine.
    if (node instanceof JavaSourceNode)
    {
      final EjbModuleEngine ejbModuleEngine =
        EjbAppManager.getEjbModuleEngine(jProject);
      return
        (ejbModuleEngine.getEjb30Engine((JavaSourceNode)node) != null);
    }
    return false;
  }
}
