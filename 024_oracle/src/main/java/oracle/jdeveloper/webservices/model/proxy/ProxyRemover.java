/*
 * Works out which files belong to a web service proxy and deletes them. getFilesToRemove builds
 * the list once: the proxy node first, then the node of each class declared in the proxy's Java
 * source children that passes a dependency search run under a progress bar.
 * findClassesSafeToRemove drops classes referenced from the HTML root or a META-INF folder by
 * anything other than a mapping file, then passes the rest to the superclass check. remove and the
 * dialog text methods read that list, so getFilesToRemove must run before them.
 */
package oracle.jdeveloper.webservices.model.proxy;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.ide.Ide;
import oracle.ide.cmd.CloseNodeCommand;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.usage.UsageManager;
import oracle.jdeveloper.usage.keyword.KeywordIndex;
import oracle.jdeveloper.usage.keyword.KeywordQueryTask;
import oracle.jdeveloper.webservices.model.BaseRemover;
import oracle.jdeveloper.webservices.model.WebServiceProxyNode;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.ide.MappingFileNode;

/**
 * Class which removes a WebServiceProxyNode
 */
public class ProxyRemover extends BaseRemover {

    private Project m_project;
    /**
     * Resolves source URLs to parsed Java files, and is handed to the superclass dependency check.
     */
    private JavaManager m_jm;
    private UsageManager m_um;
    /**
     * Kept as a field so the background runnable can mark the same bar done.
     */
    private ProgressBar m_progress;

    /**
     * The project, Java manager and usage manager are all taken from the proxy's target project.
     */
    public ProxyRemover (WebServiceProxyNode node) {
        m_node = node;
        m_project = node.getWebServiceProxy().getTargetProject();
        m_jm = JavaManager.getJavaManager(m_project);
        m_um = new UsageManager(m_project);
    }

    /**
     * Safety checks for what files can be deleted.
     *
     * @return a list of file-nodes to delete.
     */
    public List getFilesToRemove() {
        // The list is built on the first call only; later calls return the same list, so remove
        // and the dialog text see the same entries.
        if (m_toRemove == null) {
            m_toRemove = new ArrayList();

            // always add the proxy-node
            m_toRemove.add(m_node);
            
            // Sort out which classes we can safely delete
            Iterator it = m_node.getChildren();
            // Starts with every class declared in the proxy's Java sources; the search then
            // removes the ones that must be kept, so whatever remains can be deleted.
            final Set classesToRemove = new HashSet();
            while (it.hasNext()) {
                Node next = (Node) it.next();
                if (next instanceof JavaSourceNode) {
                    // A source file can declare several classes, and all of them are collected.
                    Iterator classes = m_jm.getFile(next.getURL()).getClasses().iterator();
                    while (classes.hasNext()) {
                        JavaClass cls = (JavaClass) classes.next();
                        classesToRemove.add(cls);
                    }
                }
            }
            // The dependency search runs inside the progress dialog; the finally block marks the
            // bar done whether or not the search throws.
            m_progress = new ProgressBar(Ide.getMainWindow(), 
                        GeneratorArb.getString(GeneratorArb.DLG_DETERMINING_PROXY_DEPS), 
                        new Runnable() {
                            public void run() {
                                try {
                                    findClassesSafeToRemove(classesToRemove);
                                } finally {
                                    m_progress.setDoneStatus();
                                }
                            }
                        }, true);
            m_progress.start(GeneratorArb.getString(GeneratorArb.DLG_DETERMINING_PROXY_DEPS), null);

            // wait for the usage search to finish
            m_progress.waitUntilDone();
            // A class is skipped when no node is found for its URL, or when its node is already
            // listed, for example when two classes declared in one file resolve to the same node.
            it = classesToRemove.iterator();
            while (it.hasNext()) {
                JavaClass jc = (JavaClass) it.next();
                Node jcNode = NodeFactory.find(jc.getURL());
                if (jcNode != null) {
                    if (!m_toRemove.contains(jcNode)) {
                        m_toRemove.add(jcNode);
                    }
                }
            }
        }
        return m_toRemove;
    }
    
