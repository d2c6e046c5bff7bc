package oracle.jdevimpl.ejb.editor;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JToggleButton;

import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Node;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbContainer;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbModuleContainer;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.EjbVetoableMessage;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.deploy.ejb.dd.EjbJarEditor;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.PreviewPanel;
import oracle.jdevimpl.xml.j2ee.J2EEEditor;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelation;
import oracle.jdeveloper.xml.j2ee.ejb.Relationships;

/**
 * EjbModuleEditor displays the EJB deployment descriptor
 * in a tabbed dialog for each of the Session and Entity beans in the deployment descriptor.
 * The XML elements are selectively exposed in each panel and manipulated
 * through an instance of the EjbJar model hierarchy.
 * The <code>showDialog</code> method is the main entry to initiate editing.
 *
 */
public class EjbModuleEditor
{
  /**
   * Entry method to initiate editing in the EjbModuleEditor.
   * @param parent
   * @param ejbModuleEngine
   * @param selectedObject
   * @return true if the dialog was confirmed, otherwise false.
   */
  public static boolean showDialog(Component parent,
                                   EjbModuleEngine ejbModuleEngine,
                                   Object selectedObject)
  {
    // Delegates with no initial Ejb name, so the selection path comes from selectedObject alone.
    return showDialog(parent, ejbModuleEngine, null, selectedObject);
  }

  /**
   * Entry method to initiate editing in the EjbModuleEditor with an initial selected Ejb name.
   * @param parent
   * @param ejbModuleEngine
   * @param ejbName
   * @param selectedObject
   * @return true if the dialog was confirmed, otherwise false.
   */
  public static boolean showDialog(Component parent,
                                   EjbModuleEngine ejbModuleEngine,
                                   String ejbName,
                                   Object selectedObject)
  {
    // When a project uses XDoclet, the dialog never opens and false is returned. A null container
    // does not block editing.
    final EjbModuleContainer emc = EjbAppManager.findOrCreateEjbModuleContainer(ejbModuleEngine.getProject());
    if (emc != null && emc.getUseXDoclet())
    {
      String msg = EJBArb.getString(667);
      String title = EJBArb.getString(653);
      String helpId = "f1_ejbmoded_disabledunderxdoclet_html";
      MessageDialog.information(parent, msg, title, helpId);
      return false;
    }

    final String title = EJBArb.getString(653);
    final String descriptorVersion = ejbModuleEngine.getEjbVersion();
    // Panel order and membership depend on the descriptor version; see getNavigables.
    MDDPanel mddPanel = new MDDPanel(getNavigables(descriptorVersion));

    final Namespace data = new Namespace();
    final EjbJarNode jn = ejbModuleEngine.getEjbJarNode();
    EjbJarEditor.setEjbJarNode(jn, data);
    EjbJarEditor.putDescriptorVersion(descriptorVersion, data);
    // The J2EE 1.4 flag is true only when the descriptor version equals the EJB 2.1 schema
    // location. Every other version clears it.
    J2EEEditor.setJ2EE14(data, "http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd".equals(descriptorVersion));

    // Use the context itself as the scatter scope and scatter a fresh
    // copy of the EjbJar from the engine into it.
    putScatterScope(data, data);
    // Must follow putScatterScope, because scatterEjbJar looks the scope up in data and would get
    // null otherwise. The rollback comes first so the EjbJar read next holds no leftover
    // uncommitted changes.
    ejbModuleEngine.rollbackTrans();
    EjbJar ejbJarClone = ejbModuleEngine.getEjbJar();
    scatterEjbJar(ejbJarClone, data);
    // Stored so that the panels, and the commit after OK, reach the engine through
    // getEjbModuleEngine(data).
    putEjbModuleEngine(ejbModuleEngine, data);

    // Set up the container.
    TDialogLauncher launcher = new TDialogLauncher(parent, title, mddPanel,
      data, null, new Node[] { jn });
    launcher.setInitialSize(new Dimension(800, 600));
    mddPanel.setDetailResizeWeight(.75);
    mddPanel.setMainResizeWeight(.3);
    mddPanel.expandTree1ToDepth(2);
    // Must run before showDialog, because an EjbRelation selection is put into data here for the
    // relationships panel to read when first shown.
    final String[] path = getSelectionPath(selectedObject, ejbName, data);
    mddPanel.setTree1SelectionPath(path);
    mddPanel.expandTree1Path(path);

    // Show the EjbModuleEditor.
    boolean isOkResponse = launcher.showDialog();

    // A failed commit is reported in an error dialog, but the method still returns true.
    if (isOkResponse)
    {
      try
      {
        getEjbModuleEngine(data).commitTrans();
      }
      catch (Exception ex)
      {
        MessageDialog.error(Ide.getMainWindow(), ex.getLocalizedMessage(),
                            EJBArb.getString(666), null);
      }
    }
    else
    {
      // On cancel the rollback keeps the engine from holding the edits made in the dialog.
      ejbModuleEngine.rollbackTrans();
    }
    return isOkResponse;
  }

