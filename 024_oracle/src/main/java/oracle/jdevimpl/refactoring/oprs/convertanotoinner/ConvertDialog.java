/*
 * Collects the options for the conversion: the new class name, which captured variables get
 * constructor parameters and under which names, and whether the class is static. init builds a
 * two-column table with one row per captured variable, in the order passed in. It also adds a
 * static check box that is ticked and enabled only when canBeStatic is true. updateOKButton
 * validates the class name. After runDialog returns, the controller reads getClassName,
 * getVariableNames and isMakeStaticSelected.
 */
package oracle.jdevimpl.refactoring.oprs.convertanotoinner;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import oracle.ide.Context;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;

/**
 * Dialog for the Convert Anonymous class to inner class options.
 */
public class ConvertDialog extends BaseDialog
{
    /**
     * Passed to BaseDialog as this dialog's preference key.
     */
    private static final String PREFERENCE_KEY = "CVT_ANO2INNER_PREF";
    private JTextField _classNameField;
    private JTable _parameters;
    /**
     * Captured variables in controller order; row i of the table describes _sourceVariables[i].
     */
    private SourceVariable[] _sourceVariables;
    private JCheckBox _makeStatic;
    private DefaultTableModel _tableModel;
    private SourceClass _anonymousClass;
    
    /**
     * Create the dialog.
     * 
     * @param c Context. Must not be <code>null</code>.
     * @param anonymousClass the anonymous class to convert
     * @param sourceVariables outer variables used by the anonymous class
     * @param canBeStatic whether the inner class may be made static
     */
    public ConvertDialog(final Context c, final SourceClass anonymousClass, final SourceVariable[] sourceVariables, final boolean canBeStatic) {
        super(PREFERENCE_KEY, c);
        _sourceVariables = sourceVariables;
        _anonymousClass  = anonymousClass;
        init(canBeStatic);
    }
    
    private void init(final boolean canBeStatic) {
        final JLabel classNameLabel = new JLabel();
        _classNameField = new JTextField();
        ResourceUtils.resLabel(classNameLabel, _classNameField, RefactoringArb.getString(109));
        // The default name is My followed by the anonymous class's superclass name, for example
        // MyThread for a subclass of Thread.
        _classNameField.setText("My" + _anonymousClass.getSuperclass().getName());
        updateOnChanges(_classNameField);
        final JLabel paramLabel = new JLabel();
        // Starts with zero rows and two columns: column 0 holds a Boolean include flag and column
        // 1 the variable name.
        _tableModel = new DefaultTableModel(0, 2);
        final DefaultTableColumnModel tableColumnModel = new DefaultTableColumnModel();
        _parameters = new JTable(_tableModel, tableColumnModel);
        // Column 0 uses the table's Boolean renderer and editor, so it shows as a check box;
        // column 1 uses the String ones, so the name can be edited in place.
        TableColumn column = new TableColumn(0, 10, _parameters.getDefaultRenderer(Boolean.class), _parameters.getDefaultEditor(Boolean.class));
        column.setHeaderValue(" ");
        tableColumnModel.addColumn(column);
        column = new TableColumn(1, 500, _parameters.getDefaultRenderer(String.class), _parameters.getDefaultEditor(String.class));
        column.setHeaderValue(RefactoringArb.getString(343));
        tableColumnModel.addColumn(column);
        for (int i=0;i<_sourceVariables.length;i++) {
            final SourceVariable sourceVariable = _sourceVariables[i];
            final String variableName = sourceVariable.getName();
            // Each variable starts included under its own name.
            final Object[] rowData = new Object[] {Boolean.TRUE, variableName};
            _tableModel.addRow(rowData);
        }
        ResourceUtils.resLabel(paramLabel, _parameters, (String) RefactoringArb.getString(344));
        _makeStatic = new JCheckBox();
        ResourceUtils.resButton(_makeStatic, RefactoringArb.getString(345));
        // When the class cannot be static the box is both cleared and disabled, so
        // isMakeStaticSelected then returns false.
        _makeStatic.setSelected(canBeStatic);
        _makeStatic.setEnabled(canBeStatic);
        // message label appears at bottom of dialog, left justified.
        final JLabel message = new JLabel();
        message.setPreferredSize(_classNameField.getPreferredSize());
        setMessageLabel(message);

        final Insets rightPadding = new Insets(2, 2, 2, 2);
        add(classNameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, 
               GridBagConstraints.NONE, 
               rightPadding, 0, 0));

