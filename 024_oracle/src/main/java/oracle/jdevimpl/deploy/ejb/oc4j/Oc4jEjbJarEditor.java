package oracle.jdevimpl.deploy.ejb.oc4j;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.oc4j.ejb.AssemblyDescriptor;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;
import oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.MessageDrivenDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil;
import oracle.jdeveloper.xml.oc4j.ejb.PersistenceManager;
import oracle.jdeveloper.xml.oc4j.ejb.PrimkeyMapping;
import oracle.jdeveloper.xml.oc4j.ejb.ResourceRefMapping;
import oracle.jdeveloper.xml.oc4j.ejb.SecurityRoleMapping;
import oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.ModalEditor;
import oracle.jdevimpl.xml.PreviewPanel;

/**
 * Modal editor for an orion-ejb-jar xmlbean. Its panels share state through entries in the root
 * namespace, keyed by the constants below. The static accessors are the only readers and writers
 * of those entries shown here.
 */
public class Oc4jEjbJarEditor
  extends ModalEditor
{
  //
  // Keys
  //
  /**
   * Key of a Map passed as the initial selection.  The value is a java
   * String naming a bean; the editor tree is expanded down to the CMP
   * mappings node of that bean.
   */
  public static final String EDIT_OC4J_CMP_MAPPINGS = "_editOc4jCmpMappings";

  /**
   * Kept private; other classes reach this entry only through getDescriptorVersion and
   * putDescriptorVersion.
   */
  private static final String DESCRIPTOR_VERSION_KEY =
    "ejb-descriptor-version";

  /**
   * getDataKey returns this same key, so the xmlbean that getOrionEjbJar reads lives under the
   * editor's data key.
   */
  static final String ORION_EJB_JAR_KEY = "orion-ejb-jar";
  /**
   * Each singular key holds one element; the matching plural key holds the ElementList it belongs
   * to. Oc4jEjbRefMappingPanel, for example, names EJB_REF_MAPPING_KEY as its list item key.
   */
  static final String CMP_FIELD_MAPPING_KEY = "cmp-field-mapping";
  static final String CMP_FIELD_MAPPINGS_KEY = "cmp-field-mappings";
  static final String CONTEXT_ATTRIBUTE_KEY = "context-attribute";
  /**
   * Written only by putCorrespondingEjbJar. It may hold null when the project has no ejb-jar node.
   */
  private static final String CORRESPONDING_EJB_JAR_KEY =
    "corresponding-ejb-jar";
  static final String EJB_REF_MAPPING_KEY = "ejb-ref-mapping";
  static final String EJB_REF_MAPPINGS_KEY = "ejb-ref-mappings";
  static final String ENTITY_DEPLOYMENT_KEY = "entity-deployment";
  static final String ENV_ENTRY_MAPPING_KEY = "env-entry-mapping";
  static final String ENV_ENTRY_MAPPINGS_KEY = "env-entry-mappings";
  static final String FINDER_METHOD_KEY = "finder-method";
  static final String FINDER_METHODS_KEY = "finder-methods";
  static final String GROUP_KEY = "group";
  static final String MESSAGE_DESTINATION_MAPPING_KEY =
    "message-destination-mapping";
  static final String MESSAGE_DESTINATION_MAPPINGS_KEY =
    "message-destination-mappings";
  static final String MESSAGE_DESTINATION_REF_MAPPING_KEY =
    "message-destination-ref-mapping";
  static final String MESSAGE_DESTINATION_REF_MAPPINGS_KEY =
    "message-destination-ref-mappings";
  static final String MESSAGE_DRIVEN_DEPLOYMENT_KEY =
    "message-driven-deployment";
  static final String PERSISTENCE_MANAGER_KEY = "persistence-manager";
  static final String PRIMKEY_MAPPING_KEY = "primkey-mapping";
  static final String RESOURCE_ENV_REF_MAPPING_KEY =
    "resource-env-ref-mapping";
  static final String RESOURCE_ENV_REF_MAPPINGS_KEY =
    "resource-env-ref-mappings";
  static final String RESOURCE_REF_MAPPING_KEY = "resource-ref-mapping";
  static final String RESOURCE_REF_MAPPINGS_KEY = "resource-ref-mappings";
  static final String SECURITY_ROLE_MAPPING_KEY = "security-role-mapping";
  static final String SECURITY_ROLE_MAPPINGS_KEY =
    "security-role-mappings";
  static final String SESSION_DEPLOYMENT_KEY = "session-deployment";
  static final String USER_KEY = "user";

  //
  // Private variables.
  //
  private final OrionEjbJarNode _node;
  /**
   * Read once in the constructor and used both to choose the navigable pages and to seed the
   * namespace.
   */
  private final String _descriptorVersion;
  private final Project _project;
  /**
   * Either an Object array, a Map, or null. Any other object yields a null selection path in
   * initMDDPanel.
   */
  private Object _initialSelection;

  //
  // Contructor.
  //
  /**
   * Constructs a UI-model associated with the current OrionEjbJarNode.
   * @param orionEjbJar The orion-ejb-jar xmlbean.
   * @param node The node to use when loading editor components.
   * @param context The node's context.
   */
  public Oc4jEjbJarEditor(OrionEjbJar orionEjbJar,
                          OrionEjbJarNode node,
                          Context context)
  {
    // With a null initial selection, initMDDPanel only expands the tree to depth 2 and selects
    // nothing.
    this(orionEjbJar, node, context, null);
  }

  /**
   * Constructs a UI-model associated with the current OrionEjbJarNode.
   * @param orionEjbJar The orion-ejb-jar xmlbean.
   * @param node The node to use when loading editor components.
   * @param context The node's context.
   * @param initialSelection an array whose elements define a tree path to
   *   set selected in the editor tree, or a Map whose entry with key
   *   {@value #EDIT_OC4J_CMP_MAPPINGS} names the bean whose CMP mappings
   *   node is set selected.
   */
  public Oc4jEjbJarEditor(OrionEjbJar orionEjbJar,
                          OrionEjbJarNode node,
                          Context context,
                          Object initialSelection)
  {
    super(orionEjbJar, true, false);
    _node = node;
    // Captured once, so a later change of the node's version does not alter this editor's page
    // list.
    _descriptorVersion = _node.getDescriptorVersion();
    _project = context.getProject();
    _initialSelection = initialSelection;
  }

  //
  // Overridden abstract methods.
  //
  /**
   * Returns the window's title.
   */
  protected String getTitle()
  {
    return EjbArb.getString(EjbArb.OC4J_EJB_DD_DIALOG_TITLE);
  }

  /**
   * Returns the navigable list for the editor.
   */
  protected Navigable[] getNavigables()
  {
    // Only this exact schema URI gets the message destination mapping page. Any other version,
    // null included, falls through to the shorter list, because equals on the literal accepts
    // null.
    if ("http://xmlns.oracle.com/oracleas/schema/orion-ejb-jar-10_0.xsd".equals(_descriptorVersion))
    {
      // The page order is: general, persistence manager, security role mappings, role mapping
      // detail, message destination mapping, preview. Each panel class is loaded by name on first
      // use and cached in a static field shared by all editors.
      return
        new Navigable[]
        {
          new Oc4jEjbJarNavigable(_descriptorVersion),
          new Navigable
            (EjbArb.getString(EjbArb.OC4J_NAV_PERSISTENCE_MANAGER),
             (persistenceManagerPanelClass != null) ?
                persistenceManagerPanelClass :
                (persistenceManagerPanelClass =
                   loadClass
                     ("oracle.jdevimpl.deploy.ejb.oc4j.PersistenceManagerPanel"))),
          new Navigable
            (EjbArb.getString(EjbArb.OC4J_NAV_SECURITY_ROLE_MAPPING),
             (securityRoleMappingsPanelClass != null) ?
                securityRoleMappingsPanelClass :
                (securityRoleMappingsPanelClass =
                   loadClass
                     ("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jSecurityRoleMappingsPanel"))),
          new Navigable
            (EjbArb.getString(EjbArb.OC4J_NAV_DEFAULT_METHOD_ACCESS),
             (securityRoleMappingDetailPanelClass != null) ?
                securityRoleMappingDetailPanelClass :
                (securityRoleMappingDetailPanelClass =
                   loadClass
                     ("oracle.jdevimpl.deploy.ejb.oc4j.SecurityRoleMappingDetailPanel"))),
          new Navigable
            (EjbArb.getString(EjbArb.OC4J_NAV_MESSAGE_DESTINATION_MAPPING),
             (messageDestinationMappingPanelClass != null) ?
                messageDestinationMappingPanelClass :
                (messageDestinationMappingPanelClass =
                   loadClass
                     ("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jMessageDestinationMappingPanel"))),
          PreviewPanel.createNavigable
            (EjbArb.getString(EjbArb.OC4J_EJB_DD_PREVIEW_PANEL_LABEL),
             "f1_dd_oejb_previewxml_html")
        };
    }

    // other descriptor versions get no message destination page
    return
      new Navigable[]
      {
        new Oc4jEjbJarNavigable(_descriptorVersion),
        new Navigable
          (EjbArb.getString(EjbArb.OC4J_NAV_PERSISTENCE_MANAGER),
           (persistenceManagerPanelClass != null) ?
              persistenceManagerPanelClass :
              (persistenceManagerPanelClass =
                 loadClass
                   ("oracle.jdevimpl.deploy.ejb.oc4j.PersistenceManagerPanel"))),
        new Navigable
          (EjbArb.getString(EjbArb.OC4J_NAV_SECURITY_ROLE_MAPPING),
           (securityRoleMappingsPanelClass != null) ?
              securityRoleMappingsPanelClass :
              (securityRoleMappingsPanelClass =
                 loadClass
                   ("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jSecurityRoleMappingsPanel"))),
        new Navigable
          (EjbArb.getString(EjbArb.OC4J_NAV_DEFAULT_METHOD_ACCESS),
           (securityRoleMappingDetailPanelClass != null) ?
              securityRoleMappingDetailPanelClass :
              (securityRoleMappingDetailPanelClass =
                 loadClass
                   ("oracle.jdevimpl.deploy.ejb.oc4j.SecurityRoleMappingDetailPanel"))),
        PreviewPanel.createNavigable
          (EjbArb.getString(EjbArb.OC4J_EJB_DD_PREVIEW_PANEL_LABEL),
           "f1_dd_oejb_previewxml_html")
      };
  }

  /**
   * Returns the source objects for the editor.
   */
  protected Node[] getSources(Namespace root)
  {
    // The node is read back from the namespace, so scatterData must have stored it under the
    // descriptor node entry first.
    return new Node[] { getOrionEjbJarNode(root) };
  }

  /**
   * Returns the key to find in the root namespace.
   */
  protected String getDataKey()
  {
    // Must match the key getOrionEjbJar reads, or every accessor that starts from getOrionEjbJar
    // receives null.
    return ORION_EJB_JAR_KEY;
  }

  /**
   * Stores the source's descendants in the specified root namespace.
   * @param root The root namespace.
   */
  protected void scatterData(Namespace root)
  {
    // store orion-ejb-jar.xml file
    setOrionEjbJarNode(_node, root);
    // store descriptor version.
    putDescriptorVersion(_descriptorVersion, root);

    // store project
    setProject(_project, root);
    getOrionEjbJar(root);

    // store the corresponding ejb-jar.xml
    putCorrespondingEjbJar(_project, root);
  }

  /**
   * Overridden to position the editor navigable trees properly at startup.
   */
  protected void initMDDPanel(MDDPanel mddPanel)
  {
    mddPanel.setMainResizeWeight(0.7);
    // The tree is always expanded to depth 2 first; an initial selection can only open paths
    // further.
    mddPanel.expandTree1ToDepth(2);

    if (_initialSelection != null)
    {
      // sp is null when the selection is neither an array nor a Map holding
      // EDIT_OC4J_CMP_MAPPINGS, and that null is passed to both calls below.
      String[] sp = getSelectionPath(_initialSelection);
      mddPanel.setTree1SelectionPath(sp);
      mddPanel.expandTree1Path(sp);
    }
  }

  /**
   * Converts an initial selection into tree labels. o must be non-null (the caller checks). A Map
   * yields three labels: resource 191, the bean name, and resource 132.
   */
  private static String[] getSelectionPath(final Object o)
  {
    if (o.getClass().isArray())
    {
      // A primitive array passes isArray but fails this cast with ClassCastException.
      final Object[] obja = (Object[])o;
      final String[] s = new String[obja.length];
      for (int i = 0; i < obja.length; ++i)
      {
        // A null element throws NullPointerException here.
        s[i] = obja[i].toString();
      }
      return s;
    }

    if (o instanceof Map)
    {
      final Map map = (Map)o;
      final Set esj = map.keySet();
      // Only the key's presence is tested. A null value still yields a path with a null middle
      // label, and a non-String value fails the cast.
      if (esj.contains(EDIT_OC4J_CMP_MAPPINGS))
      {
        return
          new String[]
          {
            EjbArb.getString(EjbArb.OC4J_NAV_ENTERPRISE_JAVABEANS),
            (String)map.get(EDIT_OC4J_CMP_MAPPINGS),
            EjbArb.getString(EjbArb.OC4J_CMP_FIELD_MAPPINGS_NAV)
          };
      }
    }
    // Reached for a Map without the key and for any other type.
    return null;
  }

  //
  // Static accessors.
  //
  /**
   * Returns the project associated with the current namespace.
   * @param root The root namespace.
   * @return The project associated with the current namespace.
   */
  static Project getProject(Namespace root)
  {
    return (Project) CommonEditor.getProject(root);
  }

  /**
   * Sets the project associated with the current namespace.
   */
  static void setProject(Project project, Namespace root)
  {
    CommonEditor.putProject(project, root);
  }

  /**
   * Returns the OrionEjbJarNode associated with the current namespace.
   * @param root The root namespace.
   * @return The OrionEjbJarNode associated with the current namespace.
   */
  static OrionEjbJarNode getOrionEjbJarNode(Namespace root)
  {
    return (OrionEjbJarNode) J2eeProfileEditor.getDescriptorNode(root);
  }

  /**
   * Sets the OrionEjbJarNode associated with the current namespace.
   */
  static void setOrionEjbJarNode(OrionEjbJarNode oejbNode, Namespace root)
  {
    J2eeProfileEditor.setDescriptorNode(oejbNode, root);
  }

  /**
   * Returns the descriptor version for the current namespace.
   * @param root The root namespace.
   * @return The descriptor version for the current namespace.
   */
  public static String getDescriptorVersion(Namespace root)
  {
    // Returns null if no version has been put.
    return (String) root.find(DESCRIPTOR_VERSION_KEY);
  }

  /**
   * Sets the descriptor version for the current namespace.
   * @param version The descriptor version.
   * @param root The root namespace.
   */
  public static void putDescriptorVersion(String version, Namespace root)
  {
    root.findAndReplace(DESCRIPTOR_VERSION_KEY, version);
  }

  /**
   * Returns the OrionEjbJar xmlbean associated with the current namespace.
   * @param root The root namespace.
   */
  static OrionEjbJar getOrionEjbJar(Namespace root)
  {
    return (OrionEjbJar) root.find(ORION_EJB_JAR_KEY);
  }
  
  /**
   * Sets the OrionEjbJar xmlbean associated with the current namespace.
   * @param root The root namespace.
   */
  static void setOrionEjbJar(OrionEjbJar oej, Namespace root)
  {
    root.findAndReplace(ORION_EJB_JAR_KEY, oej);
  }
  /**
   * Returns the oc4j assembly descriptor or creates it as needed.
   * @param root The root namespace.
   */
  static AssemblyDescriptor getAssemblyDescriptor(Namespace root)
  {
    // Throws NullPointerException when nothing is stored under ORION_EJB_JAR_KEY. Every accessor
    // built on getOrionEjbJar shares this precondition.
    OrionEjbJar oej = getOrionEjbJar(root);
    return oej.getOrCreateAssemblyDescriptor();
  }

  /**
   * Returns the oc4j enterprise beans or returns null if not present.
   * @param root The root namespace.
   */
  static EnterpriseBeans getEnterpriseBeans(Namespace root)
  {
    OrionEjbJar oej = getOrionEjbJar(root);
    return oej.getEnterpriseBeans();
  }

  /**
   * Returns the oc4j enterprise beans or creates it as needed.
   * @param root The root namespace.
   */
  static EnterpriseBeans getOrCreateEnterpriseBeans(Namespace root)
  {
    OrionEjbJar oej = getOrionEjbJar(root);
    return oej.getOrCreateEnterpriseBeans();
  }

  /**
   * Returns the oc4j persistence manager or returns null if not present.
   * @param root The root namespace.
   */
  static PersistenceManager getPersistenceManager(Namespace root)
  {
    final EnterpriseBeans eb = getEnterpriseBeans(root);
    // Returns null without adding an enterprise-beans element, unlike
    // getOrCreatePersistenceManager.
    return (eb != null) ? eb.getPersistenceManager() : null;
  }

  /**
   * Returns the oc4j persistence manager or creates it as needed.
   * @param root The root namespace.
   */
  static PersistenceManager getOrCreatePersistenceManager(Namespace root)
  {
    OrionEjbJar oej = getOrionEjbJar(root);
    // May add both enterprise-beans and persistence-manager to the xmlbean, even when the caller
    // only reads.
    EnterpriseBeans eb = oej.getOrCreateEnterpriseBeans();

    return eb.getOrCreatePersistenceManager();
  }

  /**
   * Returns the cmpfieldmapping associated with the current namespace.
   * @param root The root namespace.
   */
  static CmpFieldMapping getCmpFieldMapping(Namespace root)
  {
    return (CmpFieldMapping) root.find(CMP_FIELD_MAPPING_KEY);
  }

    /**
     * Sets the cmpfieldmapping associated with the current namespace,
     * replacing an existing entry.
     * @param root The root namespace.
     */
    static void setCmpFieldMapping(Namespace root,
                                   CmpFieldMapping cmpFieldMapping)
    {
      root.findAndReplace(CMP_FIELD_MAPPING_KEY, cmpFieldMapping);
    }

    /**
     * Puts the cmpfieldmapping into the current namespace.
     * @param root The root namespace.
     */
    static void putCmpFieldMapping(Namespace root,
                                   CmpFieldMapping cmpFieldMapping)
    {
      root.put(CMP_FIELD_MAPPING_KEY, cmpFieldMapping);
    }

    /**
     * Returns the cmpfieldmapping list associated with the current namespace.
     * @param root The root namespace.
     */
    static ElementList getCmpFieldMappings(Namespace root)
    {
      return (ElementList) root.find(CMP_FIELD_MAPPINGS_KEY);
    }

    /**
     * Sets the cmpfieldmapping list associated with the current namespace.
     * @param root The root namespace.
     */
    static void setCmpFieldMappings(Namespace root,
                                    ElementList cmpFieldMapping)
    {
      root.findAndReplace(CMP_FIELD_MAPPINGS_KEY, cmpFieldMapping);
    }

  /**
   * Returns the corresponding ejbJar associated with the current namespace.
   * @param root The root namespace.
   */
  static EjbJar getCorrespondingEjbJar(Namespace root)
  {
    return (EjbJar) root.find(CORRESPONDING_EJB_JAR_KEY);
  }

  /**
   * Sets the ejbJar associated with the current namespace that
   * corresponds to the orion-ejb-jar.xml file.
   * @param ejbJar The corrsponding ejbJar.
   * @param root The root namespace.
   */
  static void setCorrespondingEjbJar(EjbJar ejbJar, Namespace root)
  {
    root.findAndReplace(CORRESPONDING_EJB_JAR_KEY, ejbJar);
  }

  /**
   * Returns the ejb ref mapping list associated with the current namespace.
   * @param root The root namespace.
   */
  static ElementList getEjbRefMappings(Namespace root)
  {
    return (ElementList) root.find(EJB_REF_MAPPINGS_KEY);
  }

  /**
   * Sets the ejb ref mapping list associated with the current namespace.
   * @param root The root namespace.
   */
  static void setEjbRefMappings(Namespace root, ElementList ejbRefMappings)
  {
    root.findAndReplace(EJB_REF_MAPPINGS_KEY, ejbRefMappings);
  }

  /**
   * Returns the entity deployment associated with the current namespace.
   * @param root The root namespace.
   */
  static EntityDeployment getEntityDeployment(Namespace root)
  {
    return (EntityDeployment) root.find(ENTITY_DEPLOYMENT_KEY);
  }

  /**
   * Sets the entity deployment associated with the current namespace.
   * @param root The root namespace.
   * @param entityDeployment The entity deployment.
   */
  static void setEntityDeployment(Namespace root,
                                  EntityDeployment entityDeployment)
  {
    root.findAndReplace(ENTITY_DEPLOYMENT_KEY, entityDeployment);
  }

  /**
   * Returns the env entry mapping list associated with the current namespace.
   * @param root The root namespace.
   */
  static ElementList getEnvEntryMappings(Namespace root)
  {
    return (ElementList) root.find(ENV_ENTRY_MAPPINGS_KEY);
  }

  /**
   * Sets the env entry mapping list associated with the current namespace.
   * @param root The root namespace.
   */
  static void setEnvEntryMappings(Namespace root,
                                  ElementList envEntryMappings)
  {
    root.findAndReplace(ENV_ENTRY_MAPPINGS_KEY, envEntryMappings);
  }

  /**
   * Returns the finder methods associated with the current namespace.
   * @param root The root namespace.
   */
  static ElementList getFinderMethods(Namespace root)
  {
    return (ElementList) root.find(FINDER_METHODS_KEY);
  }

  /**
   * Sets the finder method list associated with the current namespace.
   * @param root The root namespace.
   */
  static void setFinderMethods(Namespace root, ElementList finderMethods)
  {
    root.findAndReplace(FINDER_METHODS_KEY, finderMethods);
  }

  /**
   * Returns the message destination mappings associated with the
   * current namespace.
   * @param root The root namespace.
   */
  static ElementList getMessageDestinationMappings(Namespace root)
  {
    return (ElementList) root.find(MESSAGE_DESTINATION_MAPPINGS_KEY);
  }

  /**
   * Sets the message destination mappings associated with the
   * current namespace.
   * @param root The root namespace.
   */
  static void setMessageDestinationMappings(Namespace root,
    ElementList messageDestinationMappings)
  {
    root.findAndReplace(MESSAGE_DESTINATION_MAPPINGS_KEY,
                        messageDestinationMappings);
  }

  /**
   * Returns the message destination ref mappings associated with the
   * current namespace.
   * @param root The root namespace.
   */
  static ElementList getMessageDestinationRefMappings(Namespace root)
  {
    return (ElementList) root.find(MESSAGE_DESTINATION_REF_MAPPINGS_KEY);
  }

  /**
   * Sets the message destination ref mappings associated with the
   * current namespace.
   * @param root The root namespace.
   */
  static void setMessageDestinationRefMappings(Namespace root,
    ElementList messageDestinationRefMappings)
  {
    root.findAndReplace(MESSAGE_DESTINATION_REF_MAPPINGS_KEY,
                        messageDestinationRefMappings);
  }

  /**
   * Returns the message-driven deployment associated with the current 
   * namespace.
   * @param root The root namespace.
   */
  static MessageDrivenDeployment getMessageDrivenDeployment(Namespace root)
  {
    return (MessageDrivenDeployment) root.find(MESSAGE_DRIVEN_DEPLOYMENT_KEY);
  }

  /**
   * Sets the message-driven deployment associated with the current namespace.
   * @param root The root namespace.
   */
  static void setMessageDrivenDeployment(Namespace root,
                                         MessageDrivenDeployment mdd)
  {
    root.findAndReplace(MESSAGE_DRIVEN_DEPLOYMENT_KEY, mdd);
  }

  /**
   * Returns the prim key mapping of the entity bean deployment associated with
   * the current namespace.
   * @param root The root namespace.
   */
  static PrimkeyMapping getPrimkeyMapping(Namespace root)
  {
    // The deployment comes from the namespace entry, not from the xmlbean. With no entity
    // deployment selected, the result is null.
    final EntityDeployment ed =
      (EntityDeployment) root.find(ENTITY_DEPLOYMENT_KEY);
    return (ed != null) ? ed.getPrimkeyMapping() : null;
  }

  /**
   * Sets the prim key mapping of the entity bean deployment associated with
   * the current namespace.  A non-null mapping is copied into the
   * deployment's own prim key mapping; null removes it.
   */
  static void setPrimkeyMapping(Namespace root, PrimkeyMapping primkeyMapping)
  {
    final EntityDeployment ed =
      (EntityDeployment) root.find(ENTITY_DEPLOYMENT_KEY);

    // Without an entity deployment in the namespace, both a mapping and a null are dropped
    // silently.
    if (ed != null)
    {
      if (primkeyMapping != null)
      {
        // The target mapping is obtained first, so a deployment that had none gains one here.
        OrionEjbJarUtil.copyTo
          (primkeyMapping, ed.getOrCreatePrimkeyMapping());
      }
      else
      {
        ed.setPrimkeyMapping(null);
      }
    }
  }

  /**
   * Returns the resource environment reference mappings associated with the
   * current namespace.
   * @param root The root namespace.
   */
  static ElementList getResourceEnvRefMappings(Namespace root)
  {
    return (ElementList) root.find(RESOURCE_ENV_REF_MAPPINGS_KEY);
  }

  /**
   * Sets the resource environment reference mappings associated with the
   * current namespace.
   * @param root The root namespace.
   */
  static void setResourceEnvRefMappings(Namespace root,
    ElementList resourceEnvRefMappings)
  {
    root.findAndReplace(RESOURCE_ENV_REF_MAPPINGS_KEY,
                        resourceEnvRefMappings);
  }

  /**
   * Returns the resource ref mapping associated with the current namespace.
   * @param root The root namespace.
   */
  static ResourceRefMapping getResourceRefMapping(Namespace root)
  {
    return (ResourceRefMapping) root.find(RESOURCE_REF_MAPPING_KEY);
  }

  /**
   * Sets the resource ref mapping associated with the current namespace.
   * @param root The root namespace.
   */
  static void setResourceRefMapping(Namespace root,
    ResourceRefMapping resourceRefMapping)
  {
    root.findAndReplace(RESOURCE_REF_MAPPING_KEY, resourceRefMapping);
  }

  /**
   * Returns the resource reference mappings associated with the current
   * namespace.
   * @param root The root namespace.
   */
  static ElementList getResourceRefMappings(Namespace root)
  {
    return (ElementList) root.find(RESOURCE_REF_MAPPINGS_KEY);
  }

  /**
   * Sets the resource reference mappings associated with the current
   * namespace.
   * @param root The root namespace.
   */
  static void setResourceRefMappings(Namespace root,
    ElementList resourceRefMappings)
  {
    root.findAndReplace(RESOURCE_REF_MAPPINGS_KEY, resourceRefMappings);
  }

  /**
   * Returns the security role mapping xmlbean corresponding
   * to the current namespace.
   * @param root The root namespace.
   */
  static SecurityRoleMapping getSecurityRoleMapping(Namespace root)
  {
    return (SecurityRoleMapping) root.find(SECURITY_ROLE_MAPPING_KEY);
  }

  /**
   * Sets the security role mapping xmlbean corresponding
   * to the current namespace.
   * @param root The root namespace.
   */
  static void setSecurityRoleMapping(Namespace root,
                                     SecurityRoleMapping mapping)
  {
    root.findAndReplace(SECURITY_ROLE_MAPPING_KEY, mapping);
  }

  /**
   * Returns the security role mappings xmlbean list corresponding
   * to the current namespace.
   * @param root The root namespace.
   */
  static ElementList getSecurityRoleMappings(Namespace root)
  {
    return (ElementList) root.find(SECURITY_ROLE_MAPPINGS_KEY);
  }

  /**
   * Sets the security role mapping xmlbean list corresponding
   * to the current namespace.
   * @param root The root namespace.
   */
  static void setSecurityRoleMappings(Namespace root,
                                      ElementList mappings)
  {
    root.findAndReplace(SECURITY_ROLE_MAPPINGS_KEY, mappings);
  }

  /**
   * Returns the session deployment associated with the current namespace.
   * @param root The root namespace.
   */
  static SessionDeployment getSessionDeployment(Namespace root)
  {
    return (SessionDeployment) root.find(SESSION_DEPLOYMENT_KEY);
  }

  /**
   * Sets the session deployment associated with the current namespace.
   * @param root The root namespace.
   */
  static void setSessionDeployment(Namespace root,
                                   SessionDeployment sessionDeployment)
  {
    root.findAndReplace(SESSION_DEPLOYMENT_KEY, sessionDeployment);
  }

  //
  // Private static methods.
  //
  /**
   * Retrieves and caches a reference to the corresponding ejb-jar.xml for
   * display purposes.
   */
  private static void putCorrespondingEjbJar(Project project, Namespace root)
  {
    // Searches the project for an ejb-jar node; a project without one takes the null branch.
    final EjbJarNode n = EjbJarNode.findInElement(project);
    if (n == null)
    {
      // Null is written explicitly, so the entry does not keep an ejb-jar from an earlier call.
      setCorrespondingEjbJar(null, root);
      return;
    }

    // On IOException nothing is stored, so the entry keeps any earlier value or stays absent.
    // Panels must cope with a missing ejb-jar.
    try
    {
      final EjbJar ejbJar = n.getEjbJar();
      setCorrespondingEjbJar(ejbJar, root);
    }
    catch (IOException ioe) { }
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing panel class
   * aborts getNavigables with an Error. Only the message is kept, not the cause. Class.forName
   * resolves through this class's loader.
   */
  static Class loadClass(String nm)
  {
    try
    {
      return Class.forName(nm);
    }
    catch (ClassNotFoundException cnf)
    {
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }

  // panel classes, loaded on first use
  private static Class persistenceManagerPanelClass;
  private static Class securityRoleMappingsPanelClass;
  private static Class securityRoleMappingDetailPanelClass;
  private static Class messageDestinationMappingPanelClass;
}
