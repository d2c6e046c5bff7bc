/*
 * Builds the detail tree for the WebLogic EJB descriptor editor: a root node with one child per
 * WebLogic enterprise bean whose name matches a bean in the standard EJB jar. createTreeNode reads
 * both descriptors from the context scope and copies the role assignments back into it. For each
 * bean it pushes nested namespaces holding the bean and its type-specific descriptor, then asks a
 * DetailNavigable to build the subtree, so child panels find their data in the current scope. Each
 * pushScope is paired with a popScope in the same block. Panel classes are loaded by name on first
 * use and cached in static fields that all methods share.
 */
package oracle.jdevimpl.deploy.ejb.wl;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.DetailNavigable;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.Session;
import oracle.jdeveloper.xml.wl.ejb.EntityDescriptor;
import oracle.jdeveloper.xml.wl.ejb.MessageDrivenDescriptor;
import oracle.jdeveloper.xml.wl.ejb.StatefulSessionDescriptor;
import oracle.jdeveloper.xml.wl.ejb.StatelessSessionDescriptor;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJar;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEnterpriseBean;
import oracle.jdevimpl.deploy.res.EjbArb;

class WlEjbJarNavigable extends Navigable {
  /**
   * Panel classes cached after their first lookup through classForName; each stays null until a
   * tree build or child-list request first needs it, and the four reference-panel classes are
   * shared by all three child-list builders.
   */
  private static Class resourceDescriptionPanelClass;
  private static Class resourceEnvDescriptionPanelClass;
  private static Class ejbReferenceDescriptionPanelClass;
  private static Class ejbLocalReferenceDescriptionPanelClass;
  private static Class entityDescriptorTabbedPanelClass;
  private static Class statelessSessionDescriptorTabbedPanelClass;
  private static Class statefulSessionDescriptorTabbedPanelClass;
  private static Class messageDrivenDescriptorPanelClass;

  private static Class defaultTraversablePanelClass;

  /**
   * The root takes its title from the resource bundle and a generic panel class; the per-bean
   * children are added later by createTreeNode, not here.
   */
  WlEjbJarNavigable() {
    super(EjbArb.getString(EjbArb.WL_NAV_ENTERPRISE_JAVABEANS), lookupDefaultTraversablePanelClass());
  }

  /**
   * Static because it runs inside the super(...) argument list, where instance methods cannot be
   * called; the first call loads the class and later calls reuse the cached value.
   */
  private static Class lookupDefaultTraversablePanelClass() {
    Class c = defaultTraversablePanelClass;
    if (c == null) {
      c = classForName("oracle.ide.panels.DefaultTraversablePanel");
      defaultTraversablePanelClass = c;
    }
    return c;
  }

