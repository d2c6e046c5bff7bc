/*
 * Keeps the WebLogic web descriptor at WEB-INF/weblogic.xml in step with the project's web.xml.
 * findOrCreateIn builds a descriptor factory whose create hook and auto-update hook both run
 * completeWeblogicWebApp. That method reads the ejb-refs of web.xml and gathers EJB descriptor
 * pairs from the WAR profile's EJB-profile dependencies. It then adds a reference description for
 * each ejb-ref lacking one, and fills in or drops the existing ones, with JNDI names coming from
 * EjbDDPacket.findJndiName. The only shared state is the lazily cached node class, and lookup
 * failures are written to the log instead of thrown.
 */
package oracle.jdeveloper.xml.wl.war;

import java.awt.Component;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.nulls.NullPrintWriter;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.j2ee.EjbRef;
import oracle.jdeveloper.xml.j2ee.J2eeUtil;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdeveloper.xml.wl.EjbReferenceDescription;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJar;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEnterpriseBean;
import oracle.jdevimpl.deploy.ProfileDeployer;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

public final class WeblogicWebAppNode extends DescriptorNode {

    /**
     * Relative path handed to the descriptor factory as the file to find or create.
     */
    public static final String REL_PATH        = "WEB-INF/weblogic.xml";
    /**
     * Class object of this node, loaded by name on first use in findInElement or findOrCreateIn
     * and reused afterwards; null until then.
     */
    private static Class       nodeClass       = null;

    protected BindingIO newBindingIO(){ return new WeblogicWebAppIO();}

    protected boolean showDialog(Component parent, Object descriptor,
                                 Context context) {
        // No editing dialog is offered for this descriptor; false is returned unconditionally.
        return false;
    }

    protected Icon getIconImpl(){
      return DeployArb.getIcon(DeployArb.WEB_XML_ICON); }
    
    /** Returns the WeblogicWebApp contained by this node. */
    public WeblogicWebApp getWeblogicWebApp() throws IOException { return (WeblogicWebApp)getDescriptor(); }

    /** Returns the first WeblogicWebAppNode contained by the given Element. */
    public static WeblogicWebAppNode findInElement(Element elem) {
      // Resolves the node class once and caches it in nodeClass, so later calls skip the
      // reflective lookup.
      Class c = (nodeClass == null) ?
      (nodeClass = WeblogicWebAppNode.loadClass("oracle.jdeveloper.xml.wl.war.WeblogicWebAppNode")) : nodeClass;
      return (WeblogicWebAppNode)DescriptorNode.findInElement(elem, c);
    }

    /**
     * Find or create a WeblogicWebAppNode from a Project. If the node
     * does not exist, a new descriptor will be created.
     * If the descriptor is missing mandatory elements, they will be filled.
     *
     * @param     project         The project to retrive from or place the node
     * @param     isAddToProject  Whether to add the new descriptor to the project
     * @param     isAddToNavigator Whether to open the file in the editor
     *
     */
    public static WeblogicWebAppNode findOrCreateIn(Project project,
                                                    boolean isAddToProject,
                                                    boolean isAddToNavigator)
        throws DeployException {

      // Without a profile no dependent EJB descriptors are gathered, so JNDI names fall back to
      // each ref's ejb-link or, if that is empty, its ref name; the null log becomes a writer that
      // discards output.
      return findOrCreateIn(project, null, null, isAddToProject, isAddToNavigator);
    }

