/*
 * Registers the Java edition's file recognition, content sets, project property pages, dialog file
 * filters, settings defaults, node migrators and workspace context menu entries when the addin
 * starts. initialize runs a fixed sequence of private register methods, each writing into a static
 * IDE registry rather than keeping state here. Node and panel classes are looked up by name and
 * cached in static fields on first use through loadClass, so a missing class surfaces as
 * NoClassDefFoundError. The three context menu items are built once, the first time a navigator
 * menu is shown for a selected element, and reused on every later show.
 */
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
import oracle.ide.cmd.AddContentCommand;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.DocumentExtensions;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.model.ContentSetProvider;
import oracle.ide.model.ContentType;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Element;
import oracle.ide.model.ImageNode;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.model.Recognizer;
import oracle.ide.model.ResourcePathsMigrator;
import oracle.ide.model.Workspace;
import oracle.ide.model.WorkspaceMigrator;
import oracle.ide.model.Workspaces;
import oracle.ide.model.panels.ProjectContentNavigable;
import oracle.ide.model.panels.ProjectPropertiesDialog;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.resource.DocExtArb;
import oracle.ide.resource.IdeArb;
import oracle.ide.resource.IdeIcons;
import oracle.ide.xml.StartElementPacket;
import oracle.ide.xml.XMLUtil;
import oracle.javatools.jndi.Names;
import oracle.jdeveloper.cmd.NewApplicationCommand;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.resource.CommandArb;
import oracle.jdeveloper.resource.JProjectArb;
import oracle.jdeveloper.resource.LibraryArb;
import oracle.jdeveloper.resource.ModelArb;
import oracle.jdeveloper.resource.TechArb;

/**
 * Addin that registers the Java edition's node types, content sets,
 * project property panels, file filters, migrators and context menu items.
 */
final class JavaEditionAddin implements ContextMenuListener, Addin
{
  /**
   * Runs the registration steps in sequence; an Error thrown by loadClass in any step propagates
   * and skips the steps after it.
   */
  public void initialize()
  {
    // The main window is null when the IDE runs without a UI, so the listener is attached only
    // when a workspace navigator can show menus.
    if ( Ide.getMainWindow() != null )
      NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(this, null);

    // Runs the static init hooks of the listed model classes before any content set or recognizer
    // is registered.
    registerProjectChangeListeners();
    registerJavaContentSet();
    registerResourcesContentSetProvider();
    registerRecognizerExtensions();
    registerSettings();
    registerNodeMigrators();
    registerProjectPropertyPanels();
    registerURLFilters();
    registerPreferencesPanels();
    // The returned action is not kept; the call is made only for the side effect of IdeAction.get
    // creating the action for this id and command class name, with its label and mnemonic taken
    // from IdeArb.
    IdeAction.get
      (0,
       "oracle.jdeveloper.cmd.NewApplicationWizard", // no constant
       IdeArb.getString(44),
       (String) null,
       IdeArb.getInteger(45),
       IdeArb.getInstance(),
       46,
       null,
       true);
  }


  /**
   * Adds creation items by the kind of element selected: the Workspaces root gets the new
   * application item, a single Workspace gets project items, and anything else gets nothing.
   */
  public void menuWillShow(final ContextMenu popup)
  {
    // Any null along popup, context or element ends the method without building or adding items.
    if ( popup != null )
    {
      final Context context = popup.getContext();

      if ( context != null )
      {
        final Element element = context.getElement();

        if ( element != null )
        {
          // The popup serves as the MenuManager that creates the items, so they are built on the
          // first show that has a selected element.
          if ( !menusBuilt )
            buildMenus(popup);

          final Object data = element.getData();

          if ( data instanceof Workspaces )
          {
            popup.add(_newApplicationItem, 1.0F);
          }
          else if ( data instanceof Workspace )
          {
            // Only the system navigator view gets the empty project item as well; other views get
            // the project item alone.
            if (JProjectStructureController.isSystemNavigator (
                context.getView()))
            {
              popup.add(_newEmptyProjectItem, 1.0F);
              popup.add(_newProjectItem, 1.0F);
            }
            else
              popup.add(_newProjectItem, 1.0F);
          }
        }
      }
    }
  }


  /**
   * Items are built once and re-added on each show, so nothing needs undoing when the menu closes.
   */
  public void menuWillHide(final ContextMenu popup)
  {
    // NoOp
  }


