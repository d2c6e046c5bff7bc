/*
 * Edits a project's Javadoc settings. onEntry copies the stored JProjectJavadoc values into the
 * fields, and onExit writes them back, failing the page change if the output path cannot become a
 * URL. Both find the settings the same way: the context's project, or else the active one. The
 * constructor builds a two-column grid of labelled fields and check boxes, taking their texts from
 * JavadocArb by raw position.
 */
package oracle.jdevimpl.javadoc;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.javadoc.JProjectJavadoc;

/**
 * The Javadoc page of the project properties: where javadoc writes the pages, which members it documents
 * (scope), which parts it generates, and further javadoc options.
 */
public final class JavadocConfigPanel extends DefaultTraversablePanel
{
  /**
   * Must stay in the order of the scope labels at JavadocArb entries 10 to 13, because the combo
   * box index maps straight into this array.
   */
  private static final String[] SCOPES = { "-public", "-protected", "-package", "-private" };

  private final JTextField _outputDir = new JTextField(30);
  private final JComboBox _scope = new JComboBox();
  /**
   * Each number is the JavadocArb position of the box's text; for example, 14 is "&Author".
   */
  private final JCheckBox _author = checkBox(14);
  private final JCheckBox _version = checkBox(15);
  private final JCheckBox _deprecated = checkBox(16);
  private final JCheckBox _since = checkBox(17);
  private final JCheckBox _index = checkBox(18);
  private final JCheckBox _tree = checkBox(19);
  private final JCheckBox _navbar = checkBox(20);
  private final JTextField _otherOptions = new JTextField(30);

  public JavadocConfigPanel()
  {
    for (int i = 0; i < SCOPES.length; i++)
      _scope.addItem(JavadocArb.getString(10 + i));
    setLayout(new GridBagLayout());
    int row = 0;
    row = addRow(row, 8, _outputDir);
    row = addRow(row, 9, _scope);
    JCheckBox[] boxes = { _author, _version, _deprecated, _since, _index, _tree, _navbar };
    for (int i = 0; i < boxes.length; i++)
      add(boxes[i], new GridBagConstraints(i % 2, row + i / 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    // (7 + 1) / 2 gives 4 rows; the rounding up leaves room for the odd last box.
    row += (boxes.length + 1) / 2;
    row = addRow(row, 21, _otherOptions);
    // This empty label takes all spare space in both directions, which keeps the rows pinned to
    // the top left.
    add(new JLabel(), new GridBagConstraints(0, row, 2, 1, 1.0, 1.0, GridBagConstraints.WEST,
                                             GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  private static JCheckBox checkBox(int key)
  {
    String text = JavadocArb.getString(key);
    // The & in the resource text marks the mnemonic, so the box shows the text without it and
    // takes the marked letter as its key.
    JCheckBox box = new JCheckBox(StringUtils.stripMnemonic(text));
    box.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    return box;
  }

  private int addRow(int row, int labelKey, JComponent field)
  {
    String text = JavadocArb.getString(labelKey);
    JLabel label = new JLabel(StringUtils.stripMnemonic(text));
    label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    // With this link, the label's mnemonic moves focus to field.
    label.setLabelFor(field);
    add(label, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    return row + 1;
  }

  public void onEntry(TraversableContext tc)
  {
    JProjectJavadoc config = getConfig(tc);
    URL dir = config.getOutputDirectory();
    // A null directory shows as an empty field, and onExit turns an empty field back into null.
    _outputDir.setText(dir == null ? "" : URLFileSystem.getPlatformPathName(dir));
    int scope = java.util.Arrays.asList(SCOPES).indexOf(config.getScope());
    // A stored scope that is not in SCOPES makes indexOf return -1, so the page selects index 1,
    // -protected.
    _scope.setSelectedIndex(scope < 0 ? 1 : scope);
    _author.setSelected(config.isGenerateAuthor());
    _version.setSelected(config.isGenerateVersion());
    _deprecated.setSelected(config.isGenerateDeprecated());
    _since.setSelected(config.isGenerateSince());
    _index.setSelected(config.isGenerateIndex());
    _tree.setSelected(config.isGenerateTree());
    _navbar.setSelected(config.isGenerateNavbar());
    _otherOptions.setText(config.getMiscOptions());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    JProjectJavadoc config = getConfig(tc);
    String dir = _outputDir.getText().trim();
    try
    {
      // an empty field leaves the default, a "javadoc" folder beside the project file
      config.setOutputDirectory(dir.length() == 0 ? null : new java.io.File(dir).toURI().toURL());
    }
    catch (MalformedURLException e)
    {
      throw new TraversalException(e.getMessage());
    }
    // Once the box is filled it always has a selection, so the index falls within SCOPES.
    config.setScope(SCOPES[_scope.getSelectedIndex()]);
    config.setGenerateAuthor(_author.isSelected());
    config.setGenerateVersion(_version.isSelected());
    config.setGenerateDeprecated(_deprecated.isSelected());
    config.setGenerateSince(_since.isSelected());
    config.setGenerateIndex(_index.isSelected());
    config.setGenerateTree(_tree.isSelected());
    config.setGenerateNavbar(_navbar.isSelected());
    config.setMiscOptions(_otherOptions.getText().trim());
  }

  private static JProjectJavadoc getConfig(TraversableContext tc)
  {
    Project project = (Project) tc.find("Project");
    if (project == null)
      project = Ide.getActiveProject();
    // When the context has no Project entry, the page falls back to the active project, and that
    // must not be null either.
    return JProjectJavadoc.getInstance(project, project.getURL());
  }
}