    /**
     * Find or create a WeblogicWebAppNode from a Project. If the node
     * does not exist, a new descriptor will be created.
     * If the descriptor is missing mandatory elements, they will be filled.
     *
     * @param     project  The project to retrive from or place the node
     * @param     profile  The profile hosting the weblogic web app.
     * @param     log      Logger for stuffing exceptions
     * @param     isAddToProject   Whether to add the new descriptor to the project
     * @param     isAddToNavigator Whether to open the file in the editor
     */
    public static WeblogicWebAppNode findOrCreateIn(final Project project,
                                                    final WarProfile profile, final PrintWriter log,
                                                    boolean isAddToProject,
                                                    boolean isAddToNavigator)
        throws DeployException {

        // A null log is replaced here so completeWeblogicWebApp and its helpers can print stack
        // traces and messages without null checks.
        final PrintWriter logPw = log != null ? log : new NullPrintWriter();

        Class c = (nodeClass == null) ? (nodeClass = WeblogicWebAppNode.loadClass("oracle.jdeveloper.xml.wl.war.WeblogicWebAppNode")) : nodeClass;

      // Both hooks below end in completeWeblogicWebApp, so a newly created descriptor and an
      // already existing one get the same ejb-reference completion.
      DescriptorNodeFactory factory = new DescriptorNodeFactory(true, REL_PATH, c) {    
         // override to customize weblogic web app
         protected Object newDescriptor(DescriptorNode node,
                                        String descriptorVersion)
             throws IOException {
             // The superclass builds the fresh descriptor, and it is completed before the factory
             // receives it.
             final WeblogicWebApp wlWebApp =
                 (WeblogicWebApp)super.newDescriptor(node, descriptorVersion);
             completeWeblogicWebApp(project, profile, logPw, wlWebApp);

             return wlWebApp;
         }

         // override to complete the existing weblogic web app and return it
         protected Object autoUpdateDescriptor(DescriptorNode node)
           throws IOException {
           // The existing descriptor is read from the node, edited in place and returned as the
           // updated one.
           final WeblogicWebApp wlWebApp =
               ((WeblogicWebAppNode)node).getWeblogicWebApp();
           completeWeblogicWebApp(project, profile, logPw, wlWebApp);

           return wlWebApp;
         }    
    
        protected String getContentSetKey() {return J2eeSettings.WEB_CONTENT_SET_KEY;}      
      };    
         
      return (WeblogicWebAppNode)
               factory.findOrCreateIn(project, null, isAddToProject,
                                      isAddToNavigator, true);
    }


    /**
     * Steps run in order: web.xml must be found first, since its ejb-refs drive both passes;
     * autoFill then adds a description for every ejb-ref lacking one, and resolve fills empty JNDI
     * names and removes descriptions with no matching ejb-ref. If web.xml cannot be obtained,
     * weblogic.xml is left untouched.
     */
    private static void completeWeblogicWebApp(final Project project,
                                               final WarProfile profile,
                                               final PrintWriter log,
                                               final WeblogicWebApp wlWebApp) throws IOException {
        // the weblogic web app may be missing
        if (wlWebApp != null) {
            final WebAppNode webAppNode = getWebAppNode(project, log);
            if (webAppNode != null) {
                final WebApp webApp = webAppNode.getWebApp();
                final ElementList ejbRefs =
                    webApp.getEjbRefs();
                final EjbDDPacket[] ejbDDPackets =
                    getEjbDDPackets(project, profile, log);

                final ReferenceDescriptor wlRef =
                    wlWebApp.getOrCreateReferenceDescriptor();
                final ElementList curWlEjbRefs =
                    wlRef.getEjbReferenceDescriptions();
                autoFillWlEjbRefs(curWlEjbRefs, ejbRefs, ejbDDPackets);
                resolveWlEjbRefs(curWlEjbRefs, ejbRefs, ejbDDPackets);
            }
        }
      }

    /**
     * Returns null instead of throwing when web.xml cannot be found or created; the stack trace
     * and a localized message go to the log.
     */
    private static WebAppNode getWebAppNode(final Project project, final PrintWriter log)
    {
      WebAppNode node = null;
      try
      {
        node = WebAppNode.findOrCreateIn(project);
      }
      catch (Exception e)
      {
        e.printStackTrace(log);
        log.println(WarArb.getString(WarArb.WL_WAR_UNABLE_TO_FIND_WEB_XML));
      }
      return node;
    }

