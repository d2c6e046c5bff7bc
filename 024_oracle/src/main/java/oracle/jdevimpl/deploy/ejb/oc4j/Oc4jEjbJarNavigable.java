/*
 * Builds the navigation tree shown by the OC4J EJB deployment descriptor editor: a root page with
 * one child page per EJB deployment in the orion-ejb-jar, each with its own fixed list of mapping
 * sub-pages. createTreeNode reads the orion and standard EJB jars from the context's scope and
 * pushes an "enterprise-beans" scope. For each session, entity or message-driven deployment it
 * fills a fresh Namespace with that deployment and its mapping lists, pushes it under the bean's
 * name, builds the child subtree while it is on top, then pops it. Panel classes are loaded by
 * name on first use and cached in static fields shared by every instance. The descriptor version
 * decides whether a message-destination-ref mapping page is appended to each child list.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.DetailNavigable;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.MessageDrivenDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;
import oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment;
import oracle.jdevimpl.deploy.res.EjbArb;

/**
 * The constructor passes no child navigables to the superclass; the whole subtree below this root
 * is assembled on each createTreeNode call from the descriptor data found in the context's scope.
 */
public class Oc4jEjbJarNavigable extends Navigable 
{
  // Scope keys
  public static final String OC4J_DEPLOYMENT_BASE_DATA_KEY = "deployment-base";
  public static final String OC4J_SESSION_DEPLOYMENT_DATA_KEY = "session-deployment";
  public static final String OC4J_EJB_REF_MAPPING_DATA_KEY = "ejb-ref-mapping";
  public static final String OC4J_RESOURCE_REF_MAPPING_DATA_KEY = "resource-ref-mapping";
  public static final String OC4J_RESOURCE_ENV_REF_MAPPING_DATA_KEY = "resource-env-ref-mapping";
  public static final String OC4J_MESSAGE_DESTINATION_REF_MAPPING_DATA_KEY = "message-destination-ref-mapping";
  public static final String OC4J_PRIMKEY_MAPPING_DATA_KEY = "primkey-mapping";
  public static final String OC4J_FINDER_METHOD_DATA_KEY = "finder-method";

  /**
   * The orion-ejb-jar.xml target version.
   */
  String _descriptorVersion;

  /**
   * Each static field caches a panel Class resolved by loadClass, starting null and set on the
   * first lookup; later calls from any instance reuse it instead of calling Class.forName again.
   */
  private static Class finderMethodPanelClass;
  private static Class envEntryPanelClass;
  private static Class ejbRefPanelClass;
  private static Class resourceRefPanelClass;
  private static Class resourceEnvRefPanelClass;
  private static Class messageDestinationRefPanelClass;
  private static Class sessionDeploymentPanelClass;
  private static Class entityDeploymentPanelClass;
  private static Class messageDrivenDeploymentPanelClass;
  private static Class defaultTraversablePanelClass;

  /**
   * descriptorVersion is compared by string equality with the orion-ejb-jar 10_0 schema URI in
   * every child-list method; any other value, including null, selects the shorter lists without
   * the message-destination-ref page.
   */
  public Oc4jEjbJarNavigable(String descriptorVersion) 
  {
    // Create a root navigable with label and DefaultTraversablePanel so it displays children as tree nodes
    super(EjbArb.getString(EjbArb.OC4J_NAV_ENTERPRISE_JAVABEANS), defaultTraversablePanel());
    // Kept per instance so the child lists built during createTreeNode match the target descriptor
    // version chosen when this navigable was created.
    _descriptorVersion = descriptorVersion;

    // Associates the root page with its context help topic.
    setHelpID("f1_dd_oejb_ejbmain_html");
  }

  /**
   * Returns the cached DefaultTraversablePanel class, loading it by name the first time; it is
   * static because the constructor needs it before the instance exists, inside the super call.
   */
  private static Class defaultTraversablePanel()
  {
    Class panelClass = defaultTraversablePanelClass;
    if(panelClass == null)
    {
      panelClass = loadClass("oracle.ide.panels.DefaultTraversablePanel");
      defaultTraversablePanelClass = panelClass;
    }
    return panelClass;
  }

