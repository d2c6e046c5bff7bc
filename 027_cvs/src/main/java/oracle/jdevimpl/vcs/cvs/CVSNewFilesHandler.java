package oracle.jdevimpl.vcs.cvs;

import java.awt.EventQueue;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.NewWorkspaceCommand;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.vcs.spi.VCSFileEventSender;
import oracle.jdevimpl.vcs.cvs.control.CVSNewProjectPanel;
import oracle.jdevimpl.vcs.cvs.control.CVSSimpleChoiceDialog;
import oracle.jdevimpl.vcs.cvs.resource.CVSArb;
import oracle.jdevimpl.vcs.cvs.util.CVSAdminPropertyKey;

/**
 * Static helper for files that appear after a CVS checkout. It cannot be instantiated.
 */
public final class CVSNewFilesHandler implements CVSAdminPropertyKey
{
  private CVSNewFilesHandler()
  {
  }

	/**
	 * Opens new workspaces, or opens new projects and offers choices for new plain files. A
	 * workspace is created first if none is open.
	 */
	public static final void handleNewFiles( final Context context, final CVSNewFilesWatcher watcher, final URL checkoutDirectoryUrl, final String moduleName) throws Exception
  {
		// Listeners hear about the new regular files before any branch is taken, even when
		// workspaces are opened instead.
		VCSFileEventSender.fireFileStructureChanged( (URL[])watcher.getNewRegularURLs().toArray( new URL[0]));
		
		// When new workspaces are present simply open the workspaces.
		if ( watcher.hasNewWorkspaceURLs())
		{
			// New workspaces take precedence, and new projects and regular files are not opened in
			// this case.
			openWorkspaces( context, watcher.getNewWorkspaceURLs());
		}
		// When new projects or regular files are present proceed.
		else if ( watcher.hasNewProjectURLs() || watcher.hasNewRegularURLs())
		{
			// Determine the active workspace.
			Workspace workspace = null;
			if ( ( workspace = determineActiveWorkspace( context)) == null)
			{
				// When no workspace is open then create one and available projects will
        // be opened in the new workspace later.
				IdeUtil.invokeAfterRepaint( new Runnable()
                                    {
                                      public void run()
                                      {
                                        try
                                        {
                                          NewWorkspaceCommand.createEmptyWorkspace( context, createWorkspaceURL( checkoutDirectoryUrl, moduleName));
                                          Ide.getWorkspaces().setWorkDirectory( checkoutDirectoryUrl);
    																			
                                          handleNewFiles0( context, watcher, checkoutDirectoryUrl, moduleName);
                                        }
                                        catch (Exception anEx)
                                        {
                                          anEx.printStackTrace();
                                          JOptionPane.showMessageDialog( null, anEx.toString());
                                        }
                                      }
                                    } );
			}
			else
			{
				handleNewFiles0( context, watcher, checkoutDirectoryUrl, moduleName);
			}
		}
	}