  /**
   * Builds the tree path of panel names to preselect. The labels must match the Navigable names
   * exactly, or nothing is selected. Returns null when selectedObject is of no recognised type and
   * ejbName is null.
   */
  private static String[] getSelectionPath(Object selectedObject, String ejbName,
                                           Namespace data)
  {
    String[] path;
    if (ejbName != null)
    {
      // With an ejbName, a String selectedObject is taken as a child panel name under that bean.
      // Any other selectedObject selects the bean node itself.
      if ((selectedObject != null) && (selectedObject instanceof String))
      {
        // Select panel indicated by property name.
        path = new String[]
          {
            EjbArb.getString(EjbArb.NAV_ENTERPRISE_JAVABEANS),
            ejbName, (String)selectedObject,
          };
      }
      else
      {
        // Select the top level panel.
        path = new String[]
          {
            EjbArb.getString(EjbArb.NAV_ENTERPRISE_JAVABEANS),
            ejbName,
          };
      }
    }
    else
    {
      if (selectedObject instanceof EjbContainer)
      {
        path = new String[]
          {
            EjbArb.getString(EjbArb.NAV_ENTERPRISE_JAVABEANS),
            ((EjbContainer)selectedObject).getEjbName(),
          };
      }
      else if (selectedObject instanceof Ejb)
      {
        path = new String[]
          {
            EjbArb.getString(EjbArb.NAV_ENTERPRISE_JAVABEANS),
            ((Ejb)selectedObject).getEjbName(),
          };
      }
      else if (selectedObject instanceof Relationships ||
               selectedObject instanceof EjbRelation)
      {
        // Must match the name given to the relationships Navigable in getNavigables (EJBArb 665).
        path = new String[]
          {
            EJBArb.getString(665),
          };
        if (selectedObject instanceof EjbRelation)
        {
          putEjbRelationSelection((EjbRelation)selectedObject, data);
        }
      }
      else
      {
        path = null;
      }
    }
    return path;
  }

