/*
 * Adds a "Deploy to" submenu to the context menu of archive (JarNode) items and deploys that
 * archive to a chosen application-server connection. menuWillShow classifies the archive by suffix
 * and descriptor files, creates the shared menu items on first use, and hands the submenu to a
 * ConnectionUpdater. Both paths lead to deployJarNode: picking a connection through the Action
 * listener, or defining a new connection in handleEvent. deployJarNode builds a transient
 * J2eeProfile that matches the archive type and wraps it in an untracked TransientProfileNode. It
 * then starts a prebuilt deployment through J2eeProfileDt.
 */
package oracle.jdevimpl.deploy;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

import javax.swing.JMenu;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.dt.DeployDesignTime;
import oracle.jdeveloper.deploy.dt.DeployMenuItem;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentOptions;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.j2ee.J2eeProfile;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.jar.ClientProfile;
import oracle.jdeveloper.deploy.jar.ConnectorProfile;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.res.EarArb;
import oracle.jdevimpl.jar.JarNode;

class JarNodeDeployer extends DeployDesignTime
{
  /**
   * Keys under which the options dialog's Namespace holds the application name and context root
   * that are read back after OK.
   */
  static final String APPLICATION_NAME_DATA_KEY = "application-name";
  static final String CONTEXT_ROOT_DATA_KEY = "contextroot";
  
  protected String getDefaultCommand()
  {
    return null;    
  }

  protected String getLabelForCommand(String commandName)
  {
    return null;
  }

  public void menuWillShow(ContextMenu popup)
  {
    // Popups for anything other than a JarNode are left untouched.
    Object data = unwrapData(popup);

    if (data instanceof JarNode)
    {
      // Must run before _ctxDeployTo is used, since both menu fields stay null until the first
      // JarNode popup.
      maybeInitializeContextMenuItems(popup);

      JarNode jarNode = (JarNode)data;
      URL jarFileURL = jarNode.getURL();
      
      popup.add(_ctxDeployTo, JDeveloperMenuConstants.SECTION_NAV_DEPLOYMENT_CTXT_MENU);

      // Type codes: 1 is .ear, 2 is a .jar with an EJB descriptor, 3 is .war, 4 is a .jar with an
      // application-client descriptor, 5 is .rar, and 0 is unrecognised.
      int jarType = getJarType(jarFileURL);
      
      if (jarType != 0)
      {
        _ctxDeployTo.setEnabled(true);

        // Update connection menu items
        ActionListener deployAction = new Action(popup.getContext());

        // The updater receives the submenu, the new-connection item and the connection types
        // allowed for this archive type; the Action listener takes the chosen connection's name
        // from the event's action command.
        ConnectionUpdater cu =
          new ConnectionUpdater(null,
                                _ctxDeployTo,
                                _ctxDeployToNewConnection,
                                ConnectionUpdater.getAllowedTypes(jarType),
                                false);
        cu.updateUI(deployAction);
      }
      else
      {
        // For type 0, such as a .jar with neither descriptor, the submenu is disabled and emptied
        // so items from an earlier popup do not linger.
        _ctxDeployTo.setEnabled(false);
        _ctxDeployTo.removeAll();
      }
    }
  }


  public boolean handleEvent(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();

    // Only the new-connection command is handled here; any other command id returns false.
    if (cmdId == _ctxDeployToNewConnection.id) 
    {
      JarNode jarNode = (JarNode)unwrapData(context);

      int jarType = getJarType(jarNode.getURL());
      
      ConnectionDescriptor desc = 
        ConnectionUpdater.defineNewAppServerConnection(
          ConnectionUpdater.getAllowedTypes(jarType));

      // When no descriptor comes back, nothing is deployed, but the command is still reported as
      // handled.
      if (desc != null)
      {
        String connectionName = desc.getConnectionName();
        Project project = context.getProject();

        deployJarNode(jarNode, connectionName, project, context);
      }
      
      return true;
    }
    
    return false;
  }
  
  
  /**
   * Holds the transient profile as its data without being kept in the node cache;
   * CleanupTransientProfilesDeployer reads this data to find the temporary EAR.
   */
  private static class TransientProfileNode extends Node
  {
    TransientProfileNode(ArchiveProfile archiveProfile)
    {
      m_ArchiveProfile = archiveProfile;
    }
    