  /**
   * Returns the root even when no WebLogic descriptor is in scope; in that case the node has no
   * children and no scope is pushed or popped.
   */
  public DefaultMutableTreeNode createTreeNode(final NavigableContext nc) {
    DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(this);

    final Namespace dataScope = nc.getScope();

    // Both descriptors are read from the scope the caller supplies, so they must be stored there
    // before the tree is built.
    final WeblogicEjbJar wlEjbJar = WlEjbJarEditor.getWeblogicEjbJar(dataScope);
    if (wlEjbJar != null) {
      // The role assignments go into the caller's scope before any nested scope is pushed, so they
      // sit beside the descriptors rather than under a single bean.
      WlEjbJarEditor.setSecurityRoleAssignments(dataScope,
                                   wlEjbJar.getSecurityRoleAssignments());

      final Namespace wlEjbsDataScope = new Namespace();
      // Opens the scope for the bean list; it is closed at the end of this if block, after every
      // bean has been handled.
      nc.pushScope("weblogic-enterprise-bean", wlEjbsDataScope, this);

      final EjbJar ejbJar = WlEjbJarEditor.getEjbJar(dataScope);
      if (ejbJar != null && wlEjbJar != null) {
        final ElementList wlEBeans = wlEjbJar.getWeblogicEnterpriseBeans();
        // Walks the WebLogic beans in list order; a bean whose name has no match in the standard
        // jar still gets a scope pushed and popped, but no tree node.
        for (Iterator iter = wlEBeans.iterator(); iter.hasNext();) {
          WeblogicEnterpriseBean wlEBean = (WeblogicEnterpriseBean)iter.next();

          final String wlEjbName = wlEBean.getEjbName();
          final Namespace enterpriseBeanDataScope = new Namespace();
          // The bean goes into its own namespace so the reference panels reached under this node
          // can look it up from the traversal context.
          WlEjbJarEditor.setWeblogicEnterpriseBean(enterpriseBeanDataScope, wlEBean);
          // Popped after the type dispatch below, whichever branch runs.
          nc.pushScope(wlEjbName, enterpriseBeanDataScope);

          final Ejb currEjb = ejbJar.findEjb(wlEjbName);
          if (currEjb != null) {
            // The type picks the WebLogic descriptor, the panel class and the child list; apart
            // from those three things the branches follow the same steps.
            final int ejbType = currEjb.type();
            // entity bean
            if (ejbType == 2) {
              final EntityDescriptor entityDescriptor =
                wlEBean.getEntityDescriptor();
              final Namespace entityDeploymentDataScope = new Namespace();
              // The type-specific descriptor and the shared reference descriptor go into one
              // namespace, so the tabbed panel and its reference child panels read from the same
              // scope.
              WlEjbJarEditor.setEntityDescriptor(entityDeploymentDataScope, entityDescriptor);
              WlEjbJarEditor.setReferenceDescriptor(entityDeploymentDataScope,
                                       wlEBean.getReferenceDescriptor());
              // Must stay pushed while createTreeNode runs below, because the subtree is built
              // from whatever scope is current in the context.
              nc.pushScope(wlEjbName, entityDeploymentDataScope);
              Class c = entityDescriptorTabbedPanelClass;
              if (c == null) {
                c = classForName("oracle.jdevimpl.deploy.ejb.wl.WlEntityDescriptorTabbedPanel");
                entityDescriptorTabbedPanelClass = c;
              }
              Navigable entityDescriptorNav =
                new DetailNavigable(wlEjbName,
                                    c,
                                    getEntityDescriptorChildNavigables());
              final DefaultMutableTreeNode entityDescriptorNode =
                entityDescriptorNav.createTreeNode(nc);
              treeNode.add(entityDescriptorNode);
              // Balances the push above before the next bean is handled.
              nc.popScope();
            }
            // session bean
            else if (ejbType == 1) {
              final Session session = (Session)currEjb;
              // The session type is compared exactly and case-sensitively; any other value, null
              // included, fails both checks, so the session bean gets no node.
              if ("Stateless".equals(session.getSessionType())) {
                final StatelessSessionDescriptor statelessSessionDescriptor =
                  wlEBean.getStatelessSessionDescriptor();
                final Namespace statelessSessionDescriptorDataScope = new Namespace();
                WlEjbJarEditor.setStatelessSessionDescriptor(statelessSessionDescriptorDataScope,
                                                statelessSessionDescriptor);
                WlEjbJarEditor.setReferenceDescriptor(statelessSessionDescriptorDataScope,
                                         wlEBean.getReferenceDescriptor());
                nc.pushScope(wlEjbName, statelessSessionDescriptorDataScope);
                Class c = statelessSessionDescriptorTabbedPanelClass;
                if (c == null) {
                  c = classForName("oracle.jdevimpl.deploy.ejb.wl.WlStatelessSessionDescriptorTabbedPanel");
                  statelessSessionDescriptorTabbedPanelClass = c;
                }
                Navigable statelessSessionDescriptorNav =
                  new DetailNavigable(wlEjbName,
                                      c,
                                      getSessionDescriptorChildNavigables());
                final DefaultMutableTreeNode statelessSessionDescriptorNode =
                  statelessSessionDescriptorNav.createTreeNode(nc);
                treeNode.add(statelessSessionDescriptorNode);
                nc.popScope();
              }
              else if ("Stateful".equals(session.getSessionType())) {
                final StatefulSessionDescriptor statefulSessionDescriptor =
                  wlEBean.getStatefulSessionDescriptor();
                final Namespace statefulSessionDescriptorDataScope = new Namespace();
                WlEjbJarEditor.setStatefulSessionDescriptor(statefulSessionDescriptorDataScope,
                                               statefulSessionDescriptor);
                WlEjbJarEditor.setReferenceDescriptor(statefulSessionDescriptorDataScope,
                                         wlEBean.getReferenceDescriptor());
                nc.pushScope(wlEjbName, statefulSessionDescriptorDataScope);
                Class c = statefulSessionDescriptorTabbedPanelClass;
                if (c == null) {
                  c = classForName("oracle.jdevimpl.deploy.ejb.wl.WlStatefulSessionDescriptorTabbedPanel");
                  statefulSessionDescriptorTabbedPanelClass = c;
                }
                Navigable statefulSessionDescriptorNav =
                  new DetailNavigable(wlEjbName,
                                      c,
                                      getSessionDescriptorChildNavigables());
                final DefaultMutableTreeNode statefulSessionDescriptorNode =
                  statefulSessionDescriptorNav.createTreeNode(nc);
                treeNode.add(statefulSessionDescriptorNode);
                nc.popScope();
              }
            }
            // message-driven bean
            else if (ejbType == 4) {
              final MessageDrivenDescriptor msgDrivenDescriptor =
                wlEBean.getMessageDrivenDescriptor();
              final Namespace msgDrivenDeploymentDataScope = new Namespace();
              WlEjbJarEditor.setMessageDrivenDescriptor(msgDrivenDeploymentDataScope, msgDrivenDescriptor);
              WlEjbJarEditor.setReferenceDescriptor(msgDrivenDeploymentDataScope,
                                       wlEBean.getReferenceDescriptor());
              nc.pushScope(wlEjbName, msgDrivenDeploymentDataScope);
              Class c = messageDrivenDescriptorPanelClass;
              if (c == null) {
                c = classForName("oracle.jdevimpl.deploy.ejb.wl.WlMessageDrivenDescriptorPanel");
                messageDrivenDescriptorPanelClass = c;
              }
              Navigable msgDrivenDescriptorNav =
                new DetailNavigable(wlEjbName,
                                    c,
                                    getMsgDrivenDescriptorChildNavigables());
              final DefaultMutableTreeNode msgDrivenDescriptorNode =
                msgDrivenDescriptorNav.createTreeNode(nc);
              treeNode.add(msgDrivenDescriptorNode);
              nc.popScope();
            }
            else {
              // An unrecognised type is only printed to the error stream and never thrown; the
              // bean is skipped and the loop continues with the next one.
              new IllegalStateException("Unexpected EJB type: " + ejbType).printStackTrace();
            }
          }
          // Closes the per-bean scope opened before the type check, also when no matching EJB was
          // found.
          nc.popScope();
        }
      }
      // Closes the bean-list scope; it is reached only when the WebLogic descriptor was found,
      // matching the push above.
      nc.popScope();
    }
    return treeNode;
  }

