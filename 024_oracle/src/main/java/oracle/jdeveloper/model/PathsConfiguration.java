package oracle.jdeveloper.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Dependable;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.IdeUtil;
import oracle.ide.view.View;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.dialogs.JDevDialogHeader;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.resource.ModelArb;
import oracle.jdevimpl.config.JProjectPaths;

/**
 * This class manages configuration information for a particular 
 * <code>Project</code>.  Specifically, it provides:
 * 
 * <ul>
 * <li>Source Path</li>
 * <li>Class Path</li>
 * <li>Run Class Path</li>
 * <li>Javadoc Path</li>
 * </ul>
 */
public class PathsConfiguration extends HashStructureAdapter
{
	/**
	 * All paths data lives in one substructure named after this class within the project's
	 * properties.
	 */
	public static final String DATA_KEY = PathsConfiguration.class.getName();
	public static final String JAVA_CONTENT_SET_LOCAL_KEY = "javaContentSet";
	/**
	 * Full key from the properties root, e.g.
	 * "oracle.jdeveloper.model.PathsConfiguration/javaContentSet".
	 */
	public static final String JAVA_CONTENT_SET_KEY = DATA_KEY + "/" + JAVA_CONTENT_SET_LOCAL_KEY;

    private static final String HELP_ID = "f1_idechoosepackagelocation_html";

    
	/**
	 * A reference to the current <code>Project</code> whose configuration
	 * this class tracks
	 */
	private Project	_project;
	
	
	/**
	 * Relative to this class's substructure, i.e. "javaContentSet/url-path", so it writes inside
	 * the same structure that getJavaContentSet wraps.
	 */
	public static final String PROJECT_SOURCEPATH	= JAVA_CONTENT_SET_LOCAL_KEY + "/url-path";

	
	/**
	 * Constructor to return a <code>PathsConfiguration</code> object 
	 * for a <code>Project</code>.
	 * 
	 * @param	project		project to track
	 * @param	data		<code>HashStructure</code> for the
	 * 						<code>Project</code>
	 */
	private PathsConfiguration(Project project, HashStructure data) 
	{
		super(data);
		
		// The check can only follow super(data), because the superclass call must come first.
		if (project == null) {
			throw new IllegalArgumentException("null project");
		}
		_project = project;
	}


	/**
	 * Returns an instance for the specified project.
	 * The project's properties are used as the
	 * data for the paths configuration.
	 */
	public static PathsConfiguration getInstance(Project project) {
		// The project serves as its own property store.
		return getInstance(project, (PropertyStorage) project);
	}


	/**
	 * Returns an instance for the specified propertyData store.
	 */	
	public static PathsConfiguration getInstance(Project project, PropertyStorage propertyData) {
		HashStructure props = propertyData.getProperties();
		// Nothing is cached: each call wraps the same stored substructure, which is created empty
		// on first use, so separate instances see the same data.
		return new PathsConfiguration(project,
                                      props.getOrCreateHashStructure(DATA_KEY));
	}


	/**
	 * Returns a reference to a <code>ContentSet</code> of the source directories for the project.
	 * 
	 * Since this method will always return a non-null value, the result will be an empty
	 * <code>ContentSet</code> if there are no source directories.
	 */
	public ContentSet getJavaContentSet() {
		// Every call builds a new ContentSet over the same stored structure, so changes through
		// one are seen by the next.
		return new ContentSet(_hash.getOrCreateHashStructure(JAVA_CONTENT_SET_LOCAL_KEY));
	}


	/**
	 * This method returns a reference to the <code>URLPath</code> containing only the <code>Project</code>
	 * source directory paths.  In other words, this is the subpath of the full source path enumerated
	 * by <code>getSourcePath()</code> that applies strictly to itself, without its dependencies, 
	 * libraries, or JDK.
	 * 
	 * @return		subsection of the source path for this <code>Project</code>
	 */
	public URLPath getProjectSourcePath() {
		ContentSet javaContentSet = getJavaContentSet();
		
		return javaContentSet.getAllRootDirs();
	}

	
	/**
	 * This method sets the <code>Project</code>'s source path.
	 * 
	 * @param		path		<code>URLPath</code> to use
	 * @return		the result of storing the path
	 */
	public boolean setProjectSourcePath(URLPath path) {
		return URLPath.setURLPath(_hash, PROJECT_SOURCEPATH, path);
	}


