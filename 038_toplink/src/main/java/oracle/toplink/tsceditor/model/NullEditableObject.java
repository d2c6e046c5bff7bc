package oracle.toplink.tsceditor.model;

/**
 * A NullEditableObject is a placeholder editable object that does not
 * stand for any object of the model.
 */
public final class NullEditableObject extends EditableObject {

    /**
     * The singleton NullEditableObject.
     */
    public static final NullEditableObject NULL_EDITABLE_OBJECT = new NullEditableObject();

    /**
     * The document type string representing a NullEditableObject type
     */
    public static final String TYPE = "nullObject";

    /**
     * Create a new instance of a NullEditableObject.
     */
    private NullEditableObject() {
        // Private so NULL_EDITABLE_OBJECT stays the only instance and callers can test for it by
        // identity.
        super(NullEditableObject.TYPE);
    }
}
