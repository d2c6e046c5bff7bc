package oracle.jdevimpl.webservices.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Project;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbContainer;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;

/**
 * Looks up EJB information for a project.
 */
public class EJBUtil {

  public static final int EJB_REMOTE_INTERFACE = 1;
  public static final int EJB_BEAN_CLASS = 2;
  public static final int EJB_HOME_INTERFACE = 3;
  public static final int NOT_IN_EJB = 0;

  /**
   * Determine if the passed in class name is one of the EJB files for the project.
   * @param className the class name to look up
   * @param project
   * @return EJB_REMOTE_INTERFACE, EJB_BEAN_CLASS, EJB_HOME_INTERFACE or NOT_IN_EJB
   */
  public static int getEJBUse(String className, Project project) {
    List ejbEngines = getEJBEngines(project);
    // A null engine list, meaning the project has no EJB jar node, yields NOT_IN_EJB.
    for (int i=0; ejbEngines != null && i < ejbEngines.size(); i++) {
      EjbEngine ejbEngine = (EjbEngine) ejbEngines.get(i);
      // The first engine that matches wins. Within one engine the remote interface is tested
      // before the bean and the home. A null className throws.
      if (className.equals(ejbEngine.getRemote()))
        return EJB_REMOTE_INTERFACE;
      if (className.equals(ejbEngine.getBean()))
        return EJB_BEAN_CLASS;
      if (className.equals(ejbEngine.getHome()))
        return EJB_HOME_INTERFACE;
    }
    return NOT_IN_EJB;
  }
  
  /**
   * Get all of the ejb engines for the given project
   * @param project
   * @return the EJB engines, or null if the project has no EJB jar node
   */
  public static List getEJBEngines(Project project) {
    
    EjbJarNode ejbNode = EjbAppManager.findEjbJarNode(project);
      
      List engines = null;
      // Extract classes
      if (ejbNode != null) {
        
        Iterator ejbJarStuff = ejbNode.getChildren();
        // Created only when a jar node exists, so an EJB project with no containers gives an empty
        // list rather than null.
        engines = new ArrayList();
          
        while (ejbJarStuff.hasNext()) {
          Object p = ejbJarStuff.next();
          // Children that are not EjbContainer are skipped.
          if ( p instanceof EjbContainer ) {
            EjbContainer ejbCont  = (EjbContainer) p;
            EjbEngine ejbEngine = ejbCont.getEjbEngine();
            engines.add(ejbEngine);
          }
        }// while has next - more stuff in ejb node
        
      }// if ejbNode is not null (the project is indeed an ejb project).
    
      return engines;
  }
}
