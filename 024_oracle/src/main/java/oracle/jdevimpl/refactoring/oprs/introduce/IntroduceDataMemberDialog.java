/*
 * Builds the options panel for introducing a field, or a constant when the constant flag is set,
 * from a selected expression. The panel has an optional type chooser, an editable name combo
 * filled with suggested names, and a replace-all checkbox when there is more than one occurrence;
 * a non-constant also gets three radio buttons choosing where the value is assigned. init lays
 * these out once, after which edits in the name editor drive updateOKButton and type changes drive
 * fillSuggestedNames. Radios are enabled according to the expression's context and the saved
 * preference bits pick the initial one; updateSettings writes the choice back only after the user
 * has clicked a radio.
 */
package oracle.jdevimpl.refactoring.oprs.introduce;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import oracle.ide.Context;
import oracle.ide.controls.DefaultListComboBoxModel;
import oracle.ide.controls.VerticalFlowLayout;
import oracle.ide.util.BitField;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.util.JotNaming;
import oracle.jdevimpl.refactoring.util.NameValidation;

public final class IntroduceDataMemberDialog extends IntroduceDialog implements
        ActionListener {
    /**
     * Placement codes returned by getAssignPlacement; that method returns 0 when no radio is
     * selected.
     */
    public static final int ASSIGN_IN_METHOD = 1;

    public static final int ASSIGN_IN_DECL = 2;

    public static final int ASSIGN_IN_CTOR = 3;

    /**
     * Preference bits kept in the dialog's CopyableInteger settings; they are distinct powers of
     * two (1, 2, 4), unlike the sequential ASSIGN_ codes, so the two sets are not interchangeable.
     */
    private static final int PREF_ASSIGN_IN_METHOD = 1;

    private static final int PREF_ASSIGN_IN_DECL = 2;

    private static final int PREF_ASSIGN_IN_CTOR = 4;

    /**
     * When true no placement panel is built and getAssignPlacement always answers ASSIGN_IN_DECL.
     */
    private final boolean _constant;

    public static final String PREFERENCE_KEY = "INTRODUCE_FIELD_PREFS";

    /**
     * Editable combo whose editor text is the field name; its model holds the suggestions from
     * fillSuggestedNames.
     */
    private JComboBox _nameComponent;

    private DefaultListComboBoxModel _nameModel;

    /**
     * If set to true then the user has edited the field name and we shouldn't
     * change the field name as we switch the types in the combo
     */
    private boolean _userChangedName;

    private JRadioButton _radioMethod;

    private JRadioButton _radioDecl;

    private JRadioButton _radioCtor;

    /**
     * If set to true then the user has changed the selected radio button and we
     * need to explictly force this assignment placement option into the
     * dialog's CopyableInteger settings so that this causes the preference to
     * be updated
     */
    private boolean _userHasChangedAssignment;

    /**
     * The superclass stores the expression as _sourceElement, and the length of
     * replacableExpressions becomes the occurrence count that decides whether a replace-all
     * checkbox appears.
     */
    public IntroduceDataMemberDialog(Context context, SourceElement expression,
            boolean isConstant,
            SourceElement[] replacableExpressions) {
        super(PREFERENCE_KEY, context, expression, replacableExpressions);
        _constant = isConstant;
    }

    protected void init() {
        CopyableInteger settings = getSettings();

        JLabel nameLabel = new JLabel();
        _nameModel = new DefaultListComboBoxModel();
        _nameComponent = new JComboBox<>(_nameModel);
        _nameComponent.setEditable(true);
        ResourceUtils.resLabel(nameLabel, _nameComponent,
                               RefactoringArb.getString(61));

        ComboBoxEditor editor = _nameComponent.getEditor();
        JTextField nameTextField = (JTextField) editor.getEditorComponent();
        Document document = nameTextField.getDocument();
        // Any edit in the name editor revalidates the name and marks it as user-chosen so later
        // type changes keep it. This also fires when fillSuggestedNames sets the text, which is
        // why that method restores the flag afterwards.
        document.addDocumentListener(new DocumentListener() {

            public void insertUpdate(DocumentEvent e) {
                updateOKButton();
                _userChangedName = true;
            }

            public void removeUpdate(DocumentEvent e) {
                updateOKButton();
                _userChangedName = true;
            }

            public void changedUpdate(DocumentEvent e) {
                updateOKButton();
                _userChangedName = true;
            }
        });

        int occurenceCount = getOccurenceCount();
        // Replace-all is offered only for two or more occurrences; with one or none, _replaceAll
        // stays null and isReplaceAll reports false.
        if (occurenceCount > 1) {
            _replaceAll = new JCheckBox();
            String label = RefactoringArb.getString(62);
            String formatedText =
                MessageFormat.format(label,
                                     Integer.toString(occurenceCount));

            ResourceUtils.resButton(_replaceAll, formatedText);
        }

        // Null when there are zero or one candidate types; then neither label nor combo is added
        // and grid row 0 stays empty.
        JComboBox typeComponent = createTypeComponent();
        JLabel typeLabel = null;
        if (typeComponent != null) {
            typeLabel = new JLabel();
            ResourceUtils.resLabel(typeLabel, typeComponent,
                                   RefactoringArb.getString(60));
        }
        // find the enclosing member to check whether it is static
        Class memberType = sourceMemberClass;
        // The Class objects are loaded by name on first use and cached in static fields shared by
        // all instances.
        if (memberType == null) {
            memberType = loadClass("oracle.javatools.parser.java.v2.model.SourceMember");
            sourceMemberClass = memberType;
        }
        SourceMember parentMember =
            (SourceMember) Util.getAncestorOfClass(memberType, _sourceElement);
        // Tests the static flag 0x8, the same value as java.lang.reflect.Modifier.STATIC, in the
        // enclosing member's modifiers.
        boolean isStatic = BitField.isSet(parentMember.getModifiers(), 0x8);

        SourceClass enclosingClass = parentMember.getEnclosingClass();
        boolean isAnonymous = enclosingClass.isAnonymous();

        JPanel assignPanel;
        // A constant skips the whole placement section.
        if (!_constant) {
            boolean isInConstructorCall =
                Util.isInCallToConstructor(_sourceElement);
            // expressions depending on a local variable cannot be assigned
            // in the declaration or the constructor
            boolean dependsOnLocal =
                IntroduceController.dependsOnLocal(_sourceElement);
            boolean hasConstructors = hasConstructors();

            // check if we're in a field variable initializer
            Class fieldVariableType = sourceFieldVariableClass;
            if (fieldVariableType == null) {
                fieldVariableType =
                        loadClass("oracle.javatools.parser.java.v2.model.SourceFieldVariable");
                sourceFieldVariableClass = fieldVariableType;
            }
            boolean isInFieldInitializer =
                Util.getAncestorOfClass(fieldVariableType,
                                        _sourceElement) != null;

            // Worked case: an expression that uses a local inside a static method of a named class
            // leaves only the method option. The local rules out both declaration and constructor,
            // and static also rules out the constructor. In a field initializer, method and
            // constructor are off and declaration stays on unless a local is used.
            boolean canAssignInMethod =
                !isInConstructorCall && !isInFieldInitializer;
            boolean canAssignInDecl = !dependsOnLocal;
            boolean canAssignInCtor =
                hasConstructors && !isAnonymous && !dependsOnLocal &&
                !isStatic && !isInFieldInitializer;

            assignPanel = new JPanel(new VerticalFlowLayout());
            Border titledBorder =
                    BorderFactory.createTitledBorder(RefactoringArb.getString(304));
            assignPanel.setBorder(titledBorder);
            ButtonGroup buttonGroup = new ButtonGroup();

            String assMtdLabel = RefactoringArb.getString(305);
            _radioMethod = new JRadioButton();
            ResourceUtils.resButton(_radioMethod, assMtdLabel);
            _radioMethod.setEnabled(canAssignInMethod);
            buttonGroup.add(_radioMethod);
            assignPanel.add(_radioMethod);
            _radioMethod.addActionListener(this);

            String assDeclLabel = RefactoringArb.getString(306);
            _radioDecl = new JRadioButton();
            ResourceUtils.resButton(_radioDecl, assDeclLabel);
            _radioDecl.setEnabled(canAssignInDecl);
            buttonGroup.add(_radioDecl);
            assignPanel.add(_radioDecl);
            _radioDecl.addActionListener(this);

            String assCtorLabel = RefactoringArb.getString(307);
            _radioCtor = new JRadioButton();
            _radioCtor.setEnabled(canAssignInCtor);
            ResourceUtils.resButton(_radioCtor, assCtorLabel);
            buttonGroup.add(_radioCtor);
            assignPanel.add(_radioCtor);
            _radioCtor.addActionListener(this);

            // select the preference
            if (canAssignInDecl && settings.isBitSet(PREF_ASSIGN_IN_DECL)) {
                _radioDecl.setSelected(true);
            } else if (canAssignInCtor &&
                       settings.isBitSet(PREF_ASSIGN_IN_CTOR)) {
                _radioCtor.setSelected(true);
            } else if (canAssignInMethod &&
                       settings.isBitSet(PREF_ASSIGN_IN_METHOD)) {
                _radioMethod.setSelected(true);
            }

            // in the case where the current preference is not valid, then
            // select the first button which is enabled.
            if (buttonGroup.getSelection() == null) {
                if (_radioMethod.isEnabled()) {
                    _radioMethod.setSelected(true);
                } else if (_radioDecl.isEnabled()) {
                    _radioDecl.setSelected(true);
                } else if (_radioCtor.isEnabled()) {
                    _radioCtor.setSelected(true);
                }
            }
        } else {
            assignPanel = null;
        }

        JLabel message = new JLabel();
        // A fixed preferred size copied from the name label keeps the row's preferred size the
        // same whatever message text is later set.
        message.setPreferredSize(nameLabel.getPreferredSize());
        setMessageLabel(message);

        // Grid rows: 0 type, 1 name, 2 replace-all, 3 placement panel, 9 message. Row 9 only has
        // to be larger than the others to keep the message last, and absent components simply
        // leave their rows empty.
        Insets insets = new Insets(2, 2, 2, 2);
        if (typeComponent != null) {
            add(typeLabel,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
                                       GridBagConstraints.NONE, insets, 0, 0));
            add(typeComponent,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.HORIZONTAL, insets,
                                       0, 0));
        }
        add(nameLabel,
            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
                                   GridBagConstraints.NONE, insets, 0, 0));
        add(_nameComponent,
            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                   GridBagConstraints.HORIZONTAL, insets, 0,
                                   0));
        if (_replaceAll != null) {
            add(_replaceAll,
                new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.HORIZONTAL, insets,
                                       0, 0));
        }
        if (assignPanel != null) {
            add(assignPanel,
                new GridBagConstraints(0,
                                       3, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.HORIZONTAL, insets,
                                       0, 0));
        }
        add(message,
            new GridBagConstraints(0, 9, 2, 1, 1.0, 1.0, GridBagConstraints.SOUTHWEST,
                                   GridBagConstraints.HORIZONTAL, insets, 0,
                                   0));

        // Runs last because it needs both the selected type from createTypeComponent and the name
        // combo; unless the name was already edited, the first suggestion becomes the initial
        // name.
        fillSuggestedNames();
    }

    /**
     * Finds the class enclosing the expression, starting from its parent, and reports whether it
     * declares any constructor; a class declaring none disables the constructor placement.
     */
    private boolean hasConstructors() {
        Class classType = sourceClassClass;
        if (classType == null) {
            classType = loadClass("oracle.javatools.parser.java.v2.model.SourceClass");
            sourceClassClass = classType;
        }
        SourceClass sourceClass =
            (SourceClass) Util.getAncestorOfClass(classType,
                                                  _sourceElement.getParent());
        Collection declaredConstructors =
            sourceClass.getDeclaredConstructors();
        return !declaredConstructors.isEmpty();
    }

    protected JComponent getDefaultFocusedComponent() {
        return _nameComponent;
    }

    protected String getHelpTopicID() {
        return _constant ? "f1_jrf_dintroduceconst_html" : "f1_jrf_dintroducefield_html";
    }

    /**
     * Does nothing until the base dialog reports it is initialized. The validation message is
     * shown as is, but its validity is forced to false when getAssignPlacement returns 0, which
     * keeps OK disabled.
     */
    protected void updateOKButton() {

        if (isInitialized()) {
            String fieldName = getFieldName();
            NameValidation nameValidation =
                NameValidation.validateFieldName(fieldName, _constant,
                                                 _sourceElement);
            String message = nameValidation.getMessage();
            boolean isValid = nameValidation.isValid();
            if (getAssignPlacement() == 0) {
                isValid = false;
            }
            setMessage(message, isValid);
            setOKButtonEnabled(isValid);
        }
    }

    protected String getTitle() {
        return _constant ? RefactoringArb.getString(59) : RefactoringArb.getString(58);
    }

    /**
     * With no saved preferences only the method bit is set, so a fresh dialog selects method
     * placement when that option is enabled.
     */
    protected int getDefaultPreferences() {

        return PREF_ASSIGN_IN_METHOD;
    }

    /**
     * Rewrites all three bits, exactly one of them true, only after a radio click; a placement
     * picked by the fallback in init therefore never overwrites the stored preference.
     */
    protected void updateSettings(CopyableInteger settings) {
        if (_userHasChangedAssignment) {
            int assignPlacement = getAssignPlacement();
            settings.setBit(PREF_ASSIGN_IN_METHOD,
                            assignPlacement == ASSIGN_IN_METHOD);
            settings.setBit(PREF_ASSIGN_IN_DECL,
                            assignPlacement == ASSIGN_IN_DECL);
            settings.setBit(PREF_ASSIGN_IN_CTOR,
                            assignPlacement == ASSIGN_IN_CTOR);
        }
    }

    /**
     * Rebuilds the suggestions for the selected type, using the component type for arrays so a
     * String[] expression gets names derived from String's raw name.
     */
    protected void fillSuggestedNames() {
        JavaType selectedJavaType = getSelectedJavaType();
        JavaType componentType =
            selectedJavaType.isArray() ? selectedJavaType.getComponentType() :
            selectedJavaType;
        String rawName = componentType.getRawName();
        List names;
        if (_constant) {
            names = JotNaming.suggestConstantNames(_sourceElement, rawName);
        } else {
            names = JotNaming.suggestFieldNames(_sourceElement, rawName);
        }
        String preferredName;
        if (names.isEmpty()) {
            preferredName = "";
        } else {
            preferredName = names.get(0).toString();
        }

        // Setting the editor text fires the document listener, which sets _userChangedName. The
        // flag is saved here and restored at the end so only real edits count, and an edited name
        // is put back instead of the suggestion.
        boolean userChangedName = _userChangedName;
        ComboBoxEditor editor = _nameComponent.getEditor();
        Object currentName = editor.getItem();
        _nameModel.removeAllElements();
        for (int i = 0; i < names.size(); i++) {
            Object name = names.get(i);
            _nameModel.addElement(name);
        }
        Object newName = userChangedName ? currentName : preferredName;
        editor.setItem(newName);
        _userChangedName = userChangedName;
    }

    /**
     * Returns whatever the editor holds, typed or suggested, via toString.
     */
    public String getFieldName() {
        ComboBoxEditor editor = _nameComponent.getEditor();
        Object item = editor.getItem();
        return item.toString();
    }

    /**
     * If none of the three placement buttons is selected, the result is 0.
     */
    public int getAssignPlacement() {
        // Radios are read in the order method, declaration, constructor; the ButtonGroup allows at
        // most one of them to be selected.
        if (!_constant)
            return _radioMethod.isSelected() ? ASSIGN_IN_METHOD :
                   _radioDecl.isSelected() ? ASSIGN_IN_DECL :
                   _radioCtor.isSelected() ? ASSIGN_IN_CTOR : 0;
        else
            return ASSIGN_IN_DECL;
    }

    /**
     * Only clicks on the placement radios count, and this flag is what lets updateSettings store
     * the choice.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == _radioMethod || source == _radioDecl ||
            source == _radioCtor) {
            _userHasChangedAssignment = true;
        }
    }

    /**
     * Resolves a class by name and turns a missing class into a NoClassDefFoundError, so callers
     * handle no checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Lazily filled caches of loadClass results, shared by every dialog instance and read in init
     * and hasConstructors.
     */
    private static Class sourceClassClass;

    private static Class sourceMemberClass;

    private static Class sourceFieldVariableClass;

}
