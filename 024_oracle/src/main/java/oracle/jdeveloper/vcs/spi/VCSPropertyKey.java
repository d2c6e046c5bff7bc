package oracle.jdeveloper.vcs.spi;

/**
 * This interface defines the property keys for the known VCS
 * properties that can be set by users.
 */
public interface VCSPropertyKey {

    /**
     * The data key used to store the VCS properties for a given URL. 
     */
    public static final String VCS_PROPERTIES_DATA_KEY = "VCS.Properties";

    /**
     * <p>Indicates whether overlays should be used for showing labels and
     * status on files and folders in the Navigator.
     * The default value is <code>true</code>.</p>
     */
    public static final String KEY_USE_OVERLAYS = "useOverlays";

    /**
     * <p>Indicates whether <i>silent save</i> mode should be enabled.
     * The default value is <code>false</code>.</p>
     */
    public static final String KEY_SILENTLY_SAVE = "silentlySave";

    /**
     * <p>Indicates whether the check out function should be performed
     * automatically.
     * The default value is <code>true</code>.</p>
     */
    public static final String KEY_AUTO_CHECKOUTS = "autoCheckouts";

    /**
     * Indicates whether an operation timeout is to be used for VCS operations.
     */
    public static final String KEY_USE_OPERATION_TIMEOUT = "property_use_operation_timeout";

    /**
     * Indicates the timeout value (in seconds) for VCS operations.
     */
    public static final String KEY_OPERATION_TIMEOUT = "property_operation_timeout";

    /**
     * <p>Indicates whether the label decorations are to be used for
     * indicating VCS label status.</p>
     *
     * <p>The default value is <code>true</code>.</p>
     */
    public static final String KEY_USE_LABEL_DECORATIONS = "useLabelDecorations";

    /**
     * <p>Indicates the comment to be used for automatic check outs.</p>
     */
    public static final String KEY_AUTO_CHECKOUT_COMMENT = "autoCheckoutComment";

    /**
     * The default value for the Use Overlays property is <code>true</code>.
     * @see #KEY_USE_OVERLAYS
     */
    public static final Boolean DEFAULT_USE_OVERLAYS = Boolean.TRUE;

    /**
     * The default value for the Silently Save property is <code>false</code>.
     * @see #KEY_SILENTLY_SAVE
     */
    public static final Boolean DEFAULT_SILENTLY_SAVE = Boolean.FALSE;

    /**
     * The default value for the Auto Checkouts property is <code>true</code>.
     * @see #KEY_AUTO_CHECKOUTS
     */
    public static final Boolean DEFAULT_AUTO_CHECKOUTS = Boolean.TRUE;

    /**
     * The default value for using operation timeouts is <code>true</code>.
     * @see #KEY_USE_OPERATION_TIMEOUT
     */
    public static final Boolean DEFAULT_USE_OPERATION_TIMEOUT = Boolean.TRUE;

    /**
     * The default operation timeout value in seconds is <code>1 min</code>.
     * @see #KEY_OPERATION_TIMEOUT
     */
    public static final Integer DEFAULT_OPERATION_TIMEOUT = new Integer(60);

    /**
     * The default use Labels Decorations property is <code>true</code>.
     * @see #KEY_USE_LABEL_DECORATIONS
     */
    public static final Boolean DEFAULT_USE_LABEL_DECORATIONS = Boolean.TRUE;

}
