/*
 * Drives the EJB module editor without windows: TDialogLauncher gets a headless user, a callback
 * that receives each page the editor would show and returns the answer for it. The first test
 * builds a session bean, selects every row of the editor's page tree, and through the New...
 * buttons adds a security role, a resource reference and two method permissions, the first of them
 * refused. It then checks the saved ejb-jar.xml. The second test builds two container-managed
 * entity beans, leaves one relation unfinished and completes another, then checks the descriptor
 * and the CMR accessor in the bean. editModule runs Edit EJB Module from the navigator's context
 * menu, so each test sets the callback before calling it.
 */
package oracle.jdevimpl.ejb.editor;

import static oracle.jdevimpl.Components.find;
import static oracle.jdevimpl.Components.button;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JTree;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.TDialogLauncher;
import oracle.jdeveloper.ejb.EjbAddin;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbController;
import oracle.jdeveloper.ejb.EjbGenerator;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.deploy.ejb.dd.ContainerTransactionPanel;
import oracle.jdevimpl.deploy.ejb.dd.EjbJarPanel;
import oracle.jdevimpl.deploy.ejb.dd.MessageDestinationPanel;
import oracle.jdevimpl.deploy.ejb.dd.MethodPermissionPanel;
import oracle.jdevimpl.deploy.ejb.dd.ResourceRefPanel;
import oracle.jdevimpl.deploy.ejb.dd.SecurityIdentityPanel;
import oracle.jdevimpl.deploy.ejb.dd.SecurityRolePanel;
import oracle.jdevimpl.deploy.ejb.dd.SessionPanel;
import oracle.jdevimpl.xml.DetailPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The EJB module editor from the EJB add-in's Edit EJB Module command (IDE start): it opens on an
 * EJB 2.1 ejb-jar.xml with a session bean, with all its pages; a security role added on its page and a method
 * permission for it, and a resource reference of the bean, are in ejb-jar.xml after OK; a
 * permission without roles is refused.
 */
class EjbModuleEditorTest
{
  @TempDir
  Path dir;

  @AfterEach
  void noUser()
  {
    // Clears the callback so a later test's dialogs are not answered by this test's lambda.
    TDialogLauncher.setHeadlessUser(null);
  }

