/*
 * A modal editor for the WebLogic EJB deployment descriptor with three pages, in array order: the
 * main descriptor navigable, security role assignments, and an XML preview. scatterData puts the
 * descriptor node and the standard ejb-jar model into the shared Namespace. getWeblogicEjbJar
 * reads the edited jar from the same key that getDataKey hands to the base editor. The static
 * get/set pairs give other classes typed access to objects kept in that Namespace under fixed
 * string keys: getters use find and setters use findAndReplace. The security-role-assignment page
 * class is loaded by name and cached in a static field after its first load.
 */
package oracle.jdevimpl.deploy.ejb.wl;

import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.wl.SecurityRoleAssignment;
import oracle.jdeveloper.xml.wl.ejb.EntityDescriptor;
import oracle.jdeveloper.xml.wl.ejb.MessageDrivenDescriptor;
import oracle.jdeveloper.xml.wl.ejb.ReferenceDescriptor;
import oracle.jdeveloper.xml.wl.ejb.StatefulSessionDescriptor;
import oracle.jdeveloper.xml.wl.ejb.StatelessSessionDescriptor;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJar;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEnterpriseBean;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.ModalEditor;
import oracle.jdevimpl.xml.PreviewPanel;

/**
 * Main editor for WebLogic EJB Deployment Descriptor.
 */

public class WlEjbJarEditor extends ModalEditor {
  public WlEjbJarEditor(WeblogicEjbJar wlEjbJar, WeblogicEjbJarNode node,
                        EjbJar ejbJar) {
    // The jar also goes to the ModalEditor base. The node and the ejb-jar are kept for
    // scatterData.
    super(wlEjbJar);
    _wlEjbJar = wlEjbJar;
    _node = node;
    _ejbJar = ejbJar;
  }

  protected String getTitle() {
    return EjbArb.getString(EjbArb.WL_EJB_DD_DIALOG_TITLE);
  }

  /**
   * The security-role-assignment class is cached through the assignment inside the conditional, so
   * only the first call loads it by name. The preview page gets its own help ID.
   */
  protected Navigable[] getNavigables() {
    return new Navigable[] {
      new WlEjbJarNavigable(),
      new Navigable(EjbArb.getString(EjbArb.WL_NAV_SECURITY_ROLE_ASSIGNMENT),
                    securityRoleAssignmentPanelClass != null
        ? securityRoleAssignmentPanelClass
        : (securityRoleAssignmentPanelClass =
             loadClass("oracle.jdevimpl.deploy.ejb.wl.WlSecurityRoleAssignmentPanel"))),
      PreviewPanel.createNavigable(EjbArb.getString(EjbArb.WL_NAV_PREVIEW_XML),
                                   "f1_dd_weblogic_main_html")
    };
  }

  protected String getDataKey() {
    return WEBLOGIC_EJB_JAR_KEY;
  }

  /**
   * The node is stored through J2eeProfileEditor, so getWeblogicEjbJarNode reads it back from that
   * same helper. The ejb-jar is stored under "ejb-jar_1_1".
   */
  protected void scatterData(Namespace ns) {
    setWeblogicEjbJarNode(_node, ns);
    ns.put(EJB_JAR_1_1_KEY, _ejbJar);
  }

  /**
   * These strings are the Namespace keys. Each getter casts whatever it finds under its key, so
   * storing a different type under one of them surfaces as a ClassCastException when it is read.
   */
  private static final String WEBLOGIC_EJB_JAR_KEY = "weblogic-ejb-jar";
  private static final String EJB_JAR_1_1_KEY = "ejb-jar_1_1";

  /**
   * Package-visible, so other classes in this package can address the same Namespace entries by
   * these constants instead of repeating the strings.
   */
  static final String REFERENCE_DESCRIPTOR_KEY = "reference-descriptor";
  static final String MESSAGE_DRIVEN_DESCRIPTOR_KEY = "message-driven-descriptor";
  static final String EJB_LOCAL_REFERENCE_DESCRIPTION  = "ejb-local-reference-description";
  static final String EJB_REFERENCE_DESCRIPTION_KEY = "ejb-reference-description";
  static final String ENTITY_DESCRIPTOR_KEY = "entity-descriptor";
  static final String SECURITY_ROLE_ASSIGNMENT_KEY = "security-role-assignment";
  /**
   * Differs from SECURITY_ROLE_ASSIGNMENT_KEY by one letter: that key holds a single assignment,
   * while this one holds the ElementList of them.
   */
  static final String SECURITY_ROLE_ASSIGNMENTS_KEY = "security-role-assignments";
  static final String RESOURCE_DESCRIPTION_KEY = "resource-description";
  static final String RESOURCE_ENV_DESCRIPTION_KEY = "resource-env-description";
  static final String STATEFUL_SESSION_DESCRIPTOR_KEY = "stateful-session-descriptor";
  static final String STATELESS_SESSION_DESCRIPTOR_KEY = "stateless-session-descriptor";
  static final String WEBLOGIC_ENTERPRISE_BEAN_KEY = "weblogic-enterprise-bean";

  // -----------------------------------------------------------------------
  // Data accessors
  // -----------------------------------------------------------------------

  public static WeblogicEjbJar
    getWeblogicEjbJar(Namespace data) {
    // Returns the object stored under the key that getDataKey also names, cast to the WebLogic jar
    // type.
    return (WeblogicEjbJar)data.find(WEBLOGIC_EJB_JAR_KEY);
  }

