package oracle.jdevimpl.deploy;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.gallery.GalleryManager;
import oracle.ide.gallery.ObjectGallery;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.util.ResourceUtils;
import oracle.ide.util.SwingWorker;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.deploy.dt.DeployMenuItem;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdevimpl.deploy.res.DtArb;

/**
 * DeployMainMenu - deploy main menu manager. This menu builds the deployment
 * profile menu dynamically by examing the profiles in the project and 
 * then adding them as actions in the deploy submenu. There is a default 
 * menu item to launch the deployment from gallery dialog.
*/
final class DeployMainMenu implements MenuListener, Controller
{
    // the deploy submenu is managed here
    private final JMenu _deployMenu;
    // new deployment profile menu item
    private final DeployMenuItem _deployProject;
    // find profiles and put them in submenu *asynchronously*
    private Worker _worker; // worker in charge of finding files
    private static final String GALLERY_CATEGORY_KEY   = 
            "Deployment Profiles";
    private static final String DEPLOY_NODE_KEY    = "deployNode";
    private static final String ACTION_NEW_DEPLOYMENT_PROFILE   =
            "Deployment.newDeploymentProfile";
    private static final String ACTION_DEPLOY_PREFIX   =
            "Deployment.main";
    // help manage the order of the menu
    private static final float SECTION_ONE = 1f;
    private static final float SECTION_TWO = 2f;

    /**
     * Creates deploy menu and the new deployment profile menu item.
     */
    DeployMainMenu()
    {
        // Without a main window no menu is built and the fields stay null; handleEvent reads a
        // null _deployProject as "no UI running" and handles nothing.
        if(Ide.getMainWindow() != null)
        {
        Menubar menuMgr = Ide.getMenubar();
        _deployMenu =
                menuMgr.createSubMenu
                    (DtArb.getString(DtArb.DEPLOY_SUBMENU),
                     DtArb.getInteger(DtArb.DEPLOY_SUBMENU_MNEMONIC), 
                     JDeveloperMenuConstants.WEIGHT_RUN_DEPLOY);
        // The listener rebuilds the submenu each time it opens and cancels the rebuild when it
        // closes.
        _deployMenu.addMenuListener(this);
        menuMgr.add(_deployMenu,
                MenuManager.getJMenu("Run"),
                JDeveloperMenuConstants.SECTION_RUN_PROJECT_TOOLS);
                      
        // set up standard new deployment profile menuitems
        this._deployProject = 
            new DeployMenuItem(ACTION_NEW_DEPLOYMENT_PROFILE, 
                         DtArb.getString(DtArb.NEW_DEPLOYMENT_PROFILE), 
                         this);

        }
        else // no UI running
        {
            this._deployMenu = null;
            this._deployProject = null;
            this._worker = null;
        }
    }
  
    /**
     * Handle action event.
     * @param action
     * @param context
     * @return true, if handled
     */
    public boolean handleEvent(final IdeAction action,
                               final Context context)
    {
        // A null item means no UI is running, so no action is handled and false is returned.
        if(this._deployProject != null) // UI running
        {
        int cmdID = action.getCommandId();       
        
        // The new-profile item opens the gallery at the deployment profiles category.
        if(cmdID == this._deployProject.id)
        {
            launchGallery(context, GALLERY_CATEGORY_KEY);
            return true;
        }
         
        // Profile items carry their profile node under DEPLOY_NODE_KEY, put there in
        // Worker.finished().
        if(action.getValue(DEPLOY_NODE_KEY) != null)
        {
            Node node = (Node)action.getValue(DEPLOY_NODE_KEY);
            // The deployment runs with a context whose node and element are both the chosen
            // profile node.
            Context actionContext = new Context(context);
            actionContext.setNode(node);
            actionContext.setElement(node);
            Deployment.deploy(actionContext);
            return true;
        }
        }
        return false;
    }
    
