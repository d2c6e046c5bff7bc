package oracle.jdevimpl.wizard.project;

import java.net.URL;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.dialogs.filter.DirectoryOptionsPanel;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ModelUtil;
import oracle.ide.wizard.FinishPanel;
import oracle.ide.wizard.WizardCallbacks;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * Finish panel for New Project from Existing Source wizard.
 * <br>Summarizes what will be done by the wizard.
 */
public class ProjFromSourceFinishPanel extends FinishPanel {
  private transient WizardCallbacks _callbacks;
  private JTree _summaryTree;
  private DefaultMutableTreeNode _rootNode;
  private DefaultTreeModel _treeModel;
  private int _wizardType;

  public void onEntry(TraversableContext tc) {
    // The tree and model are built only once; onEntry can run again later, and those calls reuse
    // them and just repopulate.
    if (_summaryTree == null) {
      // First time through.
      // Set the finish description.
      String finishText = WizardsArb.getString(30);
      String finishDescr = WizardsArb.getString(28);
      setFinishText(finishText);
      _summaryTree = createSummaryTree(finishDescr);

      _treeModel = (DefaultTreeModel)_summaryTree.getModel();
      _rootNode = (DefaultMutableTreeNode)_treeModel.getRoot();
    }
     // Repopulated on every entry so the summary reflects the context values current at that
     // moment.
     populateSummaryTree(tc);
     expandSummaryTree();
     tc.getWizardCallbacks().wizardSetInitialFocus(_summaryTree);
  }

  private void populateSummaryTree(TraversableContext tc) {

    // Old children are cleared first, or re-entering would append a second copy of every node.
    // Nodes are edited directly without model events, so the tree is reloaded at the end to
    // redisplay.
    _rootNode.removeAllChildren();

    Project tempProj = (Project)tc.get("Project");

    // Summarize creation of new project.
    // <Project Node>
    //   Source Path
    //     Source Path nodes...
    //   Copy Files
    //   Output Dir
    //   Libraries
    //     Library nodes...

    URL tmpURL = (URL)tc.get("ProjectURL");
    String nodeText = WizardsArb.format(355,
                                        URLFileSystem.getName(tmpURL));
    createAndAddNode(_rootNode, nodeText);
    nodeText = null;

    // Add Source Path node if required.
    URLPath sourcePath = PathsConfiguration .getInstance(tempProj)
                                            .getSourcePath();

    if (sourcePath != null) {
      nodeText = WizardsArb.getString(33);

      DefaultMutableTreeNode srcPathNode = createAndAddNode(_rootNode,
                                                            nodeText);

      // One child per source path entry, kept in path order.
      URL[] urls = sourcePath.getEntries();

      // Add each source path as child of Source Path node.
      for (int ii = 0; ii < urls.length; ii++) {
        nodeText = URLFileSystem.getPlatformPathName(urls[ii]);
        createAndAddNode(srcPathNode, nodeText);
      }
    }
    
    // The value is shown through Boolean.toString, so the text carries "true" or "false".
    Boolean copyFiles = (Boolean)tc.get( "copy-files" );
    nodeText = WizardsArb.format(32, 
                                 copyFiles.toString() );
    createAndAddNode(_rootNode, nodeText);
                                    
    
    nodeText = null;

    // Add Output Dir.
    tmpURL = JavaProject.getInstance(tempProj).getOutputDirectory();
    nodeText = WizardsArb.format(29,
                                        URLFileSystem.getPlatformPathName(tmpURL));
    createAndAddNode(_rootNode, nodeText);

    // Add Libraries node and library nodes.
    JProjectLibraries libs = 
      (JProjectLibraries)tc.find("oracle.jdevimpl.config.JProjectLibraries");

    // The Libraries node is added whenever the libraries object exists, even with no libraries; it
    // then has no children.
    if (libs != null) {
      nodeText = WizardsArb.getString(40);
      DefaultMutableTreeNode libNode = createAndAddNode(_rootNode,
                                                        nodeText);
                                                        
      JLibrary[] libraries = libs.getLibraries();
      libs.getProjectLibraryList();
      
      if (libraries != null && libraries.length > 0) {
        // Add each library as child of Libraries node.
        for (int ii = 0; ii < libraries.length; ii++) {
          nodeText = libraries[ii].getName();
          createAndAddNode(libNode, nodeText);
        }
      }
    }

    // Refresh the tree.
    _treeModel.reload();
  }

  /**
   * Adds a child with the given text and returns it. When the text has no length, nothing is added
   * and null is returned.
   */
  private DefaultMutableTreeNode createAndAddNode(DefaultMutableTreeNode parentNode,
                                                  String newNodeText) {
    // Return right away if new node is to be empty.
    if (!ModelUtil.hasLength(newNodeText)) {
      return null;
    }

    DefaultMutableTreeNode node = new DefaultMutableTreeNode(newNodeText);
    parentNode.add(node);
    return node;
  }

  /**
   * Adds the copy-files summary node from the panel's current setting; a null panel adds nothing.
   */
  private void createCopySourceNodes(DirectoryOptionsPanel panel) {
    if (panel == null) {
      // No copy options.
      return;
    }

    Boolean copyFiles = new Boolean(panel.getCopyFiles());

    String nodeText = WizardsArb.format(32,
                                        copyFiles.toString());
    createAndAddNode(_rootNode, nodeText);
  }
}
