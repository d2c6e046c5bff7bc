/*
 * Represents the META-INF/weblogic-ejb-jar.xml descriptor of a project, supplying its
 * reader/writer, its editor dialog and its icon. findOrCreateIn builds a factory whose creation
 * and auto-update hooks bring the WebLogic bean list in line with the beans in the project's
 * ejb-jar.xml. The sync first adds an entry for each EJB that has none, using the EJB name as its
 * JNDI name. It then removes entries whose name matches no EJB. Adding runs before removing, so
 * the entries just added are never removed.
 */
package oracle.jdeveloper.xml.wl.ejb;

import java.awt.Component;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdevimpl.deploy.ejb.wl.WlEjbJarEditor;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

/**
 * Represents a <code>weblogic-ejb-jar.xml</code> deployment descriptor.
 * It extends the {@link DescriptorNode} class.
 */
public final
class WeblogicEjbJarNode extends DescriptorNode {
  /**
   * The path, relative to the project, that the factory uses to find or create the file.
   */
  public static final String REL_PATH = "META-INF/weblogic-ejb-jar.xml";

  @Override
  protected BindingIO newBindingIO() {
    // Supplies the IO object used to read and write this descriptor.
    return new WeblogicEjbJarIO();
  }


  @Override
  protected boolean showDialog(Component parent, Object descriptor,
                               Context context) {
    // The editor also receives the project's ejb-jar descriptor found through EjbJarHelper. The
    // descriptor is cast to WeblogicEjbJar, so the stored object must be of that type.
    Project project = context.getProject();
    EjbJar ejbJarElem = EjbJarHelper.findEjbJar(project);
    return new WlEjbJarEditor((WeblogicEjbJar) descriptor, this, ejbJarElem)
        .showDialog();
  }


  @Override
  protected Icon getIconImpl() {
    return DeployArb.getIcon(DeployArb.EJB_JAR_XML_ICON);
  }


  /**
   * Gets the stored descriptor object.
   * 
   * @return The WeblogicEjbJar or null.
   */
  public WeblogicEjbJar getWeblogicEjbJar() throws IOException {
    // Casts whatever getDescriptor stores, and passes on its IOException.
    return (WeblogicEjbJar) getDescriptor();
  }


  /**
   * Finds a WeblogicEjbJarNode associated with a project in the IDE model.
   * 
   * @param elem Any element in the IDE model that is not null.
   * @return The WeblogicEjbJarNode or null.
   */
  public static WeblogicEjbJarNode findInElement(Element elem) {
    // Delegates the search to DescriptorNode, keyed by this class.
    return (WeblogicEjbJarNode) DescriptorNode.findInElement(elem,
          oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode.class);
  }


  /**
   * Finds or creates a WeblogicEjbJarNode in the given project's META-INF
   * directory.
   * 
   * @param project The context project that cannot be null.
   * @param add If true, adds the node to the given project.
   * @param desiredEditor If true, the descriptor is opened in the editor
   * @return The Weblogic ejb-jar.xml node that cannot be null.
   */
  public static WeblogicEjbJarNode findOrCreateIn(Project project,
                                                  boolean add,
                                                  boolean desiredEditor)
      throws DeployException {
    // A new factory is built on every call so that its hooks capture this project.
    DescriptorNodeFactory factory = getDescriptorNodeFactory(project);
    return (WeblogicEjbJarNode) factory.
        findOrCreateIn(project, null, add, desiredEditor, true);
  }


  private static DescriptorNodeFactory getDescriptorNodeFactory(final Project project) {
    return new DescriptorNodeFactory(REL_PATH, WeblogicEjbJarNode.class) {
      @Override
      protected Object newDescriptor(DescriptorNode node, String version) throws IOException {
        // The superclass builds the descriptor, which is then filled from the project's EJBs
        // before it is returned.
        WeblogicEjbJar descriptor = (WeblogicEjbJar) super.newDescriptor(node, version);
        completeWeblogicEjbJar(descriptor, project);
        return descriptor;
      }

      @Override
      protected Object autoUpdateDescriptor(DescriptorNode node) throws IOException {
        // An existing descriptor is brought in line with ejb-jar.xml. If there is none, it is
        // returned as null without changes.
        WeblogicEjbJar descriptor = ((WeblogicEjbJarNode) node).getWeblogicEjbJar();
        if (descriptor != null) {
          completeWeblogicEjbJar(descriptor, project);
        }
        return descriptor;
      }
    };
  }


