package oracle.jdevimpl.deploy.jsr88;

import java.awt.Component;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;

import javax.enterprise.deploy.model.J2eeApplicationObject;
import javax.enterprise.deploy.spi.DConfigBeanRoot;
import javax.enterprise.deploy.spi.DeploymentConfiguration;
import javax.enterprise.deploy.spi.DeploymentManager;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;
import javax.enterprise.deploy.spi.exceptions.InvalidModuleException;
import javax.enterprise.deploy.spi.exceptions.TargetException;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.dialogs.DialogUtil;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdevimpl.deploy.res.Jsr88Arb;
import oracle.oc4j.admin.deploy.spi.ProprietaryTargetModuleID;

/**
 * The model for the deployment configuration tree. This provides not only the nodes in
 * the configuration tree, but also such operations as loading and saving
 * configurations.
 */
class ConfigModel extends DefaultTreeModel
{
  /**
   * Constructor. This takes the J2eeApplicationObject that will be configured.
   * The second parameter is the deployment manager. The third is the name that
   * is used as the application identifier when the configuration has none.
   */
  ConfigModel(J2eeApplicationObject app, DeploymentManager mgr, String appName) 
    throws ConfigurationException, InvalidModuleException
  {
    // DefaultTreeModel takes a root when it is built, but the tree cannot exist until the
    // configuration is created in init.
    super(null); // set the root later
    init(app, mgr, appName);
  }

  /**
   * Initialisation. Called from the constructor.
   */
  private void init(J2eeApplicationObject    app, 
                    DeploymentManager        mgr, 
                    String                   appName)
    throws ConfigurationException, InvalidModuleException
  {
    // The configuration must exist before the application id check and the root node, because both
    // read it.
    _config = mgr.createConfiguration(app);
    _app = app;
    _appName = appName;
    _mgr = mgr;
    // This runs before the tree is built so the nodes see any filled-in application id. It also
    // records the id accessors that validateConfig relies on.
    checkForNoApplicationId(app, _config, appName);
    setRoot(new ApplicationNode(app, _config, appName));
  }
  
  /**
   * Returns the deployment configuration.
   */
  DeploymentConfiguration getConfiguration()
  {
    return _config;
  }

  /**
   * If we're replacing an old app, return it here. Otherwise return null;
   */
  TargetModuleID getExistingApp()
  {
    return _oldApp;
  }

  /**
   * After the configuration is complete, this method is used to see if
   * it's valid. It checks to see if the application identifier already
   * exists, in which case it warns the user. True will be returned if 
   * the configuration can continue, false means abort.
   */
  boolean validateConfig() throws TargetException, ConfigurationException
  {
    // When no applicationId getter was found, validation always passes.
    boolean         ok = true;
    
    if (_appNameGetter != null) {
      try {
        DConfigBeanRoot root = _config.getDConfigBeanRoot(_app.getDDBeanRoot());
        String          newAppName = (String)_appNameGetter.invoke(root);
        // The new id is compared against modules of the same type already present on all of the
        // manager's targets.
        TargetModuleID[] apps = _mgr.getAvailableModules(_app.getType(), _mgr.getTargets());
        TargetModuleID  app = null;
      
        for (int i = 0; i < apps.length; i++) {
          String        name = apps[i].getModuleID();

          // Module ids are first read as JMX object names and matched on their "name" key. Ids
          // that do not parse are compared whole.
          try {
            ObjectName      on;
            
            // Proprietary ids supply their own object name instead of having the module id parsed.
            if (apps[i] instanceof ProprietaryTargetModuleID) {
              on = ((ProprietaryTargetModuleID)apps[i]).getObjectName();
            } else
              on = new ObjectName(name);
            
            if (ModelUtil.areEqual(on.getKeyProperty("name"), newAppName)) {
              app = apps[i];
              break;
            }
          } catch (MalformedObjectNameException ex) {
            if (ModelUtil.areEqual(name, newAppName)) {
              app = apps[i];
              break;
            }
          }
        }
        
        // A clash needs the user's confirmation. When confirmed, the clashing module is kept so
        // that getExistingApp can return it.
        if (app != null) {
          if (!MessageDialog.confirm(null, 
                                    Jsr88Arb.format(Jsr88Arb.REDEPLOY_CONFIRMATION, newAppName),
                                    Jsr88Arb.getString(Jsr88Arb.REDEPLOY_CONFIRMATION_TITLE),
                                    null)) 
            ok = false;
          else
            _oldApp = app; // mark it.
        }
      } catch (Exception ex) {
        // Any failure in this lookup is only printed, and the configuration is still treated as
        // valid.
        ex.printStackTrace();
      }
    }
    
    return ok;
  }
  
  /**
   * Save the configuration to disk.
   */
  void saveConfig(Component from)
  {
    URLChooser             uc = DialogUtil.newURLChooser();
     
    // Archives are shown as files rather than browsable folders.
    uc.setShowJarsAsDirs(false);
    // Only a zero result from the dialog continues; any other result saves nothing.
    if (uc.showSaveDialog(from, Jsr88Arb.getString(Jsr88Arb.CONFIG_PANEL_SAVE_TITLE)) == 0) {
      URL                  dest = uc.getSelectedURL();
    
      // An existing file must be confirmed and writable before it is overwritten.
      if (checkURLForSave(dest)) {
        try {
          OutputStream     os = URLFileSystem.openOutputStream(dest);
        
          try {
            _config.save(os);
          } finally {
            os.close();
          }
        } catch (IOException ex) {
          MessageDialog.error(null, 
                              Jsr88Arb.format(Jsr88Arb.ERROR_SAVING, ex.getLocalizedMessage()),
                              Jsr88Arb.getString(Jsr88Arb.TITLE_ERROR_SAVING),
                              null);
        } catch (ConfigurationException ex) {
          ExceptionDialog.showExceptionDialog(null, ex, 
                                              Jsr88Arb.getString(Jsr88Arb.TITLE_ERROR_SAVING), 
                                              Jsr88Arb.getString(Jsr88Arb.ERROR_SAVING2), 
                                              null);
        }
      }
    }
  }
  
