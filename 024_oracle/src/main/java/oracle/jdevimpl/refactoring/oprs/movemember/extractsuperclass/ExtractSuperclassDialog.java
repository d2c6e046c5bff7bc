/*
 * Builds and validates the Extract Superclass dialog on top of MoveUpDownDialog. init lays out the
 * package field and its browse button, the class name field, the member table, the replace-usages
 * and preview check boxes and a message label. updateOKButton re-checks the package, the class
 * name and the member selection, shows one error or warning, and enables OK only when all checks
 * pass. calculateDependencies maps each element referenced by a method body or field initializer
 * to the members that reference it. Once the dialog closes, ExtractSuperclassController reads the
 * user's choices through the public getters.
 */
package oracle.jdevimpl.refactoring.oprs.movemember.extractsuperclass;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.MultiMap;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.controls.classpick.ClassPickerFactory;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.oprs.movemember.MoveMemberInterfaceEntry;
import oracle.jdevimpl.refactoring.oprs.movemember.MoveUpDownDialog;
import oracle.jdevimpl.refactoring.oprs.rename.RenamePackageDialog;

/**
 * This class implements the Extract Superclass Dialog.
 */
public class ExtractSuperclassDialog extends MoveUpDownDialog
  implements ActionListener {
  /**
   * Passed to the MoveUpDownDialog constructor as its preference key.
   */
  public static final String PREFERENCE_KEY = "EXTRACT_SUPER_PREF_KEY";

  private JTextField _pkgName;
  private JTextField _className;
  private JCheckBox _replaceUsages;
  private JCheckBox _preview;
  private JButton _browsePackage;

  public ExtractSuperclassDialog(Context context, SourceClass sourceClass) {
    super(PREFERENCE_KEY, context, sourceClass);
  }

  public boolean init() {
    setPreferredSize(new Dimension(420, 240));

    JLabel pkgLabel = new JLabel();
    // The package field starts with the source class's own package, so by default the superclass
    // is placed beside it.
    String subPackageName = getSourceSourceClass().getPackageName();
    _pkgName = new JTextField(subPackageName);
    ResourceUtils.resLabel(pkgLabel, _pkgName,
                           RefactoringArb.getString(230));
    updateOnChanges(_pkgName);
    ClassPickerFactory.attach(_pkgName, getContext(), 2);

    _browsePackage = new JButton("...");
    _browsePackage.addActionListener(this);

    JLabel classNameLabel = new JLabel();
    _className = new JTextField();
    ResourceUtils.resLabel(classNameLabel, _className,
                           RefactoringArb.getString(231));
    updateOnChanges(_className);

    // _members is inherited from MoveUpDownDialog. It has to exist before the scroll pane and
    // label below refer to it.
    _members = createTable();

    JScrollPane scrollPane = new JScrollPane(_members);
    // Paints the viewport in the table's background, so the empty space below the rows matches the
    // table.
    scrollPane.getViewport().setBackground(_members.getBackground());

    JLabel membersLabel = new JLabel();
    ResourceUtils.resLabel(membersLabel, _members,
                           RefactoringArb.getString(83));

    _replaceUsages = new JCheckBox();
    ResourceUtils.resButton(_replaceUsages,
                            RefactoringArb.getString(232));
    _replaceUsages.addActionListener(this);

    _preview = new JCheckBox();
    ResourceUtils.resButton(_preview,
                            RefactoringArb.getString(233));
    // Preview stays disabled until Replace usages is checked; actionPerformed keeps the two in
    // step from then on.
    _preview.setEnabled(false);
    _replaceUsages.setSelected(false);

    JLabel message = new JLabel();
    // Giving the message label the text field's preferred size reserves room for a line of message
    // even while it is empty.
    message.setPreferredSize(_pkgName.getPreferredSize());
    setMessageLabel(message);

    // create the content panel
    Insets insets = new Insets(2, 2, 2, 2);
    // Rows are package 0, class name 1, members label 9, table 10, the two check boxes 11 and 12,
    // and the message 13. GridBagLayout gives empty rows no height, so the skipped row numbers
    // leave no gap.
    add(pkgLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE, insets, 0,
                                         0));
    add(_pkgName, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.HORIZONTAL,
                                         insets, 0, 0));
    add(_browsePackage, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST,
                                               GridBagConstraints.NONE, insets,
                                               0, 0));

    add(classNameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST,
                                               GridBagConstraints.NONE, insets,
                                               0, 0));
    add(_className, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           insets, 0, 0));
    add(membersLabel, new GridBagConstraints(0, 9, 2, 1, 0.0, 0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.NONE, insets, 0,
                                             0));
    // Only the scroll pane has a vertical weight, so it takes all the extra height when the dialog
    // grows.
    add(scrollPane, new GridBagConstraints(0, 10, 2, 1, 1.0, 1.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.BOTH, insets, 0,
                                           0));
    add(_replaceUsages, new GridBagConstraints(0, 11, 2, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST,
                                               GridBagConstraints.NONE, insets,
                                               0, 0));
    add(_preview, new GridBagConstraints(0, 12, 2, 1, 1.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.HORIZONTAL,
                                         insets, 0, 0));
    add(message, new GridBagConstraints(0, 13, 2, 1, 1.0, 0.0,
                                        GridBagConstraints.SOUTHWEST,
                                        GridBagConstraints.HORIZONTAL, insets, 0,
                                        0));

    return true;
  }

  protected void updateOKButton() {
    // Nothing is validated until the base dialog reports that it is initialized.
    if (isInitialized()) {
      String warningMessage = null;
      String errorMessage = null;
      boolean isValid = true;

      String packageName = getPackage();
      String superClassName = getSuperClassName();

      // A trailing dot, as in "a.b.", is treated as still being typed: OK is disabled but no error
      // is shown.
      if (packageName.endsWith(".")) {
        isValid = false; // not complete yet
      } else if (!IdeUtil.isPackageIdentifier(packageName)) {
        errorMessage =
            RefactoringArb.getString(74);
        isValid = false;
      } else if (IdeUtil.isJavaReservedWord(packageName)) {
        errorMessage =
            RefactoringArb.getString(74);
        isValid = false;
      } else if (RenamePackageDialog.hasUpperCase(packageName)) {
        warningMessage =
            RefactoringArb.getString(76);
      }
      // The class name is checked only when the package gave no error, so at most one error is
      // shown. A lower-case class name warning replaces any package warning.
      if (errorMessage == null) {
        if (superClassName.length() == 0) {
          isValid = false; // not complete yet
        } else if (!IdeUtil.isJavaIdentifier(superClassName)) {
          errorMessage = RefactoringArb.getString(103);
          isValid = false;
        } else if (superClassName.lastIndexOf('$') >= 0) {
          errorMessage = RefactoringArb.getString(103);
          isValid = false;
        } else if (IdeUtil.isJavaReservedWord(superClassName)) {
          errorMessage = RefactoringArb.getString(103);
          isValid = false;
        } else if (isClassAlreadyPresent(superClassName)) {
          errorMessage =
              MessageFormat.format(RefactoringArb.getString(36),
                                   new Object[] { superClassName});
          isValid = false;
        } else if (!Character.isUpperCase(superClassName.charAt(0))) {
          warningMessage = RefactoringArb.getString(104);
        }
      }

      // check for selection
      if (!hasSelection()) {
        isValid = false;
      }
      // An error takes precedence over a warning. The second argument tells setMessage which kind
      // it is, and warningMessage is null when there is nothing to report.
      if (errorMessage != null) {
        setMessage(errorMessage, false);
      } else {
        setMessage(warningMessage, true);
      }

      setOKButtonEnabled(isValid);
    }
  }

  private boolean isClassAlreadyPresent(String text) {
    SourceClass sourceSourceClass = getSourceSourceClass();
    JavaProvider javaProvider =
      sourceSourceClass.getOwningSourceFile().getProvider();
    String pkg = getPackage();
    String fqName;

    // An empty package means the default package, so the bare name is looked up.
    if (pkg.length() == 0) {
      fqName = text;
    } else {
      fqName = pkg + "." + text;
    }
    SourceClass newClass = javaProvider.getSourceClass(fqName);
    return newClass != null;
  }

  protected boolean canClose() {
    return true;
  }

  protected String getDialogTitle() {
    return RefactoringArb.getString(234);
  }

  protected JComponent getDefaultFocusedComponent() {
    return _className;
  }

  protected String getHelpTopicID() {
    return "f1_jrf_dextractsuperclass_html";
  }

  /**
   * Returns a MultiMap where the keys are elements that the given
   * SourceClass depends on and values are methods/fields which references
   * them.
   */
  protected MultiMap calculateDependencies(SourceClass sourceClass) {
    List sourceMethods = sourceClass.getSourceMethods();
    MultiMap memberDependencies = new MultiMap();

    for (int i = 0; i < sourceMethods.size(); i++) {
      SourceMethod sourceMethod = (SourceMethod)sourceMethods.get(i);
      // Each method body is scanned by the two-argument calculateDependencies, which takes the
      // method's enclosing class. Every element found becomes a key with the method added as a
      // value.
      HashSet methodDependencies =
        calculateDependencies(sourceMethod.getEnclosingClass(),
                              sourceMethod.getBlock());

      for (Iterator iterator = methodDependencies.iterator();
           iterator.hasNext(); ) {
        SourceElement sourceElement = (SourceElement)iterator.next();

        memberDependencies.add(sourceElement, sourceMethod);
      }
    }

    // Field initializers are scanned in the same way, and each element found is mapped to the
    // field that references it.
    Collection sourceFieldVariables = sourceClass.getSourceFieldVariables();

    for (Iterator itVariables = sourceFieldVariables.iterator();
         itVariables.hasNext(); ) {
      SourceFieldVariable sourceFieldVariable =
        (SourceFieldVariable)itVariables.next();
      SourceExpression initializer = sourceFieldVariable.getInitializer();
      HashSet initializerDependencies =
        calculateDependencies(sourceClass, initializer);

      for (Iterator iterator = initializerDependencies.iterator();
           iterator.hasNext(); ) {
        SourceElement sourceElement = (SourceElement)iterator.next();
        memberDependencies.add(sourceElement, sourceFieldVariable);
      }
    }
    return memberDependencies;
  }

  public String getSuperClassName() {
    return _className.getText();
  }

  public String getPackage() {
    return _pkgName.getText();
  }

  public JavaType[] getPulledInterfaces() {
    MoveMemberInterfaceEntry[] pulledInterfaceEntries =
      getPulledInterfaceEntries();
    // The interface types are copied out of the pulled entries in the same order; with no pulled
    // interfaces the result is an empty array.
    JavaType[] ret = new JavaType[pulledInterfaceEntries.length];

    for (int i = 0; i < pulledInterfaceEntries.length; i++) {
      MoveMemberInterfaceEntry pulledInterfaceEntry =
        pulledInterfaceEntries[i];
      JavaType interfaceClass = pulledInterfaceEntry.getInterfaceClass();
      ret[i] = interfaceClass;
    }
    return ret;
  }

  public boolean hasReplaceUsages() {
    return _replaceUsages.isSelected();
  }

  public boolean hasPreview() {
    return _preview.isSelected();
  }

  // -------------------------------------------------------------------------
  // implements ActionListener
  // -------------------------------------------------------------------------
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();

    if (source == _replaceUsages) {
      // Only the preview box's enabled state follows Replace usages. Its checked state is left
      // unchanged, and the controller reads preview only when replaceUsages is true.
      _preview.setEnabled(_replaceUsages.isSelected());
    } else if (source == _browsePackage) {
      whenBrowse();
    }
  }

  private void whenBrowse() {
    // set up the browse dialog
    Project project = getContext().getProject();
    String oldPkg = _pkgName.getText();

    // The browser starts from the current package text.
    String[] newPkgName =
      ClassPackageBrowserV2.browseClassOrPackage(this, project, 1,
                                       false, null, oldPkg);
    // The field is updated only when exactly one name comes back; any other number of names leaves
    // it unchanged.
    if (newPkgName.length == 1) {
      _pkgName.setText(newPkgName[0]);
    }
  }
}
