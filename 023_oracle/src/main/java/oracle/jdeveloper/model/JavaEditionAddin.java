package oracle.jdeveloper.model;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.naming.InitialContext;
import javax.swing.JMenuItem;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.bali.xml.dom.buffer.util.EncodingUtils;
import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.DocumentExtensions;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.model.ContentSetProvider;
import oracle.ide.model.ContentType;
import oracle.ide.model.ImageNode;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.model.Recognizer;
import oracle.ide.model.ResourcePathsMigrator;
import oracle.ide.model.Workspace;
import oracle.ide.model.WorkspaceMigrator;
import oracle.ide.model.panels.ProjectContentNavigable;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.Navigable;
import oracle.ide.resource.DocExtArb;
import oracle.ide.resource.IdeArb;
import oracle.ide.resource.IdeIcons;
import oracle.ide.xml.StartElementPacket;
import oracle.ide.xml.XMLUtil;
import oracle.javatools.jndi.Names;
import oracle.jdeveloper.cmd.NewApplicationCommand;
import oracle.jdeveloper.resource.CommandArb;
import oracle.jdeveloper.resource.JProjectArb;
import oracle.jdeveloper.resource.LibraryArb;
import oracle.jdeveloper.resource.ModelArb;
import oracle.jdeveloper.resource.TechArb;

/**
 * Startup addin for the Java edition. It registers recognizers, content sets, XML migrations,
 * dialogs and migrators, and adds "new" items to the workspace navigator's context menu.
 */
final
class JavaEditionAddin implements ContextMenuListener, Addin
{
  private static final String PROJECT_XML_ROOT_ELEMENT_NAME = "project";
  
  private static final String WORKSPACE_XML_ROOT_ELEMENT_NAME = "workspace";

  private JMenuItem _newApplicationItem;
  private JMenuItem _newEmptyProjectItem;
  private JMenuItem _newProjectItem;
  private boolean menusBuilt;

  public void initialize()
  {
    // The context menu listener is attached only when a main window exists, so a run without a
    // window still gets all the model registrations below.
    if (Ide.getMainWindow() != null)
      NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(this, null);
    registerProjectChangeListeners();
    registerJavaContentSet();
    registerResourcesContentSetProvider();
    registerRecognizerExtensions();
    registerProjectPropertyPanels();
    registerURLFilters();
    registerPreferencesPanels();
    registerNodeMigrators();
    IdeAction.get(0,
                "oracle.jdeveloper.cmd.NewApplicationWizard",
                IdeArb.getString(44),
                null,
                IdeArb.getInteger(45), 
                IdeArb.getInstance(),
                46,
                null, true);
  }

  public void menuWillShow(ContextMenu popup)
  {
    if (popup != null)
    {
      Context context = popup.getContext();
      if (context != null)
      {
        oracle.ide.model.Element element = context.getElement();
        if (element != null)
        {
          // The menu items are created once, on the first popup that has an element, and the same
          // items are reused for every later popup.
          if (!menusBuilt)
            buildMenus(popup);
          Object data = element.getData();
          // The Workspaces root node offers New Application. A single Workspace node offers the
          // project items instead.
          if (data instanceof oracle.ide.model.Workspaces)
          {
            popup.add(_newApplicationItem, 1.0f);
          }
          else if (data instanceof oracle.ide.model.Workspace)
          {
           // Only the system navigator also offers the empty-project item. Any other view of a
           // workspace gets only the new-project item.
           if (JProjectStructureController.isSystemNavigator(context.getView()))
           {
             popup.add(_newEmptyProjectItem, 1.0f);
             popup.add(_newProjectItem, 1.0f);
           }
           else
           {
             popup.add(_newProjectItem, 1.0f);
           }
          }
        }
      }
    }
  }

  public void menuWillHide(ContextMenu popup)
  {
  }

  /**
   * Returning false means this listener never claims the navigator's default action.
   */
  public boolean handleDefaultAction(Context context)
  {
    return false;
  }

