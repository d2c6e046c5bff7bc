/*
 * Fills a single-selection list from the descriptor map in the wizard context. On exit it stores
 * the chosen descriptor and its version list there for the version page.
 */
package oracle.jdevimpl.deploy.wizard;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.xml.XmlDocumentInfo;

/**
 * The descriptor wizard's list page: the descriptors the gallery item offers, by file name; the
 * one chosen goes on with its grammar versions.
 */
public final class DescriptorListPanel extends DefaultTraversablePanel
{
  private final DefaultListModel model = new DefaultListModel();
  private final JList list = new JList(model);

  public DescriptorListPanel()
  {
    setLayout(new BorderLayout());
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    add(new JScrollPane(list), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    model.clear();
    Map descriptors = (Map) tc.find(DescriptorWizardLauncher.DESCRIPTOR_LIST_KEY);
    if (descriptors != null)
      for (java.util.Iterator it = new TreeMap(descriptors).values().iterator(); it.hasNext(); )
        model.addElement(it.next());
    // Returning to the page reselects the earlier choice; otherwise the first entry is
    // preselected.
    Object chosen = tc.find(DescriptorWizardLauncher.DESCRIPTOR_KEY);
    if (chosen != null)
      list.setSelectedValue(chosen, true);
    else if (!model.isEmpty())
      list.setSelectedIndex(0);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    XmlDocumentInfo xdi = (XmlDocumentInfo) list.getSelectedValue();
    if (xdi == null)
      throw new TraversalException("Select a descriptor.");
    // Choosing a different descriptor clears the stored version, so the version page falls back to
    // its default instead of keeping a version of the previous descriptor.
    if (xdi != tc.find(DescriptorWizardLauncher.DESCRIPTOR_KEY))
      tc.put(DescriptorWizardLauncher.VERSION_KEY, null);
    tc.put(DescriptorWizardLauncher.DESCRIPTOR_KEY, xdi);
    tc.put(DescriptorWizardLauncher.VERSION_LIST_KEY, (List) xdi.getVersions());
  }
}
