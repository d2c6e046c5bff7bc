/*
 * Maps the schema, synonym, definer and grant settings of the LoadjavaOptions that LoadjavaEditor
 * finds in the traversable context onto check boxes, a schema field and an editable list of
 * grantee names. onEntry copies the options into the controls and onExit copies them back, so list
 * edits reach the options only on exit. Add and Remove change only the list model.
 */
package oracle.jdevimpl.deploy.tools;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.ide.controls.GridBagConstants;
import oracle.ide.controls.ItemSelectableTracker;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.tools.LoadjavaOptions;
import oracle.jdevimpl.deploy.res.ToolsArb;

/**
 * The loadjava Privileges page: the schema the classes are loaded into, public synonyms, definer's
 * privileges and the users granted execution (Add takes the name typed, Remove the names selected).
 */
public final class LoadjavaPrivilegesPanel extends DefaultTraversablePanel
  implements GridBagConstants
{
  private JCheckBox cbSchema = new JCheckBox();

  private JTextField tfSchema = new JTextField();

  private JCheckBox cbSynonym = new JCheckBox();

  private JCheckBox cbDefiner = new JCheckBox();

  private JCheckBox cbGrant = new JCheckBox();

  private JTextField tfGrantee = new JTextField();

  /**
   * Holds grantee names as Strings; onEntry refills it from the options, and Add keeps a name from
   * appearing twice.
   */
  private DefaultListModel grantees = new DefaultListModel();

  private JList lstGrantees = new JList(grantees);

  private JButton btnAdd = new JButton();

  private JButton btnRemove = new JButton();

  public LoadjavaPrivilegesPanel()
  {
    ResourceUtils.resButton(cbSchema, ToolsArb.getString(ToolsArb.SPECIFY_SCHEMA_CHECKBOX));
    ResourceUtils.resButton(cbSynonym, ToolsArb.getString(ToolsArb.CREATE_PUBLIC_SYNONYM_CHECKBOX));
    ResourceUtils.resButton(cbDefiner, ToolsArb.getString(ToolsArb.DEFINERS_RIGHTS_CHECKBOX));
    ResourceUtils.resButton(cbGrant, ToolsArb.getString(ToolsArb.GRANT_EXECUTE_CHECKBOX));
    ResourceUtils.resButton(btnAdd, ToolsArb.getString(ToolsArb.LOADJAVA_PRIVS_ADD_BUTTON_LABEL));
    ResourceUtils.resButton(btnRemove, ToolsArb.getString(ToolsArb.LOADJAVA_PRIVS_REMOVE_BUTTON_LABEL));

    new ItemSelectableTracker(cbSchema, new JTextField[]{tfSchema});
    new ItemSelectableTracker(cbGrant, new JTextField[]{tfGrantee});

    btnAdd.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The typed name is trimmed. A blank name, or one already listed with exactly the same
        // case, is not added, and the field is emptied either way.
        String name = tfGrantee.getText().trim();
        if (name.length() > 0 && !grantees.contains(name))
          grantees.addElement(name);
        tfGrantee.setText(null);
      }
    });
    btnRemove.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        int[] selected = lstGrantees.getSelectedIndices();
        // Removes from the highest index down, because each removal shifts later entries up. With
        // indices 1 and 3 selected, removing 1 first would move the old entry 3 to index 2, and
        // removing index 3 would then hit the wrong entry.
        for (int i = selected.length - 1; i >= 0; i--)
          grantees.remove(selected[i]);
      }
    });

    setLayout(new GridBagLayout());
    // Rows start at 1: schema box, schema field, synonym, definer, grant box, then the grantee
    // field beside Add, then the list beside Remove. The indented inset sets the fields and the
    // list 35 pixels in under their boxes.
    int row = 1;
    Insets insets = new Insets(5, 5, 0, 5);
    Insets indented = new Insets(5, 35, 5, 5);
    add(cbSchema, new GridBagConstraints(0, row++, 2, 1, 0.0, 0.0, WEST, NONE, insets, 0, 0));
    add(tfSchema, new GridBagConstraints(0, row++, 2, 1, 1.0, 0.0, WEST, HORIZONTAL, indented, 0, 0));
    add(cbSynonym, new GridBagConstraints(0, row++, 2, 1, 0.0, 0.0, WEST, NONE, insets, 0, 0));
    add(cbDefiner, new GridBagConstraints(0, row++, 2, 1, 0.0, 0.0, WEST, NONE, insets, 0, 0));
    add(cbGrant, new GridBagConstraints(0, row++, 2, 1, 0.0, 0.0, WEST, NONE, insets, 0, 0));
    add(tfGrantee, new GridBagConstraints(0, row, 1, 1, 1.0, 0.0, WEST, HORIZONTAL, indented, 0, 0));
    add(btnAdd, new GridBagConstraints(1, row++, 1, 1, 0.0, 0.0, WEST, HORIZONTAL, insets, 0, 0));
    // Only the list has vertical weight, so it takes all the extra height.
    add(new JScrollPane(lstGrantees), new GridBagConstraints(0, row, 1, 1, 1.0, 1.0, NORTHWEST, BOTH, indented, 0, 0));
    add(btnRemove, new GridBagConstraints(1, row++, 1, 1, 0.0, 0.0, NORTHWEST, HORIZONTAL, insets, 0, 0));
    add(new JLabel(), new GridBagConstraints(0, 20, 1, 1, 0.0, 0.0, NORTHWEST, NONE, insets, 0, 0));

    setHelpID("f1_deploadjava_html"); //NOI18N
  }

  public void onEntry(TraversableContext tc)
  {
    LoadjavaOptions options = LoadjavaEditor.getLoadjavaOptions(tc);
    String schema = options.getSchema();
    // The schema box is ticked only when a non-empty schema is stored, so the box follows the
    // data; no separate box state is saved.
    cbSchema.setSelected(ModelUtil.hasLength(schema));
    tfSchema.setText(schema);
    cbSynonym.setSelected(options.getSynonymFlag());
    cbDefiner.setSelected(options.getDefinerFlag());
    // The model is cleared before it is refilled, so entering the page again does not duplicate
    // names.
    grantees.clear();
    List grants = options.getGrants();
    for (int i = 0; i < grants.size(); i++)
      grantees.addElement(grants.get(i));
    // The grant box is ticked only when at least one grant is stored.
    cbGrant.setSelected(!grants.isEmpty());
  }

  /** An unticked box clears its value; a blank schema is stored as none. */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    LoadjavaOptions options = LoadjavaEditor.getLoadjavaOptions(tc);
    String schema = tfSchema.getText() == null ? "" : tfSchema.getText().trim();
    options.setSchema(cbSchema.isSelected() && schema.length() > 0 ? schema : null);
    options.setSynonymFlag(cbSynonym.isSelected());
    options.setDefinerFlag(cbDefiner.isSelected());
    // A fresh list is built each time, so the stored grants never share the panel's model. An
    // unticked grant box stores an empty list, while the names stay in the panel until the next
    // onEntry.
    List grants = new ArrayList();
    if (cbGrant.isSelected())
      for (int i = 0; i < grantees.size(); i++)
        grants.add(grantees.get(i));
    options.setGrants(grants);
  }
}