  /**
   * The flag is checked again under the lock, and it is set only after all three items are
   * assigned. A true flag therefore means all three menu fields are non-null.
   */
  private synchronized void buildMenus(MenuManager mgr)
  {
    if (!menusBuilt)
    {
      AddinManager addinManager = AddinManager.getAddinManager();
      IdeAction action = IdeAction.get(NewApplicationCommand.NEW_APPLICATION_CMD_ID,
                                       addinManager.getCommand(NewApplicationCommand.NEW_APPLICATION_CMD_ID, 
                                                               NewApplicationCommand.NEW_APPLICATION_CMD),
                                        CommandArb.getString(8),
                                        null,
                                        CommandArb.getInteger(9),
                                        IdeArb.getInstance(),
                                        46,
                                        null, true);
      _newApplicationItem = mgr.createMenuItem(action, 1.0f);
      action = IdeAction.get(3,
                             addinManager.getCommand(3, null),
                             IdeArb.getString(41),
                             null,
                             IdeArb.getInteger(42),
                             null, null, true);
      action.setEnabled(true);
      _newEmptyProjectItem = mgr.createMenuItem(action, 1.0f);
      
      action = IdeAction.get(2,
                             AddinManager.getAddinManager().getCommand(2, null),
                             IdeArb.getString(47),
                             null,
                             IdeArb.getInteger(48),
                             null, null, true);
      action.setEnabled(true);
      _newProjectItem = mgr.createMenuItem(action, 1.0f);
      menusBuilt = true;
    }
  }

  private void registerResourcesContentSetProvider()
  {
    ContentSetProvider resourcesContentSetProvider = new 
    ContentSetProvider("oracle.ide.model.ResourcePaths/resourcesContentSet",
                       ModelArb.getString(7)) 
    {
      public oracle.ide.model.Content createContent(oracle.ide.model.Project project, 
                                                    boolean suggestExistenceIfTree) 
      {
        return new oracle.bali.ide.model.impl.MultiDirectoryContent(project,
                                       oracle.ide.model.ResourcesConfiguration.getInstance(),
                                       suggestExistenceIfTree, false);
      }
    };
    oracle.ide.model.ProjectContent.registerContentSetProvider(resourcesContentSetProvider);
  }
  
  private void registerProjectChangeListeners()
  {
    Jpr10120to101301.init();
    LibraryObserver.init();
    JavaProject.init();
  }
  
  private void registerJavaContentSet()
  {
    oracle.ide.model.ContentSetProvider javaContentSetProvider = new 
    oracle.ide.model.ContentSetProvider(PathsConfiguration.JAVA_CONTENT_SET_KEY, 
                                        ModelArb.getString(51)) 
    {
      public oracle.ide.model.Content createContent(oracle.ide.model.Project project, 
                                                    boolean suggestExistenceIfTree) 
      {
        return new oracle.bali.ide.model.impl.MultiDirectoryContent(project,
                                   oracle.ide.model.PathsConfiguration.getInstance(),
                                   suggestExistenceIfTree, false, oracle.ide.model.DefaultFilter.ACCEPT_INSTANCE);
      }
    };
    
    oracle.ide.model.ProjectContent.registerContentSetProvider(javaContentSetProvider);
    // Java sources become the content set that the project content panel uses by default.
    oracle.ide.model.panels.ProjectContentNavigable.setDefaultContentSet(PathsConfiguration.JAVA_CONTENT_SET_KEY);
    oracle.ide.cmd.AddContentCommand.registerPreferredContentSet(oracle.jdeveloper.model.JavaSourceNode.class,
                                                                 PathsConfiguration.JAVA_CONTENT_SET_KEY);
    oracle.jdeveloper.cmd.NewEmptyProjectCommand.registerProjectInitializer(
      new oracle.jdeveloper.cmd.NewEmptyProjectCommand.ProjectInitializer() {
        public void initializeProject(Project newProject, Workspace workspace) {
          // default the output directory to "classes" beside the project file
          JavaProject javaProject = JavaProject.getInstance(newProject);
          // An output directory that is already set is kept. Otherwise a project at /w/app/app.jpr
          // gets /w/app/classes.
          if (!javaProject.containsKey(JavaProject.OUTPUT_DIRECTORY)) {
              URL projectDir = URLFileSystem.getParent(newProject.getURL());
              URL outputDir = URLFactory.newDirURL(projectDir, "classes");
              javaProject.setOutputDirectory(outputDir);
          }
        }
      });
  }

