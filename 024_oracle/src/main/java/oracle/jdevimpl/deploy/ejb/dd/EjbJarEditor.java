/*
 * Modal editor for an EJB jar deployment descriptor. getNavigables lists its pages: a general
 * panel, an EjbJarNavigable for the descriptor version, a security role panel and an XML preview.
 * scatterData loads the node, the descriptor version and the EjbJar model into the Namespace those
 * pages read. scatter puts the top-level parts under fixed keys at the root of that Namespace.
 * scatterEJB gives each bean its own nested Namespace, keyed by its ejb-name, inside an
 * "enterprise-beans" Namespace. The static get/put pairs access those keys, with reads using find
 * and writes using findAndReplace.
 */
package oracle.jdevimpl.deploy.ejb.dd;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.ide.net.DefaultURLFilter;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.GraphicsUtils;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.AssemblyDescriptor;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.j2ee.ejb.ExcludeList;
import oracle.jdeveloper.xml.j2ee.ejb.Relationships;
import oracle.jdeveloper.xml.j2ee.ejb.SecurityIdentity;
import oracle.jdeveloper.xml.j2ee.ejb.Session;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.ModalEditor;
import oracle.jdevimpl.xml.PreviewPanel;
import oracle.jdevimpl.xml.j2ee.J2EEEditor;

/**
 * The Multiple Deployment Descriptor editor for EJBs.
 */
public class EjbJarEditor extends ModalEditor
{
  /**
   * Holds the descriptor version string that putDescriptorVersion stores and getDescriptorVersion
   * reads.
   */
  private static final String DESCRIPTOR_VERSION_KEY =
    "ejb-descriptor-version";

  /**
   * Each key below names one Namespace entry; getDataKey returns this one, and putEjbJar and
   * getEjbJar use it too.
   */
  private static final String EJB_JAR_KEY = "ejb-ejb-jar";
  private static final String ENTERPRISE_BEANS_KEY = "ejb-enterprise-beans";
  private static final String RELATIONSHIPS_KEY = "ejb-relationships";
  public static final String EJB_RELATION_KEY = "ejb-ejb-relation";
  private static final String EJB_RELATIONS_KEY = "ejb-ejb-relations";
  private static final String ASSEMBLY_DESCRIPTOR_KEY = "ejb-assembly-descriptor";
  static final String METHOD_PERMISSION_KEY = "ejb-method-permission";
  private static final String METHOD_PERMISSIONS_KEY = "ejb-method-permissions";
  static final String CONTAINER_TRANSACTION_KEY = "ejb-container-transaction";
  private static final String CONTAINER_TRANSACTIONS_KEY =
    "ejb-container-transactions";
  static final String METHOD_KEY = "ejb-method";
  private static final String METHODS_KEY = "ejb-methods";
  private static final String EXCLUDE_LIST_KEY = "ejb-exclude-list";
  private static final String EJB_KEY = "ejb-ejb";
  private static final String CMP_FIELDS_KEY = "ejb-cmp-field";
  private static final String QUERIES_KEY = "ejb-query";
  private static final String SECURITY_IDENTITY_KEY = "ejb-security-identity";

  /**
   * Both are fixed at construction and copied into the Namespace each time scatterData runs.
   */
  private final EjbJarNode _node;
  private final String _descriptorVersion;

  public EjbJarEditor(EjbJar ejbJar, EjbJarNode node, String descriptorVersion)
  {
    // The EjbJar becomes the editor's data, which scatterData casts back through getData.
    super(ejbJar);

    _node = node;
    _descriptorVersion = descriptorVersion;
  }

  protected String getTitle()
  {
    return EjbArb.getString(EjbArb.EJB_DEPLOYMENT_DESCRIPTOR_DIALOG_TITLE);
  }

