// Stand-in for the database tools' view information page (its package holds no file of the code base); it stays in the 024 tree because it extends the project's BaseInfoPanel, which the stubs module cannot see.
package oracle.jdeveloper.cm.dt.ui.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.View;
import oracle.jdeveloper.cm.dt.ui.BaseInfoPanel;
import oracle.jdeveloper.cm.dt.verifier.Verifier;
import oracle.jdeveloper.cm.dt.verifier.view.ViewInfoVerifier;

/**
 * The view page of the view wizards and dialogs: the schema and name of the view ("NewObject"),
 * each editable as the "ViewInfoVerifier" allows (the schemas offered are "SchemaList", else the
 * view's own). A label on top may say what the page is for.
 */
public class ViewInfoPanel extends BaseInfoPanel
{
  private final JLabel _top = new JLabel();
  private final JComboBox _schema = new JComboBox();
  private final JTextField _name = new JTextField(30);
  private View _view;

  public ViewInfoPanel()
  {
    setLayout(new GridBagLayout());
    add(_top, cell(0, 0, 2));
    add(new JLabel("Schema:"), cell(0, 1, 1));
    add(_schema, cell(1, 1, 1));
    add(new JLabel("Name:"), cell(0, 2, 1));
    add(_name, cell(1, 2, 1));
  }

  private static GridBagConstraints cell(int x, int y, int width)
  {
    return new GridBagConstraints(x, y, width, 1, x == 0 ? 0.0 : 1.0, 0.0, GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0);
  }

  /** The text shown above the fields. */
  public void setTopLabel(String text)
  {
    _top.setText(text);
  }

  public void onEntry(TraversableContext tc)
  {
    _view = (View) tc.find("NewObject");
    Object verifier = tc.find("ViewInfoVerifier");
    init((DBObjectProvider) tc.find("DBObjectProvider"),
         verifier instanceof Verifier ? (Verifier) verifier : null);
    _schema.removeAllItems();
    Schema[] schemas = (Schema[]) tc.find("SchemaList");
    for (int i = 0; schemas != null && i < schemas.length; i++)
      _schema.addItem(schemas[i]);
    if (_view.getSchema() != null && (schemas == null || schemas.length == 0))
      _schema.addItem(_view.getSchema());
    _schema.setSelectedItem(_view.getSchema());
    _name.setText(_view.getName() == null ? "" : getExternalName(_view.getName()));
    if (verifier instanceof ViewInfoVerifier)
    {
      _schema.setEnabled(((ViewInfoVerifier) verifier).canChangeSchema());
      _name.setEditable(((ViewInfoVerifier) verifier).canChangeName());
    }
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    _view.setName(getInternalName(_name.getText().trim()));
    if (_schema.getSelectedItem() instanceof Schema)
      _view.setSchema((Schema) _schema.getSelectedItem());
  }

  /** Types the view's name into the page. */
  public void setViewName(String name)
  {
    _name.setText(name);
  }
}
