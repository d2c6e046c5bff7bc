package oracle.jdeveloper.compiler.ant;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Utility class that is used to access the information that allows a Jdev
 * Project to be built using Ant Tasks.
 */
public class AntConfiguration
  extends HashStructureAdapter {
  
  /**
   * Private so that instances only come from getAntConfiguration, which always wraps the structure
   * stored under DATA_KEY.
   */
  private AntConfiguration(HashStructure hash){
    super(hash);
  }
  
  /**
   * The DATA_KEY sub-structure is created in the project properties on first call, so this never
   * returns an unbacked wrapper. Setters write straight into those properties.
   */
  public static AntConfiguration getAntConfiguration(PropertyStorage propertyData){
    HashStructure projectProperties = propertyData.getProperties();
    HashStructure hash = projectProperties.getOrCreateHashStructure(DATA_KEY);
    return new AntConfiguration(hash);
  }

  /**
   * Gets the file containing the Ant project element for this Jdev Project.
   */
  public URL getProjectBuildfile(){
    return _hash.getURL(PROJECT_BUILDFILE);
  }

  /**
   * Sets the file containing the Ant project element for this Jdev Project.
   */
  public void setProjectBuildfile(URL projectBuildfile){
    _hash.putURL(PROJECT_BUILDFILE, projectBuildfile, true);
  }

  /**
   * Get the Ant target in the buildfile that can be used for a "make".
   */
  public String getMakeTarget(){
    return _hash.getString(MAKE_TARGET);
  }

  /**
   * Set the Ant target in the buildfile that can be used for a "make".
   */
  public void setMakeTarget(String makeTarget){
    _hash.putString(MAKE_TARGET, makeTarget, true);
  }

  /**
   * Get the Ant target in the buildfile that can be used for a "rebuild".
   */
  public String getRebuildTarget(){
    return _hash.getString(REBUILD_TARGET);
  }

  /**
   * Set the Ant target in the buildfile that can be used for a "rebuild".
   */
  public void setRebuildTarget(String rebuildTarget){
    _hash.putString(REBUILD_TARGET, rebuildTarget, true);
  }

  /**
   * Get the arguments that need to be passed into Ant.
   */
  public String getArguments(){
    return _hash.getString(ARGUMENTS);
  }

  /**
   * Set the arguments that need to be passed into Ant.
   */
  public void setArguments(String arguments){
    _hash.putString(ARGUMENTS, arguments, true);
  }

  /**
   * Get the flag to show the Ant output log window. Default is true.
   */
  public boolean isShowOutput(){
    // With no stored value the default is true, so output is shown unless it was turned off.
    return _hash.getBoolean(SHOW_OUTPUT, true);
  }

  /**
   * Set the flag to show the Ant output log window.
   */
  public void setShowOutput(boolean showOutput){
    _hash.putBoolean(SHOW_OUTPUT, showOutput);
  }

  /**
   * Get a copy of the target list of the particular buildfile.
   */
  public List getTargetList(){
    // The result is a fresh list, empty when nothing is stored. Changing it does not change the
    // stored targets; pass it to setTargetList to keep changes.
    ListStructure list = _hash.getListStructure(TARGET_LIST);
    List copy = new ArrayList();
    if (list != null)
      copy.addAll(list);
    return copy;
  }

  /**
   * Set the target list of the particular buildfile; null removes it.
   */
  public void setTargetList(List targets){
    if (targets == null){
      // Removing the key, rather than storing an empty list, returns the project to its unset
      // state.
      _hash.remove(TARGET_LIST);
    }
    else {
      ListStructure list = _hash.getOrCreateListStructure(TARGET_LIST);
      list.mirror(targets);
    }
  }

  /**
   * Reading through getAntConfiguration stores an empty structure under DATA_KEY if the project
   * had none. A null project gives false.
   */
  public static boolean hasBuildfile(Project project) {
    boolean hasBuildfile = false;
    if (project != null && project instanceof Project){
      AntConfiguration ac = getAntConfiguration(project);
      hasBuildfile = ac != null && ac.getProjectBuildfile() != null;
    }
    return hasBuildfile;
  }

  /**
   * Turns the checked exception into an Error so this can be called from the static initializer.
   */
  static Class classForName(String s){
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * This is the class's own fully qualified name. The string passed to classForName must match it,
   * or loading this class fails.
   */
  public static final String DATA_KEY;

  private static Class antConfigurationClass;

  static {
    Class c = antConfigurationClass;
    if (c == null)
      antConfigurationClass = c = classForName("oracle.jdeveloper.compiler.ant.AntConfiguration");
    DATA_KEY = c.getName();
  }

  /**
   * These keys name values saved in project properties, so renaming one loses values already saved
   * under the old name.
   */
  public static final String PROJECT_BUILDFILE = "projectBuildfile";
  public static final String MAKE_TARGET = "makeTarget";
  public static final String REBUILD_TARGET = "rebuildTarget";
  public static final String ARGUMENTS = "arguments";
  public static final String SHOW_OUTPUT = "showOutput";
  public static final String TARGET_LIST = "targetList";
}