  /**
   * List order here is the panel order in the dialog. The relationships panel is added only for
   * EJB 2.x and the message destinations panel only for EJB 2.1.
   */
  private static Navigable[] getNavigables(String descriptorVersion)
  {
    ArrayList navs = new ArrayList();

    String name = EjbArb.getString(EjbArb.NAV_GENERAL);
    // Each panel class is loaded once by name and then reused from its static field by later
    // dialogs.
    Class panelClass = ejbJarPanelClass;
    if (panelClass == null)
    {
      // Not referencing the .class ensures that no dependent class files
      // are loaded as a side-effect.
      ejbJarPanelClass = panelClass = loadClass("oracle.jdevimpl.deploy.ejb.dd.EjbJarPanel");
    }
    navs.add(new Navigable(name, panelClass));

    // Navigate through the hierarchy and show the appropriate panels.
    navs.add(new EjbModuleNavigable(descriptorVersion));

    // Only EJB 2.x - relationships
    if (EjbUtils.isEjb2x(descriptorVersion))
    {
      name = EJBArb.getString(665);
      panelClass = ejbRelationPanelClass;
      if (panelClass == null)
      {
        // Not referencing the .class ensures that no dependent class files
        // are loaded as a side-effect.
        ejbRelationPanelClass = panelClass = loadClass("oracle.jdevimpl.ejb.editor.EjbRelationPanel");
      }
      navs.add(new Navigable(name, panelClass));
    }

    name = EJBArb.getString(306);
    panelClass = securityRolePanelClass;
    if (panelClass == null)
    {
      // Not referencing the .class ensures that no dependent class files
      // are loaded as a side-effect.
      securityRolePanelClass = panelClass = loadClass("oracle.jdevimpl.deploy.ejb.dd.SecurityRolePanel");
    }
    navs.add(new Navigable(name, panelClass));

    name = EJBArb.getString(243);
    panelClass = methodPermissionPanelClass;
    if (panelClass == null)
    {
      // Not referencing the .class ensures that no dependent class files
      // are loaded as a side-effect.
      methodPermissionPanelClass = panelClass = loadClass("oracle.jdevimpl.deploy.ejb.dd.MethodPermissionPanel");
    }
    navs.add(new Navigable(name, panelClass));

    name = EJBArb.getString(58);
    panelClass = containerTransactionPanelClass;
    if (panelClass == null)
    {
      // Not referencing the .class ensures that no dependent class files
      // are loaded as a side-effect.
      containerTransactionPanelClass = panelClass = loadClass("oracle.jdevimpl.deploy.ejb.dd.ContainerTransactionPanel");
    }
    navs.add(new Navigable(name, panelClass));

    // Only EJB 2.1
    if (EjbUtils.isEjb21(descriptorVersion))
    {
      name = EJBArb.getString(241);
      panelClass = messageDestinationPanelClass;
      if (panelClass == null)
      {
        // Not referencing the .class ensures that no dependent class files
        // are loaded as a side-effect.
        messageDestinationPanelClass = panelClass = loadClass("oracle.jdevimpl.deploy.ejb.dd.MessageDestinationPanel");
      }
      navs.add(new Navigable(name, panelClass));
    }

    name = EjbArb.getString(EjbArb.EJB_DD_PREVIEW_LABEL);
    navs.add(PreviewPanel.createNavigable(name, "ejb_f1ddpreviewxml_html"));

    // Passing a correctly sized array lets toArray fill it and return it typed as Navigable[].
    Navigable[] navigables = new Navigable[navs.size()];
    navigables = (Navigable[])navs.toArray(navigables);
    return navigables;
  }
  /** The navigation transaction context object key for the Ejb module engine. */
  private static final String EJB_MODULE_ENGINE_KEY = "ejb-ejb-module-engine";
  /** The navigation transaction context object key for the a map of Ejb name to EjbEngines. */
  private static final String EJB_ENGINE_MAP_KEY = "ejb-ejb-engine-map";
  /** The navigation transaction context object key for the scatter scope namespace
   * into which the EjbJar is scattered.
   */
  private static final String EJB_SCATTER_SCOPE = "ejb-scatter-scope";
  /** The navigation transaction context object key for the selected EjbRelation object. */
  private static final String EJB_RELATION_SELECTION_KEY = "ejb-relation-selection";
  /** Transaction context data. */
  private static Namespace scatterScope;
  /** Cached loaded class. */
  private static Class ejbJarPanelClass;
  /** Cached loaded class. */
  private static Class ejbRelationPanelClass;
  /** Cached loaded class. */
  private static Class securityRolePanelClass;
  /** Cached loaded class. */
  private static Class methodPermissionPanelClass;
  /** Cached loaded class. */
  private static Class containerTransactionPanelClass;
  /** Cached loaded class. */
  private static Class messageDestinationPanelClass;

  /**
   * Asks the user to confirm and adds the Remote, Local or WebService interfaces to an Ejb.
   * @param ejbEngine Ejb engine object.
   * @param src the button clicked.
   * @param interfaceType Remote or Local or WebService interface button.
   * @return true if the interfaces exist or were added, otherwise false.
   */
  static boolean addComponentInterfaces(EjbEngine ejbEngine, JToggleButton src, int interfaceType)
  {
    // Type 2 pairs with isRemote, 8 with isLocal and 32 with isWebService. If the requested
    // interfaces already exist, true is returned without asking.
    if ((interfaceType == 2 && ejbEngine.isRemote()) ||
        (interfaceType == 8 && ejbEngine.isLocal()) ||
        (interfaceType == 32 && ejbEngine.isWebService()))
    {
      // The interfaces already exist.
      return true;
    }
    // The veto check is skipped when the Ejb version id is 4.
    if (ejbEngine.getEjbVersionId() != 4)
    {
      try
      {
        EjbVetoableMessage.fireCanAddEjbInterfaces(ejbEngine.getEjbJarNode(), ejbEngine.getEjbContainer());
      }
      catch (Exception ex)
      {
        // The exception's message is appended only when it is non-empty. The button is then
        // deselected and disabled, so the user cannot retry it in this dialog.
        String vetoMsg = EJBArb.getString(662);
        String exMsg = ex.getLocalizedMessage();
        if (ModelUtil.hasLength(exMsg))
        {
          vetoMsg += EJBArb.getString(664);
          vetoMsg += exMsg;
        }
        MessageDialog.error(src, vetoMsg,
          EJBArb.getString(663), "f1_ejbmoded_cannotaddifaces_html");
        src.setSelected(false);
        src.setEnabled(false);
        return false;
      }
    }
    // 8 selects the local texts and 2 the remote texts. Any other type, including 32, gets the web
    // service texts.
    String msg = (interfaceType == 8 ?
                  EJBArb.getString(659) :
                  (interfaceType == 2 ?  EJBArb.getString(657) :
                    EJBArb.getString(661)));
    String title = (interfaceType == 8 ?
                    EJBArb.getString(658) :
                    (interfaceType == 2 ?  EJBArb.getString(656):
                      EJBArb.getString(660)));
    String helpId = "f1_ejbmoded_addejbifaces_html";
    if (MessageDialog.confirm(src, msg, title, helpId))
    {
      try
      {
        // If adding throws, the exception is shown and false is returned.
        ejbEngine.addComponentInterfaces(interfaceType);
        return true;
      }
      catch (Exception ex)
      {
        ExceptionDialog.showExceptionDialog(src, ex);
      }
    }
    // Not confirmed.
    else
    {
      // Declining deselects the button so it does not show interfaces that were not added.
      src.setSelected(false);
    }
    return false;
  }

