/*
 * Lays out a form in a GridBagLayout: the input and output file rows, each with a Browse button
 * and a show check box, then the source path and options rows. loadFrom fills the widgets from a
 * configuration and records the project context that the file choosers use. commitTo writes the
 * widgets back and parses the source path text into directory URLs. loadFrom should come first,
 * because a chooser opened before it gets a null context.
 */
package oracle.jdevimpl.runner.xslt;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Project;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLChooserInit;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.net.URLTextField;
import oracle.ide.util.ResourceUtils;

/**
 * The settings of an XSLT run: the input XML file, the output file, whether each is shown while
 * debugging, the XSLT source path and the options of the XSLT processor.
 *
 * @see oracle.jdevimpl.runner.xslt.XSLTRunnerPanel
 */
final class XSLTPanel extends JPanel
{
  private final URLTextField inputField = new URLTextField(null, false, true);
  private final JCheckBox showInputCheckBox = new JCheckBox();
  private final URLTextField outputField = new URLTextField(null, false, true);
  private final JCheckBox showOutputCheckBox = new JCheckBox();
  private final JTextField sourcePathField = new JTextField();
  private final JTextField optionsField = new JTextField();
  private Context context;

  XSLTPanel()
  {
    setLayout(new GridBagLayout());
    // y is the next free grid row; each add method returns the row after the last one it used.
    int y = 0;
    // A file row takes three grid rows: label at 0, field with its button at 1, check box at 2.
    // The output row then takes 3 to 5.
    y = addFileRow(y, inputField, 7, 8, 9, showInputCheckBox, 10);
    y = addFileRow(y, outputField, 11, 12, 13, showOutputCheckBox, 14);
    y = addRow(y, sourcePathField, 15);
    // The options row is last, so the returned row is not needed.
    addRow(y, optionsField, 18);
  }

  private int addFileRow(int y, URLTextField field, int label, int button, int title,
                         JCheckBox show, int showLabel)
  {
    JButton browse = new JButton();
    ResourceUtils.resButton(browse, XSLTArb.getString(button));
    field.setDialogTitle(XSLTArb.getString(title));
    // the chooser starts in the project's directory
    field.setChooserInit(new URLChooserInit() {
      public void initURLChooser(URLChooser urlChooser)
      {
        // context is read when a chooser opens, not when the row is built, so it is whatever the
        // latest loadFrom set.
        DialogUtil.addShortcutButtons(urlChooser, context);
      }
    });
    // The field itself is the button's listener, so pressing Browse passes the action to the
    // field.
    browse.addActionListener(field);
    y = addRow(y, field, label);
    // y - 1 is the field's row, so the button sits in column 1 beside the field.
    add(browse, new GridBagConstraints(1, y - 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
    ResourceUtils.resButton(show, XSLTArb.getString(showLabel));
    // The check box spans both columns on the row below the field.
    add(show, new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                     GridBagConstraints.NONE, new Insets(2, 0, 8, 0), 0, 0));
    return y;
  }

  private int addRow(int y, JComponent field, int label)
  {
    JLabel l = new JLabel();
    ResourceUtils.resLabel(l, field, XSLTArb.getString(label));
    // The label spans both columns. The field fills only column 0 and takes the extra width, which
    // leaves column 1 for a Browse button.
    add(l, new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                  GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 0, 0));
    add(field, new GridBagConstraints(0, y++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.HORIZONTAL, new Insets(0, 0, 4, 0), 0, 0));
    return y;
  }

  void loadFrom(Project project, XSLTConfiguration configuration)
  {
    // Without a project, the choosers get a null context.
    context = project == null ? null : Context.newIdeContext(project);
    inputField.setURL(configuration.getInputFileURL());
    showInputCheckBox.setSelected(configuration.isShowInputFile());
    outputField.setURL(configuration.getOutputFileURL());
    showOutputCheckBox.setSelected(configuration.isShowOutputFile());
    URLPath sourcePath = configuration.getSourcePath();
    // A null path shows as empty text.
    sourcePathField.setText(sourcePath == null ? "" : sourcePath.toString());
    optionsField.setText(configuration.getXSLTOptions());
  }

  void commitTo(XSLTConfiguration configuration)
  {
    configuration.setInputFileURL(inputField.getURL());
    configuration.setShowInputFile(showInputCheckBox.isSelected());
    configuration.setOutputFileURL(outputField.getURL());
    configuration.setShowOutputFile(showOutputCheckBox.isSelected());
    // the path's entries are platform paths joined with the path separator
    URLPath sourcePath = new URLPath();
    // For example "/a: :/b" on Unix splits into "/a", " " and "/b". The blank entry trims to empty
    // and is skipped, giving two directory URLs. Empty text gives an empty path, not null.
    StringTokenizer st = new StringTokenizer(sourcePathField.getText(), File.pathSeparator);
    while (st.hasMoreTokens())
    {
      String entry = st.nextToken().trim();
      if (entry.length() > 0)
        sourcePath.add(URLFactory.newDirURL(entry));
    }
    configuration.setSourcePath(sourcePath);
    // The options are stored exactly as typed, without trimming.
    configuration.setXSLTOptions(optionsField.getText());
  }
}