    /**
     * Collects one packet per profile dependency that resolves to an EJB profile, pairing the
     * ejb-jar descriptor with the WebLogic EJB descriptor of that dependency's project. A null
     * profile or a null dependency array yields an empty array, never null.
     */
    private static EjbDDPacket[] getEjbDDPackets(final Project project, final WarProfile profile,
                                                 final PrintWriter log)
    {
      final ProfileDep[] deps;
      final ArrayList ddPackets = new ArrayList();

      if ((profile != null) && ((deps = profile.getProfileDeps())!= null))
      {
        final int n = deps.length;
        // One-element arrays used as out-parameters: profileDepExists fills them with the
        // dependency's project and profile node, and they are reused on each pass.
        final Project[] projectOut = new Project[1];
        final Node[] profileOut = new Node[1];

        for (int i=0; i<n; i++)
        {
          final ProfileDep dep = deps[i];
          // A failure in one dependency is logged and the loop moves on to the next, so one broken
          // project does not stop the others from being gathered.
          try
          {
            if (ProfileDeployer.profileDepExists(dep, projectOut, profileOut))
            {
              final Object profileObj = profileOut[0].getData();

              // Dependencies on non-EJB profiles contribute nothing.
              if (profileObj instanceof EjbProfile)
              {
                final Project curProject = projectOut[0];
                final EjbJarNode ejbJarNode =
                    EjbAppManager.findEjbJarNode(curProject);
                final EjbJar ejbJar = ejbJarNode.getEjbJar();
                final WeblogicEjbJarNode wlEjbJarNode =
                    WeblogicEjbJarNode.findInElement(curProject);
                final WeblogicEjbJar wlEjbJar =
                    wlEjbJarNode.getWeblogicEjbJar();
                ddPackets.add(new EjbDDPacket(ejbJar, wlEjbJar));
              }
            }
          }
          catch (Exception e)
          {
            e.printStackTrace(log);
            log.println(WarArb.getString(WarArb.WL_WAR_EXCEPTION_WHILE_TRAVERSING_DEPENDENCIES));
          }
        }
      }
      return (EjbDDPacket[])ddPackets.toArray(new EjbDDPacket[ddPackets.size()]);
    }

    /**
     * Adds a WebLogic description for each non-null web.xml ejb-ref whose name has no description
     * yet, with the JNDI name computed by findJndiName; existing descriptions are left as they
     * are. Example: with ejb-refs ejb/A and ejb/B and only ejb/A described, one entry for ejb/B is
     * added.
     */
    private static void autoFillWlEjbRefs(final ElementList wlEjbRefs,
                                          final ElementList ejbRefs,
                                          final EjbDDPacket[] ejbDDPackets) {
        final Iterator iter = ejbRefs.iterator();
        while (iter.hasNext()) {
            final EjbRef ejbRef =
                (EjbRef)iter.next();
            if (ejbRef != null) {
                final String ejbRefName = ejbRef.getEjbRefName();
                EjbReferenceDescription wlEjbRef =
                    findEjbReferenceDescription(wlEjbRefs, ejbRefName);

                if (wlEjbRef == null) {
                    final String jndiName =
                        EjbDDPacket.findJndiName(ejbRef, ejbDDPackets);
                    //Create some ref to make the mandatory element not null
                    EjbReferenceDescription newWlEjbRef =
                        (EjbReferenceDescription)wlEjbRefs.createElement();
                    newWlEjbRef.setEjbRefName(ejbRefName);
                    newWlEjbRef.setJndiName(jndiName);
                    wlEjbRefs.add(newWlEjbRef);
                }
            }
        }
    }

    /**
     * Linear search returning the first description whose ref name matches per ModelUtil.areEqual,
     * or null if none does.
     */
    private static EjbReferenceDescription findEjbReferenceDescription(ElementList wlEjbRefs,
                                                                       String ejbRefName) {
        final Iterator iter = wlEjbRefs.iterator();
        while (iter.hasNext()) {
            final EjbReferenceDescription wlEjbRef = (EjbReferenceDescription)iter.next();
            if (ModelUtil.areEqual(ejbRefName, wlEjbRef.getEjbRefName())) {
                return wlEjbRef;
            }
            
        }

        return null;
    }

