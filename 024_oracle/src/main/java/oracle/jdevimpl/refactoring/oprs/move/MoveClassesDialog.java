/*
 * Asks for the destination package of a class move and collects three options, which are kept as
 * bits in a settings integer stored under PREFERENCE_KEY. The constructor saves the title and
 * starting package, then init builds and lays out the components and seeds the checkboxes from the
 * stored settings. The package field is registered for change updates, and updateOKButton enables
 * OK only for a well-formed package name that is not a reserved word. The name must also differ
 * from the starting package unless setAllowSamePackage was called. The browse button fills the
 * field from a package browser, and callers read the results through the public accessors.
 */
package oracle.jdevimpl.refactoring.oprs.move;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.controls.classpick.ClassPickerFactory;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;

public class MoveClassesDialog
  extends BaseDialog
  implements ActionListener
{
  /**
   * Key under which BaseDialog keeps this dialog's option bits.
   */
  public static final String PREFERENCE_KEY = "MOVE_CLASSES_PREF";

  /**
   * The flags are distinct bits with values 1, 2 and 4. For example, a settings value of 5 means
   * search in comments plus preview.
   */
  private static final int PREF_COMMENTS = 1;
  private static final int PREF_NON_JAVA_FILES = 1 << 1;
  private static final int PREF_PREVIEW = 1 << 2;

  private JTextField _pkgField;
  private JCheckBox _searchInComments;
  private JCheckBox _searchNonJavaFiles;
  private JCheckBox _preview;
  private JButton _browsePackage;

  private String _title;
  private String _startingValue;
  /**
   * Stays false until setAllowSamePackage is called, and nothing resets it.
   */
  private boolean _allowSamePackage;

  public MoveClassesDialog(Context context, String title, String pkg)
  {
    super(PREFERENCE_KEY, context);
    _title = title;
    _startingValue = pkg;
    // init must run after the fields are set, because it seeds the text field from _startingValue.
    init();
  }

  protected String getTitle()
  {
    return _title;
  }

  protected int getDefaultPreferences()
  {
    // Value 2: only the non-Java files bit is set, and comments and preview are off.
    return PREF_NON_JAVA_FILES;
  }

  protected void updateOKButton()
  {
    // Validation is skipped until BaseDialog reports the dialog initialized, because the fields
    // are only built in init.
    if (isInitialized()) {
      boolean enableOK = true;
      String message = "";
      String newPkg = getNewPackageName();
      // With a starting value of "a.b", leaving "a.b" or typing "a.b." disables OK with no
      // message. "a.1b" fails the identifier check and shows the invalid-name message.
      if (_startingValue.equals(newPkg) && !_allowSamePackage) {
        // package must be different
        enableOK = false;
      } else if (newPkg.endsWith(".")) {
        // this one is not allowed.
        enableOK = false;
      } else { // check for valid package name
        if (!IdeUtil.isPackageIdentifier(newPkg)) {
          message = RefactoringArb.getString(74);
          enableOK = false;
        } else {
          // Reserved words get the same message as malformed package names.
          if (IdeUtil.isJavaReservedWord(newPkg)) {
            message = RefactoringArb.getString(74);
            enableOK = false;
          }
        }
      }
      // An empty message is passed when the name is valid, which clears any earlier error.
      setMessage(message, enableOK);
      setOKButtonEnabled(enableOK);
    }
  }

  protected void updateSettings(CopyableInteger settings)
  {
    // Copies the current checkbox states back into their bits of the settings value.
    settings.setBit(PREF_COMMENTS, isSearchInComments());
    settings.setBit(PREF_NON_JAVA_FILES, isSearchInNonJavaFiles());
    settings.setBit(PREF_PREVIEW, isPreview());
  }

  protected JComponent getDefaultFocusedComponent()
  {
    return _pkgField;
  }

  protected String getHelpTopicID()
  {
    return "f1_jrf_dmovetype_html";
  }

  private void init()
  {
    JLabel lblPkg = new JLabel();
    _pkgField = new JTextField(_startingValue);
    String recPkg = RefactoringArb.getString(106);
    ResourceUtils.resLabel(lblPkg, _pkgField, recPkg);
    // The field is registered for change updates and also gets a class picker bound to the
    // dialog's context.
    updateOnChanges(_pkgField);
    ClassPickerFactory.attach(_pkgField, getContext(), 2);
    _browsePackage = new JButton("...");
    _browsePackage.addActionListener(this);

    String searchInComments = RefactoringArb.getString(45);
    _searchInComments = new JCheckBox();
    ResourceUtils.resButton(_searchInComments, searchInComments);
    String searchInNonJavaFiles = RefactoringArb.getString(46);
    _searchNonJavaFiles = new JCheckBox();
    ResourceUtils.resButton(_searchNonJavaFiles, searchInNonJavaFiles);
    String previewText = RefactoringArb.getString(48);

    _preview = new JCheckBox();
    ResourceUtils.resButton(_preview, previewText);

    JLabel message = new JLabel();
    // Giving the message label a checkbox's height keeps space for one line of text even when no
    // message is shown.
    message.setPreferredSize(_preview.getPreferredSize());
    setMessageLabel(message);

    // Each checkbox starts from its bit in the stored settings.
    CopyableInteger data = getSettings();
    _searchInComments.setSelected(data.isBitSet(PREF_COMMENTS));
    _searchNonJavaFiles.setSelected(data.isBitSet(PREF_NON_JAVA_FILES));
    _preview.setSelected(data.isBitSet(PREF_PREVIEW));

    Insets insets0202 = new Insets(2, 2, 2, 2);

    add(lblPkg,
        new GridBagConstraints(0, 0,
                               1, 1,
                               0.0, 0.0,
                               GridBagConstraints.EAST,
                               GridBagConstraints.NONE,
                               insets0202,
                               0, 0));
    // Only the package field has horizontal weight, so it takes any extra width in row 0.
    add(_pkgField,
        new GridBagConstraints(1, 0,
                               1, 1,
                               1.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               insets0202,
                               0, 0));
    add(_browsePackage,
        new GridBagConstraints(2, 0,
                               1, 1,
                               0.0, 0.0,
                               GridBagConstraints.EAST,
                               GridBagConstraints.NONE,
                               insets0202,
                               0, 0));
    // The checkboxes span the full width in rows 1 to 3. The message sits in row 9, and its weight
    // of 1.0 pushes it to the bottom-left, with the empty rows between collapsing.
    add(_searchInComments,
        new GridBagConstraints(0, 1,
                               9, 1,
                               0.0, 0.0,
                               GridBagConstraints.NORTHWEST,
                               GridBagConstraints.NONE,
                               insets0202, 2, 0));
    add(_searchNonJavaFiles,
        new GridBagConstraints(0, 2,
                               9, 1,
                               0.0, 0.0,
                               GridBagConstraints.NORTHWEST,
                               GridBagConstraints.NONE,
                               insets0202, 2, 0));
    add(_preview,
        new GridBagConstraints(0, 3,
                               9, 1,
                               0.0, 0.0,
                               GridBagConstraints.NORTHWEST,
                               GridBagConstraints.NONE,
                               insets0202, 2, 0));
    add(message,
        new GridBagConstraints(0, 9,
                               9, 1,
                               1.0, 1.0,
                               GridBagConstraints.SOUTHWEST,
                               GridBagConstraints.HORIZONTAL,
                               insets0202,
                               0, 0));
  }

  /**
   * The package field changes only when the browser returns exactly one name. Any other result
   * leaves the text as it was.
   */
  private void whenBrowse()
  {
    Project project = getContext().getProject();
    String[] newPkgName =
      ClassPackageBrowserV2.browseClassOrPackage(this,
                                                 project,
                                                 1,
                                                 false);
    if (newPkgName.length == 1) {
      _pkgField.setText(newPkgName[0]);
    }
  }

  // ----------------------------------------------------
  // ---            Data Accessors                    ---
  // ----------------------------------------------------

  public String getNewPackageName()
  {
    return _pkgField.getText();
  }

  public boolean isPreview()
  {
    return _preview.isSelected();
  }

  public boolean isSearchInNonJavaFiles()
  {
    return _searchNonJavaFiles.isSelected();
  }

  public boolean isSearchInComments()
  {
    return _searchInComments.isSelected();
  }

  // ----------------------------------------------------
  // ---               Actions listener               ---
  // ----------------------------------------------------

  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    if (source == _browsePackage) {
      whenBrowse();
    }
  }

  /**
   * Lets an unchanged package pass validation. The OK state is not recomputed here and takes
   * effect at the next validation.
   */
  public void setAllowSamePackage()
  {
    _allowSamePackage = true;
  }
}
