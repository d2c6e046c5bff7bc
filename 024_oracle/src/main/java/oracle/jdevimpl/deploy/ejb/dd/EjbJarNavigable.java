/*
 * Builds the navigation tree of an EJB deployment-descriptor editor: a root node for the
 * enterprise-beans section with one child per bean found in the context's data scope.
 * createTreeNode fetches the EnterpriseBeans element through EjbJarEditor and passes each Ejb to
 * createEjbTreeNode. That method picks a detail panel by the bean's type code, attaches child
 * navigables chosen by _descriptorVersion, and builds the bean's subtree with the context scope
 * switched to that bean's namespace. Panel classes are loaded by name and kept in static fields
 * shared by all instances.
 */
package oracle.jdevimpl.deploy.ejb.dd;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.DetailNavigable;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdevimpl.deploy.res.EjbArb;

/**
 * Navigable whose own panel is the default traversable panel; its children are not fixed but built
 * from the descriptor data each time createTreeNode runs.
 */
public
class EjbJarNavigable extends Navigable
{
  /**
   * Uses the localized enterprise-beans label and the default traversable panel. The panel class
   * comes from a static helper because no instance method can be called inside the super(...)
   * arguments. _descriptorVersion stays null when only this constructor runs.
   */
  public
  EjbJarNavigable()
  {
    super(EjbArb.getString(EjbArb.NAV_ENTERPRISE_JAVABEANS),
          getDefaultTraversablePanelClass());
  }

  public
  EjbJarNavigable(String descriptorVersion)
  {
    // this() must be the first statement, so the label and panel are set up before the version
    // that later selects each bean's child navigables is recorded.
    this();
    _descriptorVersion = descriptorVersion;
    setHelpID("ejb_f1ddentbeans_html");
  }

  /**
   * Returns a node whose user object is this navigable. When the scope yields no EnterpriseBeans
   * the node comes back with no children; otherwise beans are added in list order, and any bean
   * whose type code createEjbTreeNode does not handle is left out.
   */
  public DefaultMutableTreeNode
  createTreeNode(NavigableContext nc)
  {
    DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(this);

    Namespace  dataScope = nc.getScope();
    EnterpriseBeans  eBeans =
      EjbJarEditor.getEnterpriseBeans(dataScope);
    if (eBeans != null)
    {
      ElementList  ejbs = eBeans.getEjbs();
      for (Iterator iter = ejbs.iterator(); iter.hasNext(); )
      {
        Ejb  ejb = (Ejb) iter.next();
        DefaultMutableTreeNode ejbNode = createEjbTreeNode(nc, ejb, false);
        // Null means the bean's type code matched no case in createEjbTreeNode.
        if (ejbNode != null)
        {
          treeNode.add(ejbNode);
        }
      }
    }

    return treeNode;
  }