  /**
   * This creates a tree node for <code>this</code>
   * and all of the children in this Navigable.
   * @param nc the context of the tree to be created.
   * @return a node for <code>this</code>
   */
  public DefaultMutableTreeNode createTreeNode(NavigableContext nc) 
  {
    // Create a tree node for this navigable.
    DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(this);
    // The incoming scope is where the editor has placed the descriptor objects; both jars are read
    // from it before any new scope is pushed on top.
    Namespace dataScope = nc.getScope();

    // Get the Orion EJB Jar and the standard EJB Jar.
    OrionEjbJar oc4jEjbJar = Oc4jEjbJarEditor.getOrionEjbJar(dataScope);
    // ejbJar may be null; isCmpBean then answers false, so every entity bean is shown with the BMP
    // child list.
    EjbJar ejbJar = Oc4jEjbJarEditor.getCorrespondingEjbJar(dataScope);

    // Push down scope for all EJB Deployment elements.
    Namespace oc4jEjbsDataScope = new Namespace();
    // Opens the scope that holds all deployment entries; it is closed by the popScope after the
    // loop, which runs even when there are no enterprise beans, so pushes and pops stay balanced.
    nc.pushScope("enterprise-beans", oc4jEjbsDataScope, this);

    // Iterate over all EJB deployments.
    EnterpriseBeans oEBeans = oc4jEjbJar.getEnterpriseBeans();
    // A descriptor without an enterprise-beans element yields a root node with no children.
    if (oEBeans != null) 
    {
      ElementList ejbDeployments = oEBeans.getEjbDeployments();
      Iterator iter = ejbDeployments.iterator();
      while (iter.hasNext())
      {
        EjbDeployment ejbDeployment = (EjbDeployment)iter.next();
        // The deployment's name serves as the tree label, the key of its pushed scope, and the
        // name looked up in ejb-jar to decide CMP versus BMP; two deployments with the same name
        // get the same scope key.
        String key = ejbDeployment.getName();

        // Push down scope for each individual ejb deployment.
        Namespace data = new Namespace();
        // Every bean's Namespace holds the deployment itself under this key, whatever its subtype,
        // alongside the subtype-specific entry set below.
        data.put(OC4J_DEPLOYMENT_BASE_DATA_KEY, ejbDeployment);

        // Set the name mapping data elements
        Oc4jEjbJarEditor.setEnvEntryMappings(data, ejbDeployment.getEnvEntryMappings());
        Oc4jEjbJarEditor.setEjbRefMappings(data, ejbDeployment.getEjbRefMappings());
        Oc4jEjbJarEditor.setResourceRefMappings(data, ejbDeployment.getResourceRefMappings());
        Oc4jEjbJarEditor.setResourceEnvRefMappings(data, ejbDeployment.getResourceEnvRefMappings());
        Oc4jEjbJarEditor.setMessageDestinationRefMappings(data, ejbDeployment.getMessageDestinationRefMappings());

        // Initialize the various subtypes of deployment objects.
        Navigable nav;
        // The subtype decides both the extra data stored in the scope and which detail panel and
        // child list the bean's node gets.
        if (ejbDeployment instanceof SessionDeployment)
        {
          SessionDeployment session = (SessionDeployment)ejbDeployment;
          Oc4jEjbJarEditor.setSessionDeployment(data, session);
          Class sessionPanel = sessionDeploymentPanelClass;
          if(sessionPanel == null)
          {
            sessionPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jSessionDeploymentPanel");
            sessionDeploymentPanelClass = sessionPanel;
          }
          // The child array is built fresh on each call, so every session bean receives its own
          // Navigable objects rather than sharing instances with other beans.
          nav = new DetailNavigable(key, sessionPanel, getSessionDeploymentChildNavigables());
        } 
        else if (ejbDeployment instanceof EntityDeployment) 
        {
          EntityDeployment entity = (EntityDeployment)ejbDeployment;
          Oc4jEjbJarEditor.setEntityDeployment(data, entity);

          // Now load subdata for children.
          Oc4jEjbJarEditor.setPrimkeyMapping(data, entity.getPrimkeyMapping());
          // Entity beans also carry primary key, CMP field and finder method data; the CMP field
          // mappings are stored even for BMP beans, whose child list has no CMP field page.
          Oc4jEjbJarEditor.setCmpFieldMappings(data, OrionEjbJarHelper.getCmpFieldMappings(entity));
          Oc4jEjbJarEditor.setFinderMethods(data, entity.getFinderMethods());

          // Check out what kind of entity (CMP or BMP) this is from the dd.
          Class entityPanel = entityDeploymentPanelClass;
          if(entityPanel == null)
          {
            entityPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEntityDeploymentPanel");
            entityDeploymentPanelClass = entityPanel;
          }
          // Entity beans share one detail panel but differ in children: with the 10_0 schema a CMP
          // bean gets seven pages and a BMP bean six, the extra one being the CMP field mappings
          // page.
          nav = new DetailNavigable(key, entityPanel, 
                ((isCmpBean(ejbJar, key)) ? getCmpChildNavigables() : getBmpChildNavigables()));
        } 
        else if (ejbDeployment instanceof MessageDrivenDeployment)
        {
          MessageDrivenDeployment msgDriven = (MessageDrivenDeployment)ejbDeployment;
          // Message-driven beans get the same child list as session beans via
          // getMsgDrivenDeploymentChildNavigables.
          Oc4jEjbJarEditor.setMessageDrivenDeployment(data, msgDriven);
          Class messageDrivenPanel = messageDrivenDeploymentPanelClass;
          if(messageDrivenPanel == null)
          {
            messageDrivenPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jMessageDrivenDeploymentPanel");
            messageDrivenDeploymentPanelClass = messageDrivenPanel;
          }
          nav = new DetailNavigable(key, messageDrivenPanel, 
                  getMsgDrivenDeploymentChildNavigables());
        } 
        else   // Error condition
        { 
          continue;        // Nothing was pushed for this bean; skip to the next deployment.
        }

        // Assign children of this ejb node and pop down local scope.
        nc.pushScope(key, data);
        treeNode.add(nav.createTreeNode(nc));
        nc.popScope();  
      }
    }

    // Pop down scope for all EJB Deployment elements.
    nc.popScope();

    // Return the node.
    return treeNode;
  }

