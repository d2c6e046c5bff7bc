/*
 * Starter factory that accepts a target when an ejb-jar.xml location can be found for its project.
 * Otherwise it adds an error naming the target node to errors and returns null. createStarterImpl
 * returns a plain Oc4jStarter and ignores the cookie.
 */
package oracle.jdevimpl.runner.oc4j;

import java.net.URL;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.runner.RunMgrArb;

public final class EjbStarterFactory extends Oc4jStarterFactory
{
  protected Object canStartImpl(Oc4jAdmin oc4jAdmin, List errors)
  {
    Node origNode = oc4jAdmin.getTargetNode();
    return
      checkEjbJarXmlExists(oc4jAdmin.getJProject(),
                           origNode, errors) ? Boolean.TRUE : null;
  }

  protected Oc4jStarter createStarterImpl(Oc4jAdmin oc4jAdmin,
                                          Oc4jStarterCookie oc4jStarterCookie)
  {
    return new Oc4jStarter(oc4jAdmin);
  }

  private static boolean checkEjbJarXmlExists(Project jProject, Node node,
                                              List errors)
  {
    final URLPath sourcePath =
      PathsConfiguration.getInstance(jProject).getProjectSourcePath();
    // The project's own ejb-jar node URL is tried first, then META-INF/ejb-jar.xml qualified
    // against the project source path.
    URL ejbJarXml = EjbAppManager.findEjbJarNodeURL(jProject);
    if (ejbJarXml == null)
    {
      ejbJarXml = sourcePath.toQualifiedURL("META-INF/ejb-jar.xml");
    }
    // The check rests only on one of these calls giving a non-null URL.
    if (ejbJarXml != null)
    {
      return true;
    }
    else
    {
      // No ejb-jar.xml file was found
      final String error =
        RunMgrArb.format(RunMgrArb.OC4J_EJB_STARTER_ERROR_MISSING_EJB_JAR_XML, node.getShortLabel());
      errors.add(error);
      return false;
    }
  }
}