  private void registerRecognizerExtensions()
  {
    oracle.ide.model.Recognizer.setDefaultRecognizer(new oracle.ide.model.Recognizer()
      {
        // Fallback recognizer for URLs that no extension mapping claims. It answers only for
        // existing files whose text opens with an XML declaration and has a readable root element.
        // Otherwise it returns null.
        public Class recognize(java.net.URL url)
        {
          if (URLFileSystem.exists(url))
          {
            InputStream is = null;
            try
            {
              is = URLFileSystem.openInputStream(url);
              // 64 bytes is enough to detect the encoding and read the five-character "<?xml" plus
              // the character after it.
              final int scanAmt = 64;
              byte[] buf = new byte[scanAmt];
              int amtRead = EncodingUtils.fillEncodingScanArray(is, buf, scanAmt);
              String enc = EncodingUtils.getEncodingClass(buf, amtRead);
              String initial = EncodingUtils.getScanText(buf, amtRead, enc);
              // The length check keeps charAt(5) in range. For example, a file holding only
              // "<?xml" decodes to length 5 and is rejected here.
              if (initial.length() >= 6 && initial.startsWith("<?xml"))
              {
                char c = initial.charAt(5);
                // The declaration must be followed by whitespace. This stops a processing
                // instruction whose name merely starts with "xml" from being taken as a
                // declaration.
                if ((c == ' ') || 
                    (c == '\t') || 
                    (c == '\r') || 
                    (c == '\n') || 
                    (c == (char)0xc)) 
                {
                  StartElementPacket packet = XMLUtil.getXMLRootElement(url);
                  // A declaration alone is not enough: without a root element name the file is
                  // left unclaimed.
                  if ((packet != null) && (packet.localName != null))
                  {
                    return oracle.bali.xml.addin.XMLSourceNode.class;
                  }
                }
              }
            }
            catch (Exception ex)
            {
            }
            finally
            {
              // The stream is closed on every path, and a failure while closing is ignored.
              if (is != null)
              {
                try
                  {
                    is.close();
                  }
                  catch (Exception ex)
                  {
                  }
              }
            }
          }
          return null;
        }
      });
    oracle.ide.model.Recognizer.mapExtensionToClass(".txt", 
                                                    oracle.ide.model.DeployableTextNode.class);
    oracle.ide.model.Recognizer.registerDocumentInfo(oracle.ide.model.DeployableTextNode.class,
                                                     new oracle.ide.model.DocumentInfo(
                                                           ModelArb.getString(18)));
    oracle.ide.model.Recognizer.mapExtensionToClass(".text", 
                                                    oracle.ide.model.DeployableTextNode.class);
    oracle.ide.model.Recognizer.mapExtensionToClass(".java", 
                                                    oracle.jdeveloper.model.JavaSourceNode.class);
    oracle.ide.model.Recognizer.registerDocumentInfo(oracle.jdeveloper.model.JavaSourceNode.class,
                                                     new oracle.ide.model.DocumentInfo(
                                                            ModelArb.getString(24),
                                                            IdeIcons.getInstance(),
                                                           24));
    oracle.ide.model.Recognizer.mapExtensionToClass(".class", 
                                                    oracle.jdeveloper.model.JavaClassNode.class);
    oracle.ide.model.Recognizer.registerDocumentInfo(oracle.jdeveloper.model.JavaClassNode.class,
                                                     new oracle.ide.model.DocumentInfo(
                                                       ModelArb.getString(29),
                                                       IdeIcons.getInstance(), 
                                                       24));
    // Besides the node class, ".class" files are marked as binary content.
    Recognizer.mapExtensionToContentType(".class", ContentType.BINARY);
                                                
    oracle.ide.model.ImageNode.init();
                                                  
    oracle.ide.model.Recognizer.mapExtensionToClass(".library", 
                                                    oracle.jdeveloper.library.JLibraryNode.class);
    oracle.ide.model.Recognizer.mapExtensionToClass(".jdk", 
                                                    oracle.jdeveloper.library.JDKNode.class);

    oracle.ide.model.Recognizer.registerDocumentInfo(oracle.jdeveloper.library.JLibraryNode.class,
                                                     new oracle.ide.model.DocumentInfo(
                                                        LibraryArb.getString(9)));
    oracle.ide.model.Recognizer.registerDocumentInfo(oracle.jdeveloper.library.JDKNode.class,
                                                     new oracle.ide.model.DocumentInfo(
                                                          LibraryArb.getString(10)));
                                                 
    // Conversion is registered in both directions, so a node can switch between Java source and
    // plain deployable text either way.
    oracle.ide.model.Recognizer.registerConversion(oracle.jdeveloper.model.JavaSourceNode.class, 
                                                   oracle.ide.model.DeployableTextNode.class);
    oracle.ide.model.Recognizer.registerConversion(oracle.ide.model.DeployableTextNode.class, 
                                                   oracle.jdeveloper.model.JavaSourceNode.class);

    // Project files are written with root element "project" in the jproject namespace. The
    // transforms below are keyed by the same root name.
    Object2Dom.registerNamespaceElem(oracle.ide.model.Project.class, 
                                     XMLUtil.toNamespaceURI("jproject"), 
                                     PROJECT_XML_ROOT_ELEMENT_NAME);
    
    // Project migration is a chain. Each stylesheet lifts one namespace to the next, so a file
    // with no namespace passes through every step up to 10130. A newer format needs one more link
    // that starts from the last namespace.
    String sourceClassName = "oracle.jdeveloper.model.JProject";
    // All migration stylesheets are resolved under bin in the IDE home directory.
    String homeDir = Ide.getHomeDirectory();
    // register "transform" to JDEV902RC from NO-namespace
    Object2Dom.registerTransform(sourceClassName, null, PROJECT_XML_ROOT_ELEMENT_NAME,
        URLFactory.newFileURL( new File(homeDir,"bin/jpr-902beta-to-902rc.xsl")));
    // register "transform" to JDEV902 RTM from JDEV902RC namespace
    String jpr902rcURI = "http://xmlns.oracle.com/jdeveloper/902rc/jproject";
    Object2Dom.registerTransform(
      sourceClassName, jpr902rcURI, PROJECT_XML_ROOT_ELEMENT_NAME,
      URLFactory.newFileURL( new File(homeDir,"bin/jpr-902rc-to-902.xsl")));

    // register "transform" to JDEV903p from JDEV902 RTM namespace
    String jpr902rtmURI = "http://xmlns.oracle.com/jdeveloper/902/jproject";
    Object2Dom.registerTransform(
      sourceClassName, jpr902rtmURI, PROJECT_XML_ROOT_ELEMENT_NAME,
      URLFactory.newFileURL( new File(homeDir,"bin/jpr-902-to-903preview.xsl")));

    // register "transform" to JDEV903 RTM from JDEV903 preview namespace
    String jpr903previewURI = "http://xmlns.oracle.com/jdeveloper/903preview/jproject";
    Object2Dom.registerTransform(
      sourceClassName, jpr903previewURI, PROJECT_XML_ROOT_ELEMENT_NAME,
      URLFactory.newFileURL( new File(homeDir,"bin/jpr-903preview-to-903.xsl")));

    // register "transform" to 904 from 903
    String jpr903URI = "http://xmlns.oracle.com/jdeveloper/903/jproject";
    Object2Dom.registerTransform(
      sourceClassName, jpr903URI, PROJECT_XML_ROOT_ELEMENT_NAME,
      URLFactory.newFileURL( new File(homeDir,"bin/jpr-903-to-904.xsl")));

    // register "transform" to 905 from 904
    String jpr904URI = "http://xmlns.oracle.com/jdeveloper/904/jproject";
    Object2Dom.registerTransform(
      sourceClassName, jpr904URI, PROJECT_XML_ROOT_ELEMENT_NAME,
      URLFactory.newFileURL( new File(homeDir,"bin/jpr-904-to-905.xsl")));

    // register "transform" to 9051 from 905
    String jpr905URI = "http://xmlns.oracle.com/jdeveloper/905/jproject";
    Object2Dom.registerTransform(
      sourceClassName, jpr905URI, PROJECT_XML_ROOT_ELEMENT_NAME,
      URLFactory.newFileURL( new File(homeDir,"bin/jpr-905-to-9051.xsl")));

    // register "transform" to 10120 from 9051
    String jpr9051URI = "http://xmlns.oracle.com/jdeveloper/9051/jproject";
    Object2Dom.registerTransform(
      sourceClassName, jpr9051URI, PROJECT_XML_ROOT_ELEMENT_NAME,
      URLFactory.newFileURL( new File(homeDir,"bin/jpr-9051-to-10120.xsl")));

    // register "transform" to 10130 from 10120
    String jpr10120URI = "http://xmlns.oracle.com/jdeveloper/10120/jproject";
    Object2Dom.registerTransform(
      sourceClassName, jpr10120URI, PROJECT_XML_ROOT_ELEMENT_NAME,
      URLFactory.newFileURL( new File(homeDir,"bin/jpr-10120-to-10130.xsl")));
    
    // Workspace transforms are keyed by the Workspace class name, not by a literal string as the
    // project ones are.
    sourceClassName = oracle.ide.model.Workspace.class.getName();

    // every older workspace namespace is migrated by the same stylesheet
    URL xsltJwsTo10130 =
      URLFactory.newFileURL( new File(homeDir,"bin/jws-10120-to-10130.xsl"));


    // register "transform" for empty namespace
    Object2Dom.registerTransform(sourceClassName,
                                 null,
                                 WORKSPACE_XML_ROOT_ELEMENT_NAME,
                                 xsltJwsTo10130);

    // register "transform" from 902RC namespace
    String jws902rcURI = "http://xmlns.oracle.com/jdeveloper/902rc/workspace";
    Object2Dom.registerTransform(
      sourceClassName, jws902rcURI, WORKSPACE_XML_ROOT_ELEMENT_NAME,
      xsltJwsTo10130);

    // register "transform" from 902 namespace
    String jws902URI = "http://xmlns.oracle.com/jdeveloper/902/workspace";
    Object2Dom.registerTransform(
      sourceClassName, jws902URI, WORKSPACE_XML_ROOT_ELEMENT_NAME,
      xsltJwsTo10130);

    // register "transform" from 903 Preview namespace
    String jws903PreviewURI = "http://xmlns.oracle.com/jdeveloper/903preview/workspace";
    Object2Dom.registerTransform(
      sourceClassName, jws903PreviewURI, WORKSPACE_XML_ROOT_ELEMENT_NAME,
      xsltJwsTo10130);

    // register "transform" from 903 RTM namespace
    String jws903URI = "http://xmlns.oracle.com/jdeveloper/903/workspace";
    Object2Dom.registerTransform(
      sourceClassName, jws903URI, WORKSPACE_XML_ROOT_ELEMENT_NAME,
      xsltJwsTo10130);

    // register "transform" from 904 RTM namespace
    String jws904URI = "http://xmlns.oracle.com/jdeveloper/904/workspace";
    Object2Dom.registerTransform(
      sourceClassName, jws904URI, WORKSPACE_XML_ROOT_ELEMENT_NAME,
      xsltJwsTo10130);

    // register "transform" from 905 RTM namespace
    String jws905URI = "http://xmlns.oracle.com/jdeveloper/905/workspace";
    Object2Dom.registerTransform(
      sourceClassName, jws905URI, WORKSPACE_XML_ROOT_ELEMENT_NAME,
      xsltJwsTo10130);

    // register "transform" from 9051 RTM namespace
    String jws9051URI = "http://xmlns.oracle.com/jdeveloper/9051/workspace";
    Object2Dom.registerTransform(
      sourceClassName, jws9051URI, WORKSPACE_XML_ROOT_ELEMENT_NAME,
      xsltJwsTo10130);

    // register "transform" from 10120 RTM namespace
    String jws10120URI = "http://xmlns.oracle.com/jdeveloper/10120/workspace";
    Object2Dom.registerTransform(
      sourceClassName, jws10120URI, WORKSPACE_XML_ROOT_ELEMENT_NAME,
      xsltJwsTo10130);
                                 
    oracle.ide.model.Recognizer.mapExtensionToClass(".jpr", 
                                                    oracle.ide.model.Project.class);
    oracle.ide.model.Recognizer.registerDocumentInfo(oracle.ide.model.Project.class,
                                                     new oracle.ide.model.DocumentInfo(
                                                             ModelArb.getString(23),
                                                             IdeIcons.getInstance(),
                                                             5));
    oracle.ide.model.Recognizer.mapExtensionToClass(".jws", 
                                                    oracle.ide.model.Workspace.class);
    oracle.ide.model.Recognizer.registerDocumentInfo(oracle.ide.model.Workspace.class,
                                                     new oracle.ide.model.DocumentInfo(
                                                               ModelArb.getString(22),
                                                               IdeIcons.getInstance(),
                                                               7));    
  }

