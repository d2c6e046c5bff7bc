package oracle.jdevimpl.wizard.project;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.resource.GalleryArb;
import oracle.ide.resource.IdeArb;
import oracle.ide.resource.IdeIcons;
import oracle.ide.wizard.Wizard;
import oracle.ideri.importexport.ImportWizard;
import oracle.jdeveloper.jsp.utils.WARUtil;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JProjectLibraryList;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.resource.ModelArb;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

/**
 * Either creates a new project from a WAR file or, when a project is selected, imports a WAR into
 * it.
 */
public class ImportWebModuleWizard extends Wizard implements ImportWizard
{
    /**
     * Create a new instance of the web module import wizard.
     */
    public ImportWebModuleWizard()
    {
    }
    
    public String getShortLabel() 
    {
        return GalleryArb.getString(36);
    }

    private String getTitle()
    {
        return WizardsArb.getString(276);
    }
    
    public String  getLongLabel()
    {
        return GalleryArb.getString(37);
    }
     
    public boolean isAvailable(Context context)
    {
        return (context != null && context.getWorkspace() != null);
    }

    public Icon getIcon() 
    {
        if (_icon == null)
        {
            // Loaded on first use and then cached in _icon.
            _icon = IdeIcons.getIcon(5);
        }
        return _icon;
    }

    private Icon _icon;
   
    ////////////////////////////////////////////////////////////////

    /// CONSTANTS
    public static final String URL_LIST_KEY = "URL_LIST";
    
    /**
     * Invoke the wizard.
     * @return boolean - true if project imported, false otherwise
     * @param context Context
     */

    public boolean invoke(Context context)
    {
        boolean result = false;
 
        // create the wizard
        ProjectWizardLauncher launcher = new ProjectWizardLauncher(context, getTitle());

        // welcome page
        launcher.addWelcomePage(WizardsArb.getString(277), 
                                WizardsArb.getString(278), 
                                "oracle.jdevimpl.wizard.project.ImportWebModuleWizard",
                                "f1_idewnewprojwarwelcome_html");

        // setup the project location panel.
        launcher.addPage("oracle.jdevimpl.wizard.project.ProjectLocationPanel",
                         "f1_idewnewprojwarlocation_html");

        // War panel
        launcher.addPage("oracle.jdevimpl.wizard.project.ImportWebModulePanel", "f1_idewnewprojwarlocationwar_html");

        // finish page.
        launcher.addFinishPage("f1_idewnewprojwarsummary_html");
        launcher.setShowStepNumber(true);

        // run the wizard
        Project project = launcher.runWizard();
        // null means the wizard was cancelled; no WAR is expanded and no files are added.
        if (project != null)
        {
            // Retrieve the source and destination dir
            URL rootURL = (URL)launcher.get("ROOT_URL");
            URL warLocation = (URL)launcher.get("WAR_LOCATION");
    
            // Expand the WAR into the project root.
            ArrayList list = null;
            try 
            {
                // Expands the WAR at warLocation under rootURL. Each element of the returned list
                // is used as a file URL.
                list = WARUtil.expand(rootURL,warLocation);
            } 
            catch (Exception ex) 
            {
                JOptionPane.showMessageDialog(Ide.getMainWindow(),
                           IdeArb.format(290, URLFileSystem.getPlatformPathName(warLocation)),
                           IdeArb.getString(291), JOptionPane.ERROR_MESSAGE);
                list = null;
            }
            // add files to the project.
            if (list != null)
            {
                addFilesToProject(project,list);
            }
            
            // result becomes true once the project exists, whatever addFilesToProject returns.
            result = true;

            // add project libraries
            JProjectUtil.addLibraries(project, new String[] { "JSP Runtime" });

        }

        return result;
    }

 
    /**
     * Puts .jar and .zip files on the WEB-INF library class path and every other file into the
     * project. list must not be null.
     */
    public boolean addFilesToProject(Project project, ArrayList list)
    {
        Node node = null;
        Iterator iter = list.iterator();
        ArrayList nodeList = new ArrayList();
        ArrayList archiveList = new ArrayList();
  
        while (iter.hasNext())
        {
            URL url = (URL)iter.next();
            try
            {
                // find or create the node for the file
                node = NodeFactory.findOrCreate(url);
                // Only nodes created by findOrCreate are marked dirty; existing nodes are left as
                // they are.
                if (node.isNew())
                {
                    node.markDirty(true);
                }
                
                // archives go on the library class path, other files
                // into the project.
                String suffix = URLFileSystem.getSuffix(url);
                // Compared with String.equals, so the case must match what getSuffix returns. For
                // example, lib/a.jar becomes a library entry, while index.jsp becomes a project
                // node.
                if (suffix.equals(".jar") || suffix.equals(".zip"))
                {
                    // handle jars
                    archiveList.add(URLFactory.newJarURL(url,""));
                }
                else
                {
                    // general files
                    nodeList.add(node);
                }
            }
            catch(Exception e)
            {
               String fileName = URLFileSystem.getPlatformPathName(url);
               String msg = IdeArb.format(290, fileName);
               JOptionPane.showMessageDialog(Ide.getMainWindow(), msg,
                          IdeArb.getString(291),
                          JOptionPane.ERROR_MESSAGE);
               // Stops at the first failing URL. Nodes and archives collected up to that point are
               // neither added nor put on a library.
               return false;
            }
        }
        // All collected nodes are added in one call after the loop.
        JavaProject.getInstance(project).addToProject(nodeList, false);

        // Next add the project libraries for the web-inf directory
        createWebInfProjectLibrary(project,archiveList);
        // Only invokeImportWizard sets this flag, so the new-project path fires no children-added
        // message.
        if (_sendUpdateMessage)
        {
            UpdateMessage.fireChildrenAdded(project,nodeList);          
        }
        return true;
    }