  private static void completeWeblogicEjbJar(WeblogicEjbJar descriptor,
                                             final Project project) {
    if (descriptor != null) {
      if (project != null) {
        // Without an ejb-jar node nothing changes. An IOException while reading it is printed, and
        // the descriptor is left as it was.
        EjbJarNode ejbJarNode = EjbAppManager.findEjbJarNode(project);
        if (ejbJarNode != null) {
          try {
            EjbJar ejbJar = ejbJarNode.getEjbJar();
            completeWeblogicEjbJar(descriptor, ejbJar);
          } catch (IOException ex) {
            ex.printStackTrace();
          }
        }
      }
    }
  }

  
  private static void completeWeblogicEjbJar(
    final WeblogicEjbJar descriptor,
    final EjbJar ejbJar) {
    // A missing ejb-jar or enterprise-beans element leaves the descriptor unchanged.
    if (descriptor != null && ejbJar != null) {
      EnterpriseBeans enterpriseBeans = ejbJar.getEnterpriseBeans();
      if (enterpriseBeans != null) {
        completeWeblogicEjbJar(descriptor, enterpriseBeans.getEjbs());
      }
    }
  }
  
  
  private static void completeWeblogicEjbJar(final WeblogicEjbJar descriptor,
                                             final ElementList ejbs) {
    // Worked example: EJBs {A,B} and WebLogic entries {B,C}. The fill step adds A, giving {B,C,A}.
    // The resolve step then drops C, leaving {B,A}.
    ElementList wlEjbs = descriptor.getWeblogicEnterpriseBeans();
    autoFillWlEjbs(wlEjbs, ejbs);
    resolveWlEjbs(wlEjbs, ejbs);
  }


  private static void autoFillWlEjbs(final ElementList wlEjbs,
                                     final ElementList ejbs) {
    for (Iterator i = ejbs.iterator(); i.hasNext();) {
      Ejb ejb = (Ejb) i.next();
      String ejbName = ejb.getEjbName();
      WeblogicEnterpriseBean wlEjb = WeblogicEjbJarUtil.
          findWeblogicEnterpriseBean(wlEjbs, ejbName);
      if (wlEjb == null) {
        // The list creates the new element, which is then named, given a JNDI name equal to its
        // EJB name, and appended.
        wlEjb = (WeblogicEnterpriseBean) wlEjbs.createElement();
        wlEjb.setEjbName(ejbName);
        wlEjb.setJndiName(ejbName);
        wlEjbs.add(wlEjb);
      }
    }
  }
  
  
  private static void resolveWlEjbs(final ElementList wlEjbs,
                                    final ElementList ejbs) {
    // Entries are removed through the iterator, so the list can change while it is being walked.
    for (Iterator i = wlEjbs.iterator(); i.hasNext();) {
      WeblogicEnterpriseBean wlEjb = (WeblogicEnterpriseBean) i.next();
      Ejb matchingEjb = findEjb(ejbs, wlEjb.getEjbName());
      if (matchingEjb == null) {
        i.remove();
      }
    }
  }
  
  
  private static Ejb findEjb(final ElementList ejbList,
                             final String ejbName) {
    for (Iterator iter = ejbList.iterator(); iter.hasNext();) {
      Ejb ejb = (Ejb) iter.next();
      // The first EJB with a matching name is returned.
      if (ModelUtil.areEqual(ejbName, ejb.getEjbName())) {
        return ejb;
      }
    }
    
    // No match makes resolveWlEjbs remove the WebLogic entry.
    return null;
  }
}
