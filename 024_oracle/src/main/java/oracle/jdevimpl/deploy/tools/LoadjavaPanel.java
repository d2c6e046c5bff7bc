/*
 * Shows the main loadjava options page: checkboxes for force, encoding, verbose, debug and table
 * schema, an encoding list, a table-schema field and a temporary jar path with a browse button.
 * onEntry copies the LoadjavaOptions found in the traversal context into the controls. onExit
 * checks the jar path and writes the controls back to that same object. Encoding and table schema
 * are optional values: each has a checkbox, and clearing it makes the stored value null.
 */
package oracle.jdevimpl.deploy.tools;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.controls.GridBagConstants;
import oracle.ide.controls.ItemSelectableTracker;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Encodings;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.tools.LoadjavaOptions;
import oracle.jdevimpl.deploy.res.ToolsArb;

/**
 * Defines the main page for loadjava options.
 *
 */
public final class LoadjavaPanel extends DefaultTraversablePanel
  implements GridBagConstants
{
  private JCheckBox cbForce = new JCheckBox();

  private JCheckBox cbEncoding = new JCheckBox();

  /**
   * Encoding list, tied to the cbEncoding checkbox by the tracker set up in the constructor.
   */
  private JComboBox cbEncodings = new JComboBox();

  private JCheckBox cbVerbose = new JCheckBox();

  private JCheckBox cbDebug = new JCheckBox();

  private JCheckBox cbTableSchema = new JCheckBox();

  private JTextField tfTableSchema = new JTextField();

  /**
   * Temporary jar location; the field also serves as the browse button's action listener.
   */
  private URLTextField tfTempJarURL = URLTextField.newForSavingFile();

  /**
   * Constructor
   */
  public LoadjavaPanel()
  {
    ResourceUtils.resButton(cbForce,
      ToolsArb.getString(ToolsArb.FORCE_CHECKBOX));
    ResourceUtils.resButton(cbEncoding,
      ToolsArb.getString(ToolsArb.ENCODING_CHECKBOX));
    ResourceUtils.resButton(cbVerbose,
      ToolsArb.getString(ToolsArb.ENABLE_VERBOSE_MESSAGES_CHECKBOX));
    ResourceUtils.resButton(cbDebug,
      ToolsArb.getString(ToolsArb.ENABLE_DEBUGGING_MESSAGES_CHECKBOX));
    ResourceUtils.resButton(cbTableSchema,
      ToolsArb.getString(ToolsArb.LOADJAVA_TABLE_SCHEMA_CHECKBOX));

    // Set up relationships
    new ItemSelectableTracker(cbEncoding, new JComboBox[]{cbEncodings});
    new ItemSelectableTracker(cbTableSchema, new JTextField[]{tfTableSchema});

    // Add a button and a label for tfTempJarURL
    JLabel lblTempJarURL = new JLabel();
    ResourceUtils.resLabel
      (
        lblTempJarURL,
        tfTempJarURL,
        ToolsArb.getString(ToolsArb.LOADJAVA_TEMP_JAR_PATH_LABEL)
      );
    JButton btnTempJarURL = new JButton();
    ResourceUtils.resButton
      (
        btnTempJarURL,
        ToolsArb.getString(ToolsArb.LOADJAVA_JAR_PATH_BROWSE_LABEL)
      );
    // The URL field itself handles the browse button's action.
    btnTempJarURL.addActionListener(tfTempJarURL);

    // layout the controls
    setLayout(new GridBagLayout());

    // Rows start at 1 and advance after each full-width control. The jar field and the browse
    // button share one row, in columns 0 and 1, so row advances only after the button.
    int row = 1;
    Insets insets = new Insets(5, 5, 0, 5);
    add(cbForce, new GridBagConstraints(
      0, row++,       // gridx, gridy
      2, 1,           // gridwidth, gridheight
      0.0, 0.0,       // weightx, weighty
      WEST,           // anchor
      NONE,           // fill
      insets, 0, 0));

    add(cbEncoding, new GridBagConstraints(
      0, row++,       // gridx, gridy
      2, 1,           // gridwidth, gridheight
      0.0, 0.0,       // weightx, weighty
      WEST,           // anchor
      NONE,           // fill
      insets, 0, 0));

    // Dependent controls get a 35-pixel left inset so they sit indented under their checkbox, and
    // they stretch horizontally.
    add(cbEncodings, new GridBagConstraints(
      0, row++,       // gridx, gridy
      2, 1,           // gridwidth, gridheight
      1.0, 0.0,       // weightx, weighty
      WEST,           // anchor
      HORIZONTAL,     // fill
      new Insets(5, 35, 5, 5), 0, 0));

    add(cbVerbose, new GridBagConstraints(
      0, row++,       // gridx, gridy
      2, 1,           // gridwidth, gridheight
      0.0, 0.0,       // weightx, weighty
      WEST,           // anchor
      NONE,           // fill
      insets, 0, 0));

    add(cbDebug, new GridBagConstraints(
      0, row++,       // gridx, gridy
      2, 1,           // gridwidth, gridheight
      0.0, 0.0,       // weightx, weighty
      WEST,           // anchor
      NONE,           // fill
      insets, 0, 0));

    add(cbTableSchema, new GridBagConstraints(
      0, row++,       // gridx, gridy
      2, 1,           // gridwidth, gridheight
      0.0, 0.0,       // weightx, weighty
      WEST,           // anchor
      NONE,           // fill
      insets, 0, 0));

    add(tfTableSchema, new GridBagConstraints(
      0, row++,       // gridx, gridy
      2, 1,           // gridwidth, gridheight
      1.0, 0.0,       // weightx, weighty
      WEST,           // anchor
      HORIZONTAL,     // fill
      new Insets(5, 35, 5, 5), 0, 0));

    add(lblTempJarURL, new GridBagConstraints(
      0, row++,       // gridx, gridy
      2, 1,           // gridwidth, gridheight
      0.0, 0.0,       // weightx, weighty
      WEST,           // anchor
      NONE,           // fill
      insets, 0, 0));

    // Only the jar field has width weight in this row, so it grows while the button keeps its
    // preferred size.
    add(tfTempJarURL, new GridBagConstraints(
      0, row, 1, 1,   // gridx, gridy, gridwidth, gridheight
      1.0, 0.0,       // weightx, weighty
      WEST,           // anchor
      HORIZONTAL,     // fill
      insets, 0, 0));

    // After this, rows 1 to 9 are used. The filler label at row 20 carries the only vertical
    // weight and takes the spare height, which keeps the controls at the top.
    add(btnTempJarURL, new GridBagConstraints(
      1, row++,          // gridx, gridy
      1, 1,           // gridwidth, gridheight
      0.0, 0.0,       // weightx, weighty
      WEST,           // anchor
      NONE,           // fill
      insets, 0, 0));

    // A space for vertical filling
    add(new JLabel(), new GridBagConstraints(
      0, 20,          // gridx, gridy
      1, 1,           // gridwidth, gridheight
      0.0, 1.0,       // weightx, weighty
      NORTHWEST,      // anchor
      NONE,           // fill
      insets, 0, 0));

    // set up the helpid
    setHelpID("f1_deploadjava_html"); //NOI18N
  }//constructor


  public void onEntry(TraversableContext tc)
  {
    // The traversal context is used as the Namespace holding the options, so entry and exit read
    // and write the same stored object.
    LoadjavaOptions options = LoadjavaEditor.getLoadjavaOptions(tc);
    load(options);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    LoadjavaOptions options = LoadjavaEditor.getLoadjavaOptions(tc);
    // Validation errors raised in commit propagate out of onExit as TraversalException.
    commit(options);
  }

  private void load(LoadjavaOptions options)
  {
    cbForce.setSelected(options.getForceFlag());

    String encoding = options.getEncoding();
    // An encoding of non-zero length checks the box and preselects that encoding in the list.
    // Otherwise the box is cleared and the list is filled with nothing preselected. Neither case
    // adds a null entry.
    if (ModelUtil.hasLength(encoding))
    {
      cbEncoding.setSelected(true);
      Encodings.loadEncodings(cbEncodings, false/*includeNULL*/, encoding);
    }
    else
    {
      cbEncoding.setSelected(false);
      Encodings.loadEncodings(cbEncodings, false/*includeNULL*/, null);
    }

    cbDebug.setSelected(options.getDebugFlag());
    cbVerbose.setSelected(options.getVerboseFlag());

    String tableSchema = options.getTableSchema();
    // A non-empty schema checks the box and fills the field; otherwise both are cleared.
    if (ModelUtil.hasLength(tableSchema))
    {
      cbTableSchema.setSelected(true);
      tfTableSchema.setText(tableSchema);
    }
    else
    {
      cbTableSchema.setSelected(false);
      tfTableSchema.setText(null);
    }

    tfTempJarURL.setURL(options.getTempJarURL());
  }

  private void commit(LoadjavaOptions options) throws TraversalException
  {

    // All checks run before any setter, so a rejected path leaves the options object unchanged. A
    // null URL skips both checks and is stored as null.
    URL tempJarURL = tfTempJarURL.getURL();

    if (tempJarURL != null)
    {
      // Invalid temp jar path: path represents a directory instead of a file
      if (URLFileSystem.isDirectoryPath(tempJarURL))
      {
        throw new TraversalException(ToolsArb.getString(ToolsArb.LOADJAVA_TEMP_JAR_NAME_ERROR));
      }

      // Invalid temp jar extension
      if (!URLFileSystem.hasSuffix(tempJarURL, ".jar") && !URLFileSystem.hasSuffix(tempJarURL, ".zip"))
      {
        throw new TraversalException(ToolsArb.getString(ToolsArb.LOADJAVA_INCORRECT_SUFFIX_ERROR));
      }
    }

    // Updating options...
    options.setForceFlag(cbForce.isSelected());

    // The selected item's text is stored only while the box is checked; an unchecked box stores
    // null even if an item is selected.
    options.setEncoding(cbEncoding.isSelected() ?
      cbEncodings.getSelectedItem().toString() : null);

    options.setDebugFlag(cbDebug.isSelected());
    options.setVerboseFlag(cbVerbose.isSelected());

    if (cbTableSchema.isSelected())
    {
      // Whitespace is trimmed and a blank result is stored as null, so a checked box with only
      // spaces in the field acts like an unchecked one.
      String tableSchema = tfTableSchema.getText().trim();
      options.setTableSchema(ModelUtil.hasLength(tableSchema) ?
                             tableSchema : null);
    }
    else
      options.setTableSchema(null);

    options.setTempJarURL(tempJarURL);

  }//commit()
}
