/*
 * Decides which copied source files belong to TopLink. initialize builds a list of the existing
 * "descriptor" directories, one beside each TopLink project file of the JDeveloper project.
 * handleCopy returns true for class, aggregate or interface descriptor XML files inside any of
 * those directories. The list comes from three chained iterators: project contexts map to their
 * parent directories, then to a "descriptor" subdirectory, then only the existing ones are kept.
 * The list is built once per initialize, and handleCopy relies on initialize having run with no
 * terminate since.
 */
package oracle.toplink.addin.buildsystem;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import oracle.ide.compiler.CopyListener;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

/**
 * TopLink's implementation of CopyListener. Handles special build
 * requirements for TopLink.
 * 
 */
public class BuildCopyListener implements CopyListener {
    
    /**
     * Existing descriptor directory URLs. initialize fills it and terminate sets it to null;
     * handleCopy reads it with no null check.
     */
    private List descFolders;
    
    public void initialize(Project project) {
        descFolders = CollectionTools.list(descriptorFolderUrls(project));
    }
    
    private Iterator descriptorFolderUrls(Project project) {
        return new FilteringIterator(potentialDescFolderDirs(project)) {
            protected boolean accept(Object next) {
                URL potentialUrl = (URL) next;
                return URLFileSystem.exists(potentialUrl);
            }
        };
    }
    
    private Iterator potentialDescFolderDirs(Project project) {
        return new TransformationIterator(mwpDirs(project)) {
            protected Object transform(Object next) {
                URL mwDir = (URL) next;
                // A project file in directory D yields D/descriptor as a candidate; the filter in
                // descriptorFolderUrls then drops it if it does not exist.
                URL descDir = URLFactory.newDirURL(mwDir, "descriptor");
                return descDir;
            }
        };
    }
    
    private Iterator mwpDirs(Project project) {
        return new TransformationIterator(MWJDeveloperMediator.instance().getTopLinkProjectContexts(project).iterator()) {
            protected Object transform(Object next) {
                TopLinkProjectContext ctx = (TopLinkProjectContext) next;
                // Uses the directory that holds the project node's file, not the file itself.
                return URLFileSystem.getParent(ctx.getNode().getURL());
            }
        };
    }
    
    public void terminate() {
        descFolders = null;
    }

    public boolean handleCopy(URL srcURL, URL[] outputURL) {
        
        Iterator descDirIter = descFolders.iterator();
        while (descDirIter.hasNext()) {
            URL descDir = (URL) descDirIter.next();
            // Only files under a descriptor directory are considered, and the first directory
            // whose file also has a descriptor suffix ends the loop with true.
            if (URLFileSystem.isBaseURLFor(descDir, srcURL)) {
                String srcFile = srcURL.getFile();
                // The suffix test is case-sensitive, so any other XML in the same directory falls
                // through to false.
                if (srcFile.endsWith(".ClassDescriptor.xml") || srcFile.endsWith(".AggregateDescriptor.xml") || srcFile.endsWith(".InterfaceDescriptor.xml")) {
                    return true;
                }
            }
        }
        return false;
    }

}
