package oracle.jdevimpl.deploy;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.deploy.common.CdaSettings;
import oracle.jdeveloper.deploy.common.SelectedArchives;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.config.JProjectPaths;

/**
 * Helpers used to perform deployments in response to user actions.
 */
public final class CommonHandler {

  /**
   * Creates and invokes a new dynamic deployer.
   * @param sequenceID The command id of the top-level action that is 
   * invoking the deployer.
   * @param project The project to deploy
   * @param selectedDeploymentObject The Node of the deployment profile
   * to deploy.
   * @param dsh A shell based on user selections.
   * @param async If {@code true}, a dynamic deployment is performed
   * asynchronously.
   */
  static void deploy(String sequenceID,
                     Project project, 
                     Node selectedDeploymentObject,
                     DeployShell dsh,
                     boolean async) {

    // Every caller-facing deployment goes through the overload below, which always wraps the
    // deployer in a FinalDeployer.
    DynamicDeployer deployer = new DynamicDeployer(sequenceID, project, selectedDeploymentObject);
    deploy(deployer, dsh, async);
  }

  /**
   * Wraps the given Deployer in a FinalDeployer and runs it.
   * 
   * @param deployer The Deployer implementation whose {@code deploy()}
   * method is to be called.
   * @param dsh The deployment shell that provides user inputs gathered
   * prior to the deployment.
   * @param async If {@code true}, the deployment is performed
   * asynchronously.
   */
  static void deploy(Deployer deployer, DeployShell dsh, boolean async) {
    FinalDeployer finalDeployer = new FinalDeployer(deployer);
    // The asynchronous path still runs the same FinalDeployer, just handed to an AsyncDeployer.
    if (async) {
      new AsyncDeployer(finalDeployer).deploy(dsh);
    } else {
      finalDeployer.deploy(dsh);
    }
  } 
  
  public static ClassDependencyAnalyzer newCDA(Project project, CdaSettings cdaSettings) {
    return newCDA(project, cdaSettings, false);
  }
  /**
   * Returns a ClassDependencyAnalyzer that can be used to discover class 
   * dependencies based on the given CDA settings.
   * @param cdaSettings The CDA user settings to apply to the analyzer.
   * @param includeJspsDir If {@code true}, the .jsps, .tags and .dtags
   * directories are included on the class path while performing the
   * dependency search.
   * @return Returns a ClassDependencyAnalyzer that can be used to discover
   * class dependencies. 
   */
  public static ClassDependencyAnalyzer newCDA(Project project, 
                                               CdaSettings cdaSettings, 
                                               boolean includeJspsDir) {
    //
    // the original class path is the starting point upon which
    // we will explore: the project output directory and the
    // additional class path of the project.
    //
    URLPath classPath = new URLPath();
    // Order matters on the class path: output directory first, then the optional JSP and tag
    // directories, then the additional class path, then the selected archives.
    URL outputDir = JavaProject.getInstance(project).getOutputDirectory();
    classPath.add(outputDir);
    if (includeJspsDir) {
      classPath.add(URLFactory.newDirURL(outputDir, ".jsps")); // NOTRANS
      classPath.add(URLFactory.newDirURL(outputDir, ".tags")); // NOTRANS
      classPath.add(URLFactory.newDirURL(outputDir, ".dtags")); // NOTRANS
    }
    classPath.add(JProjectPaths.getInstance(project).getAdditionalClassPath());

    // add archives explicitly listed under the Selected Archives option 
    // set when its selection mode is 2.
    //
    SelectedArchives sa = cdaSettings.getSelectedArchives();
    int selectionMode = sa.getSelectionMode();
    // Selected archives are added only in mode 2; any other mode adds none.
    if (selectionMode == 2) {
      classPath.add(sa.getArchives());
    }

    //
    // the library path is the JDK plus anything on the project libraries
    // that does not already show up on the class path.
    //
    URLPath libPath = new URLPath();
    JProjectLibraries jLibs = JProjectLibraries.getInstance(project);

    //
    // start by adding the JDK libraries, which presumably can be 
    // skipped during dependency analysis.
    // 
    JDK jdkDef = jLibs.getJDK();
    if (jdkDef != null) {
      // JDK entries are added without checking the class path, unlike the library entries below.
      libPath.add(jdkDef.getClassPath());
    }

    //
    // add other defined JProjectLibraries to the libPath:
    //
    JLibrary[] libs = jLibs.getLibraries();
    if (libs != null) {
      for (int i = 0, n = libs.length; i < n; i++) {
        JLibrary libDef = libs[i];
        // Null libraries and libraries without a class path are skipped rather than failing.
        if (libDef != null) {
          URLPath libCp = libDef.getClassPath();
          if (libCp != null) {
            Iterator libCpIter = libCp.iterator();
            while (libCpIter.hasNext()) {
              URL url = (URL) libCpIter.next();
              // Library entries are checked against classPath only, so a URL already on the class
              // path is not also treated as a library.
              if (!classPath.contains(url)) {
                libPath.add(url);
              }
            }
          }
        }
      }
    }

    // obtain the source path:
    //
    PathsConfiguration pathConfig = PathsConfiguration.getInstance(project);
    URLPath sourcePath = pathConfig.getSourcePath();

    ClassDependencyAnalyzer cda = 
      new ClassDependencyAnalyzer(classPath, libPath, sourcePath);
    
    //
    // set up the filters:
    //
    cda.setBeforeFilters(cdaSettings.getBeforeFilters());
    cda.setDuringFilters(cdaSettings.getDuringFilters());
    cda.setAfterFilters(cdaSettings.getAfterFilters());
    
    return cda;
  }
    
  static void invokeCommand(String commandID, Context context) {
    Command cmd = CommandProcessor.createCommand(commandID, context);
    // An unknown command id gives no command, and nothing happens. Exceptions from the invocation
    // are printed and not rethrown.
    if (cmd != null) {
      try {
        CommandProcessor cmdProcessor = CommandProcessor.getInstance();
        cmdProcessor.invoke(cmd);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  //- private -

  private CommonHandler() {}
}
