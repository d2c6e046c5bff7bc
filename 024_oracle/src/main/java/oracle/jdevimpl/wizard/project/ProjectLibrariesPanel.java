/*
 * Lists the names of the user libraries and lets the user select several. On entry, the libraries
 * already held under JProjectLibraries.DATA_KEY are preselected by name. On exit, a fresh holder
 * built from the selected names replaces that value. The model holds names, not JLibrary objects,
 * so a stored library whose name matches no user library stays unselected.
 */
package oracle.jdevimpl.wizard.project;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.model.JProjectLibraries;

/**
 * Project wizard page: the libraries the new project uses, chosen from the user's libraries.
 * They are kept in the wizard's project libraries (the launcher's JProjectLibraries.DATA_KEY),
 * which the launcher copies into the new project.
 */
public class ProjectLibrariesPanel extends DefaultTraversablePanel
{
  final DefaultListModel libraries = new DefaultListModel();
  final JList list = new JList(libraries);

  public ProjectLibrariesPanel()
  {
    setLayout(new BorderLayout(0, 5));
    add(new JLabel("Libraries:"), BorderLayout.NORTH);
    add(new JScrollPane(list), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext context)
  {
    // Rebuilt on each entry so that the list follows the current set of user libraries.
    libraries.clear();
    JLibrary[] all = JLibraryManager.getUserLibraries().getLibraries();
    for (int i = 0; i < all.length; i++)
      libraries.addElement(all[i].getName());
    JProjectLibraries chosen = (JProjectLibraries) context.find(JProjectLibraries.DATA_KEY);
    if (chosen != null)
    {
      JLibrary[] used = chosen.getLibraries();
      for (int i = 0; i < used.length; i++)
      {
        // A used library with no matching user-library name gives -1 and is skipped.
        int index = libraries.indexOf(used[i].getName());
        if (index >= 0)
          list.addSelectionInterval(index, index);
      }
    }
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    // A new holder on a throwaway Project, so earlier choices are dropped and the stored value
    // reflects only the current selection. Nothing is checked, so any selection, including none,
    // is accepted.
    JProjectLibraries chosen = JProjectLibraries.getInstance(new oracle.ide.model.Project());
    java.util.List names = list.getSelectedValuesList();
    for (int i = 0; i < names.size(); i++)
      chosen.addLibrary((String) names.get(i));
    context.findAndReplace(JProjectLibraries.DATA_KEY, chosen);
  }
}