    public Object getData()
    {
      return m_ArchiveProfile;
    }
    
    protected boolean isTrackedInNodeCache() 
    {
      return false;
    }
    
    private final ArchiveProfile m_ArchiveProfile;
  }
    
    
    
  private static void deployJarNode(JarNode jarNode, String connectionName, 
Project project, Context context)
  {
    URL jarFileURL = jarNode.getURL();
    int jarType = getJarType(jarFileURL);
    
    // Unrecognised archives are ignored quietly here as well, since this method can be reached
    // from both menu paths.
    if (jarType == 0) return;
    
    // By default the application name is the archive's file name and the context root is null.
    String enterpriseAppName = URLFileSystem.getName(jarFileURL);
    String contextRoot = null;
    
    // Show a dialog to collect target application and context root, if the
    // target app-server is OC4J
    if (jarType == 3)
    {
      // Only a .war going to an "OC4J" connection prompts for application name and context root.
      // If the descriptor lookup fails (no such connection), the trace is printed and deployment continues
      // with the file name as application name and a null context root.
      try
      {
        ConnectionDescriptor desc = 
          ConnectionManager.getInstance().getConnectionDescriptor(
            connectionName);
        
        if ("OC4J".equals(desc.getConnectionType()))
        {
          // Collect target application & context root
          J2EEApplicationOptionsPanel j2eeApplicationOptionsPanel = 
            new J2EEApplicationOptionsPanel();

          Namespace data = new Namespace();
          j2eeApplicationOptionsPanel.putApplicationName(enterpriseAppName, 
                                                         data);            
          j2eeApplicationOptionsPanel.putContextroot(enterpriseAppName, data);
          
          CommonEditor.putProject(project, data);
            
          String title = EarArb.getString(EarArb.EAR_OPTIONS_TLAUNCHER_DIALOG_TITLE);
          
          TDialogLauncher launcher =
            new TDialogLauncher(IdeUtil.getMainWindow(), title, 
                                j2eeApplicationOptionsPanel, 
                                data);
          
          launcher.setInitialSize(new Dimension(440, 330));
                                
          boolean isOkResponse = launcher.showDialog();
        
          // Cancelling the dialog abandons the deployment; no profile is created.
          if (isOkResponse == false)
            return;
            
          enterpriseAppName = (String)data.find(APPLICATION_NAME_DATA_KEY);
          contextRoot = (String)data.find(CONTEXT_ROOT_DATA_KEY);
        }
      }
      catch (RuntimeException e)
      {
        e.printStackTrace();
      }
    }

    PrintWriter log = Deployment.getLogPrintWriter();

    try
    {
      // Initialize the transient profile
      J2eeProfile profile;
      
      // Maps the type code to a profile class; since type 0 returned earlier, the final else only
      // guards against codes that getJarType never returns.
      if (jarType == 1)
      {
        profile = new EarProfile();
      }
      else if (jarType == 2)
      {
        profile = new EjbProfile();
      }
      else if (jarType == 3)
      {
        WarProfile warProfile = new WarProfile();
        warProfile.setContextRoot(contextRoot);
        
        profile = warProfile;
      }
      else if (jarType == 4)
      {
        profile = new ClientProfile();
      }
      else if (jarType == 5)
      {
        profile = new ConnectorProfile();
      }
      else
      {
        throw new DeployException(EarArb.getString(EarArb.ASSERTION_UNRECOGNIZED_JAR_TYPE));
      }

      // Binds the profile to the archive file and the application name, with messages going to the
      // deployment log.
      profile.initTransientProfile(jarFileURL, enterpriseAppName, log);
      profile.setDefaultConnection(connectionName);
      
      // Pick-up the default deploy heap-size, if exists
      DeploymentOptions deployOpts = Deployment.getDeploymentOptions();
      
      // The heap size is set only when deployment options exist; otherwise the profile keeps its
      // own default.
      if (deployOpts != null)
        profile.setDeployClientMaxHeapSize(deployOpts.getDefaultDeployHeapSize());

      // Create a temporary profile node using the newly created transient 
      // profile
      Node profileNode = new TransientProfileNode(profile);

      // Deploy
      if (jarType == 1)
      {
        // An EAR is deployed as-is without the assembly flag; every other type goes through the
        // assemble-and-deploy sequence. In both cases the transient node, not the context node,
        // serves as the profile node.
        J2eeProfileDt.deployPrebuiltJ2eeAsync(project, context, profileNode);
      }
      else
      {
        J2eeProfileDt.assembleNdeployPrebuiltJ2eeAsync(project, context, profileNode);
      }
    }
    catch (DeployException e)
    {
      // A DeployException from an unknown type or from profile setup is printed to the deployment
      // log and not rethrown.
      e.printStackTrace(log);
    }
  }


