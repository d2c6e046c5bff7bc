/*
 * Plugs offline database support into the IDE. At initialize it registers a technology, project
 * listeners, explorers, a PL/SQL editor mapping, file recognizers, a content set, property panels,
 * a migrator and XML converters, and it creates the command actions this object controls. As a
 * ContextMenuListener, menuWillShow adds New, Import, Edit, Create Body, Refresh and Generate
 * items according to the selected element. As a Controller, update enables commands and
 * handleEvent dispatches them by command id to wizards, editors or handler objects. The shared
 * SchemaObjectRegistry held in m_registry drives menus, default actions and dispatch, so
 * initialize must run before any of them.
 */
package oracle.jdeveloper.offlinedb;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.composite.CompositeFileElementRegistry;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.EditorUtil;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.ContentLevel;
import oracle.ide.model.ContentSet;
import oracle.ide.model.ContentSetProvider;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.model.Recognizer;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.panels.ProjectPropertiesDialog;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.panels.Navigable;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.ModelUtil;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Properties;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SpecPlSql;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.dialog.DBExceptionDialog;
import oracle.jdeveloper.cm.dt.ui.DatabaseFinder;
import oracle.jdeveloper.offlinedb.browser.BasePlsqlFolder;
import oracle.jdeveloper.offlinedb.browser.GenerateDeploymentNode;
import oracle.jdeveloper.offlinedb.browser.ObjectTypeNode;
import oracle.jdeveloper.offlinedb.browser.OfflineDBCompositeProxy;
import oracle.jdeveloper.offlinedb.browser.OfflineDBContentLevelFilter;
import oracle.jdeveloper.offlinedb.browser.PackageNode;
import oracle.jdeveloper.offlinedb.browser.ProjectObserver;
import oracle.jdeveloper.offlinedb.browser.SchemaObjectNode;
import oracle.jdeveloper.offlinedb.handler.AbstractTransferHandler;
import oracle.jdeveloper.offlinedb.handler.DeleteHandler;
import oracle.jdeveloper.offlinedb.handler.GenerateHandler;
import oracle.jdeveloper.offlinedb.handler.HandlerFailedException;
import oracle.jdeveloper.offlinedb.handler.ImportHandler;
import oracle.jdeveloper.offlinedb.marshal.DBObjectConverter;
import oracle.jdeveloper.offlinedb.marshal.IDConverter;
import oracle.jdeveloper.offlinedb.migration.OfflineDBProjectMigrator;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.jdeveloper.offlinedb.panels.QuickReconcilePanel;
import oracle.jdeveloper.offlinedb.wizard.GenerateWizard;
import oracle.jdeveloper.resource.TechArb;

/**
 * Acts as the add-in entry point, the context menu listener and the action controller all at once.
 * Each action created in createIdeActions names this object as its controller, so update and
 * handleEvent receive every one of those command ids.
 */
public class OfflineDBAddin implements ContextMenuListener, Addin, Controller {
    /**
     * Passed as the owner name to every IdeAction.get call in createIdeActions.
     */
    String thisClass = getClass().getName();

    /**
     * Assigned only in initialize. Until then it is null, and menuWillShow, handleDefaultAction,
     * handleEvent and update all dereference it.
     */
    private SchemaObjectRegistry m_registry;
    /**
     * Created lazily by getDeleteHandler and reused for every later delete or erase command.
     */
    private DeleteHandler m_deleteHandler;

    /**
     * Each label is read from the resource bundle when the class loads. The same text serves three
     * purposes: the key for findOrCreateCmdID, the action label, and the source of the mnemonic
     * for its menu item.
     */
    private static String s_editText   = OfflineDBArb.getString(OfflineDBArb.EDIT_ACTION);
    public static final int EDIT_ID    = Ide.findOrCreateCmdID(s_editText);
    private IdeAction m_edit;

    /**
     * The Create Body command, offered only for PL/SQL folders whose spec has no body source yet.
     */
    private static String s_bodyText   = OfflineDBArb.getString(OfflineDBArb.BODY_ACTION);
    public static final int BODY_ID    = Ide.findOrCreateCmdID(s_bodyText);
    private IdeAction m_body;

    /**
     * Opens ImportWizard through handleEvent.
     */
    private static String s_importText   = OfflineDBArb.getString(OfflineDBArb.IMPORT_ACTION);
    public static final int IMPORT_ID    = Ide.findOrCreateCmdID(s_importText);
    private IdeAction m_import;

    /**
     * The label is used as a MessageFormat pattern in menuWillShow, where argument 0 is replaced
     * by the list of connections that a refresh would use.
     */
    private static String s_refreshText   = OfflineDBArb.getString(OfflineDBArb.REFRESH_ACTION);
    public static final int REFRESH_ID    = Ide.findOrCreateCmdID(s_refreshText);
    private IdeAction m_refresh;

    /**
     * Opens GenerateWizard, or adds a Generate item with custom text for deployment nodes.
     */
    private static String s_generateText   = OfflineDBArb.getString(OfflineDBArb.GENERATE_ACTION);
    public static final int GENERATE_ID    = Ide.findOrCreateCmdID(s_generateText);
    private IdeAction m_generate;

    /**
     * Like the refresh label, this is a MessageFormat pattern whose argument 0 receives the
     * connection list. Its command runs generate(Context), not the wizard.
     */
    private static String s_genRecText   = OfflineDBArb.getString(OfflineDBArb.GENERATE_RECONCILE_ACTION);
    public static final int GENERATE_RECONCILE_ID    = Ide.findOrCreateCmdID(s_genRecText);
    private IdeAction m_genRec;

  /**
   * Called once from initialize, before the registry is initialised. It hooks this controller onto
   * two existing actions found by id and creates six new ones. The m_ action fields must be set
   * before menuWillShow builds any item from them.
   */
  private void createIdeActions() {
    // Try to customise the standard delete action
    IdeAction delete = IdeAction.find(20);
    // When the lookup returns null, commands 20 and 47 never reach this controller, and their
    // branches in update and handleEvent stay idle.
    if(delete != null) {
      delete.addController(this);
    }

    // Try to customise the standard erase action
    IdeAction erase = IdeAction.find(47);
    if(erase != null) {
      erase.addController(this);
    }

    // IdeAction.get takes the command id, the owner class name and the display label.
    m_edit = IdeAction.get(EDIT_ID, thisClass, s_editText);
    m_edit.addController(this);

    m_body = IdeAction.get(BODY_ID, thisClass, s_bodyText);
    m_body.addController(this);

    m_import = IdeAction.get(IMPORT_ID, thisClass, s_importText);
    m_import.addController(this);

    m_refresh = IdeAction.get(REFRESH_ID, thisClass, s_refreshText);
    m_refresh.addController(this);

    m_generate = IdeAction.get(GENERATE_ID, thisClass, s_generateText);
    m_generate.addController(this);

    m_genRec = IdeAction.get(GENERATE_RECONCILE_ID, thisClass, s_genRecText);
    m_genRec.addController(this);
  }

