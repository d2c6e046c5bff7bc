/*
 * Loads an Orion application descriptor, then the JAZN data file and data-sources file it refers
 * to, and hands all three to child editor panels through a temporary namespace scope.
 * createTreeNode calls init to reread every file, then pushes a scope holding the loaded models
 * and settings while createTreeNodeImpl runs. As an ApplyListener, apply commits admin changes and
 * saves each document whose IO object and URL are both set. It then copies the edited data-sources
 * settings onto the originals. apply uses state that only init sets, so it needs at least one
 * createTreeNode call first.
 */
package oracle.jdevimpl.xml.oc4j;

import java.io.IOException;
import java.net.URL;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.ApplyListener;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;
import oracle.jdeveloper.xml.oc4j.Oc4jUtil;
import oracle.jdeveloper.xml.oc4j.ds.DataSources;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesIO;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesSettings;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesUtil;
import oracle.jdeveloper.xml.oc4j.ear.Jazn;
import oracle.jdeveloper.xml.oc4j.ear.OrionApplication;
import oracle.jdeveloper.xml.oc4j.ear.OrionApplicationIO;
import oracle.jdeveloper.xml.oc4j.jazn.JaznData;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataIO;
import oracle.jdeveloper.xml.oc4j.jazn.JaznIO;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.xml.oc4j.ds.DataSourcesEditor;
import oracle.jdevimpl.xml.oc4j.ear.OrionApplicationEditor;
import oracle.jdevimpl.xml.oc4j.jazn.JaznDataEditor;

class OrionApplicationNavigable extends Navigable implements ApplyListener
{
  /**
   * Null when built by the project constructor; when set, apply commits it first and init compares
   * its global application URL against this descriptor.
   */
  private final Oc4jConfigAdmin _admin;
  private final URL _orionAppURL;
  private OrionApplicationIO _orionAppIO;
  private OrionApplication _orionApp;
  /**
   * Set true in init when this descriptor is the admin's global application, and never set back to
   * false afterwards, so it stays true for the object's life.
   */
  private boolean _isGlobalApp;
  private OrionApplication _systemApp;

  /**
   * The JAZN and data-source fields below are cleared at the start of init and stay null when the
   * descriptor does not reference that file, which makes save skip it.
   */
  private URL _jaznDataURL;
  private JaznDataIO _jaznDataIO;
  private JaznData _jaznData;

  private URL _dataSourcesURL;
  private DataSourcesNode _dataSourcesNode;
  private DataSourcesIO _dataSourcesIO;
  private DataSources _dataSources;
  /**
   * Set only when the descriptor has no data-sources element, there is no admin, and
   * DataSourcesUtil.includeDataSources() is false.
   */
  private String _dataSourcesReplacementMsg;

  private Workspace _workspace;
  private Project _project;

  private DataSourcesSettings _dataSourcesSettings;
  /**
   * Working copy that the panels edit; it reaches _dataSourcesSettings only through apply.
   */
  private DataSourcesSettings _newDataSourcesSettings;

  OrionApplicationNavigable(URL orionAppURL, Workspace workspace,
                            Project project, String label, String prompt,
                            Navigable[] children)
  {
    // The body panel is PromptPanel, built reflectively with one String argument, the prompt; the
    // class getters are static because they run inside super(...), before the instance exists.
    super(label,
          getPromptPanelClass(),
          new Class[]{ getStringClass() },
          new Object[]{ prompt },
          children);
    _admin = null;
    _orionAppURL = orionAppURL;
    _workspace = workspace;
    _project = project;
    _isGlobalApp = false;
  }

  /**
   * Admin-scoped form: workspace and project stay null, so init passes nulls to
   * getDataSourcesSettings and no workspace is put into the scope.
   */
  OrionApplicationNavigable(Oc4jConfigAdmin admin, URL orionAppURL,
                            String name, Class bodyPanelClass,
                            Navigable[] children)
  {
    super(name, bodyPanelClass, children);
    _admin = admin;
    _orionAppURL = orionAppURL;
    _workspace = null;
    _project = null;
    _isGlobalApp = false;
  }