        add(_classNameField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
        		GridBagConstraints.WEST, 
               GridBagConstraints.HORIZONTAL, 
               rightPadding, 0, 0));
        // The table and its label fill grid rows 1 and 2 only when there are captured variables;
        // with none, they are left out of the layout.
        if (_sourceVariables.length > 0) {
            final JScrollPane paramScrollPane = new JScrollPane(_parameters);
            paramScrollPane.setPreferredSize(new Dimension(100, 100));
            paramScrollPane.getViewport().setBackground(_parameters.getBackground());
            add(paramLabel, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0,
            		GridBagConstraints.WEST, 
                 GridBagConstraints.NONE, 
                 rightPadding, 0, 0));
            add(paramScrollPane, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0,
            		GridBagConstraints.WEST,                   
            		GridBagConstraints.BOTH, 
                 rightPadding, 0, 0));
        }
        add(_makeStatic, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0,
        		GridBagConstraints.WEST, 
               GridBagConstraints.NONE,
             rightPadding, 0, 0));
        // put message label at bottom
        add(message, new GridBagConstraints(0, 9, 2, 1, 1.0, 0.0,
               GridBagConstraints.SOUTHWEST, 
               GridBagConstraints.HORIZONTAL,
             rightPadding, 0, 0));
    }
    
    protected int getDefaultPreferences() {
        return 0;
    }
    protected JComponent getDefaultFocusedComponent() {
        return _classNameField;
    }
    
    protected String getHelpTopicID() {
        return "f1_jrf_danontoinner_html";
    }
    
    protected String getTitle() {
        return RefactoringArb.getString(346);
    }
    
    protected void updateSettings(CopyableInteger settings) {
    }
    
    /**
     * Checks run in order. An empty name disables OK with no message, and an invalid identifier or
     * reserved word disables it with message 103. A lowercase first letter only shows message 90
     * and leaves OK enabled. A name already used by a class declared in the owning class disables
     * OK.
     */
    protected void updateOKButton() {
        // Does nothing until isInitialized reports true.
        if (isInitialized()) {
            String message = "";
            boolean enabled = true;
            final String className = getClassName();
            if (className.length() == 0) {
                enabled = false;
            } else if (!IdeUtil.isJavaIdentifier(className)) {
                message = RefactoringArb.getString(103);
                enabled = false;
            } else if (IdeUtil.isJavaReservedWord(className)) {
                message = RefactoringArb.getString(103);
                enabled = false;
            } else if (Character.isLowerCase(className.charAt(0))) {
                message = RefactoringArb.getString(90);
            } else if (owningClassContains(className)) {
                message = MessageFormat.format(RefactoringArb.getString(347), className);
                enabled = false;
            }
            setMessage(message, enabled);
            setOKButtonEnabled(enabled);
        }            
    }

    public boolean runDialog() {
        final boolean ret = super.runDialog();
        // After the dialog closes, any cell still being edited is stopped, so a value still being
        // typed is stored in the table model before getVariableNames reads it.
        final TableCellEditor cellEditor = _parameters.getCellEditor();
        if (cellEditor != null) {
            cellEditor.stopCellEditing();
        }
        return ret;
    }
    
    /**
     * Compares the name against getName of each class returned by the owning class's
     * getDeclaredClasses, using an exact, case-sensitive match.
     */
    private boolean owningClassContains(String className) {
        final JavaClass owningClass = _anonymousClass.getOwningClass();
        final Collection declaredClasses = owningClass.getDeclaredClasses();
        for (final Iterator it = declaredClasses.iterator(); it.hasNext();) {
            final JavaClass inner = (JavaClass) it.next();
            if (className.equals(inner.getName())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Get the name entered for the new inner class.
     *
     * @return the class name entered by the user.
     */
    public String getClassName() {
        return _classNameField.getText();
    }
    
    /**
     * Returns one entry per table row in row order: the column 1 name when the row's box is
     * ticked, and null otherwise; the controller uses null to skip the field and parameter for
     * that variable.
     */
    public String[] getVariableNames() {
        final int rowCount = _tableModel.getRowCount();
        final String[] ret = new String[rowCount];
        for (int i=0;i<ret.length;i++) {
            final Boolean include = (Boolean) _tableModel.getValueAt(i, 0);
            if (include) {
                final Object value = _tableModel.getValueAt(i, 1);
                ret[i] = (String) value;
            }
        }
        return ret;
    }

    public boolean isMakeStaticSelected() {
        return _makeStatic.isSelected();
    }
    
}
