// Stand-in for the IDE host's select-files dialog: asks the user to confirm a list of files; 0 is OK.
package oracle.ide.dialogs;

import java.awt.GraphicsEnvironment;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

public final class SelectFilesPanel
{
  private SelectFilesPanel()
  {
  }

  /** Shows the files and answers 0 for OK, 1 for cancel; headless it answers OK. */
  public static int showDialog(SelectFilesConfiguration config)
  {
    if (GraphicsEnvironment.isHeadless())
      return 0;
    Object[] content = { config.message, config.listLabel, new JScrollPane(new JList(config.model)) };
    return JOptionPane.showConfirmDialog(config.parent, content, config.title, JOptionPane.OK_CANCEL_OPTION)
      == JOptionPane.OK_OPTION ? 0 : 1;
  }

  /** Asks about the files of model (title, prompt, label of the list); 0 is OK. */
  public static int showDialog(String title, String message, String listLabel,
                               oracle.ide.controls.checkboxlist.CheckBoxListModel model,
                               boolean showSelectAll, int options)
  {
    return showDialog(new SelectFilesConfiguration(null, title, message, listLabel, model,
                                                   showSelectAll, options, null));
  }

  /** As above, with a help topic. */
  public static int showDialog(String title, String message, String listLabel,
                               oracle.ide.controls.checkboxlist.CheckBoxListModel model,
                               boolean showSelectAll, int options, String helpTopic)
  {
    return showDialog(new SelectFilesConfiguration(null, title, message, listLabel, model,
                                                   showSelectAll, options, helpTopic));
  }
}
