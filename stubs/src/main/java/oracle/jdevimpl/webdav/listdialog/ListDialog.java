// Stand-in for the WebDAV add-in's list-dialog library (its package ships no classes): an OK/Cancel dialog (the spec's title, its hint above the list) listing items (those the validator accepts selected); OK hands the selected ones to the committer.
package oracle.jdevimpl.webdav.listdialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;

public class ListDialog
{
  private final ListDialogSpecification spec;
  private ListValidator validator;

  public ListDialog(ListDialogSpecification spec)
  {
    this.spec = spec;
  }

  public void setValidator(ListValidator validator)
  {
    this.validator = validator;
  }

  /** The items the validator accepts (all when there is none). */
  public List select(List items)
  {
    List kept = new ArrayList();
    for (Object item : items)
      if (validator == null || validator.isValid(item))
        kept.add(item);
    return kept;
  }

  /** Shows items; OK commits the selected ones. With no display nothing is shown and it counts as cancelled. */
  public void showDialog(List items, ListCommitter committer) throws ListDialogCancellation
  {
    if (GraphicsEnvironment.isHeadless())
      throw new ListDialogCancellation();
    JList list = new JList(items.toArray());
    List kept = select(items);
    for (int i = 0; i < items.size(); i++)
      if (kept.contains(items.get(i)))
        list.addSelectionInterval(i, i);
    list.setEnabled(spec.isModifiable());
    JPanel panel = new JPanel(new BorderLayout(0, 6));
    JLabel hint = new JLabel(spec.getHintText());
    hint.setLabelFor(list);
    panel.add(hint, BorderLayout.NORTH);
    panel.add(new JScrollPane(list), BorderLayout.CENTER);
    Component options = spec.getOptionsCustomizer();
    if (options != null)
      panel.add(options, spec.isLayoutVertical() ? BorderLayout.SOUTH : BorderLayout.EAST);
    JEWTDialog dialog = JEWTDialog.createDialog(Ide.getMainWindow(), spec.getTitle(),
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(panel);
    if (spec.getSize() != null)
      dialog.setSize(spec.getSize());
    else
      dialog.pack();
    boolean ok = dialog.runDialog();
    dialog.dispose();
    if (!ok)
      throw new ListDialogCancellation();
    try
    {
      committer.commit(Arrays.asList(list.getSelectedValues()));
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }
}