  /**
   * Pages come in a fixed order: General, descriptor version, security roles, preview. Each panel
   * class is looked up by name on the first call and cached in a static field after that.
   */
  protected Navigable[] getNavigables()
  {
    ArrayList navs = new ArrayList();
    {
      String title = EjbArb.getString(EjbArb.NAV_GENERAL);
      Class c = ejbJarPanelClass;

      if (c == null)
      {
        c = classForName("oracle.jdevimpl.deploy.ejb.dd.EjbJarPanel");
        ejbJarPanelClass = c;
      }

      Navigable nav = new Navigable(title, c);

      navs.add(nav);
    }
    {
      navs.add(new EjbJarNavigable(_descriptorVersion));
    }
    {
      String title = EJBArb.getString(306);
      Class c = securityRolePanelClass;

      if (c == null)
      {
        c = classForName("oracle.jdevimpl.deploy.ejb.dd.SecurityRolePanel");
        securityRolePanelClass = c;
      }

      Navigable nav = new Navigable(title, c);

      navs.add(nav);
    }

    navs.add(PreviewPanel.createNavigable(EjbArb.getString(EjbArb.EJB_DD_PREVIEW_LABEL),
                                          "ejb_f1ddpreviewxml_html"));

    // The sized array lets toArray return a Navigable[] that keeps the insertion order.
    return (Navigable[]) navs.toArray(new Navigable[navs.size()]);
  }

  protected String getDataKey()
  {
    return EJB_JAR_KEY;
  }

  protected void scatterData(Namespace ns)
  {
    // The node and version are stored before the model is scattered, so all three sit in the same
    // Namespace.
    setEjbJarNode(_node, ns);
    putDescriptorVersion(_descriptorVersion, ns);
    scatter((EjbJar) getData(), ns);
  }

  protected void initMDDPanel(MDDPanel mddPanel)
  {
    super.initMDDPanel(mddPanel);

    // The detail pane gets weight 0.75 and the main pane 0.3 when resized, and the tree opens
    // three levels deep.
    mddPanel.setDetailResizeWeight(0.75);
    mddPanel.setMainResizeWeight(0.3);
    mddPanel.expandTree1ToDepth(3);
  }
  protected void initLauncher(TDialogLauncher launcher)
  {
      // The dialog opens at 800 by 600.
      launcher.setInitialSize(800, 600);
  }
  /**
   * Reuses the Namespace already stored under this bean's ejb-name, so scattering again updates
   * its entries instead of starting fresh. The put at the end also registers a new scope. Two
   * beans with the same name share one scope.
   */
  public static void scatterEJB(Ejb ejb, Namespace eBeansScope)
  {
    Namespace ejbScope = (Namespace) eBeansScope.get(ejb.getEjbName());

    if (ejbScope == null)
      ejbScope = new Namespace();
    // Each bean scope keeps its Ejb under EJB_KEY, next to the common description, reference and
    // security-identity entries added below.
    putEjb(ejb, ejbScope);

    J2EEEditor.setDescriptionGroup(ejb, ejbScope);
    J2EEEditor.setEnvEntries(ejb.getEnvEntries(), ejbScope);
    J2EEEditor.setEjbRefs(ejb.getEjbRefs(), ejbScope);
    J2EEEditor.setEjbLocalRefs(ejb.getEjbLocalRefs(), ejbScope);
    J2EEEditor.setServiceRefs(ejb.getServiceRefs(), ejbScope);
    J2EEEditor.setResourceRefs(ejb.getResourceRefs(), ejbScope);
    J2EEEditor.setResourceEnvRefs(ejb.getResourceEnvRefs(), ejbScope);
    J2EEEditor.setMessageDestinationRefs(ejb.getMessageDestinationRefs(),
                                         ejbScope);
    putSecurityIdentity(ejb.getSecurityIdentity(), ejbScope);
    // Types other than 1 and 2 get only the common entries set above.
    switch (ejb.type())
    {
      // session bean
      case 1:
        Session session = (Session) ejb;
        J2EEEditor.setSecurityRoleRefs(session.getSecurityRoleRefs(),
                                       ejbScope);
        break;
      // entity bean
      case 2:
        Entity entity = (Entity) ejb;
        // Only entity beans get CMP fields and queries; both go into the bean's own scope.
        putCmpFields(entity.getCmpFields(), ejbScope);
        J2EEEditor.setSecurityRoleRefs(entity.getSecurityRoleRefs(),
                                       ejbScope);
        putQueries(entity.getQueries(), ejbScope);
        break;
    }
    eBeansScope.put(ejb.getEjbName(), ejbScope);
  }

