/*
 * Builds the new-class wizard page (class name field, package popup with browse button, base-class
 * picker with browse button, and an attribute panel beneath) and moves data between it and a
 * ClassBuilderModel. initializeFromState must run before the user edits or validation happens,
 * because it stores the model in savedState, which both the class-name document listener and
 * validateAndWriteToState read. On validation, the package and class name are written to the model
 * first, and any exception the model throws is turned into an error report and a focus change.
 * Only then is the base class checked through ClassValidator, and finally the attribute panel
 * decides the result.
 */
package oracle.jdeveloper.builder.cls;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.MutableComboBoxModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.ide.controls.AbstractPicker;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.common.OracleTextField;
import oracle.jdeveloper.controls.ClassPicker;
import oracle.jdeveloper.controls.PackagePopup;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * Primary ClassBuilderPanel view class for the model.  Defines GUI elements
 * such as simple text fields.
 */
public final class ClassBuilderPanel
  extends  JPanel
  implements BaliWizardPanel {

  protected GridBagLayout mainLayout;
  protected JLabel  clsLabel;
  protected JTextField clsField;
  protected JLabel  pkgLabel;
  protected PackagePopup pkgPopup;
  protected JButton pkgBrowse;
  protected ClassPackageBrowserV2 pkgBrowser;
  protected JLabel  baseLabel;
  protected ClassPicker basePanel;
  protected JButton baseBrowse;
  protected AttributePanel attrPanel;

  /**
   * Creates every component; the constructor calls this before jbInit because jbInit dereferences
   * each of these fields.
   */
  void initFields() {
    mainLayout = new GridBagLayout();
    clsLabel = new JLabel();
    clsField = new OracleTextField();
    pkgLabel = new JLabel();
    pkgPopup = new PackagePopup();
    pkgBrowse = new JButton();
    pkgBrowser = new ClassPackageBrowserV2();
    baseLabel = new JLabel();
    basePanel = new ClassPicker();
    baseBrowse = new JButton();
    attrPanel = new AttributePanel();
  }

  /**
   * Maximum number of characters of a name to display before it is shortened
   */
  private static int FILENAME_DISPLAY_MAX_LENGTH = 80;
    
  /**
   * Default class constructor.
   */
  public ClassBuilderPanel() {
    initFields();
    // If jbInit throws, the stack trace is printed and construction still completes, leaving
    // whatever layout had been done by then.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * This method configures all ui elements.
   */
  private void jbInit() throws Exception {
    // Add a DocumentListener to the data fields.
    final DataFieldDocumentListener classNameListener =
        new DataFieldDocumentListener();
    // The listener enables the dialog's OK button only while the class name has non-blank text; it
    // reaches the dialog through savedState.
    clsField.getDocument().addDocumentListener(classNameListener);

    // Create and register the package popup listener to
    // provide the completion list.
    pkgBrowse.addActionListener(pkgPopup);

    // Define the labels/mnemonics, components.
    ResourceUtils.resLabel(clsLabel,  clsField, BuilderArb.getString(3));
    ResourceUtils.resLabel(pkgLabel, pkgPopup, BuilderArb.getString(4));
    ResourceUtils.resButton(pkgBrowse, BuilderArb.getString(8));
    // Clicking the base-class browse button is handled by the ClassPicker itself, just as the
    // package browse button is handled by the PackagePopup.
    baseBrowse.addActionListener(basePanel);
    ResourceUtils.resButton(baseBrowse, BuilderArb.getString(9));
    ResourceUtils.resLabel(baseLabel,  basePanel, BuilderArb.getString(6));

    // layout the components
    this.setLayout(mainLayout);

    // These Insets objects are mutated for later rows; GridBagLayout stores a clone of each
    // constraints object, including its insets, so earlier rows keep their values.
    Insets column = new Insets( 0,  0,  5,  0);
    Insets centerColumn = new Insets(0, 8, 5, 8);

    // Row 0
    this.add(clsLabel, new GridBagConstraints(0, 0, 1, 1, 0.0,
                                               0.0, GridBagConstraints.WEST,
                                               GridBagConstraints.NONE,
                                               column, 0, 0));
    // Only the class field (weightx 1.0) and the attribute panel carry horizontal weight, so extra
    // width goes to them.
    this.add(clsField, new GridBagConstraints(1, 0, 1, 1, 1.0,
                                               0.0, GridBagConstraints.WEST,
                                               GridBagConstraints.HORIZONTAL,
                                               centerColumn, 0, 0));

    // Row 1
    this.add(pkgLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST,
                                               GridBagConstraints.NONE,
                                               column, 0, 0));
    this.add(pkgPopup, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST,
                                               GridBagConstraints.HORIZONTAL,
                                               centerColumn, 0, 0));
    this.add(pkgBrowse, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                column, 0, 0));

    // Row 2
    column.bottom = 0;
    // Rows 0 and 1 keep a 5-pixel bottom gap; from row 2 on the gap is dropped.
    centerColumn.bottom = 0;
    this.add(baseLabel,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST,
                                               GridBagConstraints.NONE,
                                               column, 0, 0));
    this.add(basePanel, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST,
                                               GridBagConstraints.HORIZONTAL,
                                               centerColumn, 0, 0));
    this.add(baseBrowse, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                column, 0, 0));
    // Row 3
    column.top = 8;
    // By this point column is (top 8, bottom 0), so the attribute panel gets an 8-pixel top gap,
    // spans all three columns and absorbs spare space in both directions.
    this.add(attrPanel, new GridBagConstraints(0, 3, 3, 1, 1.0, 1.0,
                                               GridBagConstraints.WEST,
                                               GridBagConstraints.BOTH,
                                               column, 0, 0));
  }


  /**
   * Initialze the ClassBuilder Panel elements with fields from the ClassBuilderModel
   */
  public void initializeFromState(final BaliWizardState theState) {
    // Any state that is not a ClassBuilderModel causes a ClassCastException here.
    final ClassBuilderModel state = (ClassBuilderModel)theState;
    savedState = state;

    pkgPopup.setProject(state.getProject());
    basePanel.setProject(state.getProject());
    // The validator reads the package popup each time it runs, so it checks the base class against
    // the package typed at that moment.
    basePanel.setValidator(new ClassValidator(state,pkgPopup));
    basePanel.setEncoder(state);

    // This only switches editing on; a model that reports a non-editable superclass leaves the
    // picker at its default.
    if(state.isSuperclassEditable())
       basePanel.setEditable(true);

    // populate the fields

    clsField.setText(state.getClassName());
    pkgPopup.setText(state.getPackage()); 

    // if there are no attributes, dont display the attribute panel

    if(! state.hasAttributes())
      attrPanel.setVisible(false); 

    // Get the source model and re-set the item to trigger the
    // re-population.
    final MutableComboBoxModel model = state.getModel();
    // The attribute panel and base picker are given the same model object; re-setting the saved
    // selection after both are attached makes each repopulate from it.
    final Object sel = model.getSelectedItem();
    attrPanel.setModel(model);
    basePanel.setModel(model);
    model.setSelectedItem(sel);

    //finally, set focus in dialog
    state.getBuilderDialog().setInitialFocus(clsField);
  }
  
  
  /**
   * Validate data and write it back to the current state if it is valid
   */
  public boolean validateAndWriteToState(final BaliWizardState theState) {
    final ClassBuilderModel state = (ClassBuilderModel)theState;
    boolean result = false;
    
    // Both names are trimmed so surrounding spaces do not reach the model's name checks.
    String pkgName = pkgPopup.getText();
    if (pkgName != null)
      pkgName = pkgName.trim();
    String clsName = clsField.getText();
    if (clsName != null)
      clsName = clsName.trim();
    final Object classObject = basePanel.getSelectedItem();
    String baseName = classObject.toString();
    if (baseName != null) {
      baseName = baseName.trim();
      // An empty base-class entry becomes java.lang.Object only when the model allows Object as
      // the base; otherwise the empty string goes to the validator, which rejects it.
      if (baseName.length() == 0 && savedState.isObjectBaseClass())
        baseName = "java.lang.Object";
    }

    try {
      // The package is set before the class name, so an illegal package stops before the class
      // name is written.
      state.setPackage(pkgName);
      state.setClassName(clsName);
      
      final ClassValidator validator = 
            (ClassValidator)basePanel.getValidator();
      // No validator means the base class is not checked at all and the attribute panel alone
      // decides the result.
      if (validator != null && ! validator.isResultValid(baseName)) {
        state.reportError(BuilderArb.getString(32),
                          BuilderArb.format(33,
                                      baseName),
                          null);
        basePanel.requestFocus();
        result = false;
      }
      else {
        // The result becomes true only here, so every caught exception returns false.
        result = attrPanel.validateAttributes();
      }
    } catch (ClassBuilderModel.IllegalPackageNameException ex) {
      state.reportError(BuilderArb.getString(26),
                        BuilderArb.format(27,
                                    pkgName, BuilderArb.getString(29)),
                        "f1_idedclassnameinvalid_html");
      pkgPopup.requestFocus();
    } catch (ClassBuilderModel.IllegalClassNameException ex) {
      state.reportError(BuilderArb.getString(25),
                        BuilderArb.format(27,
                                    _getDisplayName(clsName, false),
                                    BuilderArb.getString(28)),
                        "f1_idedclassnameinvalid_html");
      clsField.requestFocus();
    } catch (ClassBuilderModel.DuplicateClassException ex) {
      // Duplicate-class and user-cancelled cases only move focus back to the class name; no error
      // is reported from this method.
      clsField.requestFocus();
    } catch (ClassBuilderModel.InvalidFileException ex) {
      // The offending file path is shortened in the middle so both its start and its file name
      // stay visible.
      state.reportError(BuilderArb.getString(19),
                        BuilderArb.format(105,
                                    _getDisplayName(ex.getPath(), true)), null);
    } catch (ClassBuilderModel.UserCancelledFileException ex) {
      clsField.requestFocus();
    }
    return result;
  }
  
  /**
   * Names of up to 80 characters are returned unchanged; for a 100-character name, middle mode
   * passes characters 0 to 39 and 60 to 99 to message 104, otherwise characters 0 to 79 go to
   * message 103.
   */
  private String _getDisplayName(final String name, 
                                 final boolean shortenInMiddle) {
    String result = name;

    if (name.length() > FILENAME_DISPLAY_MAX_LENGTH) {
      if (shortenInMiddle) {
        result = BuilderArb.format(104,
                             name.substring(0, FILENAME_DISPLAY_MAX_LENGTH/2),
                             name.substring(name.length() - FILENAME_DISPLAY_MAX_LENGTH/2)
                     );
      } else {
        result = BuilderArb.format(103,
                             name.substring(0, FILENAME_DISPLAY_MAX_LENGTH)
                     );
      }
    }
    return result;
  }

 /*-----------------------------------------------------------------------
   Callbacks
  ----------------------------------------------------------------------*/
  
  /**
   * A <code>DocumentListener</code> used to listen for changes
   * to an attached <code>Document</code>.
   *
   * <p>The model listens to changes in the (text) document model
   * associated with its data fields.  Whenever the model is changed,
   * it enables or disables the OK button based on whether text is
   * present in the field.</p>
   *
   * @see javax.swing.event.DocumentListener
   */
  private class DataFieldDocumentListener implements DocumentListener {
    /**
     * All three document events share one handler, so any insert, removal or attribute change
     * re-checks the field.
     */
    public void changedUpdate(final DocumentEvent e) {
      enableOK(e);
    }
    public void insertUpdate(final DocumentEvent e) {
      enableOK(e);
    }
    public void removeUpdate(final DocumentEvent e) {
      enableOK(e);
    }
    
    /**
     * Enables OK button if the changed document contains text.
     *
     * @param de Information about the text changed event
     */
    private void enableOK(final DocumentEvent de) {
      final Document doc = de.getDocument();
      try {
        // The text is trimmed, so a field holding only spaces keeps OK disabled.
        final boolean enable = doc.getText(0, doc.getLength()).trim().length() > 0;
        savedState.getBuilderDialog().setOKButtonEnabled(enable);
      } catch (BadLocationException ex) {
        // This should never happen
      }
    }
  }  // End of inner class DataFieldDocumentListener.

  /**
   * Decides whether a base-class value is acceptable for the class being built, both for the
   * picker and for validateAndWriteToState.
   */
  public static class ClassValidator implements AbstractPicker.PickerResultValidator {
    private ClassBuilderModel _model;
    private PackagePopup _packagePopup;

    public ClassValidator(
        final ClassBuilderModel model,
        final PackagePopup packagePopup)
    {
      _model = model;
      _packagePopup = packagePopup;
    }

    public boolean isResultValid(final Object value) {
      boolean result = false;
      // A null package from the popup is treated as the default package, passed on as an empty
      // string.
      String pkgName = _packagePopup.getPackage();
      if (pkgName == null) pkgName = "";

      // A parsed JavaClass is checked as a class object; anything else is checked by its string
      // form, and an empty string fails without consulting the model.
      if (value instanceof JavaClass) {
        result = _model.validateClass((JavaClass)value, pkgName);
      }
      else {
        final String clsName = value.toString();
        result = ((clsName.length() > 0) &&
                  _model.validateClassType(clsName, pkgName));
      }
      return result;
    }

    /**
     * Uses message 33, the same text validateAndWriteToState reports for an invalid base class.
     */
    public String getInvalidValueMsg(final Object result) {
      return BuilderArb.format(33,
                         result.toString());
    }
  }

  /**
   * Holds the model given to initializeFromState; it stays null until that call.
   */
  private ClassBuilderModel savedState;

  public final void setTopLabel(final String text) {
    // Always throws, whatever text is passed.
    throw new UnsupportedOperationException("setTopLabel() no longer supported");
  }
}
