package oracle.jdeveloper.el;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ide.Context;

/**
 * A text field with an action button: when activated, will show the
 * EL builder and apply the expression chosen to the text field.
 */
public class ELTextFieldPicker extends ELTextField implements ActionListener {
    /**
     * Construct a ELTextFieldPicker that will provide text completion of a
     * specified type of EL expressions.
     *
     * @param context the IDE Context. Depending on the contents of the EL
     * expression, this context can be used for Java resolution of the types.
     * @param location an object representing location context for EL. Unless the
     * manager supports context-sensitive EL (see
     * {@link VariableProvider#supportsContext(Context, Object, ELType)}), this
     * value can be <code>null</code>. With context-sensitive environments, the
     * exact rules on how to ensure that the same field is used in two different
     * locations should be established by the manager.
     */
    public ELTextFieldPicker(Context context, Object location) {
        // Defaults to JSP EL.
        this(context, location, ELType.JSP);
    }

    /**
     * Construct a ELTextFieldPicker that will provide text completion of a
     * specified type of EL expressions.
     *
     * @param context the IDE Context. Depending on the contents of the EL
     * expression, this context can be used for Java resolution of the types.
     * @param location an object representing location context for EL. Unless the
     * manager supports context-sensitive EL (see
     * {@link VariableProvider#supportsContext(Context, Object, ELType)}), this
     * value can be <code>null</code>. With context-sensitive environments, the
     * exact rules on how to ensure that the same field is used in two different
     * locations should be established by the manager.
     * @param type the type of EL expressions to focus on
     */
    public ELTextFieldPicker(Context context, Object location, ELType type) {
        // Defaults to completing whole expressions rather than only the body of one.
        this(context, location, type, false);
    }

    /**
     * Construct a ELTextFieldPicker that will provide text completion of a
     * specified type of EL expressions. ELTextFieldPicker will work in two
     * modes: it will complete an entire expression when not in the body of an
     * expression, and it will complete just the variable/property part if the
     * cursor is in the body of an expression.
     *
     * @param context the IDE Context. Depending on the contents of the EL
     * expression, this context can be used for Java resolution of the types.
     * @param location an object representing location context for EL. Unless the
     * manager supports context-sensitive EL (see
     * {@link VariableProvider#supportsContext(Context, Object, ELType)}), this
     * value can be <code>null</code>. With context-sensitive environments, the
     * exact rules on how to ensure that the same field is used in two different
     * locations should be established by the manager.
     * @param type the type of EL expressions to focus on
     * @param editingBodyOfExpression when true, results of completion/insight
     * will be restricted to those that apply when editing the body of a ${...}
     * or #{...} expression. Completion/insight performed when not in the body of
     * such an expression will be limited to insight, as no completion is
     * performed by this field.
     */
    public ELTextFieldPicker(Context context, Object location,
                             ELType type,
                             boolean editingBodyOfExpression) {
        super(context, location, type, editingBodyOfExpression);
        // The superclass keeps only the context, so location and type are stored here for the
        // builder dialog.
        _location = location;
        _eltype = type;
    }

    /**
     * Allow user to specify property filter that will be used ONLY in the
     * picker. By default this will be null, but it can be used to force the
     * user to select a certain item (String for example).
     *
     * @param filter property filter
     */
    public void setPropertyFilter(PropertyFilter filter) {
        // The filter reaches only the builder dialog; completion in the field itself is not
        // filtered. It may be null, and each action uses the value current at that time.
        _filter = filter;
    }

    /**
     * Show expression editor.
     */
    public void actionPerformed(ActionEvent ae) {
        // Capture the text before replacing it. It seeds the builder and is reported as the old
        // value.
        String old = getText();
        String expr = ELUtils.getELExpression(getContext(), _location, _eltype,
                                              _filter, old);
        // The builder gives null when the user confirms a blank expression, so the field is
        // cleared rather than set to null.
        if (expr == null) {
            expr = "";
        }
        setText(expr);
        // On cancel the builder returns the old text unchanged, and since old and new are equal,
        // no event reaches listeners.
        firePropertyChange("elchange", old, expr);
    }

    private Object _location;
    private ELType _eltype;
    private PropertyFilter _filter;
}