	/**
	 * This method returns the source path for the <code>Project</code>, which consists of:
	 * 
	 * <ol>
	 * <li>Source Path</li>
	 * <li>Source path for all dependencies from type <code>Library</code></li>
	 * <li>Source path for any <code>JDK</code> definitions</li>
	 * <li>Source path for any <code>Library</code> definitions</li>
	 * </ol>
	 * 
	 * @return <code>URLPath</code> representing the full source path
	 */
	public URLPath getSourcePath() {
		// Order sets lookup priority: project directories, then library dependencies, then the
		// JDK, then project libraries.
		URLPath fullSourcePath = getProjectSourcePath();
		
		// Dependency source paths
		// -----------------------
		Iterator dependenciesIterator = DependencyConfiguration.getInstance(_project).getDependencies();
		
		while (dependenciesIterator.hasNext()) {
			Dependable dep = (Dependable)dependenciesIterator.next();
			
			// Only Library dependencies add source roots; other dependency kinds, such as
			// projects, are skipped.
			if (dep instanceof Library) {
				Library lib = (Library)dep;
				
				fullSourcePath.add(lib.getSourcePath());
			}
		}
		
		JProjectLibraries	jProjectLibraries = JProjectLibraries.getInstance(_project);

		// JDK specific path
		// -----------------
		
		JDK jdkDefinition = jProjectLibraries.getJDK();
		
		if (jdkDefinition != null) {
			URLPath jdkSourcePath	= jdkDefinition.getSourcePath();
			
			fullSourcePath.add(jdkSourcePath);
		}
		
		// Library specific path
		// ---------------------
		
		JLibrary[] libDefs = jProjectLibraries.getLibraries();
		
		for (int i = 0; i < libDefs.length; i++) {
			URLPath librarySourcePath = libDefs[i].getSourcePath();
			
			fullSourcePath.add(librarySourcePath);
		}
		
		return fullSourcePath;
	}


	/**
	 * This method returns the class path for a <code>Project</code>, consisting of the following:
	 * 
	 * <ol>
	 * <li><code>JDK</code> class path</li>
	 * <li>Run class path</li>
	 * </ol>
	 * 
	 * @return <code>URLPath</code> representing the full class path for this <code>Project</code>
	 */
	public URLPath getClassPath() {
		// The JDK entries come before the project's output directory and libraries.
		URLPath fullClassPath = new URLPath();
				
		// JDK specific path
		// -----------------
		
		JDK jdkDefinition = JProjectLibraries.getInstance(_project).getJDK();
		
		if (jdkDefinition != null) {
			fullClassPath.add(jdkDefinition.getClassPath());
		}
		
		fullClassPath.add(getRunClassPath());
		
		return fullClassPath;
	}

	
	/**
	 * This method returns the run class path for a <code>Project</code>, consisting of the following:
	 * 
	 * <ol>
	 * <li><code>Project</code> output directory</li>
	 * <li>Additional class path</li>
	 * <li>Class path for all dependencies from type <code>Library</code></li>
	 * <li>Class path for all <code>Library</code> definitions</li>
	 * </ol>
	 * 
	 * @return <code>URLPath</code> representing the full run class path for this <code>Project</code>
	 */
	public URLPath getRunClassPath() {
		// Order is output directory, additional class path, library dependencies, then project
		// libraries.
		URLPath fullClassPath = new URLPath();
						
		// Project specific class path
		// ---------------------------
		
		fullClassPath.add(JavaProject.getInstance(_project).getOutputDirectory());		
		fullClassPath.add(JProjectPaths.getInstance(_project).getAdditionalClassPath());
						
		// Library Dependency class path
		// -----------------------------
		Iterator dependenciesIterator = DependencyConfiguration.getInstance(_project).getDependencies();
		
		while (dependenciesIterator.hasNext()) {
			Dependable dep = (Dependable)dependenciesIterator.next();
			
			if (dep instanceof Library) {
				Library lib = (Library)dep;
				
				fullClassPath.add(lib.getClassPath());
			}
		}
			
		// Library specific path
		// ---------------------
			
		JLibrary libDefs[] = JProjectLibraries.getInstance(_project).getLibraries();
			
		for (int i = 0; i < libDefs.length; i++) {
			URLPath libraryClassPath = libDefs[i].getClassPath();
				
			fullClassPath.add(libraryClassPath);
		}
			
		return fullClassPath;
	}