  /**
   * Creates the handler on the first delete or erase and keeps it, so every later delete goes
   * through the same instance.
   */
  private DeleteHandler getDeleteHandler() {
    if (m_deleteHandler == null)
      m_deleteHandler = new DeleteHandler(); return m_deleteHandler;
  }

  /**
   * Places Import in the tools section with the import icon. The mnemonic key comes from the
   * marker in the localized label.
   */
  private void addImportMenuItem(ContextMenu cm) {
    JMenuItem imp = cm.createMenuItem(m_import);
    imp.setMnemonic(StringUtils.getMnemonicKeyCode(s_importText));
    imp.setIcon(OfflineDBArb.getIcon(OfflineDBArb.IMPORT_ICON));
    cm.add(imp, JDeveloperMenuConstants.SECTION_TOOLS_CTXT_MENU);
  }

  /**
   * A null text gives the standard item with the SQL node icon in the tools section. Non-null text
   * replaces the label and moves the item to the deploy SQL section. For example, "&Generate" is
   * shown as "Generate" with G as the mnemonic key.
   */
  private void addGenerateMenuItem(ContextMenu cm, String text) {
    JMenuItem gen = cm.createMenuItem(m_generate);
    if (text != null) {
      gen.setText(StringUtils.stripMnemonic(text));
      gen.setMnemonic(StringUtils.getMnemonicKeyCode(text));
      cm.add(gen, JDeveloperMenuConstants.SECTION_NAV_DEPLOY_SQL_CTXT_MENU);
    } else {
      gen.setMnemonic(StringUtils.getMnemonicKeyCode(s_generateText));
      gen.setIcon(ConnectionArb.getIcon(ConnectionArb.SQLNODE_GIF));
      cm.add(gen, JDeveloperMenuConstants.SECTION_TOOLS_CTXT_MENU);
    }
  }

  /**
   * Puts Edit in the edit/properties section. Both the deployment node branch and the schema
   * object branch of menuWillShow use it.
   */
  private void addEditMenuItem(ContextMenu cm) {
    JMenuItem edit = cm.createMenuItem(m_edit);
    edit.setMnemonic(StringUtils.getMnemonicKeyCode(s_editText));
    edit.setIcon(IdeIcons.getIcon(0));
    cm.add(edit, JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU);
  }

  /**
   * Builds the New submenu from the registry. The object provider of the current project filters
   * it, so only object types that this project supports appear.
   */
  private void addNewObjectSubMenu(ContextMenu cm) {
    Context c = cm.getContext();
    OfflineDBObjectProvider pro
      = OfflineDBObjectProvider.getDBObjectProvider(c.getProject());
    // Wrapped as a List so that contains can test each registry type against the provider's array.
    List types = Arrays.asList(pro.listObjectTypes());

    String newLabel = OfflineDBArb.getString(OfflineDBArb.NEW_OBJECTS_MENU);
    // The submenu label has its mnemonic marker removed, and the marker's index is passed
    // separately as an Integer.
    JMenu submenu
      = cm.createSubMenu(StringUtils.stripMnemonic(newLabel),
                         new Integer(StringUtils.getMnemonicIndex(newLabel)),
                         1.0F);
    //
    // Add only those registry entries whose type is listed by the
    // project's object provider
    //
    Iterator iter = m_registry.getEntries();
    // Registry order is kept. Each matching entry contributes its own action, mnemonic and
    // node-type icon.
    while (iter.hasNext()) {
      SchemaObjectRegistry.RegistryEntry re
        = (SchemaObjectRegistry.RegistryEntry) iter.next();
      String type = re.getType();
      if (types.contains(type)) {
        IdeAction action = re.getAction();
        JMenuItem m = cm.createMenuItem(action, 1.0F);
        m.setMnemonic(StringUtils.getMnemonicKeyCode(re.getNewActionText()));
        m.setIcon(DBUtil.getNodeIcon(type));
        submenu.add(m);
      }
    }
    // The submenu is added even when no registry type matches, and it is then empty.
    cm.add(submenu, 1.0F);
  }

  /**
   * Adds the single Create Body item. menuWillShow calls this at most once per menu, however many
   * selected specs lack a body.
   */
  private void addCreateBodyMenuItem(ContextMenu cm) {
    JMenuItem body = cm.createMenuItem(m_body, 1.0F);
    body.setMnemonic(StringUtils.getMnemonicKeyCode(s_bodyText));
    body.setIcon(IdeIcons.getIcon(0));
    cm.add(body, 1.0F);
  }

