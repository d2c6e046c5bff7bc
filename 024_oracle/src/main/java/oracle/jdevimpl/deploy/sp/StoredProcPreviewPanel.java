/*
 * Builds two text pages from a preview packet and switches between them with a combo box. One page
 * lists each loaded entry's name on its own line; the other lists the publish statements,
 * separated by blank lines. The pages sit in a CardLayout keyed by the same localized strings the
 * combo box shows, so the selected item names the card to show.
 */
package oracle.jdevimpl.deploy.sp;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.deploy.StoredProcPreviewPacket;
import oracle.jdevimpl.deploy.common.JScrollingTextArea;
import oracle.jdevimpl.deploy.res.SpArb;

/**
 * The preview of a stored-procedure deployment: by category, the files loaded into the database
 * and the statements that publish the procedures.
 */
public class StoredProcPreviewPanel extends JPanel
{
  private final CardLayout _cards = new CardLayout();
  private final JPanel _pages = new JPanel(_cards);

  public StoredProcPreviewPanel(StoredProcPreviewPacket packet)
  {
    super(new BorderLayout(0, 5));
    StringBuffer files = new StringBuffer();
    // A null array is treated as empty and gives an empty page.
    for (int i = 0; packet.cdaPackets != null && i < packet.cdaPackets.length; i++)
      files.append(packet.cdaPackets[i].entryName).append('\n');
    StringBuffer sql = new StringBuffer();
    for (int i = 0; packet.publishStatements != null && i < packet.publishStatements.length; i++)
      sql.append(packet.publishStatements[i]).append("\n\n");
    // Each string is both a card name and a combo item; the two uses must stay identical for the
    // switch to find its card.
    final String[] categories = { SpArb.getString(SpArb.FILES_TO_UPLOAD_COMBOBOX_ITEM), SpArb.getString(SpArb.PUBLISHING_STATEMENTS_COMBOBOX_ITEM) };
    // The first card added is shown first, which matches the combo box's initial selection of its
    // first item.
    _pages.add(new JScrollingTextArea(files.toString()), categories[0]);
    _pages.add(new JScrollingTextArea(sql.toString()), categories[1]);
    final JComboBox category = new JComboBox(categories);
    category.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _cards.show(_pages, (String) category.getSelectedItem());
      }
    });
    JPanel top = new JPanel(new BorderLayout(5, 0));
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, category, SpArb.getString(SpArb.PREVIEW_CATEGORY_LABEL));
    top.add(label, BorderLayout.WEST);
    top.add(category, BorderLayout.CENTER);
    add(top, BorderLayout.NORTH);
    add(_pages, BorderLayout.CENTER);
    setPreferredSize(new Dimension(500, 300));
  }

  public static void showDialog(Component parent, StoredProcPreviewPacket packet)
  {
    // The return value is ignored; with no options given, JOptionPane supplies the buttons of
    // DEFAULT_OPTION.
    JOptionPane.showOptionDialog(parent, new StoredProcPreviewPanel(packet), SpArb.getString(SpArb.PREVIEW_STORED_PROCEDURE_DEPLOYMENT_DIALOG_TITLE),
      JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, null, null);
  }
}