  /**
   * Load a configuration from disk.
   */
  void loadConfig(Component from)
  {
    URLChooser             uc = DialogUtil.newURLChooser();
     
    uc.setShowJarsAsDirs(false);
    if (uc.showOpenDialog(from, Jsr88Arb.getString(Jsr88Arb.CONFIG_PANEL_RESTORE_TITLE)) == 0) {
      URL                  dest = uc.getSelectedURL();
    
      try {
        InputStream        is = URLFileSystem.openInputStream(dest);
        
        // Restoring changes the configuration beans, so the tree is rebuilt afterwards from the
        // restored state.
        try {
          _config.restore(is);
        } finally {
          is.close();
        }
        // in case it's got an application ID, don't recreate it.
        checkForNoApplicationId(_app, _config, _appName);
        setRoot(new ApplicationNode(_app, _config, _appName));
      } catch (IOException ex) {
        MessageDialog.error(null, 
                            Jsr88Arb.format(Jsr88Arb.ERROR_RESTORING, ex.getLocalizedMessage()),
                            Jsr88Arb.getString(Jsr88Arb.TITLE_ERROR_RESTORING),
                            null);
      } catch (Exception ex) {
        ExceptionDialog.showExceptionDialog(null, ex, 
                                            Jsr88Arb.getString(Jsr88Arb.TITLE_ERROR_RESTORING), 
                                            Jsr88Arb.getString(Jsr88Arb.ERROR_RESTORING2), 
                                            null);
      }
    }
  }
  
  /**
   * Checks that the URL can be saved to: an existing file must be confirmed
   * for replacement and be writable, a new file must be creatable. Returns
   * true if the save can continue, false otherwise.
   */
  private boolean checkURLForSave(URL url)
  {
    if (URLFileSystem.exists(url)) {
      if (!MessageDialog.confirm(null, 
                                  Jsr88Arb.format(Jsr88Arb.MESSAGE_OVERWRITE, URLFileSystem.getPlatformPathName(url)) ,
                                  Jsr88Arb.getString(Jsr88Arb.TITLE_CONFIRM_OVERWRITE),
                                  null)) {
        return false;
      }
      
      if (!URLFileSystem.canWrite(url)) {
        MessageDialog.error(null, 
                            Jsr88Arb.format(Jsr88Arb.MESSAGE_FILE_READONLY, URLFileSystem.getPlatformPathName(url)),
                            Jsr88Arb.getString(Jsr88Arb.TITLE_FILE_READONLY),
                            null);
        return false;
      }
    } else {
      if (!URLFileSystem.canCreate(url)) {
        MessageDialog.error(null, 
                            "Cannot create file",
                            "Error Creating File",
                            null);
        return false;
      }
    }
    
    return true;
  }
  
  /**
   * When we first create an application configuration, in some cases 
   * there's no application identifier in the configuration. If the
   * configuration root has a String "applicationId" property whose value
   * is null, it is set to the given name. If there isn't an application
   * identifier property, this method returns.
   */
  private void checkForNoApplicationId(J2eeApplicationObject      app, 
                                       DeploymentConfiguration    config,
                                       String                     appName)
  {
    try {
      // The descriptor may have no configuration root, in which case there is nothing to set.
      DConfigBeanRoot     root = config.getDConfigBeanRoot(app.getDDBeanRoot());
      
      if (root == null)
        return; // can't do anything

      Class cls = root.getClass();
      BeanInfo info = Introspector.getBeanInfo(cls);
      PropertyDescriptor[] pds = info.getPropertyDescriptors();
      
      if (pds != null) {
        for (int i = 0; i < pds.length; i++) {
          // Only a String property named applicationId counts, and the loop stops after the first
          // match.
          if ("applicationId".equals(pds[i].getName()) &&
              String.class.equals(pds[i].getPropertyType())) {
            // The accessors are kept even when the id is already set, so that validateConfig can
            // read it later.
            _appNameGetter = pds[i].getReadMethod();
            _appNameSetter = pds[i].getWriteMethod();
            // An existing id is left untouched. A null id is replaced with appName, but only when
            // a setter exists.
            if (_appNameGetter != null && _appNameGetter.invoke(root) != null)
              return; // we don't have to worry about it
            if (_appNameSetter != null) {
              _appNameSetter.invoke(root, appName);
            }
            break;
          }
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace(); // ignore - we can't do anything
    }
  }

  private J2eeApplicationObject    _app;
  private DeploymentConfiguration  _config;
  private String                   _appName;
  private DeploymentManager        _mgr;
  /**
   * Both are set by checkForNoApplicationId and stay null while no applicationId property has been
   * found.
   */
  private Method                   _appNameGetter;
  private Method                   _appNameSetter;
  /**
   * Set by validateConfig once the user confirms replacing a module with the same id; it is null
   * otherwise.
   */
  private TargetModuleID           _oldApp;
}