  /**
   * Runs once at add-in start-up. The order of steps matters: the actions must exist before
   * m_registry is assigned and initialised with this controller, and every later menu or command
   * path depends on that field.
   */
  public void initialize() {
    TechnologyRegistry techRegistry = TechnologyRegistry.getInstance();
    techRegistry.registerTechnology("Database",
                                    TechArb.getString(TechArb.DATABASE_TECH),
                                    TechArb.getString(TechArb.DATABASE_TECH_DESC));
    ProjectObserver instance = ProjectObserver.getInstance();
    // Each class is resolved by name through loadClass on first need and cached in its static
    // field. Later blocks for the same name find the cached value and skip the lookup.
    Class projectClass = class$oracle$ide$model$Project;
    if (projectClass == null) {
      projectClass = loadClass("oracle.ide.model.Project");
      class$oracle$ide$model$Project = projectClass;
    }
    // ProjectObserver is attached to the Project node class and also listens for changes under the
    // database settings key, so it hears both node events and settings changes.
    NodeFactory.attach(instance, projectClass);
    Project.addProjectChangeListener(OfflineDBProjectSettings.DATABASE_SETTINGS_KEY,
                                     ProjectObserver.getInstance());
    NavigatorManager workspaceNavigatorManager = NavigatorManager.getWorkspaceNavigatorManager();
    Class schemaNodeClass = class$oracle$jdeveloper$offlinedb$browser$SchemaNode;
    if (schemaNodeClass == null) {
      schemaNodeClass = loadClass("oracle.jdeveloper.offlinedb.browser.SchemaNode");
      class$oracle$jdeveloper$offlinedb$browser$SchemaNode = schemaNodeClass;
    }
    // Right-clicking a SchemaNode in the workspace navigator now calls menuWillShow.
    workspaceNavigatorManager.addContextMenuListener(this, schemaNodeClass);
    ExplorerManager em = ExplorerManager.getExplorerManager();
    Class deploymentNodeClass = class$oracle$jdeveloper$offlinedb$browser$GenerateDeploymentNode;
    if (deploymentNodeClass == null) {
      deploymentNodeClass = loadClass("oracle.jdeveloper.offlinedb.browser.GenerateDeploymentNode");
      class$oracle$jdeveloper$offlinedb$browser$GenerateDeploymentNode = deploymentNodeClass;
    }
    Class descriptorExplorerClass = class$oracle$jdeveloper$offlinedb$explorer$GenerateDescriptorExplorer;
    if (descriptorExplorerClass == null) {
      descriptorExplorerClass = loadClass("oracle.jdeveloper.offlinedb.explorer.GenerateDescriptorExplorer");
      class$oracle$jdeveloper$offlinedb$explorer$GenerateDescriptorExplorer = descriptorExplorerClass;
    }
    // Explorers are registered for deployment nodes, schema object nodes and text nodes, each with
    // a null third argument.
    em.register(deploymentNodeClass, descriptorExplorerClass, null);
    Class schemaObjectNodeClass = class$oracle$jdeveloper$offlinedb$browser$BaseSchemaObjectNode;
    if (schemaObjectNodeClass == null) {
      schemaObjectNodeClass = loadClass("oracle.jdeveloper.offlinedb.browser.BaseSchemaObjectNode");
      class$oracle$jdeveloper$offlinedb$browser$BaseSchemaObjectNode = schemaObjectNodeClass;
    }
    Class schemaObjectExplorerClass = class$oracle$jdeveloper$offlinedb$explorer$SchemaObjectExplorer;
    if (schemaObjectExplorerClass == null) {
      schemaObjectExplorerClass = loadClass("oracle.jdeveloper.offlinedb.explorer.SchemaObjectExplorer");
      class$oracle$jdeveloper$offlinedb$explorer$SchemaObjectExplorer = schemaObjectExplorerClass;
    }
    em.register(schemaObjectNodeClass, schemaObjectExplorerClass, null);
    Class textNodeClass = class$oracle$jdeveloper$offlinedb$browser$BaseDBTextNode;
    if (textNodeClass == null) {
      textNodeClass = loadClass("oracle.jdeveloper.offlinedb.browser.BaseDBTextNode");
      class$oracle$jdeveloper$offlinedb$browser$BaseDBTextNode = textNodeClass;
    }
    Class plsqlExplorerClass = class$oracle$jdevimpl$cm$dt$explorer$PlSqlExplorer;
    if (plsqlExplorerClass == null) {
      plsqlExplorerClass = loadClass("oracle.jdevimpl.cm.dt.explorer.PlSqlExplorer");
      class$oracle$jdevimpl$cm$dt$explorer$PlSqlExplorer = plsqlExplorerClass;
    }
    em.register(textNodeClass, plsqlExplorerClass, null);
    createIdeActions();
    // Lets Object2Dom marshal database objects and their ids when the offline model is saved or
    // loaded.
    Object2Dom.registerConverter(new DBObjectConverter());
    Object2Dom.registerConverter(new IDConverter());
    m_registry = SchemaObjectRegistry.getInstance();
    // The registry receives this controller during its own initialisation, and only after that is
    // the field used anywhere else.
    m_registry.initialise(this);
    AddinManager mgr = AddinManager.getAddinManager();
    Class codeEditorAddinClass = class$oracle$ide$ceditor$CodeEditorAddin;
    if (codeEditorAddinClass == null) {
      codeEditorAddinClass = loadClass("oracle.ide.ceditor.CodeEditorAddin");
      class$oracle$ide$ceditor$CodeEditorAddin = codeEditorAddinClass;
    }
    // Finds the code editor add-in and extends the editor manager with BaseDBTextNode. Together
    // with the registerNodeType call, these text nodes then open in the code editor as PL/SQL.
    EditorAddin addin = (EditorAddin)mgr.getAddin(codeEditorAddinClass);
    Class plsqlNodeClass = class$oracle$jdeveloper$offlinedb$browser$BaseDBTextNode;
    if (plsqlNodeClass == null) {
      plsqlNodeClass = loadClass("oracle.jdeveloper.offlinedb.browser.BaseDBTextNode");
      class$oracle$jdeveloper$offlinedb$browser$BaseDBTextNode = plsqlNodeClass;
    }
    Class plsql = plsqlNodeClass;
    Class newTypes[] = {
      plsql
    };
    EditorManager.getEditorManager().extend(addin, newTypes);
    CodeEditor.registerNodeType(plsql, CodeEditor.TYPE_PLSQL);
    // Installs the content level filter and the composite proxy that shape how offline objects
    // appear within project content.
    ContentLevel.addContentLevelFilter(new OfflineDBContentLevelFilter());
    CompositeFileElementRegistry.registerCompositeProxy(new OfflineDBCompositeProxy());
    Class schemaExtensionClass = class$oracle$jdeveloper$offlinedb$browser$SchemaNode;
    if (schemaExtensionClass == null) {
      schemaExtensionClass = loadClass("oracle.jdeveloper.offlinedb.browser.SchemaNode");
      class$oracle$jdeveloper$offlinedb$browser$SchemaNode = schemaExtensionClass;
    }
    // Files ending in .schema become SchemaNode instances. The DocumentInfo gives them a localized
    // name, with a true flag.
    Recognizer.mapExtensionToClass(".schema", schemaExtensionClass);
    Class schemaDocumentClass = class$oracle$jdeveloper$offlinedb$browser$SchemaNode;
    if (schemaDocumentClass == null) {
      schemaDocumentClass = loadClass("oracle.jdeveloper.offlinedb.browser.SchemaNode");
      class$oracle$jdeveloper$offlinedb$browser$SchemaNode = schemaDocumentClass;
    }
    Recognizer.registerDocumentInfo(schemaDocumentClass,
                                    new DocumentInfo(OfflineDBArb.getString(OfflineDBArb.NODE_SCHEMA),
                                                     true));
    Class generateExtensionClass = class$oracle$jdeveloper$offlinedb$browser$GenerateDeploymentNode;
    if (generateExtensionClass == null) {
      generateExtensionClass = loadClass("oracle.jdeveloper.offlinedb.browser.GenerateDeploymentNode");
      class$oracle$jdeveloper$offlinedb$browser$GenerateDeploymentNode = generateExtensionClass;
    }
    // Files ending in .generate become GenerateDeploymentNode instances, registered the same way
    // as schema files.
    Recognizer.mapExtensionToClass(".generate", generateExtensionClass);
    Class generateDocumentClass = class$oracle$jdeveloper$offlinedb$browser$GenerateDeploymentNode;
    if (generateDocumentClass == null) {
      generateDocumentClass = loadClass("oracle.jdeveloper.offlinedb.browser.GenerateDeploymentNode");
      class$oracle$jdeveloper$offlinedb$browser$GenerateDeploymentNode = generateDocumentClass;
    }
    Recognizer.registerDocumentInfo(generateDocumentClass,
                                    new DocumentInfo(OfflineDBArb.getString(OfflineDBArb.NODE_GENERATE),
                                                     true));
    NavigatorManager appNavMgr = NavigatorManager.getApplicationNavigatorManager();
    // When the application navigator manager is null, no menu listener is added for folders or
    // deployment nodes there. The workspace SchemaNode listener above is still in place.
    if (appNavMgr != null) {
      Class folderClass = class$oracle$ide$model$RelativeDirectoryContextFolder;
      if (folderClass == null) {
        folderClass = loadClass("oracle.ide.model.RelativeDirectoryContextFolder");
        class$oracle$ide$model$RelativeDirectoryContextFolder = folderClass;
      }
      appNavMgr.addContextMenuListener(this, folderClass);
      Class generateNodeClass = class$oracle$jdeveloper$offlinedb$browser$GenerateDeploymentNode;
      if (generateNodeClass == null) {
        generateNodeClass = loadClass("oracle.jdeveloper.offlinedb.browser.GenerateDeploymentNode");
        class$oracle$jdeveloper$offlinedb$browser$GenerateDeploymentNode = generateNodeClass;
      }
      appNavMgr.addContextMenuListener(this, generateNodeClass);
    }
    // Registers a content set under CONTENT_SET_KEY with a fixed display name. Its defaults are
    // filled per project, and its settings page is ProjectSettingsPanel.
    ContentSetProvider offlineDBContentSetProvider = new ContentSetProvider(OfflineDBProjectSettings.CONTENT_SET_KEY, "Offline Database Sources") {

        public void initContentSet(ContentSet contentSet, URL projectDir, Context context) {
          // Delegates to OfflineDBProjectSettings, passing the project taken from the context.
          OfflineDBProjectSettings.ensureContentSetDefaults(contentSet, context.getProject());
        }

        public Navigable getNavigable() {
          String title = OfflineDBArb.getString(OfflineDBArb.OFFLINE_DB);
          // The anonymous provider reaches the outer class's static cache through the qualified
          // name OfflineDBAddin.
          Class panelClass = OfflineDBAddin.class$oracle$jdeveloper$offlinedb$panels$ProjectSettingsPanel;
          if (panelClass == null) {
            panelClass = loadClass("oracle.jdeveloper.offlinedb.panels.ProjectSettingsPanel");
            OfflineDBAddin.class$oracle$jdeveloper$offlinedb$panels$ProjectSettingsPanel = panelClass;
          }
          return new Navigable(title, panelClass, null);
        }
    };
    ProjectContent.registerContentSetProvider(offlineDBContentSetProvider);
    String panelTitle = OfflineDBArb.getString(OfflineDBArb.OFFLINE_DB);
    Class dataTypesPanel = OfflineDBAddin.class$oracle$jdeveloper$offlinedb$panels$ProjectDataTypesPanel;
    if (dataTypesPanel == null) {
      dataTypesPanel = loadClass("oracle.jdeveloper.offlinedb.panels.ProjectDataTypesPanel");
      OfflineDBAddin.class$oracle$jdeveloper$offlinedb$panels$ProjectDataTypesPanel = dataTypesPanel;
    }
    // Adds the data types panel to the project properties dialog under the same localized offline
    // database title as the content set page.
    ProjectPropertiesDialog.addPanel(new Navigable(panelTitle, dataTypesPanel, null));
    OfflineDBProjectMigrator mig = new OfflineDBProjectMigrator();
    NodeMigrator projectMig = NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME);
    // The migrator helper is added only when a project migrator is registered under MIGRATOR_NAME.
    if (projectMig != null)
      projectMig.addHelper(mig);
    AbstractTransferHandler.setIgnoredProperty("OracleStorageProperties");
    registerIgnoredProperties();
  }

  /**
   * These keys are skipped both by Properties and by the transfer handlers. The two connection
   * keys must match, character for character, the keys read in getImportSourceConn and
   * getGenerateTargetConn, including the GENERATE_TARGET_CONECTION spelling, or the refresh and
   * generate menus lose their connections.
   */
  private void registerIgnoredProperties() {
        registerIgnoredProperty("OfflineDBConstants.IMPORT_SOURCE_NAME");
        registerIgnoredProperty("OfflineDBConstants.IMPORT_SOURCE_SCHEMA");
        registerIgnoredProperty("OfflineDBConstants.IMPORT_SOURCE_CONNECTION");
        registerIgnoredProperty("OfflineDBConstants.IMPORT_SOURCE_ID");
        registerIgnoredProperty("OfflineDBConstants.GENERATE_TARGET_NAME");
        registerIgnoredProperty("OfflineDBConstants.GENERATE_TARGET_SCHEMA");
        registerIgnoredProperty("OfflineDBConstants.GENERATE_TARGET_CONECTION");
        registerIgnoredProperty("OfflineDBConstants.GENERATE_TARGET_ID");
        registerIgnoredProperty("OracleStorageProperties");
  }

 /**
  * Registers a single key in two places: the global Properties ignore list through
  * Properties.ignor, and AbstractTransferHandler.
  */
 private void registerIgnoredProperty(String property) {
 Properties.ignor(property);
 AbstractTransferHandler.setIgnoredProperty(property);
 }

  /**
   * Adds items only when the context, its project and its element are all non-null. It then
   * branches three ways: a schema folder gets New, Import and Generate; a GenerateDeploymentNode
   * gets Edit and a relabelled Generate; a SchemaObjectNode gets Edit, Create Body, Refresh and
   * Generate-reconcile.
   */
  public void menuWillShow(ContextMenu cm) {
    Context c = cm.getContext();
    if (c != null) {
      Element e = c.getElement();

      Project p = c.getProject();
      if (p != null) {
          // Generate items are offered when the debug flag is set or when GenerateWizard reports
          // that the project can generate.
          boolean canGenerate = OfflineDBAssertObserver.DEBUG ||
                  GenerateWizard.canGenerate(p);

        if (e != null) {
          if (OfflineDBUtil.isSchemaFolder(e)) {
            addNewObjectSubMenu(cm);
            addImportMenuItem(cm);
            if (canGenerate) {
              addGenerateMenuItem(cm, null);
            }
          } else
            if (e instanceof GenerateDeploymentNode) {
              addEditMenuItem(cm);
              if (canGenerate) {
                addGenerateMenuItem(cm, "&Generate");
              }
            } else
              if (e instanceof SchemaObjectNode) {
                // Edit is offered only when a registry entry has exactly this node class, not a
                // superclass, and has an edit wizard. The break stops Edit from being added twice.
                Class nodeClass = e.getClass();
                Iterator iter = m_registry.getEntries();
                while (iter.hasNext()) {
                  SchemaObjectRegistry.RegistryEntry re = (SchemaObjectRegistry.RegistryEntry)iter.next();
                  if (re.getNodeClass().equals(nodeClass) && re.getEditWizardClass() != null) {
                    addEditMenuItem(cm);
                    break;
                  }
                }
                // Create Body is checked only when the focused element is an ObjectTypeNode or a
                // PackageNode. The whole selection is then scanned for PL/SQL folders.
                if ((e instanceof ObjectTypeNode) || (e instanceof PackageNode)) {
                  OfflineDBObjectProvider prov =
                                          OfflineDBObjectProvider.getDBObjectProvider(c.getProject());
                  Element elems[] = c.getSelection();
                  for (int i = 0; i < elems.length; i++) {
                    if (elems[i] instanceof BasePlsqlFolder) {
                      SchemaObjectNode node = (SchemaObjectNode)elems[i];
                      try {
                        SpecPlSql obj = (SpecPlSql)prov.getObject(node);
                        // The casts through Object allow the type test between SpecPlSql and
                        // ComplexType. Collection types are skipped, and any other spec qualifies
                        // when it exists and its body source is empty.
                        if (!((Object)obj instanceof ComplexType) ||
                            !"COLLECTION".equals(((ComplexType)(Object)obj).getTypeCode())) {
                          if (obj != null && !ModelUtil.hasLength(obj.getBodySource())) {
                            addCreateBodyMenuItem(cm);
                            break;
                          }
                        }
                      } catch (DBException dbe) {
                        // ignore
                      }
                    }
                  }
                }
                // Collects distinct connection names, preferring the import source and falling
                // back to the generate target. A name is kept only when ConnectionsProvider has a
                // node for it. For example, two nodes imported from A and one with only target B
                // give [A, B].
                List connections = new ArrayList();
                Element selected[] = c.getSelection();
                for (int i = 0; i < selected.length; i++) {
                  if (selected[i] instanceof SchemaObjectNode) {
                    String connection = getImportSourceConn((SchemaObjectNode)selected[i]);
                    if (connection == null || connection.equals("")) {
                      connection = getGenerateTargetConn((SchemaObjectNode)selected[i]);
                    }
                    if (connection != null && !connection.equals("") &&
                        !connections.contains(connection) &&
                        ConnectionsProvider.getInstance().getConnectionNode(connection) != null) {
                      connections.add(connection);
                    }
                  }
                }
                JMenuItem reimp = cm.createMenuItem(m_refresh);
                reimp.setMnemonic(StringUtils.getMnemonicKeyCode(s_refreshText));
                // Fills the label pattern with the list, or with the localized NONE text when the
                // list is empty. In that case the item is also disabled.
                reimp.setText(MessageFormat.format(reimp.getText(),
                                                   new Object[]{getConnectionList(connections)}));
                reimp.setIcon(IdeIcons.getIcon(0));
                reimp.setEnabled(!connections.isEmpty());
                cm.add(reimp, JDeveloperMenuConstants.SECTION_TOOLS_CTXT_MENU);


                // Generate-reconcile uses the same collection with the opposite preference: the
                // generate target first, then the import source. It reuses the cleared list.
                if (canGenerate) {
                  addGenerateMenuItem(cm, null);
                  connections.clear();
                  for (int i = 0; i < selected.length; i++) {
                    if (selected[i] instanceof SchemaObjectNode) {
                      String connection = getGenerateTargetConn((SchemaObjectNode)selected[i]);
                      if (connection == null || connection.equals("")) {
                        connection = getImportSourceConn((SchemaObjectNode)selected[i]);
                      }
                      if (connection!= null && !connection.equals("") &&
                          !connections.contains(connection) &&
                          ConnectionsProvider.getInstance().getConnectionNode(connection) != null) {
                        connections.add(connection);
                      }
                    }
                  }
                  JMenuItem genrec = cm.createMenuItem(m_genRec);
                  genrec.setMnemonic(StringUtils.getMnemonicKeyCode(s_genRecText));
                  genrec.setText(MessageFormat.format(genrec.getText(),
                                                      new Object[] {getConnectionList(connections)}));
                  genrec.setIcon(IdeIcons.getIcon(0));
                  genrec.setEnabled(!connections.isEmpty());
                  cm.add(genrec, JDeveloperMenuConstants.SECTION_TOOLS_CTXT_MENU);
                }
              }

        }
      }
    }
  }
  /**
   * Nothing is added in menuWillShow that needs removing here.
   */
  public void menuWillHide(ContextMenu contextmenu) {}

  /**
   * Double-clicking a deployment node, or a node whose exact class is registered, runs the Edit
   * command and claims the default action. Any other element returns false.
   */
  public boolean handleDefaultAction(Context c) {
    boolean retval = false;
    Element e = c.getElement();
    if (c.getProject() != null) {
      Collection classes = this.m_registry.getNodeClasses();

      if ((e instanceof GenerateDeploymentNode) || (classes.contains(e.getClass()))) {
      handleEvent(this.m_edit, c);
      retval = true;
      }
    }
        return retval;
  }

  /**
   * Dispatches on the command id and returns true when this controller handled the command.
   * Without a project nothing happens and false is returned.
   */
  public boolean handleEvent(IdeAction action, Context c) {
    boolean retval = false;
    Element e = c.getElement();
    Project p = c.getProject();
    if (p != null) {
      OfflineDBObjectProvider dbProvider = OfflineDBObjectProvider.getDBObjectProvider(p);
      int id = action.getCommandId();
      // Commands 20 and 47 behave the same way. A schema folder deletes the schema, and a schema
      // object deletes the selected objects. HandlerFailedException produces no dialog, while any
      // other exception is shown in an exception dialog.
      if (id == 20 ||
          id == 47) {
        if (OfflineDBUtil.isSchemaFolder(e)) {
          retval = true;
          try {
            getDeleteHandler().handleDeleteSchema(c, dbProvider);
          } catch (HandlerFailedException hfe) {
          } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(c, ex, ex.getMessage());
          }
        } else
          if (e instanceof SchemaObjectNode) {
            retval = true;
            try {
              getDeleteHandler().handleDelete(c, dbProvider);
            } catch (HandlerFailedException hfe) {
            } catch (Exception ex) {
              ExceptionDialog.showExceptionDialog(c, ex, ex.getMessage());
            }
          }
      } else
        if (id == EDIT_ID) {
          // Editing a deployment node reopens GenerateWizard in EDIT mode by setting the legacy
          // parameters first.
          if (e instanceof GenerateDeploymentNode) {
            Wizard.setLegacyParams(c, new String[]{"EDIT"});
            WizardManager wizardManager = WizardManager.getInstance();
            Class generateWizard = class$oracle$jdeveloper$offlinedb$wizard$GenerateWizard;
            if (generateWizard == null) {
              generateWizard = loadClass("oracle.jdeveloper.offlinedb.wizard.GenerateWizard");
              class$oracle$jdeveloper$offlinedb$wizard$GenerateWizard = generateWizard;
            }
            wizardManager.getWizard(generateWizard).invoke(c);
            retval = true;
          } else {
            // Other nodes are matched by exact class against the registry. A matching entry opens
            // its edit wizard in EDIT mode when it has one; otherwise the default editor opens,
            // then the code editor. When no entry matches, retval stays false.
            Class nodeClass = e.getClass();
            Iterator iter = m_registry.getEntries();
            while (iter.hasNext()) {
              SchemaObjectRegistry.RegistryEntry re = (SchemaObjectRegistry.RegistryEntry)iter.next();
              if (re.getNodeClass().equals(nodeClass)) {
                if (re.getEditWizardClass() != null) {
                  Wizard.setLegacyParams(c, new String[]{"EDIT"});
                  WizardManager.getInstance().getWizard(re.getEditWizardClass()).invoke(c);
                } else {
                  EditorManager editorManager = EditorManager.getEditorManager();
                  editorManager.openDefaultEditorInFrame(c);
                  Class codeEditor = class$oracle$ide$ceditor$CodeEditor;
                  if (codeEditor == null) {
                    codeEditor = loadClass("oracle.ide.ceditor.CodeEditor");
                    class$oracle$ide$ceditor$CodeEditor = codeEditor;
                  }
                  editorManager.openEditorInFrame(codeEditor, c);
                }
                retval = true;
              }
            }
          }
        } else
          if (id == IMPORT_ID) {
            // Always claims the command and opens ImportWizard with the current context.
            WizardManager wizardManager = WizardManager.getInstance();
            Class importWizard = class$oracle$jdeveloper$offlinedb$wizard$ImportWizard;
            if (importWizard == null) {
              importWizard = loadClass("oracle.jdeveloper.offlinedb.wizard.ImportWizard");
              class$oracle$jdeveloper$offlinedb$wizard$ImportWizard = importWizard;
            }
            wizardManager.getWizard(importWizard).invoke(c);
            retval = true;
          } else
            if (id == BODY_ID) {
              // The command is claimed before any work starts, so true is returned even when a
              // dialog reports an error.
              retval = true;
              try {
                Element[] elems = c.getSelection();
                for (int i = 0; i < elems.length; i++) {
                  if (elems[i] instanceof BasePlsqlFolder) {
                    SchemaObjectNode node = (SchemaObjectNode)elems[i];
                    // A PL/SQL folder whose body source is empty gets a temporary copy carrying a
                    // template body built from its name. The provider then swaps old for new, and
                    // the body node opens in an editor.
                    SpecPlSql obj = (SpecPlSql)dbProvider.getObject(node);
                    if (obj != null && !ModelUtil.hasLength(obj.getBodySource())) {
                      SpecPlSql copy = (SpecPlSql)DBUtil.makeTemporaryCopy(obj);
                      copy.setBodySource(ConnectionArb.format(ConnectionArb.NEWTYPE_PLSQL_OBJTYPEBODY, obj.getName()));
                      try {
                        dbProvider.updateObject(obj, copy);
                        Node plsql = ((BasePlsqlFolder)node).getBodyNode();
                        EditorUtil.openDefaultEditorInFrame(plsql);
                      } catch (Exception ex) {
                        ExceptionDialog.showExceptionDialog(c, ex, ex.getMessage());
                        // The first failed update ends the loop, so the remaining selected folders
                        // are left without a body.
                        return retval;
                      }
                    }
                  }
                }
              } catch (DBException dbe) {
                // A lookup failure from getObject is shown in a database error dialog titled with
                // the Create Body label.
                DBExceptionDialog.showErrorDialog(Ide.getMainWindow(),
                                                  StringUtils.stripMnemonic(s_bodyText),
                                                  dbe);
              }
            } else
              if (id == REFRESH_ID) {
                // Refreshes the selected objects from their source connections; see refresh.
                refresh(c);
                retval = true;
              } else
                if (id == GENERATE_ID) {
                  WizardManager wizardManager = WizardManager.getInstance();
                  Class generateWizard = class$oracle$jdeveloper$offlinedb$wizard$GenerateWizard;
                  if (generateWizard == null) {
                    generateWizard = loadClass("oracle.jdeveloper.offlinedb.wizard.GenerateWizard");
                    class$oracle$jdeveloper$offlinedb$wizard$GenerateWizard = generateWizard;
                  }
                  // Opens GenerateWizard without legacy parameters, unlike the EDIT path.
                  wizardManager.getWizard(generateWizard).invoke(c);
                  retval = true;
                } else
                  if (id == GENERATE_RECONCILE_ID) {
                    generate(c);
                    retval = true;
                  } else {
                    // Any other id is looked up in the registry as a New command. An entry without
                    // a create wizard still claims the event but does nothing. An unknown id
                    // returns false.
                    SchemaObjectRegistry.RegistryEntry re = m_registry.getEntry(id);
                    if (re != null) {
                      if (re.getCreateWizardClass() == null) {
                        retval = true;
                      } else {
                        WizardManager.getInstance().getWizard(re.getCreateWizardClass()).invoke(c);
                        retval = true;
                      }
                    }
                  }
    }
        return retval;
  }

  /**
   * Claims and enables commands for a project. Delete and erase are claimed only for schema
   * objects or schema folders. Edit, Import, Generate and registry New ids are always claimed.
   * Create Body, Refresh and Generate-reconcile are never claimed here, and nothing is ever
   * disabled.
   */
  public boolean update(IdeAction action, Context context) {
    boolean retval = false;
    Project p = context.getProject();
    if (p != null) {
      int id = action.getCommandId();
      if (id == 20 ||
          id == 47) {
        Element e = context.getElement();
        if ((e != null) &&
            ((e instanceof SchemaObjectNode) ||
             (OfflineDBUtil.isSchemaFolder(e)))) {
          retval = true;
        }
      } else
        if (id == EDIT_ID ||
            id == IMPORT_ID ||
            id == GENERATE_ID ||
            m_registry.getEntry(id) != null) {
          retval = true;
        }

      if (retval) {
        action.setEnabled(true);
      }
    }
    return retval;
  }

  /**
   * Returns the stored import source connection name, or null when the node has no schema object
   * or no such property.
   */
  private String getImportSourceConn(SchemaObjectNode node) {
    SchemaObject obj = node.getSchemaObject();
    return (obj == null) ? null :
      (String) obj.getProperty("OfflineDBConstants.IMPORT_SOURCE_CONNECTION");
  }

  /**
   * Returns the stored generate target connection name. The property key must match the one
   * registered as ignored.
   */
  private String getGenerateTargetConn(SchemaObjectNode node) {
    SchemaObject obj = node.getSchemaObject();
    return (obj == null) ? null :
      (String) obj.getProperty("OfflineDBConstants.GENERATE_TARGET_CONECTION");
  }

    /**
     * Works in two phases. First it groups the selected objects by connection, and any lookup
     * failure stops everything before a refresh starts. Then, for each connection the user
     * confirms, it groups the objects by offline schema and refreshes each group. For example, X
     * and Y in S1 and Z in S2, all from A, give one prompt and two handleRefresh calls.
     */
    private void refresh(Context c) {
        OfflineDBObjectProvider pro =
                OfflineDBObjectProvider.getDBObjectProvider(c.getProject());
        // maps connection names to List of objects originating from that
        // connection
        Map connectionMap   = new HashMap();
        Element selected[]    = c.getSelection();
        DBException updateEx  = null;
        for (int i=0;i<selected.length;i++) {
            try {
                if (selected[i] instanceof SchemaObjectNode) {
                    String connectionName
                            = getImportSourceConn((SchemaObjectNode) selected[i]);
                    if (connectionName == null || connectionName.equals("")) {
                        connectionName
                                = getGenerateTargetConn((SchemaObjectNode) selected[i]);
                    }
                    // Ignore this object if a connection cannot be found
                    if (connectionName != null
                            && !connectionName.equals("")
                            && (ConnectionsProvider.getInstance()
                                                   .getConnectionNode(connectionName)
                            != null)) {
                        // The connection is chosen the same way as for the Refresh menu item: the
                        // import source first, then the generate target.
                        SchemaObject obj = pro.getObject((SchemaObjectNode) selected[i]);
                        if (!connectionMap.containsKey(connectionName)) {
                            List objs   = new ArrayList();
                            objs.add(obj);
                            connectionMap.put(connectionName, objs);
                        } else {
                            List objs = (List) connectionMap.get(connectionName);
                            objs.add(obj);
                        }
                    }
                }
            } catch (DBException dbe) {
                // Failures are chained onto the first exception, so a single dialog lists them
                // all.
                if (updateEx==null) {
                    updateEx = dbe;
                } else {
                    updateEx.setNextException(dbe);
                }
            }
        }
        if (updateEx!=null) {
            DBExceptionDialog.showErrorDialog(Ide.getMainWindow(),
                                              OfflineDBArb.getString(OfflineDBArb.REFRESH_ERROR_TITLE),
                                              updateEx);
            return;
        }
        Iterator connections = connectionMap.keySet().iterator();
        while (connections.hasNext()) {
            String connectionName   = (String) connections.next();
            if (confirmRefresh(connectionName)) {
                // The database is found by connection name, and one ImportHandler serves every
                // schema group of that connection.
                Database db             = DatabaseFinder.findDatabase(connectionName);
                // create an import handler to refresh all objects in the dbase
                ImportHandler handler   = new ImportHandler();
                handler.setContext(c);
                Map offlineSchemaMap    = new HashMap();
                List objList            = (List) connectionMap.get(connectionName);
                // group the objects by their offline schema
                for (int n=0;n<objList.size();n++) {
                    SchemaObject obj    = (SchemaObject) objList.get(n);
                    Schema offlineSchema
                            = obj.getSchema();
                    if (!offlineSchemaMap.containsKey(offlineSchema)) {
                        List schemaObjects  = new ArrayList();
                        schemaObjects.add(obj);
                        // The map's put returns the previous value, which is null because the key
                        // was absent. The list itself is already in the map, and this local is not
                        // used again.
                        schemaObjects
                                = (List) offlineSchemaMap.put(offlineSchema, schemaObjects);
                    } else {
                        List schemaObjects = (List) offlineSchemaMap.get(offlineSchema);
                        schemaObjects.add(obj);
                    }
                }
                Iterator schemas    = offlineSchemaMap.keySet().iterator();
                while (schemas.hasNext()) {
                    Schema offlineSchema    = (Schema) schemas.next();
                    List schemaObjects      = (List) offlineSchemaMap.get(offlineSchema);
                    SchemaObject objs[]      =
                            (SchemaObject[]) schemaObjects
                            .toArray(new SchemaObject[schemaObjects.size()]);
                    try {
                        // Each call passes true as the final flag. A HandlerFailedException only
                        // skips that schema group, and the loop continues.
                        handler.handleRefresh(objs, db, pro, offlineSchema, true);
                    } catch(HandlerFailedException hfe) {
                    }
                }
            }
        }
    }

    /**
     * Asks the user whether to refresh from the named connection, using the localized message with
     * the name inserted. Returns the user's answer.
     */
    private boolean confirmRefresh(String dbName) {
        String message  = MessageFormat.format(OfflineDBArb.getString(OfflineDBArb.REFRESH_CONFIRM),
                                               new Object[] {dbName});
        return MessageDialog.confirm(Ide.getMainWindow(),
                                                message,
                                                OfflineDBArb.getString(OfflineDBArb.REFRESH_CONFIRM_TITLE),
                                                null);
    }

    /**
     * Mirrors refresh, except that the generate target is preferred over the import source. Each
     * connection gets a QuickReconcilePanel in a confirm dialog with its own help topic. OK
     * generates from the panel's descriptor, and Cancel skips only that connection.
     */
    private void generate(Context c) {
    OfflineDBObjectProvider dbProvider
        = OfflineDBObjectProvider.getDBObjectProvider(c.getProject());
    // maps connection names to List of objects targeting that connection
    Map connectionMap   = new HashMap();
    DBException ex          = null;
    Element selected[]    = c.getSelection();
    for (int i=0;i<selected.length;i++) {
        try {
            if (selected[i] instanceof SchemaObjectNode) {
                String connectionName
                    = getGenerateTargetConn((SchemaObjectNode) selected[i]);
                if (connectionName == null || connectionName.equals("")) {
                    connectionName
                        = getImportSourceConn((SchemaObjectNode) selected[i]);
                }
                // Ignore this object if a connection cannot be found
                if (connectionName != null
                    && !connectionName.equals("")
                    && (ConnectionsProvider.getInstance()
                                 .getConnectionNode(connectionName)
                                != null)) {
                    SchemaObject obj = dbProvider.getObject((SchemaObjectNode) selected[i]);
                    if (!connectionMap.containsKey(connectionName)) {
                        List schemaObjects  = new ArrayList();
                        schemaObjects.add(obj);
                        connectionMap.put(connectionName, schemaObjects);
                    } else {
                        List schemaObjects = (List) connectionMap.get(connectionName);
                        schemaObjects.add(obj);
                    }
                }
            }
        } catch (DBException dbe) {
            if (ex==null) {
                ex = dbe;
            } else {
                ex.setNextException(dbe);
            }
        }
    }
    if (ex!=null) {
        // Lookup failures, chained as in refresh, are reported under the Generate label, and no
        // dialog per connection is shown.
        DBExceptionDialog.showErrorDialog(Ide.getMainWindow(),
                                          StringUtils.stripMnemonic(s_generateText),
                                          ex);
        return;
    }
    Iterator connections    = connectionMap.keySet().iterator();
    while (connections.hasNext()) {
        String connectionName = (String) connections.next();
        List schemaObjects      = (List) connectionMap.get(connectionName);
        QuickReconcilePanel panel
            = new QuickReconcilePanel(connectionName, schemaObjects);
        if (MessageDialog.confirm(Ide.getMainWindow(),
                                  panel,
                                  MessageFormat.format(OfflineDBArb.getString(OfflineDBArb.GENERATE_OR_RECONCILE_TITLE),
                                                       new Object[] {connectionName}),
                                  "f1_offdbgenobjectstodb_html",
                                  false,
                                  OfflineDBArb.getString(OfflineDBArb.OK),
                                  OfflineDBArb.getString(OfflineDBArb.CANCEL))) {
            // handle reconcile event
            GenerateHandler handler = new GenerateHandler();
            handler.setContext(c);
            try {
                // The descriptor is built from the panel after the dialog closes, so it reflects
                // the user's choices there. A HandlerFailedException is dropped silently.
                handler.handleGenerate(panel.createDescriptor(), dbProvider);
            } catch(HandlerFailedException hfe) {
            }

        }
    }
    }

    /**
     * Relies on List.toString. For example, connections A and B give "[A, B]", and an empty list's
     * "[]" is replaced by the localized NONE text.
     */
    private String getConnectionList(List i_connections) {
        String list = i_connections.toString();                 //[conn1, conn2, conn3]
        return list.equals("[]")? OfflineDBArb.getString(OfflineDBArb.NONE) : list;
    }

