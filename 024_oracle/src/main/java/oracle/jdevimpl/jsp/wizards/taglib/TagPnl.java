package oracle.jdevimpl.jsp.wizards.taglib;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JavaProject;

/**
 * The tag page of the tag wizard and the new tag dialog: the tag's name, the class and package of
 * its handler, its body content and a description. The package starts as the project's most
 * recent package.
 */
final class TagPnl extends JPanel
{
  /** The body contents a TLD allows; "empty" is a tag without a body. */
  private static final String[] BODY_CONTENTS = { "JSP", "empty", "scriptless", "tagdependent" };

  private final Context _context;
  private final JTextField _tagNameFld = new JTextField("mytag");
  private final JTextField _tagClassFld = new JTextField("MyTag");
  private final JTextField _packageFld = new JTextField();
  private final JComboBox _bodyBox = new JComboBox(BODY_CONTENTS);
  private final JTextField _descriptionFld = new JTextField();

  TagPnl(Context context)
  {
    super(new GridBagLayout());
    _context = context;
    Project project = context == null ? null : context.getProject();
    if (project != null)
    {
      String pkg = JavaProject.getInstance(project).getMostRecentPackage();
      _packageFld.setText(pkg == null ? "" : pkg);
    }
    addRow("Tag Name:", _tagNameFld, 0.0);
    addRow("Tag Handler Class:", _tagClassFld, 0.0);
    addRow("Package:", _packageFld, 0.0);
    addRow("Body Content:", _bodyBox, 0.0);
    addRow("Description:", _descriptionFld, 1.0);
  }

  private void addRow(String label, JComponent field, double weighty)
  {
    JLabel lbl = new JLabel(label);
    lbl.setLabelFor(field);
    add(lbl, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0.0, weighty,
      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    add(field, new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 1.0, weighty,
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
  }

  String getTagName()
  {
    return _tagNameFld.getText().trim();
  }

  String getTagClassName()
  {
    return _tagClassFld.getText().trim();
  }

  String getPackageName()
  {
    return _packageFld.getText().trim();
  }

  /** The body content the TLD declares for the tag. */
  String getBodySelection()
  {
    return (String) _bodyBox.getSelectedItem();
  }

  String getDescription()
  {
    return _descriptionFld.getText().trim();
  }

  JTextField getTagNameFld()
  {
    return _tagNameFld;
  }

  JTextField getTagClassFld()
  {
    return _tagClassFld;
  }

  JTextField getPackageFld()
  {
    return _packageFld;
  }

  /**
   * The page as a tag model: a tag whose body content is not "empty" has a body; no TagExtraInfo
   * class and no superclass of its own (the handler kind chooses one).
   */
  TagModel getTagModel()
  {
    TagModel model = new TagModel();
    model.setTagName(getTagName());
    model.setTagClassName(getTagClassName());
    model.setPackageName(getPackageName());
    model.setBodyContent(getBodySelection());
    model.setHasBody(!"empty".equals(getBodySelection()));
    model.setDescription(getDescription().length() == 0 ? null : getDescription());
    model.setSuperClass("");
    return model;
  }
}