    /**
     * Updates state of actions based on context
     * @param action
     * @param context
     * @return true, if the action is handled by this controller
     */ 
    public boolean update(final IdeAction action,
                          final Context context)
    {
        // the _deployProject action should only be enabled with a project 
        // in context.
        if((action != this._deployProject.action))
        {
            // verify that the action is for a dynamic project
            String cmd = action.getCommand();
            // Besides the new-profile action, only the per-profile actions are updated here; their
            // commands start with ACTION_DEPLOY_PREFIX. Any other action returns false and is left
            // to other controllers.
            if (cmd == null || !cmd.startsWith(ACTION_DEPLOY_PREFIX))
            {
                return false;
            }
            
        }
                    
        // Both the new-profile item and every profile item are enabled only while the context has
        // a project.
        boolean contextHasProject = context.getProject() != null;
        action.setEnabled(contextHasProject);
        
        // done 
        return true;
    }
   
    /**
     * Menu canceled. Worker stopped.
     * @param e
     */
    public void menuCanceled(MenuEvent e)
    {
        // Sets the worker's cancel flag, so finished() leaves the menu alone.
        cancelRebuildDeploySubmenu();
    }
    
    
    /**
     * Tells worker to stop.
     * @param e
     */
    public void menuDeselected(MenuEvent e)
    {
        // Closing the menu stops the scan so it does not refill a menu that is no longer shown.
        cancelRebuildDeploySubmenu();
    }
    
    /**
     * Schedules worker to find project profiles and fill menu.
     * @param e
     */
    public void menuSelected(MenuEvent e)
    {
        // Rebuilt on every opening, so profiles added or removed since the last opening appear.
        scheduleRebuildDeploySubmenu();
    }       

    
    // launch gallery with specified gallery master page
    private static void launchGallery(Context context,
                                         String category)
    {
        GalleryManager gm = GalleryManager.getGalleryManager();
        if(gm != null)
        {
            ObjectGallery gallery = gm.getGallery();
            if(gallery != null)
            {
                gallery.runDialog(context, category, null);
            }
        }
    }

    // cancel worker
    private void cancelRebuildDeploySubmenu()
    {
        if (this._worker != null)
        {
            this._worker.cancel();
        }
    }
                
    // Create a disabled loading item temporarily and make 
    // a SwingWorker that will return an ArrayList of profile nodes. 
    // When done, create an action for each deploy node.
    private void scheduleRebuildDeploySubmenu()
    {
        // Old items are dropped; a disabled loading item holds section one until the worker
        // finishes.
        this._deployMenu.removeAll();
        Menubar menuMgr = Ide.getMenubar();
        
        final JMenuItem loadingItem = 
            new JMenuItem(DtArb.getString(DtArb.SEARCHING_FOR_DEPLOYMENT_PROFILES));
        loadingItem.setEnabled(false);
        menuMgr.add(loadingItem,
                    this._deployMenu,
                    SECTION_ONE);
        
        // add new... item
        menuMgr.add(this._deployProject.menuItem,
                        this._deployMenu,
                               SECTION_TWO);
        // Refreshes the enabled state of the new-profile action with a fresh IDE context on the
        // Swing thread.
        update(this._deployProject.action, Context.newIdeContext());
        // A new worker is made for every opening; the previous one was cancelled on deselect.
        this._worker = new Worker();
        this._worker.start();        
    }
    
    private final class Worker extends SwingWorker {
        // support cancellation 
        private volatile boolean _canceled;
            

        void cancel()
        {
            this._canceled = true;
        }
        
