package oracle.jdeveloper.el;

import oracle.ide.Context;
import oracle.javatools.controls.completionfield.CompletionPopupHandler;
import oracle.javatools.controls.completionfield.CompletionTextField;

/**
 * A <code>CompletionTextField</code> that supports JSP 2.0 EL expression completion.
 */
public class ELTextField extends CompletionTextField
{

    /**
     * Construct a CompletionTextField that will provide text completion of JSP EL expressions.
     *
     * @param context the IDE Context. Depending on the contents of the EL expression, this
     * context can be used for Java resolution of the types. 
     * @param location an object representing location context for EL. Unless the
     *        manager supports context-sensitive EL (see {@link VariableProvider#supportsContext(Context, Object, ELType)}),
     *        this value can be <code>null</code>. With context-sensitive environments, the exact
     * rules on how to ensure that the same field is used in two different locations should be established
     * by the manager.
     */
    public ELTextField(Context context, Object location)
    {
        // Defaults to JSP EL.
        this(context, location, ELType.JSP);
    }

    /**
     * Construct a CompletionTextField that will provide text completion of a specified type
     * of EL expressions.
     *
     * @param context the IDE Context. Depending on the contents of the EL expression, this
     * context can be used for Java resolution of the types. 
     * @param location an object representing location context for EL. Unless the
     * manager supports context-sensitive EL (see {@link VariableProvider#supportsContext(Context, Object, ELType)}),
     * this value can be <code>null</code>. With context-sensitive environments, the exact
     * rules on how to ensure that the same field is used in two different locations should be established
     * by the manager.
     * @param type the type of EL expressions to focus on
     */
    public ELTextField(Context context, Object location, ELType type)
    {
        // Defaults to completing whole expressions rather than only the body of one.
        this(context, location, type, false);
    }

    /**
     * Construct a CompletionTextField that will provide text completion of a specified type
     * of EL expressions. Completion text field will work in two modes: it will complete an
     * entire expression when not in the body of an expression, and it will complete just
     * the variable/property part if the cursor is in the body of an expression. 
     *
     * @param context the IDE Context. Depending on the contents of the EL expression, this
     *        context can be used for Java resolution of the types. 
     * @param location an object representing location context for EL. Unless the
     *        manager supports context-sensitive EL (see {@link VariableProvider#supportsContext(Context, Object, ELType)}),
     *        this value can be <code>null</code>. With context-sensitive environments, the exact
     *        rules on how to ensure that the same field is used in two different locations should be established
     *        by the manager.
     * @param type the type of EL expressions to focus on
     * @param editingBodyOfExpression when true, results of completion/insight will be restricted to
     * those that apply when editing the body of a ${...} or #{...} expression. Completion/insight
     * performed when not in the body of such an expression will be limited to insight, as no
     * completion is performed by this field.
     */
    public ELTextField(Context context, Object location, ELType type, boolean editingBodyOfExpression)
    {
        super();
        CompletionPopupHandler popupHandler = getPopupHandler();
        // The insight provider is built from the arguments given here. This class offers no way to
        // change them afterwards.
        popupHandler.registerInsightProvider(new ELFieldInsightProvider(context, location, type, editingBodyOfExpression));
        popupHandler.setWidthOfField(false);
        // Unlike ELTextArea, the popup is also set to align with the field.
        popupHandler.setAlignWithField(true);
        // Kept for getContext, which ELTextFieldPicker uses to open the builder. It is assigned
        // after super(), so getContext returns null if called during superclass construction.
        m_Context = context;
    }

    /**
     * Return the Context this object was constructed with. 
     */
    public final Context getContext(){return m_Context;}
    
    private final Context m_Context;
}
