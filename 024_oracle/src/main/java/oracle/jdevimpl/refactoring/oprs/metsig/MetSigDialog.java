/*
 * Shows a Swing dialog where the user edits a method's name, return type, access level and
 * parameter list, and turns the result into a ChangeMethodCriteria for the change-method
 * refactoring. init builds the controls from the method and fills the parameter table model. Edits
 * in the fields and table re-run updateOKButton, which enables or disables OK. Once setDlg has
 * registered the dialog as a veto listener, a close goes through canClose, which checks the input,
 * may ask whether to use an existing method with the same signature, and records that choice in
 * _replace. getOperation reads the fields, the table and _replace to build the criteria.
 */
package oracle.jdevimpl.refactoring.oprs.metsig;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Pair;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.refactoring.criteria.ChangeMethodCriteria;
import oracle.jdeveloper.refactoring.criteria.MetParam;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.util.NameValidation;

public class MetSigDialog extends BaseDialog
  implements VetoableChangeListener, ListSelectionListener, ActionListener
{
  /**
   * Key passed to the base dialog; the stored settings integer (getSettings/updateSettings) is
   * kept under it.
   */
  private static final String PREFERENCE_KEY = "PREF_METSIG";
  /**
   * Bit 0 (value 1) of the stored settings integer holds the state of the add-tasks checkbox.
   */
  private static int PREF_ADD_TASKS = 1 << 0;

  private SourceMethod    _sourceMethod;
  private JTextField      _nameField;
  private JTextField      _typeField;
  private JButton         _typeBrowse;
  private JComboBox       _accessField;
  private JTable          _paramTable;
  private JButton         _moveUp;
  private JButton         _moveDown;
  private JButton         _add;
  private JButton         _remove;
  private MetSigTableModel _paramTableModel;
  /**
   * Provider and caller context are used to resolve typed type names as they would resolve in the
   * scope of the method being changed.
   */
  private JavaProvider    _javaProvider;
  private CallerContext   _callerContext;
  private JCheckBox       _addTasks;
  /**
   * Set only in canClose, when the user agrees to use an existing method with the same signature;
   * getOperation passes it on as setUseExistingMethod.
   */
  private boolean         _replace;

  /**
   * Fields are assigned before init runs, because init and later handlers read _sourceMethod and
   * _callerContext.
   */
  public MetSigDialog(Context context, SourceMethod sourceMethod)
  {
    super(PREFERENCE_KEY, context);
    
    _sourceMethod = sourceMethod;

    SourceFile owningFile = _sourceMethod.getOwningSourceFile();
    _javaProvider = owningFile.getProvider();
    _callerContext = CallerContext.createContext(_sourceMethod);
    
    init();
  }

  private void init()
  {
    setPreferredSize(new Dimension(600, 400));

    Insets insets = new Insets(2, 2, 2, 2);
    
    // name
    JLabel nameLabel = new JLabel();
    _nameField = new JTextField();
    ResourceUtils.resLabel(nameLabel, _nameField, RefactoringArb.getString(197));
    updateOnChanges(_nameField);

    // type
    JLabel typeLabel = new JLabel();
    _typeField = new JTextField();
    ResourceUtils.resLabel(typeLabel, _typeField, RefactoringArb.getString(251));
    updateOnChanges(_typeField);
    _typeBrowse = new JButton("...");
    _typeBrowse.addActionListener(this);

    // access
    JLabel accessLabel = new JLabel();
    // The order of these entries matters: the index chosen below maps access flags to positions
    // 0..3, and getOperation compares the selected item against these same literals.
    _accessField = new JComboBox(new String[] {
      "public",
      "protected",
      "package private",
      "private",
    });
    ResourceUtils.resLabel(accessLabel, _accessField, RefactoringArb.getString(252));

    String methodName = _sourceMethod.getName();
    _nameField.setText(methodName);
    
    // When the return type resolves, its qualified name is shown; otherwise the text as written in
    // the source is kept, so an unresolved "Foo" stays "Foo".
    SourceTypeReference sourceReturnType = _sourceMethod.getSourceReturnType();
    JavaType resolvedType = sourceReturnType.getResolvedType();
    String typeValue;
    
    if (resolvedType == null)
      typeValue = sourceReturnType.getName();
    else
      typeValue = resolvedType.getQualifiedName();

    _typeField.setText(typeValue);

    // The nested conditional falls through to index 0 (public) when the method is none of
    // protected, package private or private; a private method, for example, gives index 3.
    _accessField.setSelectedIndex(
      _sourceMethod.isProtected() ? 1
                : (_sourceMethod.isPackagePrivate() ? 2
                   : (_sourceMethod.isPrivate() ? 3
                      : 0)));
    
    // parameters
    _paramTableModel = new MetSigTableModel();
    _paramTableModel.setMethod(_sourceMethod);
    _paramTable = new ParamTable(_sourceMethod, _paramTableModel);
    // Selection changes reach valueChanged, which refreshes the enabled state of the move and
    // remove buttons.
    _paramTable.getSelectionModel().addListSelectionListener(this);

    _moveUp = new JButton();
    _moveUp.addActionListener(this);
    ResourceUtils.resButton(_moveUp, RefactoringArb.getString(253));
    
    _moveDown = new JButton();
    _moveDown.addActionListener(this);
    ResourceUtils.resButton(_moveDown, RefactoringArb.getString(254));
    
    _add = new JButton();
    _add.addActionListener(this);
    ResourceUtils.resButton(_add, RefactoringArb.getString(255));

    _remove = new JButton();
    _remove.addActionListener(this);
    ResourceUtils.resButton(_remove, RefactoringArb.getString(256));

    JPanel paramPanel = new JPanel(new GridBagLayout());
    TitledBorder titledBorder = BorderFactory.createTitledBorder(RefactoringArb.getString(257));
    paramPanel.setBorder(titledBorder);
    
    final JScrollPane scrollPane = new JScrollPane(_paramTable);
    // The table spans grid rows 0 to 4 with full weight so it takes all spare space, while the
    // four buttons stack in column 1.
    paramPanel.add(scrollPane, new GridBagConstraints(0,0, 1,5, 1.0,1.0, 
      GridBagConstraints.WEST, GridBagConstraints.BOTH, insets, 0, 0));
    paramPanel.add(_moveUp, new GridBagConstraints(1,0, 1,1, 0,0,
      GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    paramPanel.add(_moveDown, new GridBagConstraints(1,1, 1,1, 0,0,
      GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    paramPanel.add(_add, new GridBagConstraints(1,2, 1,1, 0,0,
      GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    paramPanel.add(_remove, new GridBagConstraints(1,3, 1,1, 0,0,
      GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, insets, 0, 0));

    // Selecting the first row gives the move and remove buttons a target at once.
    if (_paramTableModel.getRowCount() > 0)
      setSelectedRow(0);

    // Every change to the table model re-runs the OK-button validation.
    _paramTableModel.addTableModelListener(new TableModelListener()
    {
      public void tableChanged(TableModelEvent e)
      {
        updateOKButton();
      }
    });    

    
    // add tasks
    _addTasks = new JCheckBox();
    ResourceUtils.resButton(_addTasks, RefactoringArb.getString(258));

    JLabel message = new JLabel();
    message.setPreferredSize(_nameField.getPreferredSize());
    setMessageLabel(message);
    
    add(nameLabel, new GridBagConstraints(0,0, 1,1, 0,0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_nameField, new GridBagConstraints(1,0, 2,1, 1,0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));

    add(typeLabel, new GridBagConstraints(0,1, 1,1, 0,0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_typeField, new GridBagConstraints(1,1, 1,1, 1,0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(_typeBrowse, new GridBagConstraints(2,1, 1,1, 0,0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));

    JavaClass owningClass = _sourceMethod.getOwningClass();
    // The access row is shown only for classes; for interfaces the combo is still built and
    // getOperation still reads its selection.
    if (!owningClass.isInterface())
    {
      add(accessLabel, new GridBagConstraints(0,2, 1,1, 0,0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
      add(_accessField, new GridBagConstraints(1,2, 2,1, 1,0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    }

    add(paramPanel, new GridBagConstraints(0,3, 3,1, 1,1,
      GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insets, 0, 0));
    add(_addTasks, new GridBagConstraints(0,4, 3,1, 1,0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));

    // The message label uses grid row 9 so it sits below all other rows; the rows between are
    // empty.
    add(message, new GridBagConstraints(0,9, 3,1, 1,0,
      GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));


    // defaults
    setDefaults();
    updateButtons();
  }
  
  private void setDefaults()
  {
    CopyableInteger settings = getSettings();
    _addTasks.setSelected(settings.isBitSet(PREF_ADD_TASKS));
  }
  
  /**
   * Focus goes to the parameter table when the method has parameters, otherwise to the name field.
   */
  protected JComponent getDefaultFocusedComponent()
  {
    int rowCount = _paramTable.getRowCount();
    if (rowCount == 0)
      return _nameField;
    else
      return _paramTable;
  }

  /**
   * Writes the checkbox state back into its bit so the next dialog starts with the same choice.
   */
  protected void updateSettings(CopyableInteger settings)
  {
    settings.setBit(PREF_ADD_TASKS, _addTasks.isSelected());
  }

  /**
   * No bits are set by default, so the add-tasks checkbox starts unchecked.
   */
  protected int getDefaultPreferences()
  {
    return 0;
  }

  protected String getHelpTopicID()
  {
    return "f1_jrf_dchangemethod_html";
  }

  protected String getTitle()
  {
    return RefactoringArb.getString(154);
  }

  /**
   * Runs three checks in order: the method name, then duplicate parameter names, then whether the
   * return type text parses. The message comes from the name validation unless a duplicate is
   * found. A bad return type disables OK but leaves that message in place.
   */
  protected void updateOKButton()
  {
    if (isInitialized())
    {
      String methodName = _nameField.getText();
      NameValidation nameValidation = NameValidation.validateMethodName(methodName, true);
      boolean isValid = nameValidation.isValid();
      String message = nameValidation.getMessage();
      
      if (isValid)
      {
        int rowCount = _paramTableModel.getRowCount();
        // Compares each pair of names once and stops at the first duplicate; for rows "a", "b",
        // "a" the pair (0, 2) matches and the message becomes string 259 followed by "a".
        for (int i = 0; isValid && i < rowCount; ++i)
        {
          String name_i = _paramTableModel.getStringAt(i, 1);
          for (int j = i+1; isValid && j < rowCount; ++j)
          {
            String name_j = _paramTableModel.getStringAt(j, 1);
            if (name_i.equals(name_j))
            {
              isValid = false;
              message = RefactoringArb.getString(259) + name_j;
            }
          }
        }
      }

      if (isValid)
      {
        String newType = _typeField.getText();
        SourceFile owningSourceFile = _sourceMethod.getOwningSourceFile();
        if (!isValidTypeName(newType, owningSourceFile))
          isValid = false;
      }
      
      setMessage(message, isValid);
      setOKButtonEnabled(isValid);
    }
  }

  /**
   * Acts only when the "closed" property turns TRUE; throwing the veto keeps the dialog open when
   * canClose rejects the input.
   */
  public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
  {
    if (evt.getPropertyName().equals("closed")
        && Boolean.TRUE.equals(evt.getNewValue()))
    {
      boolean canClose = canClose();
      if (!canClose)
      {
        throw new PropertyVetoException("", evt);
      }
    }
  }

  /**
   * Registering the veto listener here is what makes canClose run when the dialog is closed.
   */
  public void setDlg(JEWTDialog dlg)
  {
    super.setDlg(dlg);
    dlg.addVetoableChangeListener(this);
  }

  /**
   * Ends any cell edit first so the model holds the text the user typed. Checks run in order:
   * name, return type, then each parameter row. The first error wins, is shown in a message box,
   * and focus then moves to the offending component. Only after all checks pass is an exact
   * signature clash looked for.
   */
  private boolean canClose()
  {
    stopEditing();
    
    JComponent errorComponent = null;
    String errorMessage = null;
    int editParamRow = -1;
    int editParamColumn = -1;
    
    String newMethodName = _nameField.getText();
    if (!IdeUtil.isJavaIdentifier(newMethodName))
    {
      errorMessage = RefactoringArb.getString(71); 
      errorComponent = _nameField;
    }
    
    if (errorMessage == null)
    {
      String newType = _typeField.getText();
      SourceFile owningSourceFile = _sourceMethod.getOwningSourceFile();
      if (!isValidTypeName(newType, owningSourceFile))
      {
        errorMessage = RefactoringArb.getString(260);
        errorComponent = _typeField;
      }
    }

    // Type names are collected only for rows that passed validation; on any earlier error the
    // array is not used.
    String[] typeNames = null;
    if (errorMessage == null)
    {
      int rowCount = _paramTableModel.getRowCount();
      typeNames = new String[rowCount];
      for (int i = 0; errorMessage == null && i < rowCount; ++i)
      {
        Pair invalidData = isValidParameterRow(i);
        if (invalidData != null)
        {
          setSelectedRow(i);
          
          errorMessage = invalidData.first.toString();
          editParamRow = i;
          editParamColumn = (Integer)invalidData.second;
          errorComponent = _paramTable;
        }
        else
        {
          typeNames[i] = _paramTableModel.getStringAt(i, 0);
        }
      }
    }
    
    // only an exact signature clash is detected, not overload ambiguity;
    // the user gets the chance to use the existing method instead
    JavaMethod methodWithSameSig = null;    
    if (errorMessage == null)
    {
      // If any parameter type fails to resolve, the signature clash check is skipped and closing
      // is allowed.
      boolean allValidTypes = true;
      JavaType[] types = new JavaType[typeNames.length];
      for (int i = 0; allValidTypes && i < typeNames.length; ++i)
      {
        String typeName = typeNames[i];
        JavaType javaType = resolveType(_javaProvider, _callerContext, typeName);
        if (javaType != null)
          types[i] = javaType;
        else
          allValidTypes = false;
      }
      
      if (allValidTypes)
      {
        SourceClass enclosingClass = _sourceMethod.getEnclosingClass();
        // A clash counts only when the match is a different method and has the same static-ness as
        // the one being changed.
        JavaMethod javaMethod = enclosingClass.getMethod(newMethodName, types);
        if (javaMethod != null
            && !_sourceMethod.equals(javaMethod)
            && _sourceMethod.isStatic() == javaMethod.isStatic())
        {
          methodWithSameSig = javaMethod;
        } 
      }
    }

    final boolean ret;
    if (errorMessage != null)
    {
      ret = false;
      
      MessageDialog.error(Ide.getMainWindow(), errorMessage, getTitle(), null);
      final JComponent componentToFocus = errorComponent;
      final int epr = editParamRow;
      final int epc = editParamColumn;
      // Deferred so that focusing, and starting the cell edit, run after the error dialog has been
      // dismissed.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          componentToFocus.requestFocus();
          // -1 means the error was not in the table, so no cell edit is started.
          if (epr != -1)
            _paramTable.editCellAt(epr, epc);
        }
      });
    }
    else
    {
      ret = true;
      
      if (methodWithSameSig != null)
      {
        String message = MessageFormat.format(RefactoringArb.getString(261),
          Util.getFullMethodName(methodWithSameSig, true,true,false),
          Util.getFullMethodName(_sourceMethod, true, false, false),
          Util.getFullMethodName(methodWithSameSig, true, false, false));
        // Declining returns false at once and the dialog stays open; accepting sets _replace and
        // lets the close go ahead.
        boolean replace = MessageDialog.confirm(Ide.getMainWindow(), message,
          getTitle(),
          "f1_jrf_dchangemethodreplace_html", true);
        if (replace)
          _replace = true;
        else
          return false;
      }
    }
    
    return ret;
  }

  /**
   * Strips every bracket, resolves the base name, and counts '[' characters for the array
   * dimension. For "String[][]" the base is "String"; the loop cuts at index 6 leaving "][]", then
   * at index 1 leaving "]", so the dimension is 2. canClose treats a null result as unresolved.
   */
  static JavaType resolveType(JavaProvider javaProvider, CallerContext callerContext, String typeName)
  {
    String trimmedType = typeName.replaceAll("[\\[\\]]", "");
    JavaType javaType = callerContext.resolveTypeName(trimmedType);
    
    int dimension = 0;
    while (true)
    {
      int pos = typeName.indexOf('[');
      if (pos == -1)
        break;
      typeName = typeName.substring(pos+1);
      dimension++;
    }
    return javaProvider.getArrayType(javaType, dimension);
  }

  /**
   * Checks only that the text parses as a type reference in the file's factory; it does not check
   * that the type resolves.
   */
  static boolean isValidTypeName(String typeName, SourceFile sourceFile)
  {
    boolean ret = false;
    SourceFactory factory = sourceFile.getFactory();
    SourceTypeReference sourceTypeReference = factory.createTypeFromText(typeName);
    if (sourceTypeReference != null)
      ret = true;
    return ret;
  }
    
  /**
   * Returns null for a valid row, or a pair of message and column to edit (0 type, 1 name, 2
   * default value). Name is checked before type. A row with no source variable is new, so it must
   * also have a default value that parses as an expression; getOperation passes that value on.
   */
  private Pair isValidParameterRow(int i)
  {
    String newName = _paramTableModel.getStringAt(i, 1);
    if (!IdeUtil.isJavaIdentifier(newName))
    {
      return new Pair(RefactoringArb.getString(68), 
        new Integer(1));
    }

    String newType = _paramTableModel.getStringAt(i, 0); 
    SourceFile owningSourceFile = _sourceMethod.getOwningSourceFile();
    if (!isValidTypeName(newType, owningSourceFile))
    {
      return new Pair(RefactoringArb.getString(68), 
        new Integer(0));
    }

    SourceVariable sourceVariable = _paramTableModel.getVariableAt(i);
    if (sourceVariable == null)
    {
      String defaultValue = _paramTableModel.getStringAt(i, 2);
      if (!ModelUtil.hasLength(defaultValue))
      {
        String message = MessageFormat.format(RefactoringArb.getString(262), newName);
        return new Pair(message, new Integer(2));
      }

      SourceFactory factory = owningSourceFile.getFactory();
      SourceExpression sourceExpression = factory.createExpression(defaultValue);
      if (sourceExpression == null)
      {
        String message = MessageFormat.format(RefactoringArb.getString(263), newName);
        return new Pair(message, new Integer(2));
      }
    }
    
    return null;
  }

  /**
   * Dispatches each button's action by comparing the event source with the button fields.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    if (source == _typeBrowse)
      whenBrowse();
    else if (source == _moveUp)
      whenMoveUp();
    else if (source == _moveDown)
      whenMoveDown();
    else if (source == _add)
      whenAdd();
    else if (source == _remove)
      whenRemove();
  }

  /**
   * Resolves the current text, without brackets, to a qualified name to preselect in the browser;
   * if it does not resolve, the raw text is used. The field changes only when the browser returns
   * exactly one name.
   */
  private void whenBrowse()
  {
    String initialType = _typeField.getText();

    String trimmedType = initialType.replaceAll("[\\[\\]]", "");
    JavaType javaType = _callerContext.resolveTypeName(trimmedType);
    final String fqTypeName;
    if (javaType != null)
      fqTypeName = javaType.getQualifiedName();
    else
      fqTypeName = initialType;
    
    String[] newType = ClassPackageBrowserV2.browseClassOrPackage(this,
      getContext().getProject(), 2, false,
      null, fqTypeName);
    if (newType != null && newType.length == 1)
      _typeField.setText(newType[0]);
  }
  
  /**
   * The selected row is read before editing stops; updateButtons enables this button only for rows
   * above 0, so the target row is never negative.
   */
  private void whenMoveUp()
  {
    int selectedRow = _paramTable.getSelectedRow();
    stopEditing();
    _paramTableModel.moveRow(selectedRow, selectedRow, selectedRow-1);
    setSelectedRow(selectedRow-1);
  }
  
  /**
   * Enabled by updateButtons only when the selected row is not the last, so the target row stays
   * within the table.
   */
  private void whenMoveDown()
  {
    int selectedRow = _paramTable.getSelectedRow();
    stopEditing();
    _paramTableModel.moveRow(selectedRow, selectedRow, selectedRow+1);
    setSelectedRow(selectedRow+1);
  }
  
  /**
   * Committing the current cell edit keeps typed text from being lost before rows are moved or the
   * model is read.
   */
  private void stopEditing()
  {
    TableCellEditor cellEditor = _paramTable.getCellEditor();
    if (cellEditor != null)
      cellEditor.stopCellEditing();
  }
  
  /**
   * A row counts as unfilled when its name or type is empty; the first such row is selected
   * instead of adding another. Otherwise a row is inserted after the selection (at 0 when nothing
   * is selected) and its type cell opens for editing.
   */
  private void whenAdd()
  {
    // if there are unfilled rows already then just select the first one
    boolean hasEmptyRow = false;
        
    int rowCount = _paramTableModel.getRowCount();
    for (int i = 0; !hasEmptyRow && i < rowCount; ++i)
    {
      if (_paramTableModel.getStringAt(i, 1).length() == 0
          || _paramTableModel.getStringAt(i, 0).length() == 0)
      {
        setSelectedRow(i);
        hasEmptyRow = true;
      }
    }
        
    if (!hasEmptyRow)
    {
      int selectedRow = _paramTable.getSelectedRow();
      _paramTableModel.addRow(selectedRow+1);
      setSelectedRow(selectedRow+1);
      _paramTable.requestFocus();
      _paramTable.editCellAt(selectedRow+1, 0);
    }
  }
  
  /**
   * Asks for confirmation only when an existing parameter is referenced in the method; new rows
   * are removed without asking. Afterwards the selection is clamped: with 3 rows, removing row 2
   * leaves 2 rows and selects row 1. Removing the only row leaves no selection.
   */
  private void whenRemove()
  {
    int selectedRow = _paramTable.getSelectedRow();
    SourceVariable removedVariable = _paramTableModel.getVariableAt(selectedRow);
    boolean canRemove = true;
    
    if (removedVariable != null && isUsed(_sourceMethod, removedVariable))
    {
      int confirm = JOptionPane.showConfirmDialog(this,
        RefactoringArb.getString(264),
        RefactoringArb.getString(154),
        JOptionPane.YES_NO_OPTION,
        JOptionPane.QUESTION_MESSAGE);
      canRemove = confirm == JOptionPane.YES_OPTION;
    }
    
    if (canRemove)
    {
      _paramTableModel.removeRow(selectedRow);
      if (selectedRow >= _paramTableModel.getRowCount())
        selectedRow--;
      if (selectedRow >= 0)
        setSelectedRow(selectedRow);
    }
  }

  /**
   * Walks the element tree depth first and stops at the first expression whose resolved object
   * equals the variable.
   */
  private static boolean isUsed(SourceElement sourceElement, SourceVariable removedVariable)
  {
    if (sourceElement instanceof SourceExpression)
    {
      SourceExpression sourceExpression = (SourceExpression) sourceElement;
      JavaHasType resolvedObject = sourceExpression.getResolvedObject();
      if (removedVariable.equals(resolvedObject))
        return true;
    }
    
    List children = sourceElement.getChildren();
    for (int i = 0; i < children.size(); ++i)
    {
      SourceElement childElement = (SourceElement) children.get(i);
      if (isUsed(childElement, removedVariable))
        return true;
    }
    return false;
  }
  
  /**
   * Selects exactly one row; the resulting selection event updates the buttons through
   * valueChanged.
   */
  private void setSelectedRow(int selectedRow)
  {
    ListSelectionModel selectionModel = _paramTable.getSelectionModel();
    selectionModel.setSelectionInterval(selectedRow, selectedRow);
  }
  
  public void valueChanged(ListSelectionEvent e)
  {
    updateButtons();
  }

  /**
   * For 3 rows with row 2 selected, move up is enabled and move down is not (2 < 2 is false); with
   * no selection (-1) all three are disabled.
   */
  private void updateButtons()
  {
    int row = _paramTable.getSelectedRow();
    _moveUp.setEnabled(row > 0);
    _moveDown.setEnabled(0 <= row && row < _paramTableModel.getRowCount()-1);
    _remove.setEnabled(row >= 0); 
  }
  
  /**
   * @return the desired changemethod criteria
   */
  public ChangeMethodCriteria getOperation()
  {
    ArrayList metParams = new ArrayList();
    
    int rowCount = _paramTableModel.getRowCount();
    
    // A copy of the original parameter list, used only to find each variable's old index.
    List parameters = new ArrayList(_sourceMethod.getParameters());
    for (int row = 0; row < rowCount; ++row)
    {
      SourceVariable sourceVariable = _paramTableModel.getVariableAt(row);
      String tableTypeName = _paramTableModel.getStringAt(row, 0);
      String tableParamName = _paramTableModel.getStringAt(row, 1);
      
      if (sourceVariable != null)
      {
        int oldPosition = parameters.indexOf(sourceVariable);
        SourceTypeReference variableSourceType = sourceVariable.getSourceType();

        final String newType;
        if (!ChangeMethodCriteria.isSameType(variableSourceType, tableTypeName))
          newType = tableTypeName;
        else
          newType = null;
        
        String oldVariableName = sourceVariable.getName();
        
        final String newName;
        if (oldVariableName.equals(tableParamName))
          newName = null;
        else
          newName = tableParamName;

        MetParam metParam = new MetParam(oldPosition, newType, newName, null);
        metParams.add(metParam);
      }
      else if (tableParamName.length() != 0)
      {
        String defaultValue = _paramTableModel.getStringAt(row, 2);
        MetParam metParam = new MetParam(-1, tableTypeName, 
          tableParamName, defaultValue);
        metParams.add(metParam);
      }
    }

    MetParam[] params = (MetParam[]) metParams.toArray(new MetParam[metParams.size()]);
    ChangeMethodCriteria ret = new ChangeMethodCriteria(_sourceMethod, params);
    
    String newMethodName = _nameField.getText();
    ret.setNewMethodName(newMethodName);
    
    String newTypeName = _typeField.getText();
    ret.setNewReturnType(newTypeName);
    
    // Compares by identity against the literals placed in the combo at construction; "package
    // private" maps to 0, meaning no access modifier.
    String accessibility = _accessField.getSelectedItem().toString();
    
    int accessibilityModifier =
        (accessibility == "public" ? Modifier.PUBLIC
        : (accessibility == "protected" ? Modifier.PROTECTED
        : (accessibility == "private" ? Modifier.PRIVATE : 0)));
    ret.setAccessibility(accessibilityModifier);
    
    // The add-tasks choice and the replace decision from canClose are passed into the criteria.
    ret.setUseTaks(_addTasks.isSelected());
    ret.setUseExistingMethod(_replace);
    
    return ret;
  }

}