  /**
   * Getter.
   * @param data the transaction context instance.
   * @return the scatter scope namespace into which the EjbJar is scattered.
   */
  public static Namespace getScatterScope(Namespace data)
  {
    // Returns null until putScatterScope has been called on this context.
    return (Namespace)data.find(EJB_SCATTER_SCOPE);
  }

  /**
   * Setter.
   * @param scatterScope the scatter scope namespace into which the EjbJar is scattered.
   * @param data the transaction context instance.
   */
  public static void putScatterScope(Namespace scatterScope, Namespace data)
  {
    // Replaces any scope stored earlier under the same key.
    data.findAndReplace(EJB_SCATTER_SCOPE, scatterScope);
  }

  /**
   * Method to reconstruct an EjbJar with the current user input.
   * @param data the transaction context instance of flattened namespaces
   * @return the reconstructed EjbJar instance.
   */
  public static EjbJar gatherEjbJar(Namespace data)
  {
    // Reads back from the scatter scope. showDialog makes that scope the context itself.
    return EjbJarEditor.getEjbJar(EjbModuleEditor.getScatterScope(data));
  }

  /**
   * Scatter an EjbJar into the context.
   * @param ejbJar The EjbJar instance to scatter.
   * @param data the transaction context instance.
   */
  public static void scatterEjbJar(EjbJar ejbJar, Namespace data)
  {
    EjbJarEditor.scatter(ejbJar, getScatterScope(data));
  }

  /**
   * Getter.
   * @param data the transaction context instance.
   * @return the active EjbModuleEngine.
   */
  public static EjbModuleEngine getEjbModuleEngine(Namespace data)
  {
    EjbModuleEngine ejbModuleEngine;
    if ((ejbModuleEngine = (EjbModuleEngine)data.find(EJB_MODULE_ENGINE_KEY)) != null)
    {
      return ejbModuleEngine;
    }
    return null;
  }

  /**
   * Setter.
   * @param ejbModuleEngine the active EjbModuleEngine.
   * @param data the transaction context instance.
   */
  public static void putEjbModuleEngine(EjbModuleEngine ejbModuleEngine, Namespace data)
  {
    data.findAndReplace(EJB_MODULE_ENGINE_KEY, ejbModuleEngine);
  }

  /**
   * Getter.
   * @param data the transaction context instance.
   * @return the EjbEngine of the active EjbModuleEngine for the Ejb
   * in the context, or null if there is none.
   */
  public static EjbEngine getEjbEngine(Namespace data)
  {
    EjbModuleEngine ejbModuleEngine;
    if ((ejbModuleEngine = getEjbModuleEngine(data)) != null)
    {
      // Null when there is no module engine or no Ejb in the context.
      Ejb ejb = EjbJarEditor.getEjb(data);
      if (ejb != null)
      {
        return ejbModuleEngine.getEjbEngine(ejb.getEjbName());
      }
    }
    return null;
  }

  /**
   * Getter.
   * @param data the transaction context instance.
   * @return The EjbRelation object that should be selected in the EjbRelationPanel
   * when first displayed.
   */
  public static EjbRelation getEjbRelationSelection(Namespace data)
  {
    return (EjbRelation)data.find(EJB_RELATION_SELECTION_KEY);
  }

  /**
   * Setter.
   * @param ejbRelationSelection The EjbRelation object that should be selected
   * in the EjbRelationPanel when first displayed.
   * @param data the transaction context instance.
   */
  public static void putEjbRelationSelection(EjbRelation ejbRelationSelection,
                                             Namespace data)
  {
    data.findAndReplace(EJB_RELATION_SELECTION_KEY, ejbRelationSelection);
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
   * need no throws clause.
   */
  static Class loadClass(String className)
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