    /**
     * Proceed with the remove operation
     */
    public void remove() {
        CloseNodeCommand cmd = new CloseNodeCommand();
        // Nodes are closed in the IDE before their files are deleted.
        cmd.close(m_toRemove, true, true);

        // This deletes the proxy node's file as well as each surviving class file.
        for (int i = 0; i < m_toRemove.size(); i++) {
          URLFileSystem.delete(((Node) m_toRemove.get(i)).getURL());
        }
    }

    // the remaining methods pertain to the removal dialog
    
    protected String getTitle() {
        return WebServicesArb.getString(WebServicesArb.DELETE_PROXY);
    }

    protected String getFileText() {
        // Entry 0 is the proxy node, because it is added before any class.
        return WebServicesArb.format(WebServicesArb.DELETE_SINGLE_PROXY_FILE,
                ((Node) m_toRemove.get(0)).getShortLabel());
    }

    protected String getListText() {
        return WebServicesArb.getString(WebServicesArb.DELETE_PROXY_FILES);
    }

    protected String getHelpID() {
        return "f1_wsdeletewsproxy_html";
    }

    /**
     * Removes from the set each class that must be kept, then lets the superclass filter out
     * classes used by other files in the project.
     */
    private void findClassesSafeToRemove(Set classesToRemove) {

        // Sort out which are safe (used just by the mapping file)
        URL webRoot = J2eeSettings.getInstance(m_project).getHtmlRootDirectory();

        // Takes the first source-path entry that has a META-INF folder, and the loop stops once
        // ejbRoot is set. If no entry has one, srcRoot stays null and the second search is
        // skipped.
        URL[] srcPath = PathsConfiguration.getInstance(m_project).getProjectSourcePath().getEntries();
        URL srcRoot = null;
        URL ejbRoot = null;
        for (int i = 0; ejbRoot == null && i < srcPath.length; i++) {
            URL next = URLFactory.newURL(srcPath[i], "META-INF");
            if (URLFileSystem.exists(next)) {
                srcRoot = srcPath[i];
                ejbRoot = next;
            }
        }

        Iterator toRemove = classesToRemove.iterator();
        while (toRemove.hasNext()) {
            JavaClass classToRemove = (JavaClass) toRemove.next();
            String name = classToRemove.getQualifiedName();
            List used = new ArrayList();
            URL[] found;
            // see if it's used by anything under HTML root
            KeywordIndex keywordIndex = KeywordIndex.getKeywordIndex(webRoot);
            KeywordQueryTask queryTask = keywordIndex.getQueryTask(name);
            queryTask.waitUntilFinished();
            found = queryTask.getQueryResult();
            for (int i = 0; i < found.length; i++) {
                used.add(found[i]);
            }

            // see if it's used by anything under the ejbRoot folder (META-INF) of the source-root
            if (srcRoot != null) {
                keywordIndex = KeywordIndex.getKeywordIndex(srcRoot);
                queryTask = keywordIndex.getQueryTask(name);
                queryTask.waitUntilFinished();
                found = queryTask.getQueryResult();
                for (int i = 0; i < found.length; i++) {
                    // The whole source root is searched, so a hit is kept only if it has a
                    // relative spec under ejbRoot, that is, if it lies inside META-INF.
                    if (URLFileSystem.toRelativeSpec(found[i], ejbRoot, true) != null) {
                        used.add(found[i]);
                    }
                }
            }

            // One use is enough to keep the class: a hit whose node is not a MappingFileNode,
            // including a URL with no node (null fails instanceof), removes it through the
            // iterator, and break stops a second removal.
            for (int i = 0; i < used.size(); i++) {
                Node usedNode = NodeFactory.find((URL) used.get(i));
                // if not the mapping file, then this class cannot be deleted
                if (!(usedNode instanceof MappingFileNode)) {
                    toRemove.remove();
                    break;
                }
            }
        }

        // now call the superclass method to eliminate those classes 
        // that are used by outside files in the project
        super.findClassesSafeToRemove(classesToRemove, m_project, m_jm);
    }
}