  /**
   * Builds the four mapping pages (env-entry, ejb-ref, resource-ref, resource-env-ref) in that
   * order, plus a fifth message-destination-ref page at index 4 when the descriptor version is the
   * 10_0 schema URI; for any other version the array has length 4.
   */
  private Navigable[] getSessionDeploymentChildNavigables() 
  {
    if ("http://xmlns.oracle.com/oracleas/schema/orion-ejb-jar-10_0.xsd".equals(_descriptorVersion))
    {
      // Each panel lookup follows the same pattern: read the static cache, load by name only if it
      // is still null, and store the result back for later calls.
      Navigable[] navigables = new Navigable[5];
      String envEntryName = EjbArb.getString(EjbArb.OC4J_NAV_ENV_ENTRY_MAPPING);
      Class envEntryPanel = envEntryPanelClass;
      if(envEntryPanel == null)
      {
        envEntryPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEnvEntryMappingPanel");
        envEntryPanelClass = envEntryPanel;
      }
      navigables[0] = new Navigable(envEntryName, envEntryPanel);
      String ejbRefName = EjbArb.getString(EjbArb.OC4J_NAV_EJB_REF_MAPPING);
      Class ejbRefPanel = ejbRefPanelClass;
      if(ejbRefPanel == null)
      {
        ejbRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEjbRefMappingPanel");
        ejbRefPanelClass = ejbRefPanel;
      }
      navigables[1] = new Navigable(ejbRefName, ejbRefPanel);
      String resourceRefName = EjbArb.getString(EjbArb.OC4J_NAV_RESOURCE_REF_MAPPING);
      Class resourceRefPanel = resourceRefPanelClass;
      if(resourceRefPanel == null)
      {
        resourceRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jResourceRefMappingPanel");
        resourceRefPanelClass = resourceRefPanel;
      }
      navigables[2] = new Navigable(resourceRefName, resourceRefPanel);
      String resourceEnvRefName = EjbArb.getString(EjbArb.OC4J_NAV_RESOURCE_ENV_REF_MAPPING);
      Class resourceEnvRefPanel = resourceEnvRefPanelClass;
      if(resourceEnvRefPanel == null)
      {
        resourceEnvRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jResourceEnvRefMappingPanel");
        resourceEnvRefPanelClass = resourceEnvRefPanel;
      }
      navigables[3] = new Navigable(resourceEnvRefName, resourceEnvRefPanel);
      String messageDestinationRefName = EjbArb.getString(EjbArb.OC4J_NAV_MESSAGE_DESTINATION_REF_MAPPING);
      Class messageDestinationRefPanel = messageDestinationRefPanelClass;
      if(messageDestinationRefPanel == null)
      {
        messageDestinationRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jMessageDestinationRefMappingPanel");
        messageDestinationRefPanelClass = messageDestinationRefPanel;
      }
      navigables[4] = new Navigable(messageDestinationRefName, messageDestinationRefPanel);
      return navigables;
    }

    // Fallback for every version other than the 10_0 schema URI; the same four pages in the same
    // order, without the message-destination-ref page.
    Navigable[] navigables = new Navigable[4];
    String envEntryName = EjbArb.getString(EjbArb.OC4J_NAV_ENV_ENTRY_MAPPING);
    Class envEntryPanel = envEntryPanelClass;
    if(envEntryPanel == null)
    {
      envEntryPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEnvEntryMappingPanel");
      envEntryPanelClass = envEntryPanel;
    }
    navigables[0] = new Navigable(envEntryName, envEntryPanel);
    String ejbRefName = EjbArb.getString(EjbArb.OC4J_NAV_EJB_REF_MAPPING);
    Class ejbRefPanel = ejbRefPanelClass;
    if(ejbRefPanel == null)
    {
      ejbRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEjbRefMappingPanel");
      ejbRefPanelClass = ejbRefPanel;
    }
    navigables[1] = new Navigable(ejbRefName, ejbRefPanel);
    String resourceRefName = EjbArb.getString(EjbArb.OC4J_NAV_RESOURCE_REF_MAPPING);
    Class resourceRefPanel = resourceRefPanelClass;
    if(resourceRefPanel == null)
    {
      resourceRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jResourceRefMappingPanel");
      resourceRefPanelClass = resourceRefPanel;
    }
    navigables[2] = new Navigable(resourceRefName, resourceRefPanel);
    String resourceEnvRefName = EjbArb.getString(EjbArb.OC4J_NAV_RESOURCE_ENV_REF_MAPPING);
    Class resourceEnvRefPanel = resourceEnvRefPanelClass;
    if(resourceEnvRefPanel == null)
    {
      resourceEnvRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jResourceEnvRefMappingPanel");
      resourceEnvRefPanelClass = resourceEnvRefPanel;
    }
    navigables[3] = new Navigable(resourceEnvRefName, resourceEnvRefPanel);
    return navigables;
  }