	/**
	 * This method returns the javadoc path for a <code>Project</code>, consisting of the following:
	 * 
	 * <ol>
	 * <li>Javadoc path for any <code>JDK</code> definitions</li>
	 * <li>Javadoc path for all dependencies from type <code>Library</code></li>
	 * <li>Javadoc path for any <code>Library</code> definitions</li>
	 * </ol>
	 * 
	 * @return <code>URLPath</code> representing the full doc path
	 */
	public URLPath getDocPath() {
		// Unlike the source path, the JDK comes first here, ahead of library dependencies and
		// project libraries.
		URLPath fullDocPath = new URLPath();
				
		// JDK specific path
		// -----------------
		
		JDK jdkDefinition = JProjectLibraries.getInstance(_project).getJDK();
		
		if (jdkDefinition != null) {
			fullDocPath.add(jdkDefinition.getDocPath());
		}

		// Dependency javadoc paths
		// ------------------------
		Iterator dependenciesIterator = DependencyConfiguration.getInstance(_project).getDependencies();
		
		while (dependenciesIterator.hasNext()) {
			Dependable dep = (Dependable)dependenciesIterator.next();
			
			if (dep instanceof Library) {
				Library lib = (Library)dep;
				
				fullDocPath.add(lib.getDocPath());
			}
		}
		
		
		// Library specific path
		// ---------------------
			
		JLibrary libDefs[] = JProjectLibraries.getInstance(_project).getLibraries();
			
		for (int i = 0; i < libDefs.length; i++) {
			URLPath libraryCompilePath = libDefs[i].getDocPath();
				
			fullDocPath.add(libraryCompilePath);
		}
			
		return fullDocPath;	
	}
    
	

	
	/**
	 * simple class to index a project to the URLs that represent its source root directories
	 */
	private static class ProjURLPair {
		/**
		 * Holds one candidate location together with the project it was found in.
		 */
		private Project _project;
		private URL _url;
		
		public ProjURLPair(Project project, URL url) {
			_project = project;
			_url = url;
		}
		
		public Project getProject() {
			return _project;
		}
		
		public URL getURL() {
			return _url;
		}
	}
	
	/**
	 * This method is a static utility method that takes a slash formatted package name, and attempts
	 * to locate it within the passed context.  As a note, this method searches the current project
	 * for the specified package, as well as any projects which the current project is ultimately
	 * dependent upon.  If it can resolve the package name to a single root URL, it will return that
	 * URL, otherwise, if it finds more than one location in the search, it will show a 
	 * dialog which will allow the user to pick between the options.  This method
	 * returns null if the user cancels that dialog.
	 * 
	 * NOTE:  this method expects a context that holds a Project.
	 * 
	 * @param packageName String which is assumed to be a slash formatted package name
	 * @param context extracted from a call to the getContext method    
	 */