  @Test
  void securityRoleAndMethodPermissionAddedInTheEditorAreSavedIntoEjbJarXml() throws Exception
  {
    IdeTestStart.start();
    Path src = Files.createDirectories(dir.resolve("shop/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop/shop.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(src.toFile()));
    Context context = new Context(null, project);
    NewEjbState state = EjbAppManager.createNewEjbState(context);
    state.setEjbName("Cart");
    state.setEjbVersion(EjbUtils.getEjbVersion(3));
    state.setBeanClass("shop.CartBean");
    state.setRemote(true);
    state.setRemoteInterface("shop.Cart");
    state.setHomeInterface("shop.CartHome");
    // saveToParent's result is asserted so that a failed bean build shows up here and is not
    // mistaken for an editor fault.
    assertTrue(new EjbGenerator(context, state).saveToParent(null));

    // The lambda can only change effectively final holders, so the count and the flag are kept in
    // one-element arrays.
    Set<Class<?>> pagesSeen = new HashSet<>();
    int[] permissionTries = new int[1];
    boolean[] refused = new boolean[1];
    TDialogLauncher.setHeadlessUser(page -> {
      // The MDDPanel is the editor itself. A New... click inside it opens a DetailPanel, which
      // comes back to this same callback while the MDDPanel branch is still running.
      if (page instanceof MDDPanel)
      {
        MDDPanel mdd = (MDDPanel) page;
        JTree tree = mdd.getTree1();
        // Expanding every row first lets the selection loop visit nested pages; selecting a row
        // shows its page, which find then looks for inside the editor.
        for (int row = 0; row < tree.getRowCount(); row++)
          tree.expandRow(row);
        for (int row = 0; row < tree.getRowCount(); row++)
        {
          tree.setSelectionRow(row);
          // A page class counts as seen when any row shows it; the assertion after the editor
          // closes expects all eight.
          for (Class<?> c : new Class<?>[] { EjbJarPanel.class, EjbRelationPanel.class,
               SecurityRolePanel.class, MethodPermissionPanel.class,
               ContainerTransactionPanel.class, MessageDestinationPanel.class, SessionPanel.class,
               SecurityIdentityPanel.class })
            if (find(mdd, c) != null)
              pagesSeen.add(c);
          // New... here opens the role's detail page, answered below by the branch with neither a
          // list nor a combo.
          if (find(mdd, SecurityRolePanel.class) != null)
            button(find(mdd, SecurityRolePanel.class), "New...").doClick();
          // The resource reference page is not one of the counted classes, but its New... adds the
          // bean's resource-ref.
          if (find(mdd, ResourceRefPanel.class) != null)
            button(find(mdd, ResourceRefPanel.class), "New...").doClick();
          MethodPermissionPanel permissions = find(mdd, MethodPermissionPanel.class);
          if (permissions != null)
          {
            // first without a role: refused, nothing added; then for auditor
            button(permissions, "New...").doClick();
            // The first JList in the permissions panel is the list of permissions, and it being
            // empty after the roleless try is the proof of refusal.
            refused[0] = find(permissions, JList.class).getModel().getSize() == 0;
            button(permissions, "New...").doClick();
          }
        }
        return true;
      }
      // Every page other than the editor is cast to DetailPanel, and the three kinds are told
      // apart by their components: combo without list, neither, or list.
      DetailPanel detail = (DetailPanel) page;
      if (find(detail, JList.class) == null && find(detail, JComboBox.class) != null)
      {
        // the bean's new resource reference: its type chosen
        find(detail, JTextField.class).setText("jdbc/ShopDS");
        find(detail, JComboBox.class).setSelectedItem("javax.sql.DataSource");
        return true;
      }
      if (find(detail, JList.class) == null)
      {
        // the new security role
        find(detail, JTextField.class).setText("auditor");
        return true;
      }
      // the new method permission: all methods of Cart (for auditor on the second try)
      button(detail, "Add Method...").doClick();
      // The post-increment makes the first call leave the role list untouched, so that permission
      // is refused. The second call (count 1) selects index 0, the only role, auditor.
      if (permissionTries[0]++ > 0)
        find(detail, JList.class).setSelectedIndex(0);
      return true;
    });
    EjbJarNode ejbJarNode = EjbAppManager.getEjbModuleEngine(project).getEjbJarNode();
    assertTrue(editModule(project, ejbJarNode));

    // Eight distinct page classes are listed in the loop, so every one must have been shown.
    assertEquals(8, pagesSeen.size(), pagesSeen.toString());
    assertTrue(refused[0]);
    // Saved so that the file read next holds the changes made by the editor's OK.
    ejbJarNode.save();
    String ejbJar = Files.readString(Path.of(ejbJarNode.getURL().getPath()));
    assertTrue(ejbJar.contains("<security-role>"), ejbJar);
    // Removing all whitespace makes the checks independent of indentation and line breaks; none of
    // the checked values contain spaces.
    String flat = ejbJar.replaceAll("\\s", "");
    assertTrue(flat.contains("<security-role><role-name>auditor</role-name></security-role>"), ejbJar);
    assertTrue(flat.contains("<method-permission><role-name>auditor</role-name><method><ejb-name>Cart</ejb-name>"
      + "<method-name>*</method-name></method></method-permission>"), ejbJar);
    assertTrue(flat.contains("<resource-ref><res-ref-name>jdbc/ShopDS</res-ref-name>"
      + "<res-type>javax.sql.DataSource</res-type><res-auth>Container</res-auth></resource-ref>"), ejbJar);
  }

  /** Edit EJB Module on ejb-jar.xml's context menu. */
  private static boolean editModule(Project project, EjbJarNode ejbJarNode)
  {
    // The context's node and selection are ejb-jar.xml, as if its row were right-clicked; prepare
    // builds the menu for that context.
    Context onNode = new Context(null, project);
    onNode.setNode(ejbJarNode);
    onNode.setSelection(new Element[] { ejbJarNode });
    ContextMenu menu = NavigatorManager.getWorkspaceNavigatorManager().getContextMenu();
    menu.prepare(onNode);
    IdeAction edit = null;
    // The item is matched by the command id of its IdeAction; if several items match, the last one
    // is used.
    for (Component c : menu.getGUI().getComponents())
      if (c instanceof JMenuItem && ((JMenuItem) c).getAction() instanceof IdeAction
          && ((IdeAction) ((JMenuItem) c).getAction()).getCommandId() == EjbController.EDIT_EJB_MODULE_CMD_ID)
        edit = (IdeAction) ((JMenuItem) c).getAction();
    assertNotNull(edit, "ejb-jar.xml's menu offers Edit EJB Module");
    return edit.performAction(onNode);
  }

  /**
   * Makes a container-managed entity bean in package shop, using the embedded server's persistence
   * manager, local and local home interfaces, and a Long key; the build must succeed.
   */
  private static void newEntity(Context context, String name) throws Exception
  {
    NewEjbState state = EjbAppManager.createNewEjbState(context);
    state.setEjbName(name);
    state.setEjbType(2);
    state.setEntityPersistenceType("Container");
    state.setPersistenceManager(EjbAddin.ORION_PM_KEY);
    state.setEjbVersion(EjbUtils.getEjbVersion(3));
    state.setBeanClass("shop." + name + "Bean");
    state.setLocal(true);
    state.setLocalInterface("shop." + name + "Local");
    state.setLocalHomeInterface("shop." + name + "LocalHome");
    state.setCustomPrimaryKey("java.lang.Long");
    assertTrue(new EjbGenerator(context, state).saveToParent(null));
  }

  /**
   * A relation made on the Relations page joins its two entity beans in ejb-jar.xml and gives the
   * bean with the CMR field its accessors; a relation not finished leaves no relationships element.
   */
  @Test
  void relationAddedOnTheRelationsPageJoinsTwoEntityBeans() throws Exception
  {
    IdeTestStart.start();
    Path src = Files.createDirectories(dir.resolve("orders/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("orders/orders.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(src.toFile()));
    Context context = new Context(null, project);
    newEntity(context, "Order");
    newEntity(context, "Item");

    // The first relation page is answered false, so that relation is left unfinished.
    // noneAfterCancel records that no relationships element was created by it.
    boolean[] first = { true };
    boolean[] noneAfterCancel = new boolean[1];
    TDialogLauncher.setHeadlessUser(page -> {
      if (page instanceof MDDPanel)
      {
        MDDPanel mdd = (MDDPanel) page;
        JTree tree = mdd.getTree1();
        // No rows are expanded here, so the Relations page is expected among the rows shown at
        // first.
        for (int row = 0; row < tree.getRowCount(); row++)
        {
          tree.setSelectionRow(row);
          EjbRelationPanel relations = find(mdd, EjbRelationPanel.class);
          if (relations != null)
          {
            button(relations, "New...").doClick();
            // Checked between the two New... clicks, once the unfinished relation has returned.
            noneAfterCancel[0] = EjbAppManager.getEjbModuleEngine(project).getEjbJar().getRelationships() == null;
            button(relations, "New...").doClick();
          }
        }
        return true;
      }
      if (first[0])
      {
        first[0] = false;
        return false;
      }
      // Order (one) has the CMR field items, a collection of Item (many)
      EjbRelationPanel.Details.RelationshipRolePanel[] roles = ((EjbRelationPanel.Details) page).rolePanels;
      find((Container) page, JTextField.class).setText("Order-Items");
      roles[0].cbEjbName.setSelectedItem("Order");
      roles[0].cbCmrField.doClick();
      roles[0].tfCmrFieldName.setText("items");
      roles[0].cbCmrFieldType.setSelectedItem("java.util.Collection");
      roles[1].cbEjbName.setSelectedItem("Item");
      // Only Item's multiplicity is set to Many; Order keeps the panel's default.
      roles[1].cbMultiplicity.setSelectedItem("Many");
      return true;
    });
    EjbJarNode ejbJarNode = EjbAppManager.getEjbModuleEngine(project).getEjbJarNode();
    assertTrue(editModule(project, ejbJarNode));

    assertTrue(noneAfterCancel[0]);
    // Read from the node's text without saving, unlike the first test.
    String flat = ejbJarNode.getText().replaceAll("\\s", "");
    assertTrue(flat.contains("<ejb-relation><ejb-relation-name>Order-Items</ejb-relation-name>"), flat);
    assertTrue(flat.contains("<relationship-role-source><ejb-name>Item</ejb-name></relationship-role-source>"), flat);
    assertTrue(flat.contains("<cmr-field><cmr-field-name>items</cmr-field-name><cmr-field-type>java.util.Collection"
      + "</cmr-field-type></cmr-field>"), flat);
    String bean = EjbAppManager.getEjbModuleEngine(project).getEjbEngine("Order").getBeanEngine()
      .getSourceFile().getText();
    // The accessor name comes from the CMR field name items, capitalized after get.
    assertTrue(bean.contains("getItems()"), bean);
  }
}