  // This is currently equal to a regular session bean.
  private Navigable[] getMsgDrivenDeploymentChildNavigables() 
  {
    // Delegates entirely, so any change to the session list also changes what message-driven beans
    // show.
    return getSessionDeploymentChildNavigables();
  }

  // This is same as BMP type plus the cmp-field-mappings element.
  private Navigable[] getCmpChildNavigables() 
  {
    // With the 10_0 schema URI the array holds seven pages: CMP field mappings at 0, finder
    // methods at 1, then env-entry, ejb-ref, resource-ref, resource-env-ref and
    // message-destination-ref at 2 through 6.
    if ("http://xmlns.oracle.com/oracleas/schema/orion-ejb-jar-10_0.xsd".equals(_descriptorVersion))
    {
      Navigable[] navigables = new Navigable[7];
      // The CMP field mappings page is constructed directly rather than through a panel class
      // loaded by name.
      navigables[0] = new CmpFieldMappingsNavigable();
      String finderMethodName = EjbArb.getString(EjbArb.OC4J_NAV_FINDER_METHODS);
      Class finderMethodPanel = finderMethodPanelClass;
      if(finderMethodPanel == null)
      {
        finderMethodPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jFinderMethodPanel");
        finderMethodPanelClass = finderMethodPanel;
      }
      navigables[1] = new Navigable(finderMethodName,finderMethodPanel);
      String envEntryName = EjbArb.getString(EjbArb.OC4J_NAV_ENV_ENTRY_MAPPING);
      Class envEntryPanel = envEntryPanelClass;
      if(envEntryPanel == null)
      {
        envEntryPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEnvEntryMappingPanel");
        envEntryPanelClass = envEntryPanel;
      }
      navigables[2] = new Navigable(envEntryName, envEntryPanel);
      String ejbRefName = EjbArb.getString(EjbArb.OC4J_NAV_EJB_REF_MAPPING);
      Class ejbRefPanel = ejbRefPanelClass;
      if(ejbRefPanel == null)
      {
        ejbRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEjbRefMappingPanel");
        ejbRefPanelClass = ejbRefPanel;
      }
      navigables[3] = new Navigable(ejbRefName, ejbRefPanel);
      String resourceRefName = EjbArb.getString(EjbArb.OC4J_NAV_RESOURCE_REF_MAPPING);
      Class resourceRefPanel = resourceRefPanelClass;
      if(resourceRefPanel == null)
      {
        resourceRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jResourceRefMappingPanel");
        resourceRefPanelClass = resourceRefPanel;
      }
      navigables[4] = new Navigable(resourceRefName, resourceRefPanel);
      String resourceEnvRefName = EjbArb.getString(EjbArb.OC4J_NAV_RESOURCE_ENV_REF_MAPPING);
      Class resourceEnvRefPanel = resourceEnvRefPanelClass;
      if(resourceEnvRefPanel == null)
      {
        resourceEnvRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jResourceEnvRefMappingPanel");
        resourceEnvRefPanelClass = resourceEnvRefPanel;
      }
      navigables[5] = new Navigable(resourceEnvRefName, resourceEnvRefPanel);
      String messageDestinationRefName = EjbArb.getString(EjbArb.OC4J_NAV_MESSAGE_DESTINATION_REF_MAPPING);
      Class messageDestinationRefPanel = messageDestinationRefPanelClass;
      if(messageDestinationRefPanel == null)
      {
        messageDestinationRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jMessageDestinationRefMappingPanel");
        messageDestinationRefPanelClass = messageDestinationRefPanel;
      }
      navigables[6] = new Navigable(messageDestinationRefName, messageDestinationRefPanel);
      return navigables;
    }

    // For other versions the array has six pages: the same order with the message-destination-ref
    // page left out.
    Navigable[] navigables = new Navigable[6];
    navigables[0] = new CmpFieldMappingsNavigable();
    String finderMethodName = EjbArb.getString(EjbArb.OC4J_NAV_FINDER_METHODS);
    Class finderMethodPanel = finderMethodPanelClass;
    if(finderMethodPanel == null)
    {
      finderMethodPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jFinderMethodPanel");
      finderMethodPanelClass = finderMethodPanel;
    }
    navigables[1] = new Navigable(finderMethodName,finderMethodPanel);
    String envEntryName = EjbArb.getString(EjbArb.OC4J_NAV_ENV_ENTRY_MAPPING);
    Class envEntryPanel = envEntryPanelClass;
    if(envEntryPanel == null)
    {
      envEntryPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEnvEntryMappingPanel");
      envEntryPanelClass = envEntryPanel;
    }
    navigables[2] = new Navigable(envEntryName, envEntryPanel);
    String ejbRefName = EjbArb.getString(EjbArb.OC4J_NAV_EJB_REF_MAPPING);
    Class ejbRefPanel = ejbRefPanelClass;
    if(ejbRefPanel == null)
    {
      ejbRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEjbRefMappingPanel");
      ejbRefPanelClass = ejbRefPanel;
    }
    navigables[3] = new Navigable(ejbRefName, ejbRefPanel);
    String resourceRefName = EjbArb.getString(EjbArb.OC4J_NAV_RESOURCE_REF_MAPPING);
    Class resourceRefPanel = resourceRefPanelClass;
    if(resourceRefPanel == null)
    {
      resourceRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jResourceRefMappingPanel");
      resourceRefPanelClass = resourceRefPanel;
    }
    navigables[4] = new Navigable(resourceRefName, resourceRefPanel);
    String resourceEnvRefName = EjbArb.getString(EjbArb.OC4J_NAV_RESOURCE_ENV_REF_MAPPING);
    Class resourceEnvRefPanel = resourceEnvRefPanelClass;
    if(resourceEnvRefPanel == null)
    {
      resourceEnvRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jResourceEnvRefMappingPanel");
      resourceEnvRefPanelClass = resourceEnvRefPanel;
    }
    navigables[5] = new Navigable(resourceEnvRefName, resourceEnvRefPanel);
    return navigables;
  }

