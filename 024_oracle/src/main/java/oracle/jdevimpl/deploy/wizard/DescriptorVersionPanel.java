/*
 * Lists the versions the list page left in the context, in the order given, and stores the
 * selected one back under the version key on exit. Leaving with nothing selected is refused.
 */
package oracle.jdevimpl.deploy.wizard;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * The descriptor wizard's version page: the grammar versions of the chosen descriptor, the newest
 * chosen until another is.
 */
public final class DescriptorVersionPanel extends DefaultTraversablePanel
{
  private final DefaultListModel model = new DefaultListModel();
  private final JList list = new JList(model);

  public DescriptorVersionPanel()
  {
    setLayout(new BorderLayout());
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    add(new JScrollPane(list), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    model.clear();
    // With nothing under the key the list stays empty, and the exit is then refused.
    List versions = (List) tc.find(DescriptorWizardLauncher.VERSION_LIST_KEY);
    if (versions != null)
      for (Iterator it = versions.iterator(); it.hasNext(); )
        model.addElement(it.next());
    // A version kept from an earlier visit is reselected; otherwise the last entry, at index size
    // - 1, is chosen, so with three versions that is index 2.
    Object chosen = tc.find(DescriptorWizardLauncher.VERSION_KEY);
    if (chosen != null)
      list.setSelectedValue(chosen, true);
    else if (!model.isEmpty())
      list.setSelectedIndex(model.size() - 1);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    if (list.getSelectedValue() == null)
      throw new TraversalException("Select a version.");
    tc.put(DescriptorWizardLauncher.VERSION_KEY, list.getSelectedValue());
  }
}
