/*
 * Lists the entry name of each CdaPacket held by a preview packet's jarUtil in a scrolled list, in
 * array order. showDialog wraps a new panel in a JEWT dialog owned by the parent and runs it.
 */
package oracle.jdevimpl.deploy.jar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.dialogs.DialogUtil;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.jdevimpl.deploy.ArchivePreviewPacket;
import oracle.jdevimpl.deploy.CdaPacket;

/**
 * Shows what a profile would pack: the entries of its archive, in the order they are written.
 */
public class ArchivePreviewPanel extends JPanel
{
  private final DefaultListModel _entries = new DefaultListModel();

  public ArchivePreviewPanel(ArchivePreviewPacket previewPacket)
  {
    super(new BorderLayout());
    // The names are copied once here; the list is not refreshed afterwards.
    CdaPacket[] packets = previewPacket.jarUtil.getCdaPackets();
    for (int i = 0; i < packets.length; i++)
    {
      _entries.addElement(packets[i].entryName);
    }
    JScrollPane scroller = new JScrollPane(new JList(_entries));
    // Gives the list a 400 by 300 preferred area whatever the number of entries.
    scroller.setPreferredSize(new Dimension(400, 300));
    add(scroller, BorderLayout.CENTER);
  }

  /** The archive's entry names shown. */
  public int getEntryCount()
  {
    // An empty packet array gives zero.
    return _entries.size();
  }

  public static void showDialog(Component parent, ArchivePreviewPacket previewPacket)
  {
    JEWTDialog dialog = DialogUtil.createJEWTDialogOwnedBy(parent);
    dialog.setContent(new ArchivePreviewPanel(previewPacket));
    dialog.runDialog();
  }
}