  /**
   * Same as the CMP list without the CMP field mappings page, so every index moves down by one:
   * finder methods at 0 and, with the 10_0 schema URI, message-destination-ref at 5, for six pages
   * in all.
   */
  private Navigable[] getBmpChildNavigables() 
  {
    if ("http://xmlns.oracle.com/oracleas/schema/orion-ejb-jar-10_0.xsd".equals(_descriptorVersion))
    {
      Navigable[] navigables = new Navigable[6];
      String finderMethodName = EjbArb.getString(EjbArb.OC4J_NAV_FINDER_METHODS);
      Class finderMethodPanel = finderMethodPanelClass;
      if(finderMethodPanel == null)
      {
        finderMethodPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jFinderMethodPanel");
        finderMethodPanelClass = finderMethodPanel;
      }
      navigables[0] = new Navigable(finderMethodName,finderMethodPanel);
      String envEntryName = EjbArb.getString(EjbArb.OC4J_NAV_ENV_ENTRY_MAPPING);
      Class envEntryPanel = envEntryPanelClass;
      if(envEntryPanel == null)
      {
        envEntryPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEnvEntryMappingPanel");
        envEntryPanelClass = envEntryPanel;
      }
      navigables[1] = new Navigable(envEntryName, envEntryPanel);
      String ejbRefName = EjbArb.getString(EjbArb.OC4J_NAV_EJB_REF_MAPPING);
      Class ejbRefPanel = ejbRefPanelClass;
      if(ejbRefPanel == null)
      {
        ejbRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEjbRefMappingPanel");
        ejbRefPanelClass = ejbRefPanel;
      }
      navigables[2] = new Navigable(ejbRefName, ejbRefPanel);
      String resourceRefName = EjbArb.getString(EjbArb.OC4J_NAV_RESOURCE_REF_MAPPING);
      Class resourceRefPanel = resourceRefPanelClass;
      if(resourceRefPanel == null)
      {
        resourceRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jResourceRefMappingPanel");
        resourceRefPanelClass = resourceRefPanel;
      }
      navigables[3] = new Navigable(resourceRefName, resourceRefPanel);
      String resourceEnvRefName = EjbArb.getString(EjbArb.OC4J_NAV_RESOURCE_ENV_REF_MAPPING);
      Class resourceEnvRefPanel = resourceEnvRefPanelClass;
      if(resourceEnvRefPanel == null)
      {
        resourceEnvRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jResourceEnvRefMappingPanel");
        resourceEnvRefPanelClass = resourceEnvRefPanel;
      }
      navigables[4] = new Navigable(resourceEnvRefName, resourceEnvRefPanel);
      String messageDestinationRefName = EjbArb.getString(EjbArb.OC4J_NAV_MESSAGE_DESTINATION_REF_MAPPING);
      Class messageDestinationRefPanel = messageDestinationRefPanelClass;
      if(messageDestinationRefPanel == null)
      {
        messageDestinationRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jMessageDestinationRefMappingPanel");
        messageDestinationRefPanelClass = messageDestinationRefPanel;
      }
      navigables[5] = new Navigable(messageDestinationRefName, messageDestinationRefPanel);
      return navigables;
    }

    // For other versions the BMP list has five pages, finder methods through resource-env-ref.
    Navigable[] navigables = new Navigable[5];
    String finderMethodName = EjbArb.getString(EjbArb.OC4J_NAV_FINDER_METHODS);
    Class finderMethodPanel = finderMethodPanelClass;
    if(finderMethodPanel == null)
    {
      finderMethodPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jFinderMethodPanel");
      finderMethodPanelClass = finderMethodPanel;
    }
    navigables[0] = new Navigable(finderMethodName,finderMethodPanel);
    String envEntryName = EjbArb.getString(EjbArb.OC4J_NAV_ENV_ENTRY_MAPPING);
    Class envEntryPanel = envEntryPanelClass;
    if(envEntryPanel == null)
    {
      envEntryPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEnvEntryMappingPanel");
      envEntryPanelClass = envEntryPanel;
    }
    navigables[1] = new Navigable(envEntryName, envEntryPanel);
    String ejbRefName = EjbArb.getString(EjbArb.OC4J_NAV_EJB_REF_MAPPING);
    Class ejbRefPanel = ejbRefPanelClass;
    if(ejbRefPanel == null)
    {
      ejbRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEjbRefMappingPanel");
      ejbRefPanelClass = ejbRefPanel;
    }
    navigables[2] = new Navigable(ejbRefName, ejbRefPanel);
    String resourceRefName = EjbArb.getString(EjbArb.OC4J_NAV_RESOURCE_REF_MAPPING);
    Class resourceRefPanel = resourceRefPanelClass;
    if(resourceRefPanel == null)
    {
      resourceRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jResourceRefMappingPanel");
      resourceRefPanelClass = resourceRefPanel;
    }
    navigables[3] = new Navigable(resourceRefName, resourceRefPanel);
    String resourceEnvRefName = EjbArb.getString(EjbArb.OC4J_NAV_RESOURCE_ENV_REF_MAPPING);
    Class resourceEnvRefPanel = resourceEnvRefPanelClass;
    if(resourceEnvRefPanel == null)
    {
      resourceEnvRefPanel = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jResourceEnvRefMappingPanel");
      resourceEnvRefPanelClass = resourceEnvRefPanel;
    }
    navigables[4] = new Navigable(resourceEnvRefName, resourceEnvRefPanel);
    return navigables;
  }

  /**
   * Returns true only when ejbJar has an entity with this name whose persistence type is exactly
   * "Container"; a null ejbJar, a name with no matching entity, a null type or "Bean" all give
   * false. For example, an orion deployment named Order whose ejb-jar entity says Container gets
   * the CMP list, while one absent from ejb-jar gets the BMP list.
   */
  private static boolean isCmpBean(EjbJar ejbJar, String entityEjbName) 
  {
    if (ejbJar != null) 
    {
      Entity entity = ejbJar.findEntity(entityEjbName);
      if (entity != null) 
      {
        String persistenceType = entity.getPersistenceType();
        // Calling equals on the literal keeps a null persistence type from throwing; the match is
        // case-sensitive, so "container" is treated as BMP.
        if ("Container".equals(persistenceType)) 
        {
          return true;
        }
      }
    }
    return false;
  }

  /// Helper Methods
  static Class loadClass(String className) 
  {
    // Resolves a class by name with Class.forName, which also initializes it, and turns the
    // checked ClassNotFoundException into a NoClassDefFoundError carrying the same message.
    // Because that is an Error, the lazy-loading call sites need no try blocks, and a missing
    // panel class aborts tree construction instead of leaving a null panel in the cache.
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