  private void registerProjectPropertyPanels()
  {
    ProjectContentNavigable projectContentNavigable = new ProjectContentNavigable()
    {
    };
    oracle.ide.model.panels.ProjectPropertiesDialog.addPanel(projectContentNavigable);
    oracle.ide.panels.Navigable javaNav = new oracle.ide.panels.Navigable(
      JProjectArb.getString(120),
      oracle.jdeveloper.model.JProjectLibrariesPanel.class);
    oracle.ide.model.panels.ProjectPropertiesDialog.addPanel(
      javaNav);
    oracle.ide.model.panels.ProjectPropertiesDialog.addPanel(new DependenciesNavigable());
    oracle.ide.model.panels.ProjectPropertiesDialog.addPanel(
      new oracle.ide.panels.Navigable(TechArb.getString(0),
                                      oracle.jdeveloper.model.TechnologiesPanel.class));

  }
  
  class DependenciesNavigable extends oracle.ide.panels.Navigable
  {
    public DependenciesNavigable()
    {
      super(JProjectArb.getString(173),
            oracle.jdeveloper.model.JProjectDependencyPanel.class);
    }

    public DefaultMutableTreeNode createTreeNode(oracle.ide.panels.NavigableContext nc)
    {
      // The Dependencies page is left out of the tree for the default project's settings.
      // Returning null hides the node, and every other scope gets the normal node.
      if (oracle.ide.model.panels.ProjectSettingsTraversablePanel.isDefaultProject(nc.getScope()))
      {
        return null;
      }
      else
        return super.createTreeNode(nc);
    }
  }
  
