package oracle.toplink.tsceditor.model;

/**
 * Instance of this editable object can represent a message to the user,
 * described by a message text and a message type (error, warning or info).
 * Instances are always temporary.
 */
public class ErrorEditableObject extends EditableObject
{
    /**
     * The message type values. "error" is the default, set in initialize.
     */
    public static final String ERROR_MESSAGE = "error";
    public static final String INFO_MESSAGE = "info";
    public static final String WARNING_MESSAGE = "warning";
    public static final String TYPE = "errorObject";
    private String message;
    private String messageType;

    /**
     * Create an error object with the "error" message type.
     */
    public ErrorEditableObject()
    {
        // Passing TYPE fixes the type, since setType allows changes only from null or "default".
        super( TYPE );
    }

    /**
     * Create an error object with the given message type and message.
     */
    public ErrorEditableObject( String messageType, String message )
    {
        this();
        setMessage( message );
        // Replaces the "error" default assigned in initialize.
        setMessageType( messageType );
    }

    /**
     * Initialize the instance of this object.
     * This is called by the constructor of this object.
     */
    protected void initialize()
    {
        super.initialize();
        setMessageType( ERROR_MESSAGE );
        // Runs from the EditableObject constructor, so every instance is temporary from the start
        // and a later setTemporary(false) throws.
        setTemporary( true );
    }

    /**
     * Return a message description.
     */
    public String getMessage()
    {
        return message;
    }

    /**
     * Return the message type. This is used to associate an "icon" into
     * a user interface which displays error/warning/or information
     * messages to the user.
     */
    public String getMessageType()
    {
        return messageType;
    }

    /**
     * Set a message description.
     */
    public void setMessage( String newMessage )
    {
        this.message = newMessage;
    }

    /**
     * Set the message type. This is used to associate an "icon" into
     * a user interface which displays error/warning/or information
     * messages to the user.
     */
    public void setMessageType( String newMessageType )
    {
        this.messageType = newMessageType;
    }
}
