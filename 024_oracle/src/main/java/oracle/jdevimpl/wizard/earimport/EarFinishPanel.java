package oracle.jdevimpl.wizard.earimport;

import java.net.URL;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.controls.InputTableModel;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;
import oracle.ide.wizard.FinishPanel;
import oracle.ide.wizard.WizardCallbacks;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * The finish page in the EarImport wizard.  The EarFinishPanel class
 * displays a summary of the EAR file being imported and the workspace
 * and projects that will be created.
 **/
public class EarFinishPanel extends FinishPanel {
  private transient WizardCallbacks _callbacks;
  private JTree _summaryTree;
  private DefaultMutableTreeNode _rootNode;
  private DefaultTreeModel _treeModel;

  public EarFinishPanel() {
    super(WizardsArb.getString(357), "");
  }

  public void onEntry(TraversableContext tc) {
    // The tree is built only on first entry; later visits reuse the same tree and model and just
    // refill them.
    if (_summaryTree == null) {
      // if the tree hasn't been created already, create it.
      _summaryTree = createSummaryTree(WizardsArb.getString(358));
      _treeModel = (DefaultTreeModel)_summaryTree.getModel();
      _rootNode = (DefaultMutableTreeNode)_treeModel.getRoot();
    }
    populateSummaryTree(tc);
    expandSummaryTree();
  }

  /**
   * Recreates the tree.  This should be done whenever the user selects a new
   * EAR file to import.
   *********************************************************************/
  private void populateSummaryTree(TraversableContext tc) {
    // Clearing first lets this page be revisited after the user changes choices without appending
    // a second copy of every node.
    _rootNode.removeAllChildren();

    // add the name of the selected EAR file.
    URL earURL = (URL)tc.get(EarImportWizard.EAR_FILE_LOCATION_KEY);
    String earFileText = WizardsArb.format(
                              352,
                              URLFileSystem.getPlatformPathName(earURL));
    DefaultMutableTreeNode earNode = new DefaultMutableTreeNode(earFileText);
    _rootNode.add(earNode);

    // add whether files will be copied or not
    Boolean copyFiles = (Boolean)tc.get(EarImportWizard.COPY_FILES_KEY);
    DefaultMutableTreeNode copyNode = new DefaultMutableTreeNode(
                                      WizardsArb.format(
                                          353,
                                          copyFiles.toString())
                                      );
    _rootNode.add(copyNode);

    // add the name of the newly-created workspace
    URL wkspFileURL = (URL)tc.get(EarImportWizard.WORKSPACE_FILENAME_KEY);
    DefaultMutableTreeNode wspNode = new DefaultMutableTreeNode(
                                         WizardsArb.format(
                                                 354,
                                                 URLFileSystem.getPlatformPathName(wkspFileURL)
                                         )
                                     );
    _rootNode.add(wspNode);

    // add the names of the projects that will be created.
    InputTableModel tableModel = (InputTableModel)tc.get(EarImportWizard.EAR_MODULE_TABLE_KEY);
    int numProjects = tableModel.getRowCount();
    String projectName;
    for (int i=0; i<numProjects; i++) {
      // Column 1 of the module table holds the project name, and each project is listed under the
      // workspace node rather than the root.
      projectName = (String)tableModel.getValueAt(i,1);
      DefaultMutableTreeNode projNode = new DefaultMutableTreeNode(
                                            WizardsArb.format(
                                                355,
                                                projectName
                                            )
                                        );
      wspNode.add(projNode);
    }

    // The nodes were changed directly, which fires no model events, so reload is what makes the
    // JTree show the new structure.
    _treeModel.reload();
  }

}