	public static URL getURLForPackage( String packageName, Context context){

		// Result is null when the picker is cancelled or cannot be shown, or the project has no
		// source directory.
		URL packageURL = null;
		boolean retrievedDependentProjects = false;
		boolean moreToSearch = true;
		// Get the starting current project from the context
		Project project = (Project)context.getProject();
		
		// Storage for the list of potential matches during the search
		List matchList = new ArrayList();
		
		// Start the search from the projects current package and step back to the root
		String pkg = packageName;
		
		// Dependent projects, retrieved only once and only when needed
		Project[] projects = null;

        // Use the selection of the last active view as a starting point.
        View lastActiveView = Ide.getMainWindow().getLastActiveView();
        Context selContext = lastActiveView.getContext();
        Element selElement = selContext.getElement();
        if ((lastActiveView instanceof NavigatorWindow) &&
            (selElement instanceof Project))
        {
            // With a project selected in the navigator, the flag stops the lookup of dependent
            // projects, so only the context project is searched.
            retrievedDependentProjects = true; // don't care about dependent projects
        }
        if (selElement instanceof JavaSourceNode)
        {
            JavaSourceNode javaNode = (JavaSourceNode)selElement;
            String selPackage = javaNode.getPackage();
            // The node's package is dotted and is converted to compare with the slash form, e.g.
            // "a.b.c" becomes "a/b/c".
            selPackage = selPackage.replace('.', '/');
            if (selPackage.equals(packageName))
            {
                // The selected java node is in the requested package:
                // return the parent URL of the java node.
                return URLFileSystem.getParent(javaNode.getURL());
            }
        }

		// Each pass trims the last segment and stops at the first level that matches anything,
		// e.g. "a/b/c" tries "a/b/c", then "a/b", then "a".
		while( matchList.size() == 0 && moreToSearch) {
			// Check the current project for matches
			addMatchingURLs( matchList, project, pkg);

			// If no matches found on current search loop, check the dependent projects
			if (matchList.size() == 0) {
				if (!retrievedDependentProjects) {
					// Dependent projects are fetched at most once, and only after the current
					// project yields nothing.
					projects = getDependentProjects( context);
					retrievedDependentProjects = true;
				}
				
				if (projects != null) {
					for (int i = 0; i < projects.length; i++) {
						addMatchingURLs(matchList, projects[i], pkg);
					}
				}
			}
			// Go up the package hierarchy until it has been exhausted.
			int idx = pkg.lastIndexOf('/');
			// No slash left means the top-level segment has just been searched.
			if (idx == -1) {
				moreToSearch = false;
			}
			else {
				pkg = pkg.substring( 0, idx);
			}	
		}

		// Count the number of matches
		int numMatches = matchList.size();

		if (numMatches == 0) {
			// When the package name does not resolve, use the current project's source
			// directories: pop open a picker if there is more than one, or just create the package
			// name in the first one otherwise.
			URLPath urlPath = PathsConfiguration.getInstance( project).getProjectSourcePath();
			URL urls[] = urlPath.getEntries();

			// Candidates here are bare source roots; the suffix logic below appends the full
			// package path to whichever one is picked.
			if (urls.length > 1) {
				// If there is more than one source directory, then popup the picker and return 
				// the path selected
				for( int i = 0; i < urls.length; i++) {
					matchList.add( new ProjURLPair( project, urls[i]));
				}
				
				packageURL = runURLSelectionUI(matchList);

			} else if (urls.length == 1) {
				// Otherwise use the single source directory, if there is one.
				packageURL = URLFactory.newDirURL(urls[0], packageName);
			}

		} else if (numMatches == 1) {
			// Try and resolve the placement of the package automatically
			ProjURLPair pair = (ProjURLPair)matchList.get(0);
			packageURL = pair.getURL();						
		}
		else {
			packageURL = runURLSelectionUI(matchList);			
		}
		// A match may be the directory of an ancestor package, found while trimming; the missing
		// trailing segments are appended here.
		if (packageURL != null)
		{
            String urlString = packageURL.toString();
            // The trailing slash is dropped so endsWith compares against the last path segments.
            if (urlString.endsWith("/"))
                urlString = urlString.substring(0,
                                                urlString.length() - 1);
            if (urlString.endsWith(packageName))
                return packageURL; // perfect match, return what we found
            // how much of the packageURL goes away?
            String pkgStr = URLFileSystem.getPath(packageURL);
            pkg = packageName;
            StringBuffer removedString = new StringBuffer();
            boolean found = false;
            // Segments are peeled from the end into removedString until the remaining prefix ends
            // the URL's path. For "a/b/c" it first holds "c/" with "a/b" left, then "b/c/" with
            // "a" left. If no prefix matches, the whole name plus "/" is appended.
            while (!found && pkg.length() > 0)
            {
                int idx = pkg.lastIndexOf('/');
                if (idx == -1) // no more '/'s
                {
                    removedString.insert(0, 
                                         pkg + "/");
                    pkg = null; // no more packages left
                    break;
                }
                removedString.insert(0, 
                                 pkg.substring(idx + 1, pkg.length()) + "/");
                pkg = pkg.substring(0, idx);
                if (pkgStr.endsWith(pkg))
                {
                    found = true;
                    break;
                }
            }
		    packageURL = URLFactory.newDirURL(packageURL, removedString.toString());
		}
		
		return packageURL;
	}
	
	
	/**
	 * Helper method to run the UI for the user to choose one of the matching URLs.
	 */
	
