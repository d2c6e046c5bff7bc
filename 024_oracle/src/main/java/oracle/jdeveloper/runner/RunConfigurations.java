package oracle.jdeveloper.runner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;
import oracle.jdevimpl.runner.xslt.XSLTConfiguration;

/**
 * UI runner customization data structure manager. If RunConfigurations exist
 * in the project model, this is used. If they don't exist, they are created 
 * from the existing properties. The properties are stored in a data structure
 * as follows:
 *
 * ProjectProperties:<br>
 *   activeName<br>
 *   runConfigurationDefinitions:<br>
 *     name --> RunConfiguration hash data<br>
 *   runConfigurationList: [sharedConfigs, userConfigs]<br>
 *
 */

public class RunConfigurations extends HashStructureAdapter {
  final static public String DATA_KEY;
  
  final static public String RUN_CONFIGURATION_DEFINITIONS =
    "runConfigurationDefinitions";

  final static public String RUN_CONFIGURATION_LIST = "runConfigurationList";

  /**
   * The key used to store the activeName of this run-configuration
   */
  private static final String ACTIVE_NAME = "activeName";

  // ****  Members used to keep from invoking forName

  private static Class runConfigurationClass;
  private static Class xsltConfigurationClass;
  private static Class runConfigurationsClass;

  static {
    Class c = runConfigurationsClass;
    if (c == null) {
      c = classForName("oracle.jdeveloper.runner.RunConfigurations");
      runConfigurationsClass = c;
    }
    // DATA_KEY is the fully qualified name of this class, read through the cached Class object.
    // Renaming or moving the class changes the key under which existing project data is found.
    DATA_KEY = c.getName();
  }


  public RunConfigurations(HashStructure hash) {
    super(hash);
  }

  static private HashStructure getRunConfigurationsProperties(PropertyStorage
                                                             propertyData) {
    return findOrCreate(propertyData, DATA_KEY);
  }

  static public RunConfigurations getInstance(final PropertyStorage propertyStorage) {
    return new RunConfigurations(getRunConfigurationsProperties(propertyStorage));
  }


  // **** Migration handling

  /**
   * Handles new project creation - creates a default shared run configuration
   * if none exists yet.
   * @param project
   */
  static public void projectCreated(Project project) {
    migrate(project, true);
  }

  /**
   * Converts any existing shared project old-style RunConfigurations that exist into new
   * style RunConfigurations.
   * @param project
   */
  static public void projectMigrating(Project project) {
    migrate(project, true);
  }

  /**
   * Converts any existing shared or user project old-style RunConfigurations that exist
   * into new style RunConfigurations when the project is opened.
   * @param project
   */
  static public void projectCheck(final Project project) {
    project.getProperties().applyBatchChanges(new Runnable() {
        public void run() {
          // Shared properties are migrated before user ones, inside one batch of property changes.
          migrate(project, true);
          migrate(project, false);
        }
      });
  }

