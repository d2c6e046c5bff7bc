/*
 * Builds a new web project from a gallery wizard. invoke adds pages to a ProjectWizardLauncher
 * (welcome, location, web app, document, finish) and runs it. If a project comes back, it makes
 * that project active and copies the context root and web app name from the launcher into the J2EE
 * settings. It then adds the JSP runtime library and a JSP/HTML technology scope, commits the web
 * app panel, creates or reuses a WAR deployment profile, and may chain into the JSP wizard. The
 * launcher is the key/value store shared by the pages and the code after runWizard. Classes loaded
 * by name are cached in static fields that every instance shares.
 */
package oracle.jdevimpl.wizard.project;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.GalleryArb;
import oracle.ide.resource.IdeIcons;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.JspWizard;
import oracle.jdevimpl.webapp.jsp.wizards.panels.NewWebAppTraversablePanelUtils;

public class NewWebModuleWizard extends Wizard {
  private Icon _icon;
  /**
   * Filled on first use by _createDeploymentProfile; it is static, so one load serves all wizard
   * instances.
   */
  private static Class warProfileClass;
  private static Class newWebAppTraversablePanelClass;

  public String getShortLabel() {
    return GalleryArb.getString(30);
  }

  private String getTitle() {
    return WizardsArb.getString(179);
  }

  public String getLongLabel() {
    return GalleryArb.getString(31);
  }

  public boolean isAvailable(Context context) {
    // Needs an open workspace; a null context also yields false.
    return context != null && context.getWorkspace() != null;
  }

  public Icon getIcon() {
    if (_icon == null) {
      _icon = IdeIcons.getIcon(5);
    }

    return _icon;
  }

  /**
   * Returns true only when the wizard produced a project; a failed deployment profile is printed
   * but does not change the result.
   */
  public boolean invoke(Context context) {
    boolean result = false;
    ProjectWizardLauncher launcher = new
      ProjectWizardLauncher(context,
                            getTitle());
    launcher.addWelcomePage(WizardsArb.getString(186),WizardsArb.getString(187),"oracle.jdevimpl.wizard.project.NewWebModuleWizard","f1_projwebmodwelcome_html");
    launcher.addPage("oracle.jdevimpl.wizard.project.ProjectLocationPanel","f1_projwebmodloc_html");

        // add the webapp traversable panel 
    
    Class panelClass = newWebAppTraversablePanelClass;
    // The panel class is loaded by name once and then cached; loadClass turns a missing class into
    // NoClassDefFoundError, which escapes invoke.
    if(panelClass == null) {
         panelClass = loadClass
                      ("oracle.jdevimpl.webapp.jsp.wizards.panels.NewWebAppTraversablePanel");
         newWebAppTraversablePanelClass = panelClass;
    }
    launcher.addPage(panelClass.getName(), 
                     "f1_projwebmodwebapp_html", JspArb.getString(JspArb.NEW_WEB_APP_PANEL_TITLE));

    
    launcher.addPage("oracle.jdevimpl.wizard.project.NewWebModulePanel","f1_projwebmoddoc_html");
    launcher.addFinishPage("oracle.jdevimpl.wizard.project.DefaultFinishPage","f1_projwebmodfinish_html", WizardsArb.getString(10));


    // Runs only after every page has been registered on the launcher.
    NewWebAppTraversablePanelUtils.initPanel(launcher);

    launcher.setShowStepNumber(true);
    // A null result means no project was made, so invoke skips all project setup and returns
    // false.
    Project proj = launcher.runWizard();

    if (proj != null) {
     
      Ide.setActiveProject(proj);

      //set the J2EE context root in project settings
      J2eeSettings j2ee = J2eeSettings.getInstance(proj);
      // These keys are filled by the wizard pages; a null value is passed to the setter as is.
      String contextRoot = (String) launcher.get
                                       ("CONTEXT_ROOT");
      j2ee.setJ2eeWebContextRoot(contextRoot);
      String webAppName = (String) launcher.get
                                     ("WEBAPPNAME");
      j2ee.setJ2eeWebAppName(webAppName);
    
      result = true;
      // add the JSP runtime library and the JSP/HTML technology scope

      JProjectLibraries.getInstance(proj).addLibrary("JSP Runtime");
      TechnologyScope scope = new TechnologyScope();
      scope.setTechnologyKeys(new String[]{"JSP", "HTML"});
    
      TechnologyScopeConfiguration.getInstance(proj).setTechnologyScope(scope);

    
      NewWebAppTraversablePanelUtils.commitPanel(launcher, proj);

      // A copy of the caller's context carries the new project, so setProject does not alter the
      // caller's object.
      Context ctx = new Context(context);
      ctx.setProject(proj);
      try {
        // With warName "webapp", a project file /work/app/app.jpr gives
        // /work/app/deploy/webapp.deploy and /work/app/deploy/webapp.war.
        _createDeploymentProfile(ctx, proj, "webapp");
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      
      // Any non-null value starts the JSP wizard, even Boolean.FALSE.
      if (launcher.get("ADD_JSP") != null) {
       
        JspWizard jspWizard = new JspWizard();
        jspWizard.invoke(ctx);
      }

    }

    return result;
  }


  /**
   * Reuses warName.deploy if it exists, otherwise creates a new WarProfile there. Both URLs come
   * from the project file's parent directory plus "deploy/" + warName, with ".deploy" for the
   * profile and ".war" for the archive.
   */
  private WarProfile _createDeploymentProfile (Context context,
        Project project, String warName) throws Exception
  {
    Node node = null;
    //reuse an existing deployment profile if there is one
    URL parentDir = URLFileSystem.getParent (project.getURL());
    URL _warFileURL =
        URLFactory.newURL (parentDir, "deploy/"+warName+".deploy");
    URL _jarFileTarget =
          URLFactory.newURL (parentDir, "deploy/"+warName+".war");
   
    // An existing profile file is added to the project's resources rather than created again.
    if(URLFileSystem.exists(_warFileURL) ){
      
      node = NodeFactory.findOrCreate(_warFileURL);
      if(node != null){
        project.add(node, "oracle.ide.model.ResourcePaths/resourcesContentSet");
      }
    }
    Deployment.processLoad();
    
    if(node == null){
      Class profileClass = warProfileClass;
      if(profileClass == null) { 
    profileClass = loadClass
                       ("oracle.jdeveloper.deploy.war.WarProfile");
        warProfileClass = profileClass;
      }
      node =
            Deployment.newDeploymentProfile (profileClass,
                                          _warFileURL, context);
      
      project.add(node, "oracle.ide.model.ResourcePaths/resourcesContentSet");
    }
    // For a reused profile, the node's data must be a WarProfile or the cast throws; invoke
    // catches and prints that.
    WarProfile warProfileNode = (WarProfile) node.getData();
    // The archive URL is reset and saved even on a reused profile, so it always points at
    // deploy/<warName>.war.
    warProfileNode.setJarURL (_jarFileTarget);
    node.save();
    return warProfileNode;
  }

  /**
   * Wraps the checked ClassNotFoundException in an Error, so callers need no throws clause;
   * invoke's catch of Exception does not stop it.
   */
  static Class loadClass(String className) {
    try {
    return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