  /**
   * Builds one bean's subtree, or returns null for a type code other than 1, 2 or 4. With scatter
   * true the bean's data is first copied into the enterprise-beans scope through
   * EjbJarEditor.scatterEJB; createTreeNode passes false, so on that path nothing is copied.
   */
  public DefaultMutableTreeNode
  createEjbTreeNode(NavigableContext nc,
                    Ejb ejb,
                    boolean scatter)
  {
    Navigable  ejbNavigable;
    Namespace  dataScope = nc.getScope();
    // Sub-namespace stored under the key "enterprise-beans"; each bean's own data is looked up in
    // it by the bean's ejb name further down.
    Namespace  eBeansScope =
      (Namespace) dataScope.get("enterprise-beans");


    if (scatter)
    {
      // Copy the ejb's data into the enterprise beans scope.
      EjbJarEditor.scatterEJB(ejb, eBeansScope);
    }

    String ejbName = ejb.getEjbName();
    // Each handled type code pairs a panel class with a child list: 2 uses EntityPanel with
    // getEntityChildNavigables, 1 uses SessionPanel with getSessionChildNavigables, and 4 uses
    // MessageDrivenPanel with getMessageDrivenChildNavigables.
    switch (ejb.getEjbType())
    {
      case 2 :
      {
        // Lazy cache: the first call loads the class by name and stores it in the static field;
        // later calls, from any instance, reuse the stored Class.
        Class  panelClass = entityPanelClassCache;
        if (panelClass == null)
        {
          panelClass = loadClass("oracle.jdevimpl.deploy.ejb.dd.EntityPanel");
          entityPanelClassCache = panelClass;
        }
        ejbNavigable =
          new DetailNavigable(ejbName, panelClass, getEntityChildNavigables());
        break;
      }
      case 1 :
      {
        Class  panelClass = sessionPanelClassCache;
        if (panelClass == null)
        {
          panelClass = loadClass("oracle.jdevimpl.deploy.ejb.dd.SessionPanel");
          sessionPanelClassCache = panelClass;
        }
        ejbNavigable =
          new DetailNavigable(ejbName, panelClass, getSessionChildNavigables());
        break;
      }
      case 4 :
      {
        Class  panelClass = messageDrivenPanelClassCache;
        if (panelClass == null)
        {
          panelClass =
            loadClass("oracle.jdevimpl.deploy.ejb.dd.MessageDrivenPanel");
          messageDrivenPanelClassCache = panelClass;
        }
        ejbNavigable = new DetailNavigable
          (ejbName, panelClass, getMessageDrivenChildNavigables());
        break;
      }
      default :
      {
        // Returning here, before the scope switch below, leaves the context's scope untouched.
        return null;
      }
    }

    DefaultMutableTreeNode  ejbNode;
    // setScope returns the previous scope, which the finally block puts back even if building the
    // subtree throws. Without that, sibling beans handled later in createTreeNode would read this
    // bean's namespace from nc.getScope() instead of the data scope.
    Namespace  savedScope = nc.setScope((Namespace) eBeansScope.get(ejbName));
    try
    {
      // The DetailNavigable builds its subtree against the bean's namespace now set on nc.
      ejbNode = ejbNavigable.createTreeNode(nc);
    }
    finally
    {
      nc.setScope(savedScope);
    }

    return ejbNode;
  }


  /**
   * Session and entity beans receive the same list from getRemotableChildNavigablesImpl; each call
   * creates a new array and new Navigable objects, and only the panel classes are shared.
   */
  protected Navigable[]
  getSessionChildNavigables()
  {
    return getRemotableChildNavigablesImpl();
  }

  protected Navigable[]
  getEntityChildNavigables()
  {
    return getRemotableChildNavigablesImpl();
  }

