/*
 * Collects the destination package name and three search options for moving a package, validating
 * the name as it is typed. The constructor splits the package name into its owning package and the
 * rest, then init() builds the form with the field pre-filled from that owning package. Each text
 * change runs updateOKButton(), and the browse button routes through actionPerformed() to
 * whenBrowse(), which can replace the field text. Checkbox states are read from getSettings() in
 * init() and written back as bit flags in updateSettings().
 */
package oracle.jdevimpl.refactoring.oprs.move;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.jdeveloper.controls.classpick.ClassPickerFactory;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;

/* Dialog for choosing the destination of a package move */
public class MovePackageDialog
  extends BaseDialog
  implements ActionListener {

    /**
     * Passed to the superclass constructor as the key under which this dialog's settings are
     * stored.
     */
    public static final String PREFERENCE_KEY = "MOVE_CLASS_PREF";

    /**
     * Distinct powers of two, so each checkbox owns one bit of the stored integer; comments plus
     * preview, for example, is 1 + 4 = 5.
     */
    private static final int PREF_COMMENTS       = 1;
    private static final int PREF_NON_JAVA_FILES = 2;
    private static final int PREF_PREVIEW        = 4;

    private JTextField _pkgField;
    
    private JCheckBox  _searchInComments;
    private JCheckBox  _searchNonJavaFiles;
    private JCheckBox  _preview;
    
    private JButton    _browsePackage;

    private JavaPackage _javaPackage;

    /**
     * For package "a.b.c" with owning package "a.b", _prefix becomes "a.b" and _suffix becomes
     * "c", because the substring starts at 3 + 1 = 4 to skip the dot.
     */
    private String _prefix;
    private String _suffix;

    /**
       @param context used for file picking dialogs, so must not be null.
      @param javaPackage must not be null.
    */
    public MovePackageDialog(Context context, JavaPackage javaPackage) {
        super(PREFERENCE_KEY, context);
        
        _javaPackage = javaPackage;

        // Defaults for a package without an owning package or owning name: an empty prefix and the
        // whole name as suffix.
        _prefix = "";
        _suffix = _javaPackage.getName();

        JavaPackage owningPackage = _javaPackage.getOwningPackage();
        if (owningPackage != null) {
            String name = owningPackage.getName();
            if (name != null) {
                _prefix = name;

                // rest of name => suffix
                _suffix = _suffix.substring(name.length() + 1);
            }
        }
        
        // Must run after _prefix is set, since init() pre-fills the text field with it.
        init();
    }
    
    protected String getTitle() {
        String packageName = _javaPackage.getName();
        return MessageFormat.format(RefactoringArb.getString(105), packageName);
    }

    protected int getDefaultPreferences() {
        // With no saved settings, only the non-Java-files search starts selected.
        return PREF_NON_JAVA_FILES;
    }

    
    protected void updateOKButton() {
        // Does nothing until the superclass reports the dialog initialized.
        if (isInitialized()) {
            String  message = "";
            boolean isValid = true;
            
            String newPackageName = getNewPackageName();
            // The untouched pre-filled value ("a.b" for "a.b.c") and a half-typed name such as
            // "a.b." disable OK without a message; only malformed identifiers or reserved words
            // show message 74.
            if (_prefix.equals(newPackageName)) {
                isValid = false;
            }
            else if (newPackageName.endsWith(".")) {
                isValid = false;
            }
            else if (! IdeUtil.isPackageIdentifier(newPackageName)) {
                message = RefactoringArb.getString(74);
                isValid = false;
            }
            else if (IdeUtil.isJavaReservedWord(newPackageName)) {
                message = RefactoringArb.getString(74);
                isValid = false;
            }
            
            setMessage(message, isValid);
            setOKButtonEnabled(isValid);
        }        
    }
    
    
    /**
       Called by the superclass when the user updates settings.
     */
    protected void updateSettings(CopyableInteger settings) {
        // Each checkbox's current state is copied into its own bit of the settings.
        settings.setBit(PREF_COMMENTS,       isSearchInComments());
        settings.setBit(PREF_NON_JAVA_FILES, isSearchInNonJavaFiles());
        settings.setBit(PREF_PREVIEW,        isPreview());
    }
    
    
    /**
       Returns a component to give focus to after the dialog is shown.
     */
    protected JComponent getDefaultFocusedComponent() {
        return _pkgField;
    }
    
    protected String getHelpTopicID() {
        return "f1_jrf_dmovepkg_html";
    }

    
    private void init() {
        // Output some text above the field.
        JLabel pkgLabel = new JLabel();

        String oldPkgName = _prefix;
        // Starts as the owning package name, or empty, which updateOKButton() rejects until the
        // user edits it.
        _pkgField = new JTextField(oldPkgName);

        // Associate the label with the text field.
        String pkgText = RefactoringArb.getString(106);
        ResourceUtils.resLabel(pkgLabel, _pkgField, pkgText);

        // Make the OK button enabled in response to user changes.
        updateOnChanges(_pkgField);

        // Set up the field component to provide completions.
        ClassPickerFactory.attach(_pkgField, getContext(), 2);

        // Put a Browse button next to the text field.
        _browsePackage = new JButton("..."); // NOI18N
        _browsePackage.addActionListener(this);

        // Preferences for this dialog.
        String searchInComments = RefactoringArb.getString(45);
        _searchInComments = new JCheckBox();
        ResourceUtils.resButton(_searchInComments, searchInComments);

        String searchInNonJavaFiles = RefactoringArb.getString(46);
        _searchNonJavaFiles = new JCheckBox();
        ResourceUtils.resButton(_searchNonJavaFiles, searchInNonJavaFiles);

        String previewText = RefactoringArb.getString(48);
        _preview = new JCheckBox();
        ResourceUtils.resButton(_preview, previewText);

        // Set the message label.
        JLabel message = new JLabel();
        // Sized like the preview checkbox so the message row keeps a one-line height.
        message.setPreferredSize(_preview.getPreferredSize());
        setMessageLabel(message);

        // Load preference values into UI.
        CopyableInteger data = getSettings();
        _searchInComments.setSelected(data.isBitSet(PREF_COMMENTS));
        _searchNonJavaFiles.setSelected(data.isBitSet(PREF_NON_JAVA_FILES));
        _preview.setSelected(data.isBitSet(PREF_PREVIEW));
  
        // Row 0 holds label, field and browse button; rows 1 to 3 hold checkboxes spanning nine
        // columns; row 9 holds the message, whose weights of 1.0 absorb leftover space.
        Insets insets = new Insets(2, 2, 2, 2);
        
        // Add everything to the dialog.
        add(pkgLabel,
          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                                 GridBagConstraints.NONE, insets, 0, 0));

        add(_pkgField,
          new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL, insets, 0, 0));

        add(_browsePackage,
          new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                                 GridBagConstraints.NONE, insets, 0, 0));

        add(_searchInComments,
          new GridBagConstraints(0, 1, 9, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, insets, 2, 0));
        add(_searchNonJavaFiles,
          new GridBagConstraints(0, 2, 9, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, insets, 2, 0));
        add(_preview,
          new GridBagConstraints(0, 3, 9, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, insets, 2, 0));

        add(message,
          new GridBagConstraints(0, 9, 9, 1, 1.0, 1.0, GridBagConstraints.SOUTHWEST,
                                 GridBagConstraints.HORIZONTAL, insets, 0, 0));
    }

    private void whenBrowse() {
        Project project = getContext().getProject();
        // The owning package's name is passed below as the browser's initial selection.
        String  oldPkg  = _javaPackage.getOwningPackage().getName();
        
        // filter packages only
        ClassPackageBrowserFilterV2 filter = new ClassPackageBrowserFilterV2() {
            // Accepts every package and rejects every class, so only packages can be picked.
            public boolean acceptPackage(String pkg) { return true;  }
            public boolean acceptClass(JavaClass cls) { return false; }
        };
        String[] newPkgName = ClassPackageBrowserV2.browseClassOrPackage(this, project, 1, 0, false, filter, new String[] {oldPkg});
        
        // The field changes only when exactly one name comes back; any other result leaves the
        // typed text alone.
        if (newPkgName.length == 1) {
            _pkgField.setText(newPkgName[0]);
        }
    }

    /** Returns full name of the package that the user wants to move to */
    public String getNewPackageName() {
        return _pkgField.getText();
    }

    public boolean isPreview() {
        return _preview.isSelected();
    }
    
    public boolean isSearchInNonJavaFiles() {
        return _searchNonJavaFiles.isSelected();
    }
    
    public boolean isSearchInComments() {
        return _searchInComments.isSelected();
    }
    
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        
        // The browse button is the only source registered with this listener that gets handled.
        if (source == _browsePackage) {
            whenBrowse();
        }
    }
}