	// Handle the new workspaces and project files. When new non-workspace and
  // non-project files are present then ask the user whether or not to
  // create projects or open the files in an editor.
	private static final void handleNewFiles0( final Context context, final CVSNewFilesWatcher watcher, final URL checkoutDirectoryUrl, final String moduleName) throws Exception
  {
    // Determine the active workspace.
    Workspace workspace = null;
    // The workspace is looked up again because this may run after a deferred workspace creation.
    // If none is open even then, nothing is done.
    if ( ( workspace = determineActiveWorkspace( context)) == null)
    {
      // When no workspace is open then the operation is cancelled.
      return;
    }
    
		// If the new files contain project files then open the projects
    // automatically.
		if ( watcher.hasNewProjectURLs())
		{
			openProjectsInWorkspace( context, workspace, watcher.getNewProjectURLs());
		}
		else
		{
      final Collection urls = watcher.getNewRegularURLs();

      // When only regular files are present then ask the user what
			// should be done.
      final List choices = new ArrayList();
      choices.add( CVSArb.getString( 228));
      choices.add( CVSArb.getString( 229));
      choices.add( CVSArb.getString( 230));
      choices.add( CVSArb.getString( 231));
      
      final Project project = determineActiveProject( context);
      if ( project != null)
      {
        final ContentSet set = ProjectContent.getInstance( project).getContentSet( PathsConfiguration.JAVA_CONTENT_SET_KEY);
        
        // When the new files can already be members of the active project
        // nothing has to be done.
        final URL url = getNewProjectDirectory( urls);
        // If the active project's Java content set already covers the new directory, no dialog is
        // shown.
        if ( set.canHaveMember( url))
        {
          return;
        }
      }
      
      // Without an active project the "add to project" choice is dropped. Its indexOf then returns
      // -1, so its branch below is never taken.
      if ( project == null)
      {
        // If there is no project selected then remove the corresponding
        // choice from the list.
        choices.remove( CVSArb.getString( 228));
      }
      
      final CVSSimpleChoiceDialog dialog = new CVSSimpleChoiceDialog(CVSArb.getString( 226),
                                    CVSArb.getString( 227),
                                    (String[]) choices.toArray( new String[0]),
                                    null);
      
      // Show the dialog and get the feedback of the user.
      if ( !dialog.show())
      {
        return;
      }
      
      // Add regular files to currently selected project.
			if ( choices.indexOf( CVSArb.getString( 228)) == dialog.getChoice())
			{
        final URL url = getNewProjectDirectory( urls);
        final ContentSet set = ProjectContent.getInstance( project).getContentSet( PathsConfiguration.JAVA_CONTENT_SET_KEY);
        
        set.getURLPath().add( url);

        // Tell model about the new files in the content set path.
        UpdateMessage.fireStructureChanged( project);
      }
      
			// Create a new project for the regular files.
			if ( choices.indexOf( CVSArb.getString( 229)) == dialog.getChoice())
			{
        final URL url = getNewProjectDirectory( urls);
        // A null result means no project URL was chosen, and nothing is created.
        final URL projectUrl = CVSNewProjectPanel.getProjectURL( url, convertToFileName( moduleName));
        
        // If no project URL was chosen then return without doing anything.
        if ( projectUrl == null)
        {
          return;
        }
        
        // Create empty project.
        final Project newProject = NewEmptyProjectCommand.createProjectInWorkspace( projectUrl, workspace);
        
        // Set the default content set to point to the directory containing
        // the added files and save the project.
        ContentSet set = ProjectContent.getInstance( newProject).getContentSet( PathsConfiguration.JAVA_CONTENT_SET_KEY);
        // Clearing the entries first leaves the checkout directory as the only path in the content
        // set.
        set.getURLPath().setEntries( new URL[] { });
        set.getURLPath().add( url);
        
        // The project is saved before the deferred open and refresh events run.
        newProject.save();
        
        // Refresh the navigator later.
        EventQueue.invokeLater( new Runnable()
                                {
                                  public void run()
                                  {
                                    UpdateMessage.fireStructureChanged( newProject);
                                  }
                                } );
        
        // Tell the model and the navigator about the new project.
        fireObjectOpened( newProject);
        selectNavigatorTNode( context, newProject);
      }
      
      // Opens the files in the text editor.
			if ( choices.indexOf( CVSArb.getString( 230)) == dialog.getChoice())
			{
        // Open them after the next repaint.
        IdeUtil.invokeAfterRepaint( new Runnable()
                                    {
                                      public void run()
                                      {
                                        for ( Iterator itr = urls.iterator(); itr.hasNext();)
                                        {
                                          final URL url = (URL)itr.next();
                                          final String suffix = URLFileSystem.getSuffix( url);
                                          
                                          // Skip project and workspace files.
                                          if ( !suffix.equals( ".jpr") && !suffix.equals( ".jws"))
                                          {
                                            try
                                            {
                                              // Each failure is swallowed so the remaining files
                                              // still open.
                                              EditorManager.getEditorManager().openDefaultEditorInFrame( url);
                                            }
                                            catch ( Exception anEx)
                                            { }
                                          }
                                        }
                                      }
                                    } );
      }
  	}
  }
  
	// Convert a module into a valid file name.
	private static final String convertToFileName( final String aModuleName)
	{
		// Both slash kinds become dashes, e.g. "a/b\c" becomes "a-b-c", so the module name can be
		// a single file name.
		return aModuleName.replace( '/', '-').replace( '\\', '-');
	}

	// Find a unique URL for a new workspace.
	private static final URL createWorkspaceURL( final URL aCheckoutDirectoryUrl, final String aModuleName)
	{
    final String name = convertToFileName( aModuleName);
		URL url = URLFactory.newURL( aCheckoutDirectoryUrl, name + ".jws");

    // Try to improve the name.
    for ( int id = 2; URLFileSystem.exists( url); id++)
    {
      url = URLFactory.newURL( aCheckoutDirectoryUrl, name + Integer.toString( id) + ".jws");
    }
    return url;
	}
	
	// Open all new workspaces. In addition to that also update the model and
  // refresh the navigator.
	private static final void openWorkspaces( final Context context, final Collection aWorkspaceUrls) throws IllegalAccessException, InstantiationException
	{
		// Open workspaces.
    final Workspaces workspaces = Ide.getWorkspaces();
    if ( workspaces == null)
    {
      return;
    }
    
    for ( Iterator itr = aWorkspaceUrls.iterator(); itr.hasNext();)
    {
      final Node workspace = NodeFactory.findOrCreate( (URL)itr.next());
      // Skips URLs that do not load as a Workspace, and workspaces that are already open.
      if ( workspace != null && workspace instanceof Workspace && ( !workspaces.containsChild( workspace)))
      {
        // Add the workspace.
        final Workspace optimizedWorkspace = (Workspace)workspace;
        workspaces.add( optimizedWorkspace);
        
        // Refresh the navigator later.
        EventQueue.invokeLater( new Runnable()
          {
            public final void run()
            {
              UpdateMessage.fireChildAdded( workspaces, optimizedWorkspace);
            }
          } );
        
        // Tell the navigator about the new workspace.
        fireObjectOpened( workspace);
        selectNavigatorTNode( context, workspace);
      }
    }
	}
	