  private static void migrate(final Project project, boolean shared) {
    HashStructure pp =
      (shared ? project.getSharedPropertiesOnly() :
       project.getUserPropertiesOnly());
    // Once DATA_KEY exists on this side, the old-style keys are never looked at again.
    // addRunConfiguration creates DATA_KEY, so a successful migration runs only once.
    if (pp.containsKey(RunConfigurations.DATA_KEY)) {
      // Converted already
    } else {
        Class c = runConfigurationClass;
        if (c == null) {
          c = classForName("oracle.jdeveloper.runner.RunConfiguration");
          runConfigurationClass = c;
        }
        String singleRunConfigurationDataKey = c.getName();

      // Look to see if we have a single old-style RunConfiguration to migrate
      HashStructure runConfigurationHashStructure =
        pp.getHashStructure(singleRunConfigurationDataKey);
      if (runConfigurationHashStructure != null) {
        // The old-style key is removed, so its data lives only under the new definitions from here
        // on.
        pp.remove(singleRunConfigurationDataKey);
      } else if (shared) {
        // No old-style configuration; start a default shared one
        runConfigurationHashStructure = HashStructure.newInstance();
      }
      Class c1 = xsltConfigurationClass;
      if (c1 == null) {
        c1 = classForName("oracle.jdevimpl.runner.xslt.XSLTConfiguration");
        xsltConfigurationClass = c1;
      }
      String singleXSLTConfigurationDataKey = c1.getName();

      // And look for an old-style XSLTConfiguration to migrate
      HashStructure xsltConfigurationHashStructure =
        pp.getHashStructure(singleXSLTConfigurationDataKey);
      if (xsltConfigurationHashStructure != null) {
        pp.remove(singleXSLTConfigurationDataKey);
        // The XSLT data is removed even when there is no run configuration to nest it in. That
        // only happens on the user side.
        if (runConfigurationHashStructure != null) {
          runConfigurationHashStructure.putHashStructure(XSLTConfiguration.DATA_KEY,
                                                         xsltConfigurationHashStructure);
        }
      }
      if (runConfigurationHashStructure != null) {
        RunConfiguration runConfiguration =
          new RunConfiguration(runConfigurationHashStructure);
        // 0: default shared configuration name, 1: default user configuration name
        String name =
          (shared ? RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_DEFAULT_NAME) :
           RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_CUSTOM_NAME));
        runConfiguration.setName(name);
        // The custom flag decides in addRunConfiguration whether the definition goes to user or
        // shared properties.
        runConfiguration.setCustom(!shared);
        addRunConfiguration(project, runConfiguration);
      }
    }
  }

  // **********

  public static void addRunConfiguration(Project project, RunConfiguration runConfiguration) {
    boolean custom = runConfiguration.isCustom();
    String name = runConfiguration.getName();
    HashStructure runConfigurationHashStructure =
      runConfiguration.getProperties();
    // Custom configurations are stored in user properties, others in shared ones; each side keeps
    // its own definitions and list.
    HashStructure projectProperties =
      (custom ? project.getUserPropertiesOnly() :
       project.getSharedPropertiesOnly());
    HashStructure runConfigurationsProperties =
      projectProperties.getOrCreateHashStructure(RunConfigurations.DATA_KEY);
    HashStructure runConfigurationDefinitions =
      runConfigurationsProperties.getOrCreateHashStructure(RUN_CONFIGURATION_DEFINITIONS);
    runConfigurationDefinitions.putHashStructure(name,
                                                 runConfigurationHashStructure);
    ListStructure runConfigurationList =
      runConfigurationsProperties.getOrCreateListStructure(RUN_CONFIGURATION_LIST);
    // The name is appended without a duplicate check. Adding the same name twice replaces the
    // definition but lists the name twice.
    runConfigurationList.add(name);
  }

  private HashStructure getRunConfigurationDefinitions() {
    return _hash.getOrCreateHashStructure(RUN_CONFIGURATION_DEFINITIONS);
  }

  private ListStructure getRunConfigurationList() {
    return _hash.getOrCreateListStructure(RUN_CONFIGURATION_LIST);
  }

  // ****************

  public static String getActiveName(Project project) {
    // The active name is always read and written in user properties, whichever side defines the
    // configuration.
    HashStructure customProjectProperties = project.getUserPropertiesOnly();
    HashStructure customRunConfigurations =
      customProjectProperties.getOrCreateHashStructure(RunConfigurations.DATA_KEY);
    String activeName = customRunConfigurations.getString(ACTIVE_NAME);
    // Make sure the active name is in fact a defined name
    RunConfigurations runConfigurations = getInstance(project);
    ListStructure runConfigurationList =
      runConfigurations.getRunConfigurationList();
    HashStructure runConfigurationDefinitions =
      runConfigurations.getRunConfigurationDefinitions();
    // A name counts only if it is both in the list and in the definitions. The fallbacks are the
    // stored name, then the default user name, then the default shared name.
    if (activeName == null || !runConfigurationList.contains(activeName) ||
        !runConfigurationDefinitions.containsKey(activeName)) {
      // See if the default user one can be found
      activeName =
          RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_CUSTOM_NAME);
    }
    if (activeName == null || !runConfigurationList.contains(activeName) ||
        !runConfigurationDefinitions.containsKey(activeName)) {
      // See if shared one can be found
      activeName =
          RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_DEFAULT_NAME);
    }
    if (activeName == null || !runConfigurationList.contains(activeName) ||
        !runConfigurationDefinitions.containsKey(activeName)) {
      // One can even use any name, as long as it's in the list
      int size = runConfigurationList.size();
      for (int i = 0; i < size; ++i) {
        String name = (String)runConfigurationList.get(i);
        if (runConfigurationDefinitions.containsKey(name)) {
          activeName = name;
          // Update the active name
          customRunConfigurations.putString(ACTIVE_NAME, activeName);
          break;
        }
      }
    }
    return activeName;
  }

  private static void setActiveName(Project project, String activeName) {
    HashStructure customProjectProperties = project.getUserPropertiesOnly();
    HashStructure customRunConfigurations =
      customProjectProperties.getOrCreateHashStructure(RunConfigurations.DATA_KEY);
    customRunConfigurations.putString(ACTIVE_NAME, activeName);
  }

  /**
   * Keys come from the definitions, not the list, so unlisted definitions are included. HashMap
   * gives no order.
   */
  public Map getDefinedRunConfigurations() {
    Map map = new HashMap();
    HashStructure runConfigurationDefinitions = getRunConfigurationDefinitions();
    for (Iterator it = runConfigurationDefinitions.keySet().iterator();
         it.hasNext(); ) {
      String name = (String)it.next();
      HashStructure runConfigurationHashStructure =
        runConfigurationDefinitions.getHashStructure(name);
      RunConfiguration runConfiguration =
        new RunConfiguration(runConfigurationHashStructure);
      map.put(name, runConfiguration);
    }
    return map;
  }

  public RunConfiguration[] getVisibleRunConfigurations() {
    List list = new ArrayList();
    ListStructure runConfigurationList = getRunConfigurationList();
    list.addAll(runConfigurationList);

    HashStructure runConfigurationDefinitions = getRunConfigurationDefinitions();
    // Go through the list backwards looking to see if you can match the names
    // up with the HashStructures, and create RunConfiguration instances that you
    // can finally return.
    for (int i = list.size() - 1; i >= 0; --i) {
      String name = (String)list.get(i);
      HashStructure runConfigurationHashStructure =
        runConfigurationDefinitions.getHashStructure(name);
      if (runConfigurationHashStructure != null) {
        RunConfiguration runConfiguration =
          new RunConfiguration(runConfigurationHashStructure);
        list.set(i, runConfiguration);
      } else {
        // Remove the name if you can't resolve it into a configuration
        list.remove(i);
        // The stored list is changed as a side effect of reading.
        runConfigurationList.remove(i);
      }
    }
    return (RunConfiguration[])list.toArray(new RunConfiguration[list.size()]);
  }

  public void setRunConfigurations(RunConfiguration[] runConfigs,
                                   boolean editingCustomProperties) {
    HashStructure runConfigurationDefinitions = getRunConfigurationDefinitions();
    // Add all the names to the list
    List tempList = new ArrayList();
    int size = runConfigs.length;
    for (int i = 0; i < size; ++i) {
      String name = runConfigs[i].getName();
      tempList.add(name);
      // An existing definition under the same name is kept, not replaced by the passed properties.
      if (!runConfigurationDefinitions.containsKey(name)) {
        runConfigurationDefinitions.putHashStructure(name,
                                                     runConfigs[i].getProperties());
      }
    }
    // Sort the names
    Collections.sort(tempList);
    // Make the stored list match the new names
    ListStructure runConfigurationList = getRunConfigurationList();
    runConfigurationList.mirror(tempList);
    // THEN remove entries in the definitions that are no longer listed
    String[] names =
      runConfigurationDefinitions.keySet().toArray(new String[runConfigurationDefinitions.size()]);
    for (int i = names.length - 1; i >= 0; --i) {
      String name = names[i];
      HashStructure runConfigurationHashStructure =
        runConfigurationDefinitions.getHashStructure(name);
      // Remove this HashStructure from the map if no longer defined in list
      // However, only remove ones of the kind being edited
      RunConfiguration runConfiguration =
        new RunConfiguration(runConfigurationHashStructure);
      // Only definitions whose custom flag matches the side being edited are removed. Unlisted
      // configurations of the other kind survive.
      if (runConfiguration.isCustom() == editingCustomProperties &&
          !tempList.contains(name)) {
        runConfigurationDefinitions.remove(name);
      }
    }
  }

  public static boolean isActiveRunConfiguration(Project project,
                                                 RunConfiguration runConfiguration) {
    String activeName = getActiveName(project);
    if (activeName.equals(runConfiguration.getName())) {
      return true;
    }
    return false;
  }

  public static void setActiveRunConfiguration(Project project,
                                               RunConfiguration runConfiguration) {
    setActiveName(project, runConfiguration.getName());
  }

  private static RunConfiguration getRunConfigurationByName(Project project,
                                                           String name,
                                                           boolean createTemp) {
    RunConfigurations runConfigurations = getInstance(project);
    HashStructure runConfigurationDefinitions =
      runConfigurations.getRunConfigurationDefinitions();
    HashStructure runConfigurationHashStructure =
      runConfigurationDefinitions.getHashStructure(name);
    if (runConfigurationHashStructure == null) {
      if (createTemp) {
        // No configuration defined with the specified name yet, which is ok to
        // the caller, so pass a temporary RunConfiguration with some defaults
        // back to the caller.
        runConfigurationHashStructure = HashStructure.newInstance();
      } else {
        return null;
      }
    }
    return
      new RunConfiguration(runConfigurationHashStructure);
  }

  public static RunConfiguration getRunConfigurationByName(Project project,
                                                           String name) {
    return getRunConfigurationByName(project, name, false);
  }

  public static RunConfiguration getActiveRunConfiguration(Project project) {
    String name = getActiveName(project);
    // This never returns null for a missing definition. It falls back to a temporary
    // configuration.
    return getRunConfigurationByName(project, name, true);
  }

  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      // A missing class is rethrown as an Error rather than a checked exception, so the static
      // initializer and migrate need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