  /**
   * Builds a fresh array of four navigables on each call: resource, resource environment, EJB
   * reference and EJB local reference mappings, in that order. Labels come from the resource
   * bundle, and panel classes come from the shared static cache, so whichever builder runs first
   * fills it for the others.
   */
  private Navigable[] getSessionDescriptorChildNavigables() {
    final Navigable[] navigables = new Navigable[4];

    final String resourceName = EjbArb.getString(EjbArb.WL_NAV_RESOURCE_DESCRIPTION);
    Class resourceClass = resourceDescriptionPanelClass;
    if (resourceClass == null) {
      resourceClass = classForName("oracle.jdevimpl.deploy.ejb.wl.WlResourceDescriptionPanel");

      resourceDescriptionPanelClass = resourceClass;
    }
    navigables[0] = new Navigable(resourceName, resourceClass);

    final String resourceEnvName = EjbArb.getString(EjbArb.WL_NAV_RESOURCE_ENV_DESCRIPTION);
    Class resourceEnvClass = resourceEnvDescriptionPanelClass;
    if (resourceEnvClass == null) {
      resourceEnvClass = classForName("oracle.jdevimpl.deploy.ejb.wl.WlResourceEnvDescriptionPanel");
      resourceEnvDescriptionPanelClass = resourceEnvClass;
    }
    navigables[1] = new Navigable(resourceEnvName, resourceEnvClass);

    final String ejbReferenceName = EjbArb.getString(EjbArb.WL_NAV_EJB_REF_MAPPING);
    Class ejbReferenceClass = ejbReferenceDescriptionPanelClass;
    if (ejbReferenceClass == null) {
      ejbReferenceClass = classForName("oracle.jdevimpl.deploy.ejb.wl.WlEjbReferenceDescriptionPanel");
      ejbReferenceDescriptionPanelClass = ejbReferenceClass;
    }
    navigables[2] = new Navigable(ejbReferenceName, ejbReferenceClass);

    final String ejbLocalReferenceName = EjbArb.getString(EjbArb.WL_NAV_EJB_LOCAL_REF_MAPPING);
    Class ejbLocalReferenceClass = ejbLocalReferenceDescriptionPanelClass;
    if (ejbLocalReferenceClass == null) {
      ejbLocalReferenceClass =
        classForName("oracle.jdevimpl.deploy.ejb.wl.WlEjbLocalReferenceDescriptionPanel");
      ejbLocalReferenceDescriptionPanelClass = ejbLocalReferenceClass;
    }
    navigables[3] = new Navigable(ejbLocalReferenceName, ejbLocalReferenceClass);
    return navigables;
  }