  /**
   * Two layouts, each of seven entries. For a 2.1 descriptor, as judged by EjbUtils.isEjb21, the
   * list runs env entries, EJB refs, EJB local refs, security identity, resource refs, resource
   * env refs and message destination refs. Any other version gets a destination entry first, then
   * the same items without message destination refs.
   */
  protected Navigable[]
  getMessageDrivenChildNavigables()
  {
    if (EjbUtils.isEjb21(_descriptorVersion))
    {
      // Slot order here is the order in which the bean's children appear under its node.
      Navigable[]  navigables = new Navigable[7];

      // Environment Entries

      String envEntryLabel =
        EJBArb.getString(145);
      Class  envEntryPanelClass = envEntryPanelClassCache;
      if (envEntryPanelClass == null)
      {
        envEntryPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EnvEntryPanel");
        envEntryPanelClassCache = envEntryPanelClass;
      }
      navigables[0] = new Navigable(envEntryLabel, envEntryPanelClass);

      // EJB References

      String ejbRefLabel =
        EJBArb.getString(96);
      Class  ejbRefPanelClass = ejbRefPanelClassCache;
      if (ejbRefPanelClass == null)
      {
        ejbRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EjbRefPanel");
        ejbRefPanelClassCache = ejbRefPanelClass;
      }
      navigables[1] = new Navigable(ejbRefLabel, ejbRefPanelClass);

      // EJB Local References

      String ejbLocalRefLabel =
        EJBArb.getString(99);
      Class  ejbLocalRefPanelClass = ejbLocalRefPanelClassCache;
      if (ejbLocalRefPanelClass == null)
      {
        ejbLocalRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EjbLocalRefPanel");
        ejbLocalRefPanelClassCache = ejbLocalRefPanelClass;
      }
      navigables[2] = new Navigable(ejbLocalRefLabel, ejbLocalRefPanelClass);

      // Security Identity

      String securityIdentityLabel =
        EjbArb.getString(EjbArb.EJB_EDITOR_SECURITY_IDENTITY);
      Class  securityIdentityPanelClass = securityIdentityPanelClassCache;
      if (securityIdentityPanelClass == null)
      {
        securityIdentityPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.SecurityIdentityPanel");
        securityIdentityPanelClassCache = securityIdentityPanelClass;
      }
      navigables[3] =
        new Navigable(securityIdentityLabel, securityIdentityPanelClass);

      // Resource References

      String resourceRefLabel =
        EJBArb.getString(297);
      Class  resourceRefPanelClass = resourceRefPanelClassCache;
      if (resourceRefPanelClass == null)
      {
        resourceRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.ResourceRefPanel");
        resourceRefPanelClassCache = resourceRefPanelClass;
      }
      navigables[4] = new Navigable(resourceRefLabel, resourceRefPanelClass);

      // Resource Environment References

      String resourceEnvRefLabel =
        EjbArb.getString(EjbArb.EJB_EDITOR_RESOURCE_ENV_REFS);
      Class  resourceEnvRefPanelClass = resourceEnvRefPanelClassCache;
      if (resourceEnvRefPanelClass == null)
      {
        resourceEnvRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.ResourceEnvRefPanel");
        resourceEnvRefPanelClassCache = resourceEnvRefPanelClass;
      }
      navigables[5] =
        new Navigable(resourceEnvRefLabel, resourceEnvRefPanelClass);

      // Message Destination References

      String messageDestinationRefLabel =
        EjbArb.getString(EjbArb.EJB_EDITOR_MESSAGE_DESTINATION_REFS);
      Class  messageDestinationRefPanelClass =
        messageDestinationRefPanelClassCache;
      if (messageDestinationRefPanelClass == null)
      {
        messageDestinationRefPanelClass = loadClass(
          "oracle.jdevimpl.deploy.ejb.dd.MessageDestinationRefPanel");
        messageDestinationRefPanelClassCache = messageDestinationRefPanelClass;
      }
      navigables[6] =
        new Navigable(messageDestinationRefLabel, messageDestinationRefPanelClass);

      return navigables;
    }
    else
    {
      Navigable[]  navigables = new Navigable[7];

      // Only this branch offers the destination panel; it takes slot 0, moving each shared item
      // one slot down compared with the 2.1 layout.
      String messageDrivenDestinationLabel =
        EjbArb.getString(EjbArb.EJB_NAV_DESTINATION);
      Class  messageDrivenDestinationPanelClass =
        messageDrivenDestinationPanelClassCache;
      if (messageDrivenDestinationPanelClass == null)
      {
        messageDrivenDestinationPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.MessageDrivenDestinationPanel");
        messageDrivenDestinationPanelClassCache =
          messageDrivenDestinationPanelClass;
      }
      navigables[0] =
        new Navigable(messageDrivenDestinationLabel,
                      messageDrivenDestinationPanelClass);

      String envEntryLabel =
        EJBArb.getString(145);
      Class  envEntryPanelClass = envEntryPanelClassCache;
      if (envEntryPanelClass == null)
      {
        envEntryPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EnvEntryPanel");
        envEntryPanelClassCache = envEntryPanelClass;
      }
      navigables[1] = new Navigable(envEntryLabel, envEntryPanelClass);

      String ejbRefLabel =
        EJBArb.getString(96);
      Class  ejbRefPanelClass = ejbRefPanelClassCache;
      if (ejbRefPanelClass == null)
      {
        ejbRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EjbRefPanel");
        ejbRefPanelClassCache = ejbRefPanelClass;
      }
      navigables[2] = new Navigable(ejbRefLabel, ejbRefPanelClass);

      String ejbLocalRefLabel =
        EJBArb.getString(99);
      Class  ejbLocalRefPanelClass = ejbLocalRefPanelClassCache;
      if (ejbLocalRefPanelClass == null)
      {
        ejbLocalRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EjbLocalRefPanel");
        ejbLocalRefPanelClassCache = ejbLocalRefPanelClass;
      }
      navigables[3] = new Navigable(ejbLocalRefLabel, ejbLocalRefPanelClass);

      String securityIdentityLabel =
        EjbArb.getString(EjbArb.EJB_EDITOR_SECURITY_IDENTITY);
      Class  securityIdentityPanelClass = securityIdentityPanelClassCache;
      if (securityIdentityPanelClass == null)
      {
        securityIdentityPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.SecurityIdentityPanel");
        securityIdentityPanelClassCache = securityIdentityPanelClass;
      }
      navigables[4] =
        new Navigable(securityIdentityLabel, securityIdentityPanelClass);

      String resourceRefLabel =
        EJBArb.getString(297);
      Class  resourceRefPanelClass = resourceRefPanelClassCache;
      if (resourceRefPanelClass == null)
      {
        resourceRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.ResourceRefPanel");
        resourceRefPanelClassCache = resourceRefPanelClass;
      }
      navigables[5] = new Navigable(resourceRefLabel, resourceRefPanelClass);

      String resourceEnvRefLabel =
        EjbArb.getString(EjbArb.EJB_EDITOR_RESOURCE_ENV_REFS);
      Class  resourceEnvRefPanelClass = resourceEnvRefPanelClassCache;
      if (resourceEnvRefPanelClass == null)
      {
        resourceEnvRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.ResourceEnvRefPanel");
        resourceEnvRefPanelClassCache = resourceEnvRefPanelClass;
      }
      navigables[6] =
        new Navigable(resourceEnvRefLabel, resourceEnvRefPanelClass);

      return navigables;
    }
  }