  /**
   * putEjbJar and setDescriptionGroup run even when ejbJar is null; everything else runs only for
   * a non-null jar.
   */
  public static void scatter(EjbJar ejbJar, Namespace data)
  {
    putEjbJar(ejbJar, data);

    J2EEEditor.setDescriptionGroup(ejbJar, data);

    if (ejbJar != null)
    {
      {
        EnterpriseBeans eBeans = ejbJar.getOrCreateEnterpriseBeans();

        putEnterpriseBeans(eBeans, data);

        // The literal key "enterprise-beans" holds the per-bean scopes. For example, beans A and B
        // produce enterprise-beans → {A: scopeA, B: scopeB}, and an existing map is reused so
        // scopes from earlier scatters remain.
        Namespace eBeansScope = (Namespace) data.get("enterprise-beans");
        if (eBeansScope == null)
          eBeansScope = new Namespace();

        data.put("enterprise-beans", eBeansScope);

        // A null EnterpriseBeans still gets its entry and an empty enterprise-beans scope, but no
        // bean scopes.
        if (eBeans != null)
        {
          ElementList ejbs = eBeans.getEjbs();

          for (Iterator iter = ejbs.iterator(); iter.hasNext(); )
          {
            scatterEJB((Ejb) iter.next(), eBeansScope);
          }
        }
      }

      Relationships rels = ejbJar.getRelationships();
      putRelationships(rels, data);
      // With no relationships, both the relationships entry and the ejb-relations entry are stored
      // as null.
      putEjbRelations(rels != null ? rels.getEjbRelations() : null, data);

      AssemblyDescriptor ad = ejbJar.getOrCreateAssemblyDescriptor();
      // Each assembly-descriptor list is guarded on ad, so a null descriptor stores null under
      // every key.
      J2EEEditor.setSecurityRoles(ad != null ? ad.getSecurityRoles() : null,
                                   data);
      putMethodPermissions(ad != null ? ad.getMethodPermissions() : null,
                           data);
      putContainerTransactions(ad != null ? ad.getContainerTransactions() : null,
                               data);
      J2EEEditor.setMessageDestinations(ad != null ? ad.getMessageDestinations() : null,
                                        data);
      putExcludeList(ad != null ? ad.getExcludeList() : null, data);
    }
  }

  /**
   * File filter for .jar and .zip archives, labelled with a message string.
   */
  static DefaultURLFilter getArchiveURLFilter()
  {
    return new DefaultURLFilter(EjbArb.getString(EjbArb.ARCHIVE_FILTER_NAME),
                                new String[] {".jar", ".zip"});
  }

  /**
   * File filter for the image extensions that GraphicsUtils reports.
   */
  static DefaultURLFilter getIconURLFilter()
  {
    return new DefaultURLFilter(EjbArb.getString(EjbArb.ICON_FILTER_NAME),
                                GraphicsUtils.getImageExtensions());
  }

  /**
   * The node lives in J2eeProfileEditor's descriptor-node entry, not under a key of this class.
   */
  public static EjbJarNode getEjbJarNode(Namespace data)
  {
    return (EjbJarNode) J2eeProfileEditor.getDescriptorNode(data);
  }

  public static void setEjbJarNode(EjbJarNode node, Namespace data)
  {
    J2eeProfileEditor.setDescriptorNode(node, data);
  }

  /**
   * The result is null if no version has been stored in this Namespace.
   */
  public static String getDescriptorVersion(Namespace data)
  {
    return (String) data.find(DESCRIPTOR_VERSION_KEY);
  }

  public static void putDescriptorVersion(String descriptorVersion, Namespace data)
  {
    data.findAndReplace(DESCRIPTOR_VERSION_KEY, descriptorVersion);
  }

  public static EjbJar getEjbJar(Namespace data)
  {
    return (EjbJar) data.find(EJB_JAR_KEY);
  }