	private static URL runURLSelectionUI( List matchList)
	{
		URL returnURL = null;
		
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode( "root");
		DefaultTreeModel model = new DefaultTreeModel( rootNode);
		int numMatches = matchList.size();
		Project project = null;
		DefaultMutableTreeNode projectNode = null;

		// Build the tree model: one node per project, with its URLs as leaf children.
		
		for( int i=0; i < numMatches; i++) {
			ProjURLPair pair = (ProjURLPair)matchList.get(i);	
			// Grouping compares project identity with the previous pair only, so it relies on each
			// project's pairs being adjacent in matchList.
			if (project != pair.getProject()) {
				// A new project starts: insert a node for it
				projectNode = new DefaultMutableTreeNode( pair.getProject());
				model.insertNodeInto( projectNode, rootNode, rootNode.getChildCount());
				project = pair.getProject();
			}
			
			DefaultMutableTreeNode urlNode = new DefaultMutableTreeNode( 
				new URLDisplayWrapper(pair.getURL()));
				
			model.insertNodeInto( urlNode, projectNode, projectNode.getChildCount());			
		}
		
		// Construct the dialog, header, and tree 
		final JTree tree = new JTree( model);
		// With the root hidden, projects show as top-level nodes and their URLs as leaves.
		tree.setRootVisible( false);
		tree.setShowsRootHandles( true);
		
		JScrollPane scrollPane = new JScrollPane( tree);
        
		HelpSystem.getHelpSystem().registerTopic(scrollPane, HELP_ID);
        
		// Set selection model to only allow leaf nodes to be selected
        
		tree.setSelectionModel( new URLTreeSelectionModel());
		tree.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION);
		
		final JEWTDialog dialog = DialogUtil.createJEWTDialogOwnedBy( Ide.getMainWindow());
		
		// Without a dialog the call behaves like a cancel and returns null.
		if ( dialog == null) {
			return null;
		}
		
        // OK starts disabled and is enabled only while a leaf is selected, so after OK the
        // selection holds a URL node.
        tree.addTreeSelectionListener(new TreeSelectionListener()
        {
          public void valueChanged(TreeSelectionEvent e)
          {
            DefaultMutableTreeNode selectedNode =
              (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
            if (selectedNode == null)
                dialog.setOKButtonEnabled(false);
            else
                dialog.setOKButtonEnabled(selectedNode.isLeaf());
          }
        });
		
		IdeUtil.expandAllTreeRows( tree);
		
		// Construct the dialog header
		JDevDialogHeader dlgHeader	= new JDevDialogHeader();
		
		dlgHeader.setHeaderTitle( ModelArb.getString(ModelArb.SELECT_LOCATION_DIALOG_HEADER_TITLE));
		dlgHeader.setHeaderDescription( ModelArb.getString(ModelArb.SELECT_LOCATION_DIALOG_HEADER_DESCRIPTION));
		
		
		dialog.setDialogHeader( dlgHeader);
		dialog.setContent( scrollPane);
		dialog.setOKButtonEnabled( false);
		dialog.setInitialFocus( tree);
		dialog.setTitle( ModelArb.getString(ModelArb.SELECT_LOCATION_DIALOG_TITLE));
		
		// Set any mask values and sizes for the dialog
		dialog.setButtonMask( 7);
		dialog.setResizable( true);
		dialog.pack();		
		
		// Get the modal dialog running and if OK was pressed, extract the selected
		// value.  False indicates that cancel was pressed.
		
		boolean retval = dialog.runDialog();
		if (retval) {
			TreePath treePath = tree.getSelectionPath();
			DefaultMutableTreeNode selNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();

			// Leaves always carry a URLDisplayWrapper; project nodes carry the Project.
			URLDisplayWrapper urlWrapper = (URLDisplayWrapper)selNode.getUserObject();
			returnURL = urlWrapper.getURL();
		}

		// Finished, so get rid of the dialog
		dialog.dispose();
		
		return returnURL;
	}
	