  /**
   * Versions are checked in the order 2.1, 2.0, 1.1: eight entries for 2.1, seven for 2.0 (the 2.1
   * list without message destination refs), four for 1.1, and an empty array for any other
   * version, which leaves session and entity beans with no children.
   */
  protected Navigable[]
  getRemotableChildNavigablesImpl()
  {
    if (EjbUtils.isEjb21(_descriptorVersion))
    {
      // Unlike both message-driven layouts, this list carries security role refs, at slot 3.
      Navigable[]  navigables = new Navigable[8];

      // Environment Entries

      String envEntryLabel =
        EJBArb.getString(145);
      Class  envEntryPanelClass = envEntryPanelClassCache;
      if (envEntryPanelClass == null)
      {
        envEntryPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EnvEntryPanel");
        envEntryPanelClassCache = envEntryPanelClass;
      }
      navigables[0] = new Navigable(envEntryLabel, envEntryPanelClass);

      // EJB References

      String ejbRefLabel =
        EJBArb.getString(96);
      Class  ejbRefPanelClass = ejbRefPanelClassCache;
      if (ejbRefPanelClass == null)
      {
        ejbRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EjbRefPanel");
        ejbRefPanelClassCache = ejbRefPanelClass;
      }
      navigables[1] = new Navigable(ejbRefLabel, ejbRefPanelClass);

      // EJB Local References

      String ejbLocalRefLabel =
        EJBArb.getString(99);
      Class  ejbLocalRefPanelClass = ejbLocalRefPanelClassCache;
      if (ejbLocalRefPanelClass == null)
      {
        ejbLocalRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EjbLocalRefPanel");
        ejbLocalRefPanelClassCache = ejbLocalRefPanelClass;
      }
      navigables[2] = new Navigable(ejbLocalRefLabel, ejbLocalRefPanelClass);

      // Security Role References

      String securityRoleRefLabel =
        EJBArb.getString(305);
      Class  securityRoleRefPanelClass = securityRoleRefPanelClassCache;
      if (securityRoleRefPanelClass == null)
      {
        securityRoleRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.SecurityRoleRefPanel");
        securityRoleRefPanelClassCache = securityRoleRefPanelClass;
      }
      navigables[3] =
        new Navigable(securityRoleRefLabel, securityRoleRefPanelClass);

      // Security Identity

      String securityIdentityLabel =
        EjbArb.getString(EjbArb.EJB_EDITOR_SECURITY_IDENTITY);
      Class  securityIdentityPanelClass = securityIdentityPanelClassCache;
      if (securityIdentityPanelClass == null)
      {
        securityIdentityPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.SecurityIdentityPanel");
        securityIdentityPanelClassCache = securityIdentityPanelClass;
      }
      navigables[4] =
        new Navigable(securityIdentityLabel, securityIdentityPanelClass);

      // Resource References

      String resourceRefLabel =
        EJBArb.getString(297);
      Class  resourceRefPanelClass = resourceRefPanelClassCache;
      if (resourceRefPanelClass == null)
      {
        resourceRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.ResourceRefPanel");
        resourceRefPanelClassCache = resourceRefPanelClass;
      }
      navigables[5] = new Navigable(resourceRefLabel, resourceRefPanelClass);

      // Resource Environment References

      String resourceEnvRefLabel =
        EjbArb.getString(EjbArb.EJB_EDITOR_RESOURCE_ENV_REFS);
      Class  resourceEnvRefPanelClass = resourceEnvRefPanelClassCache;
      if (resourceEnvRefPanelClass == null)
      {
        resourceEnvRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.ResourceEnvRefPanel");
        resourceEnvRefPanelClassCache = resourceEnvRefPanelClass;
      }
      navigables[6] =
        new Navigable(resourceEnvRefLabel, resourceEnvRefPanelClass);

      // Message Destination References

      String messageDestinationRefLabel =
        EjbArb.getString(EjbArb.EJB_EDITOR_MESSAGE_DESTINATION_REFS);
      Class  messageDestinationRefPanelClass =
        messageDestinationRefPanelClassCache;
      if (messageDestinationRefPanelClass == null)
      {
        messageDestinationRefPanelClass = loadClass(
          "oracle.jdevimpl.deploy.ejb.dd.MessageDestinationRefPanel");
        messageDestinationRefPanelClassCache = messageDestinationRefPanelClass;
      }
      navigables[7] =
        new Navigable(messageDestinationRefLabel, messageDestinationRefPanelClass);

      return navigables;
    }
    else if (EjbUtils.isEjb20(_descriptorVersion))
    {
      Navigable[]  navigables = new Navigable[7];

      // Environment Entries

      String envEntryLabel =
        EJBArb.getString(145);
      Class  envEntryPanelClass = envEntryPanelClassCache;
      if (envEntryPanelClass == null)
      {
        envEntryPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EnvEntryPanel");
        envEntryPanelClassCache = envEntryPanelClass;
      }
      navigables[0] = new Navigable(envEntryLabel, envEntryPanelClass);

      // EJB References

      String ejbRefLabel =
        EJBArb.getString(96);
      Class  ejbRefPanelClass = ejbRefPanelClassCache;
      if (ejbRefPanelClass == null)
      {
        ejbRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EjbRefPanel");
        ejbRefPanelClassCache = ejbRefPanelClass;
      }
      navigables[1] = new Navigable(ejbRefLabel, ejbRefPanelClass);

      // EJB Local References

      String ejbLocalRefLabel =
        EJBArb.getString(99);
      Class  ejbLocalRefPanelClass = ejbLocalRefPanelClassCache;
      if (ejbLocalRefPanelClass == null)
      {
        ejbLocalRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EjbLocalRefPanel");
        ejbLocalRefPanelClassCache = ejbLocalRefPanelClass;
      }
      navigables[2] = new Navigable(ejbLocalRefLabel, ejbLocalRefPanelClass);

      // Security Role References

      String securityRoleRefLabel =
        EJBArb.getString(305);
      Class  securityRoleRefPanelClass = securityRoleRefPanelClassCache;
      if (securityRoleRefPanelClass == null)
      {
        securityRoleRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.SecurityRoleRefPanel");
        securityRoleRefPanelClassCache = securityRoleRefPanelClass;
      }
      navigables[3] =
        new Navigable(securityRoleRefLabel, securityRoleRefPanelClass);

      // Security Identity

      String securityIdentityLabel =
        EjbArb.getString(EjbArb.EJB_EDITOR_SECURITY_IDENTITY);
      Class  securityIdentityPanelClass = securityIdentityPanelClassCache;
      if (securityIdentityPanelClass == null)
      {
        securityIdentityPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.SecurityIdentityPanel");
        securityIdentityPanelClassCache = securityIdentityPanelClass;
      }
      navigables[4] =
        new Navigable(securityIdentityLabel, securityIdentityPanelClass);

      // Resource References

      String resourceRefLabel =
        EJBArb.getString(297);
      Class  resourceRefPanelClass = resourceRefPanelClassCache;
      if (resourceRefPanelClass == null)
      {
        resourceRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.ResourceRefPanel");
        resourceRefPanelClassCache = resourceRefPanelClass;
      }
      navigables[5] = new Navigable(resourceRefLabel, resourceRefPanelClass);

      // Resource Environment References

      String resourceEnvRefLabel =
        EjbArb.getString(EjbArb.EJB_EDITOR_RESOURCE_ENV_REFS);
      Class  resourceEnvRefPanelClass = resourceEnvRefPanelClassCache;
      if (resourceEnvRefPanelClass == null)
      {
        resourceEnvRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.ResourceEnvRefPanel");
        resourceEnvRefPanelClassCache = resourceEnvRefPanelClass;
      }
      navigables[6] =
        new Navigable(resourceEnvRefLabel, resourceEnvRefPanelClass);

      return navigables;
    }
    else if (EjbUtils.isEjb11(_descriptorVersion))
    {
      // The 1.1 list has no local refs, security identity or resource env refs, so env entries,
      // EJB refs, security role refs and resource refs fill slots 0 to 3.
      Navigable[]  navigables = new Navigable[4];

      String envEntryLabel =
        EJBArb.getString(145);
      Class  envEntryPanelClass = envEntryPanelClassCache;
      if (envEntryPanelClass == null)
      {
        envEntryPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EnvEntryPanel");
        envEntryPanelClassCache = envEntryPanelClass;
      }
      navigables[0] = new Navigable(envEntryLabel, envEntryPanelClass);

      String ejbRefLabel =
        EJBArb.getString(96);
      Class  ejbRefPanelClass = ejbRefPanelClassCache;
      if (ejbRefPanelClass == null)
      {
        ejbRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.EjbRefPanel");
        ejbRefPanelClassCache = ejbRefPanelClass;
      }
      navigables[1] = new Navigable(ejbRefLabel, ejbRefPanelClass);

      String securityRoleRefLabel =
        EJBArb.getString(305);
      Class  securityRoleRefPanelClass = securityRoleRefPanelClassCache;
      if (securityRoleRefPanelClass == null)
      {
        securityRoleRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.SecurityRoleRefPanel");
        securityRoleRefPanelClassCache = securityRoleRefPanelClass;
      }
      navigables[2] =
        new Navigable(securityRoleRefLabel, securityRoleRefPanelClass);

      String resourceRefLabel =
        EJBArb.getString(297);
      Class  resourceRefPanelClass = resourceRefPanelClassCache;
      if (resourceRefPanelClass == null)
      {
        resourceRefPanelClass =
          loadClass("oracle.jdevimpl.deploy.ejb.dd.ResourceRefPanel");
        resourceRefPanelClassCache = resourceRefPanelClass;
      }
      navigables[3] = new Navigable(resourceRefLabel, resourceRefPanelClass);

      return navigables;
    }
    else
    {
      // Unrecognized descriptor version
      return new Navigable[0];
    }
  }