  /**
   * Keeps the popup's context so that, when a connection item fires, the archive and project come
   * from the menu that was shown.
   */
  private static class Action implements ActionListener
  {
    Action(Context context)
    {
      _context = context;
    }

    public void actionPerformed(ActionEvent e)
    {
      JarNode jarNode = (JarNode)DeployDesignTime.unwrapData(_context);
      String connectionName = e.getActionCommand();
      Project project = _context.getProject();

      deployJarNode(jarNode, connectionName, project, _context);
    }

    private final Context _context;
  }

  private void maybeInitializeContextMenuItems(ContextMenu menuManager)
  {
    // The menu items are built once per instance and reused for every later popup.
    if (_ctxDeployTo != null)
    {
      return;
    }
    
    // Prefixing with the fully qualified class name gives the new-connection item a command id
    // unique to this class.
    String prefix = 
      new StringBuffer().append(this.getClass().getName()).append(".").toString();

    _ctxDeployToNewConnection = 
      new DeployMenuItem(new StringBuffer().append(prefix).append("_ctxDeployToNewConnection").toString(), 
                         DeployArb.getString(DeployArb.NEW_CONNECTION_MENU_ITEM));

    _ctxDeployTo = 
      menuManager.createSubMenu(DeployArb.getString(DeployArb.DEPLOY_TO_SUBMENU), 
                                DeployArb.getInteger(DeployArb.DEPLOY_TO_SUBMENU_MNEMONIC));
    
    _ctxDeployTo.setToolTipText(EarArb.getString(EarArb.DEPLOY_TO_SUBMENU_TOOL_TIP));
  }

  /**
   * For example, "x.jar" that contains META-INF/ejb-jar.xml gives 2, one that contains only
   * application-client.xml gives 4, and one with neither gives 0. The EJB descriptor is checked
   * first, so a jar that has both gives 2.
   */
  private static int getJarType(URL jarFileURL)
  {
    String ext = URLFileSystem.getSuffix(jarFileURL);

    if (".ear".equals(ext))
    {
      return 1;
    }
    else if (".war".equals(ext))
    {
      return 3;
    }
    else if (".rar".equals(ext))
    {
      return 5;
    }
    else if (".jar".equals(ext))
    {
      URL ejbDdFile = 
        URLFactory.newJarURL(jarFileURL, "META-INF/ejb-jar.xml");
    
      if (URLFileSystem.exists(ejbDdFile))
        return 2;

      URL appClientDdFile = 
        URLFactory.newJarURL(jarFileURL, 
                             "META-INF/application-client.xml");
    
      if (URLFileSystem.exists(appClientDdFile))
        return 4;      
    }

    return 0;
  }


  private JMenu _ctxDeployTo;
  private DeployMenuItem _ctxDeployToNewConnection;
}