  public static void putEjbJar(EjbJar ejbJar, Namespace data)
  {
    data.findAndReplace(EJB_JAR_KEY, ejbJar);
  }

  public static EnterpriseBeans getEnterpriseBeans(Namespace data)
  {
    return (EnterpriseBeans) data.find(ENTERPRISE_BEANS_KEY);
  }

  public static void putEnterpriseBeans(EnterpriseBeans enterpriseBeans, Namespace data)
  {
    data.findAndReplace(ENTERPRISE_BEANS_KEY, enterpriseBeans);
  }

  public static Relationships getRelationships(Namespace data)
  {
    return (Relationships) data.find(RELATIONSHIPS_KEY);
  }

  public static void putRelationships(Relationships relationships, Namespace data)
  {
    data.findAndReplace(RELATIONSHIPS_KEY, relationships);
  }

  public static ElementList getEjbRelations(Namespace data)
  {
    return (ElementList) data.find(EJB_RELATIONS_KEY);
  }

  public static void putEjbRelations(ElementList ejbRelations, Namespace data)
  {
    data.findAndReplace(EJB_RELATIONS_KEY, ejbRelations);
  }

  public static ElementList getMethodPermissions(Namespace data)
  {
    return (ElementList) data.find(METHOD_PERMISSIONS_KEY);
  }

  public static void putMethodPermissions(ElementList methodPermissions,
                                          Namespace data)
  {
    data.findAndReplace(METHOD_PERMISSIONS_KEY, methodPermissions);
  }


  public static ElementList getContainerTransactions(Namespace data)
  {
    return (ElementList) data.find(CONTAINER_TRANSACTIONS_KEY);
  }

  public static void putContainerTransactions(ElementList containerTransactions,
                                              Namespace data)
  {
    data.findAndReplace(CONTAINER_TRANSACTIONS_KEY, containerTransactions);
  }

  public static ExcludeList getExcludeList(Namespace data)
  {
    return (ExcludeList) data.find(EXCLUDE_LIST_KEY);
  }

  public static void putExcludeList(ExcludeList excludeList, Namespace data)
  {
    data.findAndReplace(EXCLUDE_LIST_KEY, excludeList);
  }

  public static Ejb getEjb(Namespace data)
  {
    return (Ejb) data.find(EJB_KEY);
  }

  public static void putEjb(Ejb ejb, Namespace data)
  {
    data.findAndReplace(EJB_KEY, ejb);
  }

  public static ElementList getCmpFields(Namespace data)
  {
    return (ElementList) data.find(CMP_FIELDS_KEY);
  }

  public static void putCmpFields(ElementList cmpFields, Namespace data)
  {
    data.findAndReplace(CMP_FIELDS_KEY, cmpFields);
  }

  public static ElementList getQueries(Namespace data)
  {
    return (ElementList) data.find(QUERIES_KEY);
  }

  /**
   * The list is stored under QUERIES_KEY, the key getQueries reads.
   */
  public static void putQueries(ElementList cmpFields, Namespace data)
  {
    data.findAndReplace(QUERIES_KEY, cmpFields);
  }

  public static SecurityIdentity getSecurityIdentity(Namespace data)
  {
    return (SecurityIdentity) data.find(SECURITY_IDENTITY_KEY);
  }

  public static void putSecurityIdentity(SecurityIdentity securityIdentity,
                                         Namespace data)
  {
    data.findAndReplace(SECURITY_IDENTITY_KEY, securityIdentity);
  }

  public static ElementList getMethods(Namespace data)
  {
    return (ElementList) data.find(METHODS_KEY);
  }

  public static void putMethods(ElementList methods, Namespace data)
  {
    data.findAndReplace(METHODS_KEY, methods);
  }

  /**
   * Both are null until getNavigables first resolves them with classForName.
   */
  private static Class ejbJarPanelClass;
  private static Class securityRolePanelClass;

  /**
   * ClassNotFoundException becomes a NoClassDefFoundError carrying the same message, which is
   * unchecked, so callers need no catch; the original exception is not attached as the cause.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