  /**
   * Package-private and static so the constructor's super(...) call can use it; follows the same
   * lazy cache pattern as the other panel classes.
   */
  static Class
  getDefaultTraversablePanelClass()
  {
    Class  panelClass = defaultTraversablePanelClassCache;
    if (panelClass == null)
    {
      panelClass = loadClass("oracle.ide.panels.DefaultTraversablePanel");
      defaultTraversablePanelClassCache = panelClass;
    }
    return panelClass;
  }

  /**
   * Loads a class by fully qualified name with Class.forName. A missing class is rethrown as
   * NoClassDefFoundError carrying the original message; being an Error, it needs no throws clause
   * and propagates unchecked out of tree building.
   */
  static Class
  loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Descriptor version handed to the second constructor, null after the no-argument one. It is
   * read on every child-list build, so a change affects only trees built afterwards.
   */
  String       _descriptorVersion;

  /**
   * Static panel-class caches shared by every instance and filled on first use; a null field only
   * means that class has not been loaded yet, and every branch needing that panel reads the same
   * field.
   */
  private static Class  envEntryPanelClassCache;
  private static Class  ejbRefPanelClassCache;
  private static Class  ejbLocalRefPanelClassCache;
  private static Class  securityRoleRefPanelClassCache;
  private static Class  securityIdentityPanelClassCache;
  private static Class  resourceRefPanelClassCache;
  private static Class  resourceEnvRefPanelClassCache;
  private static Class  messageDestinationRefPanelClassCache;
  private static Class  messageDrivenDestinationPanelClassCache;
  private static Class  sessionPanelClassCache;
  private static Class  entityPanelClassCache;
  private static Class  messageDrivenPanelClassCache;
  private static Class  defaultTraversablePanelClassCache;
}