  public static void
    setWeblogicEjbJar(WeblogicEjbJar wlEjbJar,
                      Namespace      data) {
    // These jar, node and ejb-jar setters take the value first and the Namespace second, whereas
    // the bean-level setters below take the Namespace first.
    data.findAndReplace(WEBLOGIC_EJB_JAR_KEY, wlEjbJar);
  }

  public static WeblogicEjbJarNode
    getWeblogicEjbJarNode(Namespace data) {
    // The node is not kept under a key of this class. The cast assumes that the descriptor node
    // J2eeProfileEditor holds for this Namespace is a WeblogicEjbJarNode.
    return (WeblogicEjbJarNode)J2eeProfileEditor.getDescriptorNode(data);
  }

  public static void
    setWeblogicEjbJarNode(WeblogicEjbJarNode node,
                          Namespace          data) {
    J2eeProfileEditor.setDescriptorNode(node, data);
  }

  public static EjbJar
    getEjbJar(Namespace data) {
    // The same key that scatterData fills, so this returns the ejb-jar passed to the constructor
    // unless setEjbJar replaced it.
    return (EjbJar)data.find(EJB_JAR_1_1_KEY);
  }

  public static void
    setEjbJar(EjbJar ejbJar,
              Namespace     data) {
    data.findAndReplace(EJB_JAR_1_1_KEY, ejbJar);
  }



  /**
   * From here on, each get/set pair covers one bean-level object, one key per kind: entity,
   * message-driven, reference, security role assignment, stateful, stateless and enterprise bean.
   */
  public static EntityDescriptor
    getEntityDescriptor(Namespace data) {
    return (EntityDescriptor)data.find(ENTITY_DESCRIPTOR_KEY);
  }

  public static void
    setEntityDescriptor(Namespace data,
                       EntityDescriptor entityDescriptor) {
    data.findAndReplace(ENTITY_DESCRIPTOR_KEY, entityDescriptor);
  }

  public static MessageDrivenDescriptor
    getMessageDrivenDescriptor(Namespace data) {
    return (MessageDrivenDescriptor)data.find(MESSAGE_DRIVEN_DESCRIPTOR_KEY);
  }

  public static void
    setMessageDrivenDescriptor(Namespace data,
                               MessageDrivenDescriptor messageDrivenDescriptor) {
    data.findAndReplace(MESSAGE_DRIVEN_DESCRIPTOR_KEY, messageDrivenDescriptor);
  }


  public static ReferenceDescriptor
    getReferenceDescriptor(Namespace data) {
    return (ReferenceDescriptor)data.find(REFERENCE_DESCRIPTOR_KEY);
  }

  public static void
    setReferenceDescriptor(Namespace data,
                           ReferenceDescriptor referenceDescriptor) {
    data.findAndReplace(REFERENCE_DESCRIPTOR_KEY, referenceDescriptor);
  }

  public static SecurityRoleAssignment
    getSecurityRoleAssignment(Namespace data) {
    return (SecurityRoleAssignment)data.find(SECURITY_ROLE_ASSIGNMENT_KEY);
  }

  public static void
    setSecurityRoleAssignment(Namespace data,
                              SecurityRoleAssignment securityRoleAssignment) {
    data.findAndReplace(SECURITY_ROLE_ASSIGNMENT_KEY, securityRoleAssignment);
  }

  public static ElementList
    getSecurityRoleAssignments(Namespace data) {
    // Returns the raw ElementList, so callers must cast its elements themselves.
    return (ElementList)data.find(SECURITY_ROLE_ASSIGNMENTS_KEY);
  }

  public static void
    setSecurityRoleAssignments(Namespace data,
                               ElementList securityRoleAssignments) {
    data.findAndReplace(SECURITY_ROLE_ASSIGNMENTS_KEY, securityRoleAssignments);
  }


  public static StatefulSessionDescriptor
    getStatefulSessionDescriptor(Namespace data) {
    return(StatefulSessionDescriptor)data.find(STATEFUL_SESSION_DESCRIPTOR_KEY);
  }

  public static void
    setStatefulSessionDescriptor(Namespace data,
                                 StatefulSessionDescriptor statefulSessionDescriptor) {
    data.findAndReplace(STATEFUL_SESSION_DESCRIPTOR_KEY, statefulSessionDescriptor);
  }

  public static StatelessSessionDescriptor
    getStatelessSessionDescriptor(Namespace data) {
    return(StatelessSessionDescriptor)data.find(STATELESS_SESSION_DESCRIPTOR_KEY);
  }

  public static void
    setStatelessSessionDescriptor(Namespace data,
                                  StatelessSessionDescriptor statelessSessionDescriptor) {
    data.findAndReplace(STATELESS_SESSION_DESCRIPTOR_KEY, statelessSessionDescriptor);
  }

  public static WeblogicEnterpriseBean
    getWeblogicEnterpriseBean(Namespace data) {
    return(WeblogicEnterpriseBean)data.find(WEBLOGIC_ENTERPRISE_BEAN_KEY);
  }

  public static void
    setWeblogicEnterpriseBean(Namespace data,
                              WeblogicEnterpriseBean weblogicEnterpriseBean) {
    data.findAndReplace(WEBLOGIC_ENTERPRISE_BEAN_KEY, weblogicEnterpriseBean);
  }



  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, so getNavigables needs no throws
   * clause and a missing page class fails when the pages are built.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private final WeblogicEjbJar _wlEjbJar;
  /**
   * Read only by scatterData, which stores it as the descriptor node.
   */
  private final WeblogicEjbJarNode _node;
  private final EjbJar _ejbJar;

  /**
   * Null until getNavigables first loads the security-role-assignment panel class, and shared by
   * every instance afterwards.
   */
  private static Class securityRoleAssignmentPanelClass;
}