	// Open the project in a specific workspace. Additionally the navigator
  // will be refreshed.
	private static final void openProjectsInWorkspace( final Context context, final Workspace workspace, final Collection aProjectUrls) throws IllegalAccessException, InstantiationException
	{
		// Open the projects in the given workspace.
    for ( Iterator itr = aProjectUrls.iterator(); itr.hasNext();)
    {
      final URL url = (URL)itr.next();
      
      // Uncache the node so the Node Factory loads it anew.
      NodeFactory.uncache( url);
      
      final Node n = NodeFactory.findOrCreate( url);
      // The containsChild check keeps a project from being added twice when it is already in the
      // workspace.
      if ( n != null && n instanceof Project && ( !workspace.containsChild( n)))
      {
        // Add project to the workspace.
        workspace.add( (Project)n, true);

        // Tell the navigator about the new project.
        fireObjectOpened( n);
        selectNavigatorTNode( context, n);
      }
    }
	}

  // Determine the top-most directory which contains new content.
	private static final URL getNewProjectDirectory( final Collection aUrls)
	{
    // An empty collection yields null, as does a first parent that is not under CVS.
    if ( aUrls.size() <= 0)
    {
      return null;
    }
    
    // Take one.
    URL url = (URL)aUrls.iterator().next();
    
    // Walk up the parents until a directory not under CVS is found or the
    // top-most directory is reached.
    URL newUrl = null;
		// Walks up from the parent of one sampled URL and keeps the last ancestor still under CVS.
		// For example, if /co/mod/src/A.java is sampled and /co/mod/src and /co/mod are under CVS
		// but /co is not, the result is /co/mod. It stays null when the immediate parent is not
		// under CVS.
		while ( ( url = URLFileSystem.getParent( url)) != null)
		{
			if ( !CVSUtil.isUnderCVS( url))
			{
				break;
			}
      
      newUrl = url;
    }
    return newUrl;
  }
  
	private static final Workspace determineActiveWorkspace( final Context context)
	{
		// Determine the workspace which should get the projects.
		Workspace workspace = context.getWorkspace();
		if ( workspace == null)
		{
			workspace = Ide.getActiveWorkspace();
		}
		// Check whether or not the same workspace is still present in the
		// navigator. When no workspace was determined then any workspace
    // in the navigator is used.
    final Workspaces ws = Ide.getWorkspaces();
    // Returns the chosen workspace only while it is still among the open workspaces. When none was
    // chosen, the first open workspace is used. A chosen workspace that is no longer open gives
    // null, with no fallback.
    for ( Iterator itr = ws.getChildren(); itr.hasNext();)
    {
      final Object o = itr.next();
      if ( o instanceof Workspace)
      {
        if ( workspace == null || o == workspace)
        {
          // Use the selected or any workspace in the navigator to add
          // the projects to.
          return (Workspace)o;
        }
      }
    }
    return null;
	}
  
  // Determine the active project.
  private static final Project determineActiveProject( final Context context)
  {
    // Falls back to the IDE's active project when the context has none; the result may still be
    // null.
    Project project = context.getProject();
    if ( project == null)
    {
      project = Ide.getActiveProject();
    }
    return project;
  }
  
  private static final void fireObjectOpened( final Subject aSubject)
  {
    // Deferred to the event dispatch thread, so listeners see the open after the current work
    // finishes.
    EventQueue.invokeLater( new Runnable()
								    {
								      public final void run()
								      {
								        UpdateMessage.fireObjectOpened( aSubject);
								      }
								    } );
  }
  
	private static final void selectNavigatorTNode( final Context aContext, final Element anElement)
	{
		EventQueue.invokeLater( new Runnable()
						      {
						        public final void run()
						        {
						          _selectNavigatorTNode( aContext, anElement);
						        }
						      } );
	}
	
	private static final void _selectNavigatorTNode( final Context aContext, final Element anElement)
	{
		// Selection happens only when the context view is a navigator window; otherwise this does
		// nothing.
		if ( !( aContext.getView() instanceof NavigatorWindow))
		{
			return;
		}
		TreeExplorer nav = ( ( NavigatorWindow)aContext.getView()).getTreeExplorer();
		TNode node = null;
		if ( ( node = nav.searchTNodeBreadthFirst( anElement, nav.getRoot())) != null)
		{
			nav.setSelected( node);
		}
	}
}