	/**
	 * Helper method to add the URLs of the project's source path that match the package
	 */
	private static void addMatchingURLs( List matchList, Project project, String pkg) 
    {
        // A null source path or null result adds nothing. All pairs for one project are added
        // together, which the picker's grouping needs.
        PathsConfiguration pathConfig = getInstance( project);
        URLPath urlPath = pathConfig.getProjectSourcePath();
        if( urlPath != null) 
        {
            URL[] matchingURLs = urlPath.toQualifiedURL( pkg, false);
            if( matchingURLs != null) 
            {
                for( int i = 0; i < matchingURLs.length; i++) 
                    matchList.add( new ProjURLPair( project, matchingURLs[i]));
            }
        }
    }
	
	/**
	 * Returns all the projects which the passed in context is dependent upon.  The passed context is assumed to be the
	 * current project, so that will not added to the returned list.
	 */
	
	public static Project[] getDependentProjects( Context context) {
		
		/** The deepest project in the hierarchy tree, the project we wish to exclude */
		Project deepestProject = (Project)context.getProject();
		
		/** A hash set used to quickly verify existence */
		HashSet bases = new HashSet();
		
		/** Array list of element keyed as objects for dependency crossings */
		ArrayList dependables = new ArrayList();
			
		/** Iterate up through hierarchy. */
		bases.add(deepestProject); 
		// Breadth-first walk over project dependencies: dependables is the queue and bases records
		// every project seen, so cycles and shared dependencies are visited once.
		dependables.add(deepestProject); 
		for(;;) {
			if (dependables.isEmpty()) {
				break;
			}
			Project project = (Project) dependables.remove(0);
			Iterator dependencies = DependencyConfiguration.getInstance(project).getDependencies();

			while (dependencies.hasNext()) {
				Dependable dep = (Dependable)dependencies.next();
				// Only project sources are followed; library dependencies end the walk at that
				// point.
				Element depSubject = dep.getSource();
					
				/** Only follow dependencies on projects */
				if (depSubject instanceof Project) { 
						/** Ensure there are no duplicates */
					if (bases.add(depSubject)) { 
						dependables.add(depSubject);
					}
				}
			}
		}	    	

			/** Eliminate the deepest project and return the list */
		bases.remove(context.getProject()); 
		Project[] projects = (Project[]) bases.toArray( new Project[ bases.size()]);
		return (projects);
	} 
	/**
	 *  Internal class to simply wrap a URL and override the toString method to display
	 *  the URL as a platform path name
	 */
	private static class URLDisplayWrapper {
			/**
			 * Wraps the URL so the tree can label the node with the platform path name.
			 */
			private URL _url;
			
			public URLDisplayWrapper( URL url)
			{
				_url = url;	 				
			}
			
			public URL getURL()
			{
				return _url;
			}

			/**
			 * The tree's default renderer labels each node with this text.
			 */
			public String toString()
			{
				return URLFileSystem.getPlatformPathName(_url);
			}			
	}
	
	/**
	 * Internal class to force the selection to the model to always be a leaf node. 
 	 */ 
	private static class URLTreeSelectionModel extends DefaultTreeSelectionModel {
	
		/**
		 * Selecting a non-leaf (project) node clears the selection instead of selecting it.
		 */
		public void setSelectionPath( TreePath tpath) 
        {
			DefaultMutableTreeNode selNode = (DefaultMutableTreeNode)tpath.getLastPathComponent();
			if (selNode.isLeaf()) 
                super.setSelectionPath(tpath);
            else
                super.clearSelection();
		}
	}
}