        // return array of deployment profile nodes
        public Object construct() 
        {
            ArrayList deploymentProfiles = new ArrayList();
            Context context = Context.newIdeContext();                                             
            Project project = context.getProject();
            if(project != null)
            {
                URLFilter profileFilter = Deployment.getDeploymentProfileURLFilter();
                
                Iterator iter = 
                        ProjectContent.getInstance(project).
                            getAllContents().urlIterator("", null);
                // The volatile flag is rechecked for every URL, so a cancel from the Swing thread
                // stops the scan early.
                while(!this._canceled && iter.hasNext())
                {
                    URL url = (URL)iter.next();
                        // Only URLs the profile filter accepts become nodes; others are skipped.
                        if(profileFilter.accept(url))
                        {
                            Node node = null;
                            try
                            {
                            node = 
                            NodeFactory.findOrCreate
                                    (url);
                            }
                            catch(Exception e)
                            {                                
                                    // A profile that fails to load is printed and skipped; the
                                    // scan goes on with the next URL.
                                    e.printStackTrace();
                            }
                            if( node != null)
                            deploymentProfiles.add(node);
                        }
                }
            }
            // A cancelled scan returns an empty list, never a partial one.
            if (this._canceled)
            {
                deploymentProfiles.clear();
            }
            return deploymentProfiles;
        }
        
        // produce the menu on the swing thread
        public void finished() 
        {
            // When cancelled, the menu is left as it is; only the worker reference is cleared.
            if(!this._canceled)
            {
            // get rid of the loading item
            _deployMenu.removeAll();
            Menubar menuMgr = Ide.getMenubar();
            
            // add new... item
            menuMgr.add(_deployProject.menuItem,
                            _deployMenu,                            
                                 SECTION_TWO);
            
            // menuNum counts the profiles added and becomes the action command suffix, e.g. the
            // third profile gets "Deployment.main3", which update() matches by its prefix.
            int menuNum = 0;
            // add any deployment profiles
            ArrayList deploymentProfiles =
                    (ArrayList) get();                                                       
            Iterator deploymentProfileIter = deploymentProfiles.iterator();
            Node deploymentProfileNode;

            while(deploymentProfileIter.hasNext())
            {
                // track profile number for shortcuts                                
                menuNum++;                                    
                                    
                deploymentProfileNode = 
                        (Node)deploymentProfileIter.next();

                URL deploymentProfileURL = deploymentProfileNode.getURL();
                                                
                String profileName =
                    URLFileSystem.getFileName(deploymentProfileURL);
                
                // add mnemonic shortcuts if appropriate
                boolean addNum = (menuNum <= 9 );  

                String menuName = profileName;                 
                // Only the first nine profiles get a digit prefix; the tenth and later show the
                // plain file name.
                if(addNum)
                {
                    // The digit is passed with a leading "&", e.g. "&3", and goes on in menuName
                    // to resButton below.
                    menuName = DtArb.format(DtArb.NUMERIC_MNEMONIC_FOLLOWED_BY_DEPLOYMENT_PROFILE_NAME, 
                                            "&"+ new Integer(menuNum) , 
                                            menuName);                    
                }
                 
                // set icon for the profile
                DeployMenuItem dmi = 
                    new DeployMenuItem(ACTION_DEPLOY_PREFIX + menuNum,
                                       menuName, DeployMainMenu.this);
                        
                    dmi.menuItem.setIcon
                            (deploymentProfileNode.getIcon());

                    ResourceUtils.resButton(dmi.menuItem, menuName);
                    
                    // handleEvent reads this node back to deploy the chosen profile.
                    dmi.action.putValue(DEPLOY_NODE_KEY, deploymentProfileNode);

                    menuMgr.add(dmi.menuItem,
                                _deployMenu,
                                SECTION_ONE);

            }
            
            // no profiles present, add message
            if (menuNum == 0)
            {
                // With no profiles, a disabled message takes section one in place of the loading
                // item.
                JMenuItem loadingItem = 
                    new JMenuItem(DtArb.getString(DtArb.NO_DEPLOYMENT_PROFILES));
                loadingItem.setEnabled(false);
                menuMgr.add(loadingItem,
                            _deployMenu,
                            SECTION_ONE);
            }
            // Items were added by section; sorting the container orders them before the popup is
            // repacked.
            menuMgr.sortContainer(_deployMenu);
            // Repacks the popup, which may already be showing, to fit the new items.
            _deployMenu.getPopupMenu().pack();
            }
            // Cleared on both paths while still the current worker, so a later cancel has no
            // finished worker to act on.
            if (_worker == this)
            {
                _worker = null;
            }
        }
                        
    }
}