  /**
   * Produces the same four entries, in the same order and from the same cache, as
   * getSessionDescriptorChildNavigables.
   */
  private Navigable[] getMsgDrivenDescriptorChildNavigables() {
    final Navigable[] navigables = new Navigable[4];

    final String resourceName = EjbArb.getString(EjbArb.WL_NAV_RESOURCE_DESCRIPTION);
    Class resourceClass = resourceDescriptionPanelClass;
    if (resourceClass == null) {
      resourceClass = classForName("oracle.jdevimpl.deploy.ejb.wl.WlResourceDescriptionPanel");

      resourceDescriptionPanelClass = resourceClass;
    }
    navigables[0] = new Navigable(resourceName, resourceClass);

    final String resourceEnvName = EjbArb.getString(EjbArb.WL_NAV_RESOURCE_ENV_DESCRIPTION);
    Class resourceEnvClass = resourceEnvDescriptionPanelClass;
    if (resourceEnvClass == null) {
      resourceEnvClass = classForName("oracle.jdevimpl.deploy.ejb.wl.WlResourceEnvDescriptionPanel");
      resourceEnvDescriptionPanelClass = resourceEnvClass;
    }
    navigables[1] = new Navigable(resourceEnvName, resourceEnvClass);

    final String ejbReferenceName = EjbArb.getString(EjbArb.WL_NAV_EJB_REF_MAPPING);
    Class ejbReferenceClass = ejbReferenceDescriptionPanelClass;
    if (ejbReferenceClass == null) {
      ejbReferenceClass = classForName("oracle.jdevimpl.deploy.ejb.wl.WlEjbReferenceDescriptionPanel");
      ejbReferenceDescriptionPanelClass = ejbReferenceClass;
    }
    navigables[2] = new Navigable(ejbReferenceName, ejbReferenceClass);

    final String ejbLocalReferenceName = EjbArb.getString(EjbArb.WL_NAV_EJB_LOCAL_REF_MAPPING);
    Class ejbLocalReferenceClass = ejbLocalReferenceDescriptionPanelClass;
    if (ejbLocalReferenceClass == null) {
      ejbLocalReferenceClass =
        classForName("oracle.jdevimpl.deploy.ejb.wl.WlEjbLocalReferenceDescriptionPanel");
      ejbLocalReferenceDescriptionPanelClass = ejbLocalReferenceClass;
    }
    navigables[3] = new Navigable(ejbLocalReferenceName, ejbLocalReferenceClass);
    return navigables;
  }

  /**
   * Also yields the same four entries in the same order; a change meant for every bean type has to
   * be repeated in all three builders.
   */
  private Navigable[] getEntityDescriptorChildNavigables() {
    final Navigable[] navigables = new Navigable[4];

    final String resourceName = EjbArb.getString(EjbArb.WL_NAV_RESOURCE_DESCRIPTION);
    Class resourceClass = resourceDescriptionPanelClass;
    if (resourceClass == null) {
      resourceClass = classForName("oracle.jdevimpl.deploy.ejb.wl.WlResourceDescriptionPanel");

      resourceDescriptionPanelClass = resourceClass;
    }
    navigables[0] = new Navigable(resourceName, resourceClass);

    final String resourceEnvName = EjbArb.getString(EjbArb.WL_NAV_RESOURCE_ENV_DESCRIPTION);
    Class resourceEnvClass = resourceEnvDescriptionPanelClass;
    if (resourceEnvClass == null) {
      resourceEnvClass = classForName("oracle.jdevimpl.deploy.ejb.wl.WlResourceEnvDescriptionPanel");
      resourceEnvDescriptionPanelClass = resourceEnvClass;
    }
    navigables[1] = new Navigable(resourceEnvName, resourceEnvClass);

    final String ejbReferenceName = EjbArb.getString(EjbArb.WL_NAV_EJB_REF_MAPPING);
    Class ejbReferenceClass = ejbReferenceDescriptionPanelClass;
    if (ejbReferenceClass == null) {
      ejbReferenceClass = classForName("oracle.jdevimpl.deploy.ejb.wl.WlEjbReferenceDescriptionPanel");
      ejbReferenceDescriptionPanelClass = ejbReferenceClass;
    }
    navigables[2] = new Navigable(ejbReferenceName, ejbReferenceClass);

    final String ejbLocalReferenceName = EjbArb.getString(EjbArb.WL_NAV_EJB_LOCAL_REF_MAPPING);
    Class ejbLocalReferenceClass = ejbLocalReferenceDescriptionPanelClass;
    if (ejbLocalReferenceClass == null) {
      ejbLocalReferenceClass =
        classForName("oracle.jdevimpl.deploy.ejb.wl.WlEjbLocalReferenceDescriptionPanel");
      ejbLocalReferenceDescriptionPanelClass = ejbLocalReferenceClass;
    }
    navigables[3] = new Navigable(ejbLocalReferenceName, ejbLocalReferenceClass);
    return navigables;
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error carrying the original
   * message, so callers need no try block; a misspelled name therefore fails only when the tree or
   * a child list is built, not at compile time.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