  private void registerURLFilters()
  {
    // The workspace, project and Java filters are also installed as the dialogs' special filters.
    // The Java filter becomes the default choice.
    oracle.ide.net.URLFilter workspaceFilter = registerFilter(ModelArb.getString(22),
                                                              ".jws");
    oracle.ide.dialogs.DialogUtil.setWorkspaceFilter(workspaceFilter);

    oracle.ide.net.URLFilter projectFilter = registerFilter(ModelArb.getString(23),
                                                           ".jpr");
    oracle.ide.dialogs.DialogUtil.setProjectFilter(projectFilter);

    oracle.ide.net.URLFilter javaFilter = registerFilter(ModelArb.getString(24),
                                                         ".java");
    oracle.ide.dialogs.DialogUtil.setDefaultFilter(javaFilter);
    oracle.ide.dialogs.DialogUtil.addURLFilter(ImageNode.getImageURLFilter());
    // The ".class" filter is only added to the dialog list and is not made a default for anything.
    registerFilter(ModelArb.getString(29), ".class");
  }
  
  /**
   * Adds the filter to the shared dialog list and returns it, so a caller can also install it as a
   * special filter.
   */
  private oracle.ide.net.URLFilter registerFilter(String description, String extension)
  {
    oracle.ide.net.DefaultURLFilter filter = new oracle.ide.net.DefaultURLFilter(description,
                                                                                  extension);
    oracle.ide.dialogs.DialogUtil.addURLFilter(filter);
    return filter;
  }
  