    /**
     * Walks the descriptions, including those just added by autoFill. An entry whose ref name
     * still appears in web.xml keeps a non-empty JNDI name and only gets one computed if it has
     * none; an entry with no matching ejb-ref is deleted.
     */
    private static void resolveWlEjbRefs(final ElementList wlEjbRefs,
                                         final ElementList ejbRefs,
                                         final EjbDDPacket[] ejbDDPackets) {
        final Iterator iter = wlEjbRefs.iterator();
        while (iter.hasNext()) {
            final EjbReferenceDescription wlEjbRef = (EjbReferenceDescription)iter.next();
            if (wlEjbRef != null) {
                final String ejbRefName = wlEjbRef.getEjbRefName();
                final EjbRef ejbRef = J2eeUtil.findEjbRef(ejbRefs, ejbRefName);

                if (ejbRef != null) {
                    if (!ModelUtil.hasLength(wlEjbRef.getJndiName())) {
                        final String jndiName = EjbDDPacket.findJndiName(ejbRef, ejbDDPackets);
                        wlEjbRef.setJndiName(jndiName);
                    }
                }
                else {
                    // Removed through the iterator so the traversal of the same list stays valid.
                    iter.remove();
                }
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
     * same message, so callers need no throws clause.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
        }
      catch(ClassNotFoundException e) {
        NoClassDefFoundError ncdfe = new NoClassDefFoundError(e.getMessage()); 
        throw ncdfe;
      }
    }


    //wrapper class for the dependent project's DD's
    private static class EjbDDPacket {
        /**
         * Each packet holds the standard and WebLogic EJB descriptors of one dependent project,
         * matched by bean name in findJndiName.
         */
        private final EjbJar ejbJar;
        private final WeblogicEjbJar wlEjbJar;

        EjbDDPacket(final EjbJar ejbJar, final WeblogicEjbJar wlEjbJar) {
            this.ejbJar = ejbJar;
            this.wlEjbJar = wlEjbJar;
        }

        /**
         * Resolution order: with an empty ejb-link the ref name is returned. Otherwise the first
         * packet holding a bean matched by findEjbByRef and a WebLogic bean of the same name
         * supplies that bean's JNDI name, and failing that the ejb-link itself is returned.
         * Example: for ref ejb/Cart of type Session linking to CartBean, a WebLogic entry with
         * JNDI name CartHome gives CartHome, no WebLogic entry gives CartBean, and an empty link
         * gives ejb/Cart.
         */
        static String findJndiName(final EjbRef ejbRef, final EjbDDPacket[] ddPackets) {
            final String ejbLink = ejbRef.getEjbLink();
            //check if ejbLink exists
            if (ModelUtil.hasLength(ejbLink)) {
                if (ddPackets != null) {
                    final int n = ddPackets.length;
                    for (int i=0; i<n; i++) {
                        final EjbDDPacket ddPacket = ddPackets[i];

                        //try to find the ejb that this ejbRef points to
                        final Ejb ejb = findEjbByRef(ddPacket.ejbJar, ejbRef);
                        if (ejb != null) {
                            //try to find wl ejb that has ref name equals to ejb name
                            final String ejbName = ejb.getEjbName();
                            final WeblogicEnterpriseBean wlEjb =
                                ddPacket.wlEjbJar.findWeblogicEnterpriseBean(ejbName);
                            if (wlEjb != null) {
                                return wlEjb.getJndiName();
                            }
                        }
                    }
                    return ejbLink;
                }
                return ejbLink;
            }
            return ejbRef.getEjbRefName();
        }

        /**
         * Returns the first bean whose type code and name equal the ref's type and ejb-link.
         */
        private static Ejb findEjbByRef(final EjbJar ejbJar, final EjbRef ejbRef) {
            // A descriptor with no enterprise beans gives null.
            final EnterpriseBeans beans = ejbJar.getEnterpriseBeans();

            if (beans != null) {
                final String ejbRefType = ejbRef.getEjbRefType();
                final int ejbType;

                // Only Entity and Session refs are mapped to the type codes that ejb.type() is
                // compared with; any other value, null included, returns null at once.
                if ("Entity".equals(ejbRefType)) {
                    ejbType = 2;
                }
                else if ("Session".equals(ejbRefType)) {
                    ejbType = 1;
                }
                else {
                    return null;
                }

                final String ejbLink = ejbRef.getEjbLink();
                if (ejbLink != null) {
                    final ElementList ejbs = beans.getEjbs();
                    final Iterator iter = ejbs.iterator();
                    while (iter.hasNext()) {
                        final Ejb ejb = (Ejb)iter.next();
                        if (ejb.type() == ejbType) {
                            if (ModelUtil.areEqual(ejbLink, ejb.getEjbName())) {
                                return ejb;
                            }
                        }
                    }
                }
            }
            return null;
        }
    }
}
