package oracle.toplink.addin.appnav;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.ContentLevelFilter;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.toplink.addin.TopLinkProjectSettings;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.addin.node.SessionsNode;
import oracle.toplink.addin.node.TopLinkFolder;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

/**
 * 
 * INTERNAL:
 * 
 * Hide/show the TopLink Content Set from the Application Navigator as required.
 * 
 * We also alter the Application Navigator content provided for the project to 
 *  achieve 'rearrangement' of the TopLink content nodes.
 *    
 */
public class TopLinkContentLevelFilter extends ContentLevelFilter {
  
  /**
   * Node classes are resolved by name on first use in purgeTLNodes and then reused. They are
   * compared by identity, so subclasses of these nodes are not kept.
   */
  private static Class mwProjectNodeClass;
  private static Class sessionsNodeClass;
  private static Class descriptorFileNodeClass;
  private static Class deploymentDescriptorNodeClass;  
  
  public TopLinkContentLevelFilter() {
    // Only directories of the TopLink content set reach this filter.
    super(new String[]{TopLinkProjectSettings.CONTENT_SET_KEY});
  }
  

  /**
   * INTERNAL:
   * 
   * Convert stock RelativeDirectoryContextFolder(and the stock content nodes inside),
   * into TopLink specific nodes as should appear in the Application Navigator.
   */
  
public void updateDir(URLPath srcRoots, String dirRelPath, 
                      List elementList, List subdirList, Context context) {
    // With no TopLink settings or no content set, the listing is left untouched. Otherwise the
    // purge at the end runs for every directory, whichever branch is taken.
    TopLinkProjectSettings tlSettings =
      TopLinkProjectSettings.getInstance(context.getProject());
    // Filter out TopLink Contents.
    if (tlSettings != null) {
      ContentSet tlCtSet = tlSettings.getContentSet();
      if (tlCtSet != null) {
        
        URLPath tlRootPath = tlCtSet.getURLPath();
        // Filter out the content files for the node.
        if (srcRoots.contains(tlRootPath.getFirstEntry())) {
          // An empty relative path is the content set root. Map folders are hidden there, and one
          // TopLinkFolder with all sessions nodes followed by all project nodes is added, but only
          // if at least one such node exists.
          if ("".equals(dirRelPath)) {
            // Remove all map subfolders from hierarchy, below the content set directory.
            removeMapFolders(subdirList, tlSettings, tlRootPath);
            
            // Set our TopLink folder first node into the new directory.
            Iterator sessionNodes = sessionNodes(context.getProject());
            Iterator tlPrjNodes = tlProjectNodes(context.getProject());
            if (sessionNodes.hasNext() || tlPrjNodes.hasNext()) {
              TopLinkFolder tlFolder = new TopLinkFolder();            
              tlFolder.addAll(sessionNodes);
              tlFolder.addAll(tlPrjNodes);          
              elementList.add(tlFolder);
            }
          } else {
            // Move the stock descriptor folder for the project to our 
            //  replacement descriptor folder.
            String tlMapName = getTLMapNameForDir(tlSettings, dirRelPath);
            // A deeper directory matches only when it is the direct parent folder of a map, for
            // example "maps/". Its stock 'descriptor' subfolder is dropped, at most one of them.
            if (tlMapName != null) {
              // Search for the descriptor folder url.
              URL descriptorFolder = calculateDescriptorFolderURL(tlSettings, tlMapName);
              
              // Strip the stock directory, we are going to add our own.
              for (Iterator subDirIter = subdirList.iterator();subDirIter.hasNext();) {
                RelativeDirectoryContextFolder directory = (RelativeDirectoryContextFolder)subDirIter.next();
                URL dirUrl = URLFactory.newDirURL(tlRootPath.getFirstEntry(),directory.getRelativePath());
                // The folder must exist on disk and equal the computed descriptor URL to be
                // removed.
                if (URLFileSystem.exists(dirUrl)&&descriptorFolder.equals(dirUrl)) {
                  subDirIter.remove();
                  break;
                }
              }         
            }
          }
        }

        // Purge all existing non TopLink nodes from the directory.
        purgeTLNodes(elementList, tlSettings);
      }

    }

}