  public DefaultMutableTreeNode createTreeNode(NavigableContext context)
  {
    try
    {
      // init must run first because the scope is filled from the fields it sets; an IOException
      // from any load lands in the outer catch.
      init();

      //Initialize a temporary context for use in 
      //createTreeNode().
      Namespace orionAppScope = new Namespace();

      //Set ORION application editor properties.
      OrionApplicationEditor.setOrionApplication(orionAppScope, _orionApp);

      //Set JAZN data editor properties.
      JaznDataEditor.setJaznData(orionAppScope, _jaznData);

      //Set data sources editor properties.
      DataSourcesEditor.setDataSources(orionAppScope, _dataSources);
      DataSourcesEditor.setDataSourcesNode(orionAppScope, _dataSourcesNode);
      DataSourcesEditor.setReplacementMessage(orionAppScope,
                                              _dataSourcesReplacementMsg);
      // The copy goes into the scope, not the original, so panel edits stay isolated until apply.
      DataSourcesSettings.setSettings(orionAppScope, _newDataSourcesSettings);

      //Set the workspace.
      if (_workspace != null)
        CommonEditor.putWorkspace(_workspace, orionAppScope);

      //Create the tree nodes with the context configured accordingly.
      context.pushAnonymousScope(orionAppScope, this);

      // The finally pops the scope even if createTreeNodeImpl throws, which keeps the context's
      // scope stack balanced.
      try
      {
        return createTreeNodeImpl(context);
      }
      finally
      {
        context.popScope();
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
      // A load failure yields a null tree node instead of an exception.
      return null;
    }
  }

  public void apply(ApplyEvent event)
  {
    if (_admin != null)
    {
      try
      {
        // A failed commit is only printed, and the file saves below still run.
        _admin.commitChanges();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }

    // Saves run in this order, and each one is independent: a failing save does not stop the next.
    save(_orionAppIO, _orionAppURL);
    save(_jaznDataIO, _jaznDataURL);
    save(_dataSourcesIO, _dataSourcesURL);
    _newDataSourcesSettings.copyTo(_dataSourcesSettings);
  }

  /**
   * Skips silently when either argument is null, meaning that document was not loaded;
   * IOExceptions are printed, not rethrown.
   */
  private static void save(BindingIO io, URL url)
  {
    try
    {
      if ((io != null) && (url != null))
        io.save(url);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Edits live only in the loaded models and the working settings copy; the next createTreeNode
   * rereads every file and recopies the settings.
   */
  public void cancel(ApplyEvent event)
  {
    // Nothing to undo!
  }

  private void init() throws IOException
  {
    // These are reset because init() runs again on every createTreeNode() call.
    _dataSourcesReplacementMsg = null;
    _jaznDataURL = null;
    _jaznDataIO = null;
    _jaznData = null;
    _dataSourcesURL = null;
    _dataSourcesNode = null;
    _dataSourcesIO = null;
    _dataSources = null;

    // A new IO object is made on each run, so earlier in-memory edits to the descriptor are
    // discarded.
    _orionAppIO = new OrionApplicationIO();
    _orionAppIO.load(_orionAppURL);
    _orionApp = _orionAppIO.getOrionApplication();

    // Relative paths for the JAZN config, JAZN data and data-sources files are all resolved
    // against this directory.
    URL orionAppDir = URLFileSystem.getParent(_orionAppURL);

    Jazn jazn = null;

    // For the global application, the JAZN element comes from the admin's system application
    // config rather than this descriptor; if there is no system config, jazn stays null.
    if ((_admin != null) && 
        _orionAppURL.equals(_admin.getGlobalAppConfURL()))
    {
      _isGlobalApp = true;
      _systemApp = _admin.getSystemAppConf();
    }

    if (_isGlobalApp)
    {
      if (_systemApp != null)
        jazn = _systemApp.getJazn();
    }
    else
    {
      jazn = _orionApp.getJazn();
    }

    if (jazn != null)
    {
      String relPath = jazn.getConfig();
      // Follows a chain of config references until a file's jazn has no config. For example,
      // descriptor config "a.xml" loads a.xml, and if its jazn has no config, that jazn is used.
      // Each step resolves against orionAppDir, not against the referring file.
      while (relPath != null)
      {
        URL url = Oc4jUtil.path2URL(orionAppDir, relPath);
        JaznIO jaznIO = new JaznIO();
        jaznIO.load(url);
        jazn = jaznIO.getJazn();
        relPath = jazn.getConfig();
      }

      // Only an XML provider, matched case-insensitively, with a non-empty location loads JAZN
      // data.
      if ("XML".equalsIgnoreCase(jazn.getProvider()))
      {
        String location = jazn.getLocation();

        if (ModelUtil.hasLength(location))
        {
          _jaznDataURL = Oc4jUtil.path2URL(orionAppDir, location);
          _jaznDataIO = new JaznDataIO();
          _jaznDataIO.load(_jaznDataURL);
          _jaznData = _jaznDataIO.getJaznData();
        }
      }
    }

    // Fully qualified because it is the ear element type, not the imported ds.DataSources model.
    oracle.jdeveloper.xml.oc4j.ear.DataSources dataSources =
      _orionApp.getDataSources();

    if (dataSources != null)
    {
      String location = dataSources.getPath();

      if (ModelUtil.hasLength(location))
      {
        _dataSourcesURL = Oc4jUtil.path2URL(orionAppDir, location);

        try
        {
          // If creation throws either reflective exception, _dataSourcesNode stays null and
          // loading continues.
          _dataSourcesNode =
            (DataSourcesNode) NodeFactory.findOrCreate(DataSourcesNode.class,
                                                       _dataSourcesURL);
        }
        catch (InstantiationException e)
        {
        }
        catch (IllegalAccessException e)
        {
        }

        _dataSourcesIO = new DataSourcesIO();
        _dataSourcesIO.load(_dataSourcesURL);
        _dataSources = _dataSourcesIO.getDataSources();
      }
    }
    else
    {
      // Without a data-sources element, a replacement message is produced only in the
      // project-scoped case with bundling excluded.
      if ((_admin == null) && !DataSourcesUtil.includeDataSources())
      {
        _dataSourcesReplacementMsg = Oc4jArb.getString(Oc4jArb.ORION_APP_NAV_DEFAULT_BUNDLING_DISABLED);
        _dataSources = null;
      }
    }

    // _dataSourcesURL may be null here when the descriptor names no data-sources file.
    _dataSourcesSettings =
      DataSourcesEditor.getDataSourcesSettings(_workspace, _project,
                                               _dataSourcesURL);
    // Builds the working copy by copying the original onto a fresh instance.
    _newDataSourcesSettings =
      (DataSourcesSettings) _dataSourcesSettings.copyTo(DataSourcesSettings.newInstance());
  }

  /**
   * Loads the class once by name and caches it in promptPanelClass; later calls return the cached
   * Class.
   */
  private static Class getPromptPanelClass()
  {
    Class result = promptPanelClass;

    if (result == null)
    {
      result = loadClass("oracle.jdevimpl.xml.PromptPanel");
      promptPanelClass = result;
    }

    return result;
  }

  private static Class getStringClass()
  {
    Class result = stringClass;

    if (result == null)
    {
      result = loadClass("java.lang.String");
      stringClass = result;
    }

    return result;
  }

  private static Class promptPanelClass;
  private static Class stringClass;

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the getters can be
   * used inside the super(...) call without a try block.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
