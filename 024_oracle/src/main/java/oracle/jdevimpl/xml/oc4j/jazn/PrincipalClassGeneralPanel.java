/*
 * Detail form for one principal class, serving both as a page and as a create dialog. Entry ties
 * the name field to the master list, remembers the item in _cur and fills the four fields.
 * flushPrimaryTextComponent pushes the typed name into that item at any time. Exit rejects a
 * missing name, class name or type with one combined exception, and only then unties the name
 * field and copies the values into the item.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import java.util.ArrayList;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.jazn.PrincipalClass;
import oracle.jdevimpl.xml.DetailPanel;

/**
 * The General page of a principal class: its name (shown in the master list while typed), class name
 * and type, all three required, and its description.
 */
public class PrincipalClassGeneralPanel extends DetailPanel
{
    public PrincipalClassGeneralPanel()
    {
        // The no-argument form is the page; the dialog form is reached through the package-private
        // constructor.
        this(false);
    }

    PrincipalClassGeneralPanel(boolean isForDialog)
    {
        super(isForDialog, null);
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
        tieTextComponentToMasterList(_tfName, tc);
        // Remembered for flushPrimaryTextComponent, which runs outside entry and exit.
        _cur = (PrincipalClass) data;
        _tfName.setText(_cur.getName());
        _tfClassName.setText(_cur.getClassName());
        _tfType.setText(_cur.getType());
        _taDescription.setText(_cur.getDescription());
    }

    protected void onExitImpl(TraversableContext tc, Object data)
        throws TraversalException
    {
        ArrayList errors = new ArrayList();
        String name = _tfName.getText();
        String className = _tfClassName.getText();
        String type = _tfType.getText();
        if (!ModelUtil.hasLength(name))
            errors.add(JaznArb.getString(JaznArb.PRINCIPAL_CLASS_GENERAL_NO_NAME_ERROR));
        if (!ModelUtil.hasLength(className))
            errors.add(JaznArb.getString(JaznArb.PRINCIPAL_CLASS_GENERAL_NO_CLASS_NAME_ERROR));
        if (!ModelUtil.hasLength(type))
            errors.add(JaznArb.getString(JaznArb.PRINCIPAL_CLASS_GENERAL_NO_TYPE_ERROR));
        // If this throws, the name field is still tied and no setter has run, so the item keeps
        // its old values.
        maybeThrowTraversalException(errors, JaznArb.getString(JaznArb.PRINCIPAL_CLASS_GENERAL_VALIDATION_TITLE));

        untieTextComponentFromMasterList(_tfName);
        PrincipalClass item = (PrincipalClass) data;
        item.setName(name);
        item.setClassName(className);
        item.setType(type);
        item.setDescription(ModelUtil.nullifyIfEmpty(_taDescription.getText()));
    }

    protected void flushPrimaryTextComponent()
    {
        // Guards the call made before any entry, when _cur is still null.
        if (_cur != null)
            _cur.setName(_tfName.getText());
    }

    protected String getDialogTitle()
    {
        return JaznArb.getString(JaznArb.PRINCIPAL_CLASS_GENERAL_CREATE_TITLE);
    }

    /**
     * Not reset on exit, so it keeps pointing at the last item that was shown.
     */
    private PrincipalClass _cur;

    private final JTextField _tfName = addWatchedTextField(JaznArb.getString(JaznArb.PRINCIPAL_CLASS_GENERAL_PANEL_NAME_FIELD));
    private final JTextField _tfClassName = addWatchedTextField(JaznArb.getString(JaznArb.PRINCIPAL_CLASS_GENERAL_PANEL_CLASS_FIELD));
    private final JTextField _tfType = addWatchedTextField(JaznArb.getString(JaznArb.PRINCIPAL_CLASS_GENERAL_PANEL_TYPE_FIELD));
    private final JTextArea _taDescription = addLabeledTextArea(JaznArb.getString(JaznArb.PRINCIPAL_CLASS_GENERAL_PANEL_DESCRIPTION_FIELD));
}