  /**
   * INTERNAL:
   * 
   * Calculate and return the 'descriptor' subfolder URL for the specified
   * TopLink Map File.
   */
  private URL calculateDescriptorFolderURL(TopLinkProjectSettings tlSettings, String tlMapName) {
    
    URL tlMapDir = URLFileSystem.getParent(tlSettings.getTopLinkMapURLLocation(tlMapName));
    return URLFactory.newDirURL(tlMapDir,"descriptor");

  }

  
  /**
   * INTERNAL:
   * 
   * Parse through the TopLink Maps, looking to see if one exists in the specified directory.
   */  
  private String getTLMapNameForDir(TopLinkProjectSettings tlSettings, String dir) {
     
    // Traverse all the names of the map files.
    for (Iterator names = tlSettings.getTopLinkMapNames(); names.hasNext();) {
      String name = (String)names.next();
      URL location = tlSettings.getTopLinkMapURLLocation(name);
      if (location != null) {
        // For a map at .../maps/proj.mwp this gives "maps/". Only a one-segment relative path
        // ending in "/" can match, so maps nested deeper are never found.
        String tlDirName = new StringBuffer().append(URLFileSystem.getFileName(
                             URLFileSystem.getParent(location))).append("/").toString();
        if (tlDirName.equals(dir)) {
          return name;
        }
      }
    }
    // Null when no map lives directly in that folder, including maps whose location is null.
    return null;
  }
  
 
  
  
  /**
   * INTERNAL:
   * 
   * Remove any top level folders in the specified Project if the directory 
   * matches the tlPath and does not contain any non TopLink nodes.
   */
  private void removeMapFolders(List subDirs, TopLinkProjectSettings tlSettings, URLPath tlPath) {

    for (Iterator subDirIter = subDirs.iterator();subDirIter.hasNext();) {
      RelativeDirectoryContextFolder directory = (RelativeDirectoryContextFolder)subDirIter.next();
      URLPath dirPath = directory.getRootDirectories();
      URL tlRoot = tlPath.getFirstEntry();
      // Only folders whose roots include the content set root are candidates. The child scan stops
      // at the first non-TopLink element, and an empty folder is removed.
      if (dirPath.contains(tlRoot)) {
        boolean containsNonTLNode=false;
        // Strip only the folders containing TopLink content (leaving those with non TopLink content).
        for (Iterator dirChildren = directory.getChildren();dirChildren.hasNext()&&!containsNonTLNode;) {
          Element elem = (Element)dirChildren.next();
          containsNonTLNode = isNonTopLinkElement(elem);
        }
        // Remove the folder if no contained elements are recognised as non-TopLink contents.
        if (!containsNonTLNode) {
          subDirIter.remove();
        }
      }
    }
  }

/**
   * INTERNAL:
   * 
   * Check if the element is a non-topLink related element. Project nodes,
   * sessions nodes and 'descriptor' folders count as TopLink elements.
   * 
   */
  private boolean isNonTopLinkElement(Element elem) {

      if (elem instanceof MWProjectNode || 
          elem instanceof SessionsNode) {
        return false;
      }
    
      if (elem instanceof Folder) {
        Folder folder = (Folder)elem;
        String folderName = folder.getShortLabel();
        // Matching is by short label only, so any folder labelled "descriptor" counts as TopLink
        // content.
        if ("descriptor".equals(folderName)) {
          return false;
        }
      }
      // We have not detected any of our mapping content, so return a non-TopLink 
      // element detected result.
      return true;

  }

