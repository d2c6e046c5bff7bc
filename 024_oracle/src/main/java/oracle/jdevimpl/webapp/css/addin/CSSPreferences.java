/*
 * Holds the CSS editing options, the supported CSS version and the style preview page choice, and
 * shares one instance through the IDE settings. getPreferences returns the stored instance, or
 * creates and stores a new one. copyTo transfers every field to another instance and notifies that
 * instance's change listeners.
 */
package oracle.jdevimpl.webapp.css.addin;

import oracle.ide.Ide;
import oracle.ide.config.ChangeEventSource;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettings;
import oracle.javatools.util.Copyable;

public class CSSPreferences extends ChangeEventSource implements Copyable {
    public static final String KEY_SETTINGS = "CSSEditingOptions";

    public static CSSPreferences getPreferences() {
        IdeSettings settings = Ide.getSettings();
        // With no IDE settings, a fresh default instance is returned and nothing is stored, so
        // each such call gets a different object.
        if (settings == null) {
            return new CSSPreferences(); // to get some reasonable defaults
        }

        Object o = settings.getData(KEY_SETTINGS);
        if (o instanceof CSSPreferences) {
            return (CSSPreferences) o;
        }

        CSSPreferences cssPreferences = new CSSPreferences();

        // The new instance is stored under KEY_SETTINGS in the oracle.j2ee client setting before
        // it is returned.
        ClientSetting setting = ClientSetting.findOrCreate("oracle.j2ee"); // nls
        setting.putData(KEY_SETTINGS, cssPreferences);
        return cssPreferences;
    }

    // supported CSS version
    private String supportedCSSVersion = "http://www.w3.org/CSS2rv1";
    
    // style preview options
    private boolean useDefaultPreviewPage = true;
    /**
     * The three preview flags start as default true, dynamic false and custom false; the setters
     * do not keep them mutually exclusive.
     */
    private boolean useDynamicPreviewPage = false;
    private boolean useCustomPreviewPage = false;
    private String customPreviewPageLocation = "";

    public CSSPreferences() {
    }

    public Object copyTo(Object object) {
        // A null target gets a new instance; any other non-null object must be a CSSPreferences,
        // or the cast throws ClassCastException.
        CSSPreferences cssPreferences = (object != null ? (CSSPreferences) object : new CSSPreferences());

        copyToImpl(cssPreferences);
        return cssPreferences;
    }

    protected final void copyToImpl(CSSPreferences cssPreferences) {
        cssPreferences.supportedCSSVersion = supportedCSSVersion;
        cssPreferences.useDefaultPreviewPage = useDefaultPreviewPage;
        cssPreferences.useDynamicPreviewPage = useDynamicPreviewPage;
        cssPreferences.useCustomPreviewPage = useCustomPreviewPage;
        cssPreferences.customPreviewPageLocation = customPreviewPageLocation;
        // The change event fires on the target only after all five fields are copied; the
        // individual setters fire no event.
        cssPreferences.fireChangeEvent();
    }

    // supported CSS version

    public void setSupportedCSSVersion(String version) {
        supportedCSSVersion = version;
    }

    public String getSupportedCSSVersion() {
        return supportedCSSVersion;
    }

    // style preview options

    public void setUseDefaultPreviewPage(boolean useDefaultPreviewPage) {
        this.useDefaultPreviewPage = useDefaultPreviewPage;
    }

    public boolean isUseDefaultPreviewPage() {
        return useDefaultPreviewPage;
    }

    public void setUseDynamicPreviewPage(boolean useDynamicPreviewPage) {
        this.useDynamicPreviewPage = useDynamicPreviewPage;
    }

    public boolean isUseDynamicPreviewPage() {
        return useDynamicPreviewPage;
    }

    public void setUseCustomPreviewPage(boolean useCustomPreviewPage) {
        this.useCustomPreviewPage = useCustomPreviewPage;
    }

    public boolean isUseCustomPreviewPage() {
        return useCustomPreviewPage;
    }

    public void setCustomPreviewPageLocation(String customPreviewPageLocation) {
        this.customPreviewPageLocation = customPreviewPageLocation;
    }

    public String getCustomPreviewPageLocation() {
        return customPreviewPageLocation;
    }
}