/**
 * Resolves a class by name for the static caches. ClassNotFoundException becomes
 * NoClassDefFoundError, an Error that propagates out of initialize or handleEvent instead of
 * leaving a null class behind.
 */
static Class loadClass(String name) {
    try {
        return Class.forName(name);
    }
    catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}

    /**
     * These static caches are null until loadClass first fills them. They are shared by every
     * instance and by the anonymous content set provider.
     */
    private static Class class$oracle$jdeveloper$offlinedb$wizard$GenerateWizard;
    private static Class class$oracle$ide$ceditor$CodeEditor;
    private static Class class$oracle$jdeveloper$offlinedb$wizard$ImportWizard;
    private static Class class$oracle$ide$model$Project;
    private static Class class$oracle$jdeveloper$offlinedb$browser$SchemaNode;
    private static Class class$oracle$jdeveloper$offlinedb$browser$GenerateDeploymentNode;
    private static Class class$oracle$jdeveloper$offlinedb$explorer$GenerateDescriptorExplorer;
    private static Class class$oracle$jdeveloper$offlinedb$browser$BaseSchemaObjectNode;
    private static Class class$oracle$jdeveloper$offlinedb$explorer$SchemaObjectExplorer;
    private static Class class$oracle$jdeveloper$offlinedb$browser$BaseDBTextNode;
    private static Class class$oracle$jdevimpl$cm$dt$explorer$PlSqlExplorer;
    private static Class class$oracle$ide$ceditor$CodeEditorAddin;
    private static Class class$oracle$ide$model$RelativeDirectoryContextFolder;
    private static Class class$oracle$jdeveloper$offlinedb$panels$ProjectDataTypesPanel;
    private static Class class$oracle$jdeveloper$offlinedb$panels$ProjectSettingsPanel;
}
