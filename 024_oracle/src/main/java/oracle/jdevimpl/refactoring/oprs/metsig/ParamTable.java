/*
 * Shows the parameter rows of the method-signature table, checks typed text as it is entered, and
 * marks invalid cells when they are drawn. The constructor derives the owning file, its
 * JavaProvider and a CallerContext from the method once, and every render reuses them to resolve
 * type names. getCellEditor moves the type or name document listener onto the editor for the
 * column being edited. getValueAt unwraps the type-column Pair, so renderers and editors see plain
 * type text.
 */
package oracle.jdevimpl.refactoring.oprs.metsig;

import java.awt.Color;
import java.awt.Component;
import java.text.MessageFormat;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.ide.util.IdeUtil;
import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.resource.RefactoringArb;

class ParamTable
  extends NiceTable
{
  /**
   * Each listener is created once per table and moved between editors as different columns are
   * edited.
   */
  private TypeDocumentListener _typeDocumentListener;
  private NameDocumentListener _nameDocumentListener;
  private JavaProvider _javaProvider;
  private CallerContext _callerContext;
  private SourceFile _owningSourceFile;

  public ParamTable(SourceMethod method, TableModel dtm)
  {
    super(dtm);
    // The Swing JTable client property that stops the active cell edit when focus leaves the
    // table, so typed text reaches the model instead of staying in the editor.
    putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    _typeDocumentListener = new TypeDocumentListener(method);
    _nameDocumentListener = new NameDocumentListener(method);
    _owningSourceFile = method.getOwningSourceFile();
    _javaProvider = _owningSourceFile.getProvider();
    // Type names in this table are resolved from the point of view of this method.
    _callerContext = CallerContext.createContext(method);
  }

  /** The type column shows and edits the type text its pair holds. */
  @Override
  public Object getValueAt(int row, int column)
  {
    Object value = super.getValueAt(row, column);
    // For a row loaded from a method, column 0 yields text such as "java.lang.String" instead of
    // the Pair. Edits still reach the pair, because MetSigTableModel.setValueAt writes into
    // pair.first.
    return value instanceof oracle.ide.util.Pair ? ((oracle.ide.util.Pair) value).first : value;
  }

  @Override
  public TableCellEditor getCellEditor(int row, int column)
  {
    TableCellEditor ret = super.getCellEditor(row, column);
    // One editor instance can serve several columns, so both listeners are removed first. Without
    // this, a name check could stay attached while a type is being edited.
    _typeDocumentListener.detachFromEditor(ret);
    _nameDocumentListener.detachFromEditor(ret);
    // The default-value column gets no listener.
    switch (column) {
      case MetSigTableModel.COL_TYPE:
        _typeDocumentListener.attachToEditor(ret);
        break;
      case MetSigTableModel.COL_NAME:
        _nameDocumentListener.attachToEditor(ret);
        break;
    }
    return ret;
  }

  /**
   * This method allow to validate the information and setting a tool tip for it.
   */
  @Override
  public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex)
  {
    Component ret = super.prepareRenderer(renderer, rowIndex, vColIndex);
    switch (vColIndex) {
      case MetSigTableModel.COL_TYPE:
        // validate the type
        {
          JLabel comp = (JLabel) ret;
          String typeName = comp.getText();
          boolean valid = false;
          String toolTip;
          // A cell is valid only when the text is syntactically a type name and also resolves. A
          // well-formed name that fails to resolve is drawn red, with the raw text as its tooltip.
          if (MetSigDialog.isValidTypeName(typeName, _owningSourceFile)) {
            JavaType type = MetSigDialog.resolveType(_javaProvider, _callerContext, typeName);
            if (type != null) {
              valid = true;
              toolTip = type.getQualifiedName();
            } else {
              toolTip = typeName;
            }

          } else {
            String msg = "Invalid type name: {0}";
            toolTip = MessageFormat.format(msg, typeName);
          }
          setApparence(comp, rowIndex, vColIndex, valid, toolTip);
        }
        break;
      case MetSigTableModel.COL_NAME:
        // check for identifier name
        {
          JLabel comp = (JLabel) ret;
          String paramName = comp.getText();
          boolean valid = false;
          String toolTip;
          if (IdeUtil.isJavaIdentifier(paramName)) {
            toolTip = paramName;
            valid = true;
          } else {
            toolTip = RefactoringArb.getString(68);
          }
          setApparence(comp, rowIndex, vColIndex, valid, toolTip);
        }
        break;
      default:
        // remove the tool tip text on all other cells
        if (ret instanceof JComponent) {
          JComponent comp = (JComponent) ret;
          comp.setToolTipText(null);
        }
        break;
    }
    return ret;
  }

  /**
   * Replaces the foreground that super.prepareRenderer chose. Valid cells get the look-and-feel
   * colour that matches their selection state, and invalid cells are red whether or not they are
   * selected.
   */
  private void setApparence(JLabel comp,
                            int rowIndex,
                            int vColIndex,
                            boolean valid,
                            String toolTip)
  {
    Color foreground;
    if (valid) {
      boolean selected = isCellSelected(rowIndex, vColIndex);
      if (selected) {
        foreground = UIManager.getColor("Table.selectionForeground");
      } else {
        foreground = UIManager.getColor("Table.foreground");
      }
    } else {
      foreground = Color.RED;
    }
    comp.setToolTipText(toolTip);
    comp.setForeground(foreground);
  }
}