    public String getImportWizardName(Context context)
    {
        return WizardsArb.getString(279);  
    }

    public Icon getImportWizardIcon(Context context)
    {
        return ModelArb.getIcon(ModelArb.WAR_FILE_ICON);
    }

    public String getImportWizardTooltipText(Context context)
    {
        // The tooltip follows the two paths of invokeImportWizard: a new project versus an import
        // into the selected one.
        if (context.getProject() == null)
        {
            return WizardsArb.getString(282);
        }
        else
        {
            return WizardsArb.getString(281);
        }
    }


    /**
     * Set to true by invokeImportWizard and never reset on this instance.
     */
    private boolean _sendUpdateMessage;

    /*
     * Without a selected project, runs the new-project import wizard;
     * otherwise imports the WAR into the selected project.
     */
    public boolean invokeImportWizard(Context context, String[] params)
    {

        // without a project, create one through the regular wizard.
        Project project = context.getProject();
        if (project == null)
        {
            // The params are handed to the new-project flow through the context before it runs.
            Wizard.setLegacyParams(context, params);
            return invoke(context);
        }

        // importing into an existing project notifies listeners of the added nodes
        _sendUpdateMessage = true;
        
        // create the wizard
        GenericWizardLauncher launcher = new ProjectWizardLauncher(context, WizardsArb.getString(280));

        // Add any parameters required by ProjectWizardLauncher as default items here
        launcher.put("ProjectURL",project.getURL());

        // welcome page
        launcher.addWelcomePage(WizardsArb.getString(283), 
                                WizardsArb.getString(284), 
                                "oracle.jdevimpl.wizard.project.ImportWebModuleWizard2",
                                "f1_idewimportwarwelcome_html");

        // war
        launcher.addPage("oracle.jdevimpl.wizard.project.ImportWebModulePanel", "f1_idewimportwarwarlocation_html");

        // finish page.
        launcher.addFinishPage("f1_idewimportwarsummary_html");
        launcher.setShowStepNumber(true);

        boolean result = false;
        
        // A false result means cancelled; the project is left unchanged.
        boolean ok = launcher.runGenericWizard();
        if (ok)
        {
            // Retrieve the source and destination dir
            URL rootURL = (URL)launcher.get("ROOT_URL");
            URL warLocation = (URL)launcher.get("WAR_LOCATION");
    
            // Expand the WAR into the project root.
            ArrayList list = null;
            try 
            {
                list = WARUtil.expand(rootURL,warLocation);
            } 
            catch (Exception ex) 
            {
                JOptionPane.showMessageDialog(Ide.getMainWindow(),
                           IdeArb.format(290, URLFileSystem.getPlatformPathName(warLocation)),
                           IdeArb.getString(291), JOptionPane.ERROR_MESSAGE);
                list = null;
            }
            // add files to the project.
            if (list == null || !addFilesToProject(project,list))
            {
                return false;
            }
    
            // Add the output directory to the WEB-INF library class path
            URL url = (URL)launcher.get("OutputDirectory");
            String libraryName = WizardsArb.getString(285);
            JProjectLibraryList projectLibraryList = JProjectLibraries.getInstance(project).getProjectLibraryList();
            // Finds the library by the same resource name (285) that createWebInfProjectLibrary
            // used when addFilesToProject ran just before.
            JLibrary library = projectLibraryList.findLibrary(libraryName);
            URLPath classPath = library.getClassPath();
            classPath.add(url);
            // The class path is written back explicitly after the output directory is appended.
            library.setClassPath(classPath);

            result = true;

            // add project libraries
            JProjectUtil.addLibraries(project, new String[] { "JSP Runtime" });
        }

        return result;
    }

    /**
     * Uses the same rule as isAvailable: a context with a workspace.
     */
    public boolean isAvailableAsImportWizard(Context context)
    {
        // same availability rules for this wizard as for the regular wizard.
        if (context != null && context.getWorkspace() != null)
            return true;
        else
            return false;
    }
    /**
     * Uses JProjectLibrary API to create the WEB-INF project library.
     *
     * @param archiveList ArrayList - list of URLs.
     */
    public static void createWebInfProjectLibrary(Project project, ArrayList archiveList)
    {
        String libraryName = WizardsArb.getString(285);
        JProjectLibraryList projectLibraryList = JProjectLibraries.getInstance(project).getProjectLibraryList();
        // When addLibrary returns null, no class path is set and nothing is added to the project.
        JLibrary lib = projectLibraryList.addLibrary(libraryName);

        if(lib != null)
        {
            URLPath path = new URLPath();
            Iterator iter = archiveList.iterator();
            while (iter.hasNext())
            {
                // Archives go onto the class path in list order.
                path.add((URL)iter.next());

            }
            // now set the classpath.
            lib.setClassPath(path);

            // add the libary identifier as the class path element.
            JProjectUtil.addLibraries(project, new Object[]{lib.getID()});
        }
        return;
    }

    
}