  /**
  * Checks to see if they are any files that we can't handle in the directory
  * of each TopLink Map File.
  *   
  **/
  private Collection tlMapFoldersThatCanBeRemoved(TopLinkProjectSettings tlSettings) {
    
    Collection tlMapFolders = new ArrayList();
    Iterator tlNames = tlSettings.getTopLinkMapNames();
        while (tlNames.hasNext()) {
      // General hook to the URL of the MWP map for the TopLink Content Set.
      URL mwpLocation = tlSettings.getTopLinkMapURLLocation((String)tlNames.next());
      URL tlProjectDir = URLFileSystem.getParent(mwpLocation);
      URLFileSystem.FileInfo[] files = URLFileSystem.ls(tlProjectDir);
      if (files != null && files.length  <= 3) {
        boolean nonTLFileFound = false;          
        for ( int i = 0; i < files.length; i++ ) {
          URLFileSystem.FileInfo file = files[i];
          boolean isMWPFile = 
            file.isFile()&&(URLFileSystem.getFileName(file.getURL())).endsWith(".mwp");
          boolean isDescriptorFolder = 
            file.isDirectory()&&"descriptor".equals(URLFileSystem.getFileName(file.getURL()));            
          boolean isCVSDir = 
            file.isDirectory()&&(URLFileSystem.getFileName(file.getURL())).equals("CVS");          
          if (!isMWPFile && !isDescriptorFolder && !isCVSDir) {
            nonTLFileFound = true;
          } 
        }
        // Only mark for removal if there are no non map non descriptor non cvs files.            
        if (!nonTLFileFound) {
          tlMapFolders.add(tlProjectDir);
        }              
      }
      // Always include the descriptor folder.
      tlMapFolders.add(URLFactory.newDirURL(tlProjectDir,"descriptor"));   
    }
    
  return tlMapFolders;
  
  }
  
  
  /**
  * Purge any nodes that are not TopLink folder, project, sessions, descriptor file or
  * deployment descriptor nodes.
  * 
  */
  private void purgeTLNodes(List elementList, TopLinkProjectSettings tlSettings) {

    for (Iterator elems = elementList.iterator();elems.hasNext();) {
      Class nodeClass = elems.next().getClass();
      // Each class is loaded once, inside the conditional. A missing class raises
      // NoClassDefFoundError, which propagates out of updateDir. Only an exact class match keeps
      // an element.
      if (nodeClass != TopLinkFolder.class &&
          nodeClass != (mwProjectNodeClass != null ? mwProjectNodeClass : (mwProjectNodeClass = loadClass("oracle.toplink.addin.node.MWProjectNode")))  &&
          nodeClass != (sessionsNodeClass != null ? sessionsNodeClass : (sessionsNodeClass = loadClass("oracle.toplink.addin.node.SessionsNode")))  &&
          nodeClass != (descriptorFileNodeClass != null ? descriptorFileNodeClass : (descriptorFileNodeClass = loadClass("oracle.toplink.addin.node.DescriptorFileNode"))) &&
          nodeClass != (deploymentDescriptorNodeClass != null ? deploymentDescriptorNodeClass :
                         (deploymentDescriptorNodeClass = loadClass("oracle.toplink.addin.node.DeploymentDescriptorNode"))) 
          ) {
        elems.remove();
      }
    }    
    
  }

  /**
  * Build an iterator for all known TopLink project nodes for the specified project.
  * 
  */
  private Iterator tlProjectNodes(final Project jProject) {
    // Each project context is mapped to its node as the iterator advances.
    return new TransformationIterator(MWJDeveloperMediator.instance().
                                              getTopLinkProjectContexts(jProject).iterator()) {
      protected Object transform(Object next) {
        return ((TopLinkProjectContext)next).getProjectNode();
      }
    };
  }
  
  /**
   * Build an iterator for all known TopLink session nodes for the specified project.
   * 
   */  
  private Iterator sessionNodes(final Project jProject) {
    return new TransformationIterator(MWJDeveloperMediator.instance().
                                              getTopLinkSessionsContexts(jProject).iterator()) {
      protected Object transform(Object next) {
        return ((TopLinkSessionsContext)next).getSessionsNode();
      }
    };
  }  
  
  /**
   * Converts the checked ClassNotFoundException into an Error, so the callers need no throws
   * clause.
   */
  static Class loadClass(String s) {
    try {
        return Class.forName(s);
    } catch ( ClassNotFoundException e ) {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