  private void registerPreferencesPanels()
  {
    // The settings are looked up by this addin's extension ID, so the addin must already be known
    // to the AddinManager when this runs.
    ClientSetting settings =
      ClientSetting.findOrCreate(AddinManager.getAddinManager().getExtensionForAddin(this).getID());
    
    Navigable panelDef =
      new Navigable(DocExtArb.getString(2),
                    oracle.ide.config.DocumentExtensionsPanel.class);
    ClientSetting.registerUI(panelDef);
    
    // seed default document extension options
    if (!settings.hasData("document-extensions-options"))
      settings.putData("document-extensions-options", new DocumentExtensions());
  }
  
  private void registerNodeMigrators()
  {
    InitialContext ic = Names.newInitialContext();
    // Migrators are bound by name in the naming context, where other code looks them up.
    Names.bind(ic, WorkspaceMigrator.MIGRATOR_NAME, new WorkspaceMigrator());
    ProjectMigrator projectMigrator = new ProjectMigrator();
    Names.bind(ic, ProjectMigrator.MIGRATOR_NAME, projectMigrator);
    // The same project migrator instance is bound under a second name. Lookups by either name
    // therefore share one object and its helpers.
    Names.bind(ic, "oracle.jdeveloper.model.JProject", projectMigrator);

    ResourcePathsMigrator migrator = ResourcePathsMigrator.getInstance();
    // The helper is added after binding. Because both bound names refer to this one instance, the
    // helper still applies to lookups through either name.
    projectMigrator.addHelper(migrator);
  }
}
