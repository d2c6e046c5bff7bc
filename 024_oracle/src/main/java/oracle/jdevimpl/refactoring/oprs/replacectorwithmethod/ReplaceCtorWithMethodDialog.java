/*
 * Dialog that asks for the factory method's name. The text field starts as "create" followed by
 * the constructor's class name, and each edit re-validates that name against the constructor
 * through NameValidation, showing the message and enabling OK only when the name is valid. The
 * controller reads getMethodName after runDialog returns true.
 */
package oracle.jdevimpl.refactoring.oprs.replacectorwithmethod;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.util.NameValidation;

public class ReplaceCtorWithMethodDialog
    extends BaseDialog {

    private static final String PREFERENCE_KEY = "REP_CTOR_WITH_MTD_PRF";

    private JTextField _methodName;
    private SourceMethod _ctor;

    public ReplaceCtorWithMethodDialog(Context context, SourceMethod ctor) {
        super(PREFERENCE_KEY, context);
        // _ctor must be set before init runs, because the default name comes from the
        // constructor's owning class.
        _ctor = ctor;
        init();
    }

    private void init() {
        JLabel methodNameLabel = new JLabel();

        _methodName = new JTextField(40);
        updateOnChanges(_methodName);

        JavaClass owningClass = _ctor.getOwningClass();
        String method = owningClass.getName();
        // For example, a constructor of class Point gives the default name createPoint.
        method = "create" + method;
        _methodName.setText(method);

        ResourceUtils.resLabel(methodNameLabel, _methodName,
                               RefactoringArb.getString(197));

        JLabel messageLabel = new JLabel();
        messageLabel.setPreferredSize(methodNameLabel.getPreferredSize());
        setMessageLabel(messageLabel);

        Insets defaultInsets = new Insets(2, 2, 2, 2);

        int col = 0;
        add(methodNameLabel, new GridBagConstraints(col, 0, 1, 1, 0, 0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.NONE,
                                                    defaultInsets, 0, 0));
        col++;
        add(_methodName, new GridBagConstraints(col, 0, 1, 1, 1, 0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.HORIZONTAL,
                                                defaultInsets, 0, 0));
        int row = 9;
        col = 0;
        // The message label spans both columns below the name row.
        add(messageLabel, new GridBagConstraints(col, row, 2, 1, 1, 0,
                                                 GridBagConstraints.SOUTHWEST,
                                                 GridBagConstraints.HORIZONTAL,
                                                 defaultInsets, 0, 0));
    }

    protected JComponent getDefaultFocusedComponent() {
        return _methodName;
    }

    protected int getDefaultPreferences() {
        return 0;
    }

    protected String getHelpTopicID() {
        return "f1_jrf_dconsttofactorymeth_html";
    }

    protected String getTitle() {
        return RefactoringArb.getString(198);
    }

    protected void updateOKButton() {
        // Validation is skipped until BaseDialog reports it is initialized, so a call made while
        // the dialog is still being built does nothing.
        if (isInitialized()) {
            String methodName = getMethodName();

            NameValidation validation;
            // The name is checked in the context of the constructor. The message is shown whether
            // or not the name is valid, and OK is enabled only when it is valid.
            validation = NameValidation.validateMethod(_ctor, methodName);
            boolean b = validation.isValid();
            String msg = validation.getMessage();
            setMessage(msg, b);
            setOKButtonEnabled(b);
        }
    }

    protected void updateSettings(CopyableInteger copyableInteger) {

    }

    /**
     * Returns the field text exactly as typed; the controller uses it as the factory method name.
     */
    public String getMethodName() {
        return _methodName.getText();
    }

}