  /**
   * Returning false reports that this listener does not handle the default action for any context.
   */
  public boolean handleDefaultAction(final Context context)
  {
    return false;
  }

  //--------------------------- PRIVATE METHODS ------------------------------

 /**
  * Creates the menu entries.
  */
  private synchronized void buildMenus(MenuManager mgr)
  {
    // Rechecked under the lock so two threads that both saw menusBuilt as false build the items
    // only once.
    if ( !menusBuilt )
    {
      final AddinManager addinManager = AddinManager.getAddinManager();
      // The new application action is looked up by its command id, with the command class resolved
      // through the AddinManager.
      IdeAction action =
        IdeAction.get
        (NewApplicationCommand.NEW_APPLICATION_CMD_ID,
         addinManager.getCommand
         (NewApplicationCommand.NEW_APPLICATION_CMD_ID,
          NewApplicationCommand.NEW_APPLICATION_CMD),
         CommandArb.getString(CommandArb.NEW_APPLICATION),
         (String) null,
         CommandArb.getInteger(CommandArb.NEW_APPLICATION_MNEMONIC),
         IdeArb.getInstance(),
         46,
         null,
         true);
      _newApplicationItem = mgr.createMenuItem(action, 1.0F);
      // The empty project and project commands are looked up by numeric id with a null class name,
      // and each is enabled explicitly before its item is made.
      action = IdeAction.get(3,
        addinManager.getCommand(3, null),
        IdeArb.getString(41),
        (String) null,
        IdeArb.getInteger(42), null,
        null, true);
      action.setEnabled(true);
      _newEmptyProjectItem = mgr.createMenuItem(action, 1.0F);
      action = IdeAction.get(2,addinManager.getCommand(2, null),
          IdeArb.getString(47),
          (String) null,
          IdeArb.getInteger(48), null,
          null, true);
      action.setEnabled(true);
      _newProjectItem = mgr.createMenuItem(action, 1.0F);
      // Set only after all three items exist, so an exception part way leaves the flag false and
      // the next menu show retries the whole build.
      this.menusBuilt = true;
    }
  }

  private void registerResourcesContentSetProvider()
  {
    // The resources content set is keyed by the ResourcePaths content set string and labelled from
    // ModelArb.
    ContentSetProvider resourcesContentSetProvider =
      new ResourcesContentSetProvider(this,
                                      "oracle.ide.model.ResourcePaths/resourcesContentSet",
                                      ModelArb.getString(ModelArb.RESOURCES));

    ProjectContent.registerContentSetProvider(resourcesContentSetProvider);
  }

  private void registerProjectChangeListeners()
  {
    Jpr10120to101301.init();
    LibraryObserver.init();
    JavaProject.init();
  }

