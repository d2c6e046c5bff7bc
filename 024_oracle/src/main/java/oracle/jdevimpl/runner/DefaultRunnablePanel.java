/*
 * A Swing panel that lets the user pick a run target URL, with a browse button and an optional
 * run-active-file checkbox, and copies both values to and from a RunConfiguration. loadFrom fills
 * the controls and, when given a Project, stores a chooser context and a starting source
 * directory. The chooser init callback reads these later, when the browse dialog opens. Each edit
 * of the text field recomputes whether OK is enabled on the dialog handed in by setJEWTDialog.
 * validateDefaultRunTarget asks the run process whether any starter accepts the chosen target and,
 * if none does, shows a confirm dialog listing the collected errors.
 */
package oracle.jdevimpl.runner;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.WaitCursor;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLChooserInit;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTextField;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.RunConfiguration;

/*
** Panel for choosing the default run target.
*/
public class DefaultRunnablePanel extends JPanel {
  public DefaultRunnablePanel() {
    // Shows the active-file checkbox and uses the standard prompt text.
    this(true, RunMgrArb.getString(RunMgrArb.DEFAULT_RUN_TARGET_LABEL));
  }

  public DefaultRunnablePanel(boolean displayActiveFileCheckbox, String defaultTargetPrompt) {
    JLabel textFieldLabel = new JLabel();
    targetTextField = new URLTextField(null, false, true);
    JButton browseButton = new JButton();
    runActiveFileCheckBox = new JCheckBox();

    ResourceUtils.resLabel(textFieldLabel, targetTextField, defaultTargetPrompt);
    ResourceUtils.resButton(browseButton, RunMgrArb.getString(RunMgrArb.TARGET_BROWSE_BUTTON));
    targetTextField.setDialogTitle(RunMgrArb.getString(RunMgrArb.TARGET_DIALOG_TITLE));
    // The chooser is set up each time it opens, so it uses the context and source path stored by
    // the latest loadFrom.
    targetTextField.setChooserInit(new URLChooserInit() {
      public void initURLChooser(URLChooser urlChooser){

        if (context != null)
          DialogUtil.addShortcutButtons(urlChooser, context);

        // Starts browsing in the project's first source path entry only when the field holds no
        // URL yet, so an existing choice is kept.
        if (urlSourcePath != null &&
            targetTextField.getURL() == null)
        {
          urlChooser.setSelectedURL(urlSourcePath);
        }
      }
    });
    // The text field itself serves as the browse button's action listener.
    browseButton.addActionListener(targetTextField);

    ResourceUtils.resButton(runActiveFileCheckBox, RunMgrArb.getString(RunMgrArb.TARGET_ACTIVE_FILE_CHECKBOX));

    // Any change to the text keeps the dialog's OK button in step with canOk.
    targetTextField.getDocument().addDocumentListener(new DocumentListener() {
      public void changedUpdate (DocumentEvent e) { enableOk(); }
      public void insertUpdate  (DocumentEvent e) { enableOk(); }
      public void removeUpdate  (DocumentEvent e) { enableOk(); }
    });

    // layout
    setLayout(new GridBagLayout());
    int y = 0;
    // Row 0 holds the label spanning the row (gridwidth 0 is REMAINDER). Row 1 holds the text
    // field, which takes all extra width, and the browse button to its right with an 8-pixel gap.
    add(textFieldLabel, new GridBagConstraints
        (0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
         new Insets(0, 0, 2, 0), 0, 0));
    add(targetTextField, new GridBagConstraints
        (0, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
         new Insets(0, 0, 0, 0), 0, 0));
    add(browseButton, new GridBagConstraints
        (1, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
         new Insets(0, 8, 0, 0), 0, 0));
    // The checkbox goes on row 2 only when requested, but loadFrom and commitTo set and read it
    // either way.
    if (displayActiveFileCheckbox)
      add(runActiveFileCheckBox, new GridBagConstraints
          (0, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
           new Insets(4, 0, 0, 0), 0, 0));
  }

  Component getInitialFocus() {
    return targetTextField;
  }

