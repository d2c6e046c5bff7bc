/*
 * Builds the Find Class usages dialog's option panel: one check box for usages of the class itself
 * and one for usages of its members. Both boxes start from the settings returned by getSettings,
 * and updateSettings writes them back as two flags. The OK button is enabled only while at least
 * one box is checked.
 */
package oracle.jdevimpl.refactoring.search;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;

/**
 * Dialog for Find Class usages: the uses of the class itself and of its members.
 */
public class FindClassDialog extends FindDialog
{
    public static final String PREFERENCE_KEY = "FIND_CLASS_DLG_DEFAULTS";

    /**
     * The two flags are distinct powers of two, 1 and 2, so both fit in one settings integer.
     */
    private static final int PREF_CLASS = 1;
    private static final int PREF_MEMBERS = 1 << 1;

    private JavaClass _javaClass;
    private JCheckBox _findClass;
    private JCheckBox _findMembers;


    /**
     * The class is stored before init(), so getTitle already has it if it is called while the
     * dialog initializes.
     */
    public FindClassDialog(Context context, JavaClass javaClass) {
        super(PREFERENCE_KEY, context);
        _javaClass = javaClass;
        init();
    }


    protected String getTitle() {
        return MessageFormat.format(RefactoringArb.getString(44), _javaClass.getName());
    }


    /**
     * First-use defaults: the class's usages on, its members' off.
     */
    protected int getDefaultPreferences() {
        return PREF_CLASS;
    }


    /**
     * The base settings are updated first, then both flags are set from the boxes; before the
     * panel exists, both flags are cleared.
     */
    protected void updateSettings(CopyableInteger settings) {
        super.updateSettings(settings);
        settings.setBit(PREF_CLASS, hasFindClass());
        settings.setBit(PREF_MEMBERS, hasFindMembers());
    }


    protected JPanel createWhatPanel() {
        CopyableInteger settings = getSettings();
        Insets insets = new Insets(2, 2, 2, 2);
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createTitledBorder(RefactoringArb.getString(150)));

        _findClass = new JCheckBox();
        ResourceUtils.resButton(_findClass, RefactoringArb.getString(187));
        _findClass.setSelected(settings.isBitSet(PREF_CLASS));
        updateOnChanges(_findClass);
        panel.add(_findClass, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                                     GridBagConstraints.NONE, insets, 2, 0));

        _findMembers = new JCheckBox();
        ResourceUtils.resButton(_findMembers, RefactoringArb.getString(188));
        _findMembers.setSelected(settings.isBitSet(PREF_MEMBERS));
        updateOnChanges(_findMembers);
        // Only the last row has a vertical weight, so it takes the spare height, and the northwest
        // anchor keeps both boxes at the top left.
        panel.add(_findMembers, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                       GridBagConstraints.NONE, insets, 2, 0));
        return panel;
    }


    /**
     * OK needs something to look for: the class or its members.
     */
    protected void updateOKButton() {
        // The button is left alone until the dialog reports it is initialized.
        if (isInitialized()) {
            setOKButtonEnabled(hasFindClass() || hasFindMembers());
        }
    }


    /**
     * Returns false while the box does not exist yet, so any call made before createWhatPanel sees
     * nothing selected.
     */
    public boolean hasFindClass() {
        return _findClass != null && _findClass.isSelected();
    }


    public boolean hasFindMembers() {
        return _findMembers != null && _findMembers.isSelected();
    }


    /**
     * This is null until createWhatPanel has made the box.
     */
    protected JComponent getDefaultFocusedComponent() {
        return _findClass;
    }
}