 /**
  * Registers the content set provider for Java sources and the
  * initializer that sets the default output directory of new projects.
  */
  private void registerJavaContentSet()
  {
    // The Java source provider is keyed by PathsConfiguration.JAVA_CONTENT_SET_KEY; the same key
    // is then made the default content set and the preferred set for JavaSourceNode.
    ContentSetProvider javaContentSetProvider =
      new JavaSourceContentSetProvider(this,
                                    PathsConfiguration.JAVA_CONTENT_SET_KEY,
                                    ModelArb.getString(ModelArb.APPLICATION_CODE));

    ProjectContent.registerContentSetProvider(javaContentSetProvider);
    // *->Java_content_set:
    ProjectContentNavigable.setDefaultContentSet(PathsConfiguration.JAVA_CONTENT_SET_KEY);
    // Makes JavaSourceNode files added to a project go into the Java content set, loading the node
    // class on first use.
    AddContentCommand.registerPreferredContentSet( javaSourceNodeClass != null ? javaSourceNodeClass : (javaSourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode")), PathsConfiguration.JAVA_CONTENT_SET_KEY);

    // The initializer runs for each new empty project created through NewEmptyProjectCommand.
    NewEmptyProjectCommand.registerProjectInitializer(new NewEmptyProjectCommand.ProjectInitializer()
      {public void initializeProject(Project newProject, Workspace workspace)
        {
          final JavaProject javaProject = JavaProject.getInstance(newProject);
          // An output directory already stored in the project is kept; only a project without the
          // key gets the default.
          boolean initOutputDir = !javaProject.containsKey(JavaProject.OUTPUT_DIRECTORY);
          if(initOutputDir)
          {
            // Example: a project file at app/proj/proj.jpr has parent app/proj, so the output
            // directory becomes app/proj/classes.
            URL projectDir = URLFileSystem.getParent(newProject.getURL());
            URL outputDir = URLFactory.newDirURL(projectDir,"classes");
            javaProject.setOutputDirectory(outputDir);
          }
        }
      });
    ;
  }

 /**
  * A method used to register the file extensions of known object types.
  */
  private void registerRecognizerExtensions()
  {
    // The default recognizer identifies a file by its content, returning the XML source node class
    // for a file that starts with an XML declaration and has a readable root element, and null
    // otherwise.
    Recognizer.setDefaultRecognizer(new Recognizer()
          {
            private static Class xmlSourceNodeClass;
            public Class recognize(URL url)
            {
              // A URL that does not exist returns null without opening a stream.
              if ( URLFileSystem.exists(url) )
              {
                InputStream inputStream = null;

                try
                {
                  inputStream = URLFileSystem.openInputStream(url);
                  // At most 64 bytes are read; readArray holds how many were actually filled,
                  // which can be fewer for a short file.
                  final byte[] array = new byte[64];
                  final int readArray = EncodingUtils.fillEncodingScanArray(inputStream, array, 64);
                  // The encoding class is detected from the leading bytes and used to turn them
                  // into text before any character test.
                  final String encodingClass = EncodingUtils.getEncodingClass(array, readArray);
                  final String scanText = EncodingUtils.getScanText(array, readArray, encodingClass);

                  // The declaration must be followed by whitespace: "<?xml version" passes because
                  // charAt(5) is a space, while "<?xml-stylesheet" fails on the hyphen and "<?xm"
                  // fails the length check.
                  if (   scanText.length() >= 6
                      && scanText.startsWith("<?xml")
                      && (   scanText.charAt(5) == ' '
                          || scanText.charAt(5) == '\t'
                          || scanText.charAt(5) == '\r'
                          || scanText.charAt(5) == '\n'
                          || scanText.charAt(5) == '\f')
                        )
                  {
                    // Parses only the root element; a null packet or one without a local name
                    // falls through to return null.
                    StartElementPacket packet = XMLUtil.getXMLRootElement(url);

                    // The node class is cached in a static field of the anonymous recognizer and
                    // loaded on first match.
                    if ((packet != null) && (packet.localName != null))
                      return xmlSourceNodeClass != null ? xmlSourceNodeClass :(xmlSourceNodeClass = loadClass("oracle.bali.xml.addin.XMLSourceNode"));
                  }
                }
                catch ( Exception notAnXMLFile )
                {
                  // ignore
                }
                finally
                {
                  // Closed in finally so the stream is released whether recognition succeeds,
                  // returns early or throws; a failing close is ignored.
                  if ( inputStream != null )
                    try
                    {
                      inputStream.close();
                    }
                    catch ( Exception e )
                    {
                      // ignore
                    }
                }
              }

              // Reached for missing files, non-XML content, XML without a root element name, and
              // any exception from reading or parsing.
              return null;
            }
          });

    // Register the plain text file extensions.
    //
    Recognizer.mapExtensionToClass(".txt",  deployableTextNodeClass != null ? deployableTextNodeClass : (deployableTextNodeClass = loadClass("oracle.ide.model.DeployableTextNode")));
    // Both .txt and .text map to DeployableTextNode, so the document info is registered once for
    // the class.
    Recognizer.registerDocumentInfo(deployableTextNodeClass != null ? deployableTextNodeClass : (deployableTextNodeClass = loadClass("oracle.ide.model.DeployableTextNode")),
        new DocumentInfo(ModelArb.getString(ModelArb.DEPLOYABLE_TEXT_FILTER)));
    Recognizer.mapExtensionToClass(".text", deployableTextNodeClass != null ? deployableTextNodeClass : (deployableTextNodeClass = loadClass("oracle.ide.model.DeployableTextNode")));

    // Register the Java Document Extensions
    //
    Recognizer.mapExtensionToClass(".java", javaSourceNodeClass != null ? javaSourceNodeClass : (javaSourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode")));
    // Java sources get a filter label and an icon taken from IdeIcons by index.
    Recognizer.registerDocumentInfo(javaSourceNodeClass != null ? javaSourceNodeClass : (javaSourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode")),
        new DocumentInfo(ModelArb.getString(ModelArb.JAVA_SOURCE_FILTER),
        IdeIcons.getInstance(),
        24));
    // Register the Java Class Extensions
    //
    Recognizer.mapExtensionToClass(".class", javaClassNodeClass != null ? javaClassNodeClass : (javaClassNodeClass = loadClass("oracle.jdeveloper.model.JavaClassNode")));
    // Java class files are registered the same way as sources, and the next line marks .class
    // content as binary.
    Recognizer.registerDocumentInfo(javaClassNodeClass != null ? javaClassNodeClass : (javaClassNodeClass = loadClass("oracle.jdeveloper.model.JavaClassNode")),
        new DocumentInfo(ModelArb.getString(ModelArb.JAVA_CLASS_FILTER),
        IdeIcons.getInstance(),
        24));
    // Marks .class content as binary rather than text.
    Recognizer.mapExtensionToContentType(".class", ContentType.BINARY);


    // Register the image extensions.

    ImageNode.init();

    // library support
    Recognizer.mapExtensionToClass(".library", libraryNodeClass != null ? libraryNodeClass : (libraryNodeClass = loadClass("oracle.jdeveloper.library.JLibraryNode")));
    // Library and JDK descriptor extensions map to their node classes, each registered with a
    // label from LibraryArb.
    Recognizer.mapExtensionToClass(".jdk", jdkNodeClass != null ? jdkNodeClass : (jdkNodeClass = loadClass("oracle.jdeveloper.library.JDKNode")));

    Recognizer.registerDocumentInfo(libraryNodeClass != null ? libraryNodeClass : (libraryNodeClass = loadClass("oracle.jdeveloper.library.JLibraryNode")),
        new DocumentInfo(LibraryArb.getString(LibraryArb.LIBRARY)));

    Recognizer.registerDocumentInfo(jdkNodeClass != null ? jdkNodeClass : (jdkNodeClass = loadClass("oracle.jdeveloper.library.JDKNode")),
        new DocumentInfo(LibraryArb.getString(LibraryArb.JDK)));

    // Register the object type conversion data.

    // Conversions from Java to DeployableText
    Recognizer.registerConversion(javaSourceNodeClass != null ? javaSourceNodeClass : (javaSourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode")),
                                  deployableTextNodeClass != null ? deployableTextNodeClass : (deployableTextNodeClass = loadClass("oracle.ide.model.DeployableTextNode")));

    // Conversion from DeployableText to Java
    Recognizer.registerConversion(deployableTextNodeClass != null ? deployableTextNodeClass : (deployableTextNodeClass = loadClass("oracle.ide.model.DeployableTextNode")),
                                  javaSourceNodeClass != null ? javaSourceNodeClass : (javaSourceNodeClass = loadClass("oracle.jdeveloper.model.JavaSourceNode")));

    // Register objects (documents) that output their own XML into the workspace or project files.

    // Register transformations that migrate older .jpr and .jws formats,
    // identified by the version in their namespace URI, to the current format.
    Object2Dom.registerNamespaceElem(projectClass != null ? projectClass : (projectClass =  loadClass("oracle.ide.model.Project")),
      XMLUtil.toNamespaceURI("jproject"), PROJECT_XML_ROOT_ELEMENT_NAME);

    // Transforms are keyed by this class name string, so no class is loaded for the project
    // migrations.
    final String jprojectClass = "oracle.jdeveloper.model.JProject";
    // Every stylesheet is resolved as a file under the bin directory of the IDE home.
    final String homeDir = Ide.getHomeDirectory();
    // Each URL names one stylesheet; the registrations below pair each one with a source
    // namespace.
    final URL pr902p905     = URLFactory.newFileURL(new File(homeDir, "bin/jpr-902beta-to-902rc.xsl"));
    final URL pr902rcp905   = URLFactory.newFileURL(new File(homeDir, "bin/jpr-902rc-to-902.xsl"));
    final URL pr902p00      = URLFactory.newFileURL(new File(homeDir, "bin/jpr-902-to-903preview.xsl"));
    final URL pr903p00      = URLFactory.newFileURL(new File(homeDir, "bin/jpr-903preview-to-903.xsl"));
    final URL pr903p04      = URLFactory.newFileURL(new File(homeDir, "bin/jpr-903-to-904.xsl"));
    final URL pr904p05      = URLFactory.newFileURL(new File(homeDir, "bin/jpr-904-to-905.xsl"));
    final URL pr905p905     = URLFactory.newFileURL(new File(homeDir, "bin/jpr-905-to-9051.xsl"));
    final URL pr9051        = URLFactory.newFileURL(new File(homeDir, "bin/jpr-9051-to-10120.xsl"));
    final URL pr10120       = URLFactory.newFileURL(new File(homeDir, "bin/jpr-10120-to-10130.xsl"));
    // A null namespace registers the transform for project files whose root element has no
    // namespace.
    Object2Dom.registerTransform(jprojectClass, null, PROJECT_XML_ROOT_ELEMENT_NAME, pr902p905);
    // Each registration binds one jproject namespace URI with root element "project" to its
    // stylesheet.
    Object2Dom.registerTransform(jprojectClass, "http://xmlns.oracle.com/jdeveloper/902rc/jproject", PROJECT_XML_ROOT_ELEMENT_NAME, pr902rcp905);
    Object2Dom.registerTransform(jprojectClass, "http://xmlns.oracle.com/jdeveloper/902/jproject", PROJECT_XML_ROOT_ELEMENT_NAME, pr902p00);
    Object2Dom.registerTransform(jprojectClass, "http://xmlns.oracle.com/jdeveloper/903preview/jproject", PROJECT_XML_ROOT_ELEMENT_NAME, pr903p00);
    Object2Dom.registerTransform(jprojectClass, "http://xmlns.oracle.com/jdeveloper/903/jproject", PROJECT_XML_ROOT_ELEMENT_NAME, pr903p04);
    Object2Dom.registerTransform(jprojectClass, "http://xmlns.oracle.com/jdeveloper/904/jproject", PROJECT_XML_ROOT_ELEMENT_NAME, pr904p05);
    Object2Dom.registerTransform(jprojectClass, "http://xmlns.oracle.com/jdeveloper/905/jproject", PROJECT_XML_ROOT_ELEMENT_NAME, pr905p905);
    Object2Dom.registerTransform(jprojectClass, "http://xmlns.oracle.com/jdeveloper/9051/jproject", PROJECT_XML_ROOT_ELEMENT_NAME, pr9051);
    Object2Dom.registerTransform(jprojectClass, "http://xmlns.oracle.com/jdeveloper/10120/jproject", PROJECT_XML_ROOT_ELEMENT_NAME, pr10120);

    // The workspace class is loaded here, sharing the cache used by the .jws mapping below, only
    // to take its name as the transform key.
    Class workspaceCls = workspaceClass != null ? workspaceClass : (workspaceClass = loadClass("oracle.ide.model.Workspace"));

    String wsClsNm = workspaceCls.getName();

    // A single stylesheet serves every workspace namespace listed below as well as a workspace
    // file with no namespace.
    URL ws10120 = URLFactory.newFileURL(new File(homeDir, "bin/jws-10120-to-10130.xsl"));
    Object2Dom.registerTransform(wsClsNm, null, WORKSPACE_XML_ROOT_ELEMENT_NAME, ws10120);

    Object2Dom.registerTransform(wsClsNm, "http://xmlns.oracle.com/jdeveloper/902rc/workspace", WORKSPACE_XML_ROOT_ELEMENT_NAME, ws10120);
    Object2Dom.registerTransform(wsClsNm, "http://xmlns.oracle.com/jdeveloper/902/workspace", WORKSPACE_XML_ROOT_ELEMENT_NAME, ws10120);
    Object2Dom.registerTransform(wsClsNm, "http://xmlns.oracle.com/jdeveloper/903preview/workspace", WORKSPACE_XML_ROOT_ELEMENT_NAME, ws10120);
    Object2Dom.registerTransform(wsClsNm, "http://xmlns.oracle.com/jdeveloper/903/workspace", WORKSPACE_XML_ROOT_ELEMENT_NAME, ws10120);
    Object2Dom.registerTransform(wsClsNm, "http://xmlns.oracle.com/jdeveloper/904/workspace", WORKSPACE_XML_ROOT_ELEMENT_NAME, ws10120);
    Object2Dom.registerTransform(wsClsNm, "http://xmlns.oracle.com/jdeveloper/905/workspace", WORKSPACE_XML_ROOT_ELEMENT_NAME, ws10120);
    Object2Dom.registerTransform(wsClsNm, "http://xmlns.oracle.com/jdeveloper/9051/workspace", WORKSPACE_XML_ROOT_ELEMENT_NAME, ws10120);
    Object2Dom.registerTransform(wsClsNm, "http://xmlns.oracle.com/jdeveloper/10120/workspace", WORKSPACE_XML_ROOT_ELEMENT_NAME, ws10120);

    // .jpr files map to Project, the same class registered above for the jproject namespace.
    Recognizer.mapExtensionToClass(".jpr", projectClass != null ? projectClass : (projectClass =  loadClass("oracle.ide.model.Project")));
    Recognizer.registerDocumentInfo(projectClass != null ? projectClass : (projectClass =  loadClass("oracle.ide.model.Project")),
        new DocumentInfo(ModelArb.getString(ModelArb.JAVA_PROJECT_FILTER),
        IdeIcons.getInstance(),
        5));

    // Register the workspace type (.jws)
    Recognizer.mapExtensionToClass(".jws", workspaceClass != null ? workspaceClass : (workspaceClass = loadClass("oracle.ide.model.Workspace")));
    // .jws files map to Workspace with their own filter label and icon index.
    Recognizer.registerDocumentInfo(workspaceClass != null ? workspaceClass : (workspaceClass = loadClass("oracle.ide.model.Workspace")),
        new DocumentInfo(ModelArb.getString(ModelArb.JAVA_WORKSPACE_FILTER),
        IdeIcons.getInstance(),
        7));
  }

  /**
   * Used both for the jproject namespace registration and as the root element of every project
   * transform, so the names must agree.
   */
  static final private String PROJECT_XML_ROOT_ELEMENT_NAME = "project";
  /**
   * Root element name under which every workspace transform is registered.
   */
  static final private String WORKSPACE_XML_ROOT_ELEMENT_NAME = "workspace";

  private void registerProjectPropertyPanels()
  {
    /*
     * Project content.
     */
    ProjectContentNavigable projectContentNavigable = new GenericProjectContentNavigable(this);
    // The content page uses GenericProjectContentNavigable, which shows generic content sets with
    // GenericPanel.
    ProjectPropertiesDialog.addPanel(projectContentNavigable);

    // Libraries
    ProjectPropertiesDialog.addPanel(
      new Navigable(JProjectArb.getString(JProjectArb.LIBRARIES_COMPONENT_NAME),
                    jProjectLibrariesPanelClass != null ? jProjectLibrariesPanelClass : (jProjectLibrariesPanelClass = loadClass("oracle.jdeveloper.model.JProjectLibrariesPanel"))));

    // Service Dependencies
    ProjectPropertiesDialog.addPanel(new DependenciesNavigable());

    // Technologies panel
    ProjectPropertiesDialog.addPanel(
      new Navigable(TechArb.getString(TechArb.TECHNOLOGIES_SETTINGS_PANEL_TITLE),
                    technologiesPanelClass != null ? technologiesPanelClass : (technologiesPanelClass = loadClass("oracle.jdeveloper.model.TechnologiesPanel"))
      )
    );
  }

  /** Hides the dependencies page for the default project.
   */
  class DependenciesNavigable extends Navigable {
      /**
       * Returning null leaves out the dependencies page when the dialog edits the default project;
       * any other project gets the normal tree node.
       */
      public DefaultMutableTreeNode createTreeNode (final NavigableContext nc) {
          boolean isDefaultProject = ProjectSettingsTraversablePanel.isDefaultProject(nc.getScope());
          return (isDefaultProject) ? null : super.createTreeNode(nc);
      }
      public DependenciesNavigable() {
          // The dependency panel class is loaded on first construction and cached in the static
          // field below.
          super(JProjectArb.getString(JProjectArb.PROJECT_DEPENDENCIES_SETTING),
                        jProjectDependencyPanelClass != null ? jProjectDependencyPanelClass : (jProjectDependencyPanelClass = loadClass("oracle.jdeveloper.model.JProjectDependencyPanel")));
      }

      static private Class jProjectDependencyPanelClass;
  }

  /**
   * Each filter is added to the file dialogs; the workspace, project and Java source filters are
   * also installed as the dialog's workspace, project and default filters.
   */
  private void registerURLFilters()
  {
    URLFilter filter =
      registerFilter(ModelArb.getString(ModelArb.JAVA_WORKSPACE_FILTER), ".jws");
    DialogUtil.setWorkspaceFilter(filter);

    filter = registerFilter(ModelArb.getString(ModelArb.JAVA_PROJECT_FILTER), ".jpr");
    DialogUtil.setProjectFilter(filter);

    filter = registerFilter(ModelArb.getString(ModelArb.JAVA_SOURCE_FILTER), ".java");
    DialogUtil.setDefaultFilter(filter);
    // The image filter comes from ImageNode rather than registerFilter.
    DialogUtil.addURLFilter(ImageNode.getImageURLFilter());

    // The class file filter is only added to the dialog list and given no special role.
    registerFilter(ModelArb.getString(ModelArb.JAVA_CLASS_FILTER), ".class");
  }

  /**
   * Creates a filter for one extension, adds it to the dialog list and returns it so the caller
   * can assign it a role.
   */
  private URLFilter registerFilter(String description, String extension)
  {
    URLFilter urlFilter = new DefaultURLFilter(description, extension);

    DialogUtil.addURLFilter(urlFilter);

    return urlFilter;
  }

  private void registerPreferencesPanels()
  {
    // Adds the document extensions page to the preferences, keyed by a DocExtArb string.
    ClientSetting.registerUI(new Navigable(DocExtArb.getString(2),
        documentExtensionsPanelClass != null ? documentExtensionsPanelClass : (documentExtensionsPanelClass = loadClass("oracle.ide.config.DocumentExtensionsPanel"))));
  }

  private void registerSettings()
  {
    AddinManager addinManager = AddinManager.getAddinManager();
    // Settings are stored under this addin's extension ID, so the lookup needs the addin to be
    // known to the AddinManager.
    ClientSetting settings = ClientSetting.findOrCreate( addinManager.getExtensionForAddin( this ).getID() );

    // The default DocumentExtensions object is stored only when none exists, so stored data is not
    // replaced at start-up.
    if ( !settings.hasData( "document-extensions-options" ) )
    {
      DocumentExtensions doc = new DocumentExtensions();
      settings.putData( "document-extensions-options", doc );
    }
  }

  private void registerNodeMigrators()
  {

    // Migrators are bound by name in a JNDI context obtained through Names.
    InitialContext ic = Names.newInitialContext();
    Names.bind(ic, WorkspaceMigrator.MIGRATOR_NAME, new WorkspaceMigrator());
    ProjectMigrator pm = new ProjectMigrator();
    Names.bind(ic, ProjectMigrator.MIGRATOR_NAME, pm);
    // The same ProjectMigrator instance is bound a second time under the JProject class name, so
    // both lookups reach one object.
    Names.bind(ic, "oracle.jdeveloper.model.JProject", pm);

    // Construct a generic content set helper to convert
    // into the generic content set of the project:
    ResourcePathsMigrator resourcePathsMigrator =
      ResourcePathsMigrator.getInstance();
    // The helper is added after binding; because both names hold the same instance, migrations
    // through either name use it.
    pm.addHelper(resourcePathsMigrator);
  }

  /**
   * Created by buildMenus and re-added to the popup on each matching show.
   */
  private JMenuItem _newApplicationItem;
  private JMenuItem _newEmptyProjectItem;
  private JMenuItem _newProjectItem;
  /**
   * Guards buildMenus; becomes true only after all three items exist.
   */
  private boolean menusBuilt;

  //------------------------- classes for autoloading -------------------------

  static private Class documentExtensionsPanelClass;
  /**
   * Each class field below stays null until its first use through loadClass and then holds the
   * loaded class.
   */
  static private Class jProjectLibrariesPanelClass;
  static private Class technologiesPanelClass;
  static private Class deployableTextNodeClass;
  static private Class javaSourceNodeClass;
  static private Class javaClassNodeClass;
  static private Class libraryNodeClass;
  static private Class jdkNodeClass;
  static private Class projectClass;
  static private Class workspaceClass;

  /**
   * Loads a class by name with Class.forName, turning a ClassNotFoundException into
   * NoClassDefFoundError so callers need no checked exception handling.
   */
  static private Class loadClass(String loadClass)
  {
    Class clazz;

    try {
      clazz = Class.forName(loadClass);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }

    return clazz;
  }
}