  /**
   * Returns true when there is nothing to check (null process or no URL) or when some starter
   * accepts the target; otherwise it returns the answer from the confirm dialog.
   */
  public boolean validateDefaultRunTarget(JRunProcess jrunProcess) {
    if (jrunProcess != null) {
      URL url = targetTextField.getURL();
      if (url != null) {
        // Check whether any starter can run the target
        WaitCursor wc = Ide.getWaitCursor();
        wc.show();
        boolean failure = false;
        List errors = new ArrayList();
        // Null means the URL has no known node and does not exist, or the lookup threw.
        Node node = getNode(url);
        if (node != null) {
          // Starters append their reasons to errors; a null factory name means none accepted the
          // node.
          String starterFactoryName = jrunProcess.canGetStarterForTarget(node, null, errors);
          if (starterFactoryName == null) {
            // No starter was able to handle target!
            failure = true;
          }
        } else {
          errors.add(RunMgrArb.format(RunMgrArb.STARTER_ERROR_NOT_EXIST, URLFileSystem.getFileName(url)));
          failure = true;
        }
        wc.hide();

        if (failure) {
          String s;
          // Picks the label for the message: the node's short label, the platform path for a
          // directory, otherwise a formatted mix of file name and full path.
          if (node != null)
            s = node.getShortLabel();
          else if (URLFileSystem.isDirectoryPath(url))
            s = URLFileSystem.getPlatformPathName(url);
          else {
            String fn = URLFileSystem.getFileName(url);
            String ffn = URLFileSystem.getPlatformPathName(url);
            s = RunMgrArb.format(RunMgrArb.RUN_TARGET_LABEL_FORMAT, fn, ffn);
          }

          // Message layout is the failure headline, a blank line, the collected errors, a blank
          // line, then the confirm question. For example, two errors give six entries joined by
          // five newlines.
          errors.add(0, RunMgrArb.format(RunMgrArb.TARGET_VALIDATE_FAILURE, s));
          errors.add(1, "");
          errors.add("");
          errors.add(RunMgrArb.format(RunMgrArb.TARGET_VALIDATE_CONFIRM, s));

          StringBuffer msg = new StringBuffer();
          for (int i = 0; i < errors.size(); i++) {
            msg.append(errors.get(i));
            if (i < errors.size() - 1)
              msg.append("\n");
          }

          return MessageDialog.optionalConfirm("jdeveloper.runner.defaultRunnableMessage", this,
                                               msg.toString(),
                                               RunMgrArb.getString(RunMgrArb.TARGET_VALIDATE_TITLE),
                                               null);
        }
      }
    }
    return true;
  }

  /**
   * Does nothing until setJEWTDialog supplies a dialog.
   */
  private void enableOk() {
    if (dlg != null)
      dlg.setOKButtonEnabled(canOk());
  }

  public void setJEWTDialog(JEWTDialog dlg) {
    this.dlg = dlg;
  }

  /**
   * OK is allowed only while the field yields a URL.
   */
  public boolean canOk() {
    return targetTextField.getURL() != null;
  }

  /**
   * Clears the context and source path first, so a source that is not a Project leaves the chooser
   * without shortcuts or a start directory from an earlier load.
   */
  public void loadFrom(RunConfiguration runConfiguration, Object sourceForTargets) {
    targetTextField.setURL(runConfiguration.getTargetURL());
    runActiveFileCheckBox.setSelected(runConfiguration.isRunActiveFile());

    context = null;
    urlSourcePath = null;

    if (sourceForTargets instanceof Project) {
      Project project = (Project) sourceForTargets;
      context = Context.newIdeContext(project);
      context.setWorkspace(Ide.getActiveWorkspace());

      urlSourcePath = PathsConfiguration.getInstance(project).getProjectSourcePath().getFirstEntry();
    }
  }

  /**
   * Writes back exactly the two values that loadFrom read.
   */
  public void commitTo(RunConfiguration runConfiguration) {
    runConfiguration.setTargetURL(targetTextField.getURL());
    runConfiguration.setRunActiveFile(runActiveFileCheckBox.isSelected());
  }

  /**
   * Returns an existing node for the URL and creates one only if the URL exists. Any exception
   * becomes null, so callers treat a failed lookup as a missing target.
   */
  static Node getNode(URL url) {
    try {
      Node node = NodeFactory.find(url);
      if(node == null && URLFileSystem.exists(url)){
        node = NodeFactory.findOrCreate(url);
      }
      return node;
    } catch (Exception e) {
      return null;
    }
  }

  private final URLTextField targetTextField;
  private final JCheckBox runActiveFileCheckBox;
  /**
   * The context and source path are set by loadFrom and read only by the chooser init callback.
   */
  private Context context;
  private URL urlSourcePath;
  /**
   * Dialog whose OK button enableOk toggles; null until setJEWTDialog is called.
   */
  private JEWTDialog dlg;
}
