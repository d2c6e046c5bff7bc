/*
 * String constants under one interface; any class that implements UIConstants can use them without
 * qualification.
 */
package oracle.jdeveloper.cm.dt.ui;

/**
 * Concentrate UI constants in common interface.
 */
public interface UIConstants {
    /**
     * Original object key
     */
    public final static String ORIGINAL_OBJECT_KEY = "OriginalObject";
    public final static String NEW_OBJECT_KEY      = "NewObject";
    public final static String SCHEMA_KEY          = "Schema";
    public final static String SCHEMA_LIST_KEY     = "SchemaList";
    public final static String PROVIDER_KEY        = "DBObjectProvider";
    public final static String DEFAULT_OBJECT_KEY  = "DefaultChild";
    public final static String CHOSEN_OBJECTS_KEY  = "ChosenDBObjects";
    /**
     * The source and target keys have different values, so a provider and schema for each side can
     * be kept side by side.
     */
    public final static String TARGET_PROVIDER_KEY = "TargetDBObjectProvider";
    public final static String TARGET_SCHEMA_KEY      = "TargetSchema";                               
    public final static String WIZARD_CONTEXT_KEY  = "Context";
    public final static String ERROR_TITLE_KEY     = "ErrorTitle";
}
