/*
 * Holds the WS-I analyzer preferences that the IDE settings store under ANALYZER_SETTINGS, with
 * plain getters and setters. The constructor applies the defaults: empty home and assertions
 * location, logging off, overwrite on, and a wsi-log.xml file in the extension user home. Copying
 * goes through the Copyable copyTo method. It fills the given or a new instance field by field and
 * then fires a change event on that target.
 */
package oracle.jdevimpl.webservices.analyzer.preferences;

import java.net.URL;

import oracle.ide.AddinManager;
import oracle.ide.config.ChangeEventSource;
import oracle.ide.net.URLFactory;
import oracle.javatools.util.Copyable;

/**
* The AnalyzerOptions class is a class to hold the user-specified
* WS-I Analyzer options, and to provide getter/setter functionality. 
* 
*/
public final class AnalyzerOptions extends ChangeEventSource implements Copyable {
    
    public static final String ANALYZER_SETTINGS = "wsi-analyzer-options";
    private static final String SLASH = System.getProperty ("file.separator");
    /**
     * Not set by initDefaults, so it stays null until setVersion is called.
     */
    private String m_version;    
    private String m_wsiHome;
    private boolean m_useAdvanced;
    private String m_testAssertionsDocLocation;
    private Boolean m_logWSIData;
    private Boolean m_logFileOverwrite;
    private URL m_logFileLocation;
    
    void initDefaults() {
        m_wsiHome = "";
        m_useAdvanced = false;
        m_testAssertionsDocLocation = "";
        m_logWSIData = new Boolean(false);
        m_logFileOverwrite = new Boolean(true);
        // The file name is appended to the extension user home URL as a string before the whole
        // thing is turned into a URL.
        m_logFileLocation = URLFactory.newURL(AddinManager.getAddinManager().getExtensionUserHomeURL("oracle.j2ee") + 
                                              "wsi-log.xml");
    }
        
    
    public void setVersion (String version) {
        this.m_version = version;
    }
    
    public String getVersion () {
        return this.m_version;
    }
    
    public void setLogFileOverwrite (Boolean logFileOverwrite) {
        this.m_logFileOverwrite = logFileOverwrite;
    }
    
    public Boolean getLogFileOverwrite () {
        return this.m_logFileOverwrite;
    }    
    
    public String getWSIHome () {
        return this.m_wsiHome;
    }
    
    public void setLogWSIData (Boolean logWSIData) {
        this.m_logWSIData = logWSIData;
    }
    
    public Boolean getLogWSIData () {
        return this.m_logWSIData;
    }

    public void setLogFileLocation (String logFileLocation) {
        // The string is stored as a file URL, and getLogFileLocation returns only that URL's path
        // part, which need not match the string given here.
        this.m_logFileLocation = 
            URLFactory.newFileURL(logFileLocation);
    }
    
    public String getLogFileLocation () {
        return (this.m_logFileLocation != null) ? 
               this.m_logFileLocation.getPath() :
               null;
    }
        
    public void setWSIHome (String wsiHome) {
        this.m_wsiHome = wsiHome;        
    }
    
    public void setTestAssertionsDocLocation (String tad) {
        this.m_testAssertionsDocLocation = tad;        
    }
    
    public String getTestAssertionsDocLocation () {
        return this.m_testAssertionsDocLocation;
    }
    
    public void setUseAdvanced (boolean useAdvanced) {
        this.m_useAdvanced = useAdvanced;
    }

    public boolean getUseAdvanced () {
        return this.m_useAdvanced;
    }
        
    // This is how we satisfy the Copyable interface
    public Object copyTo (final Object target) {
        final AnalyzerOptions copy;
        // A null target gets a new instance with defaults, which are then overwritten; a non-null
        // target must be an AnalyzerOptions or the cast throws.
        if (target != null)
            copy = (AnalyzerOptions) target;
        else
            copy = new AnalyzerOptions();
        copyToImpl(copy);
        return copy;
    }


    /**
     * Copies this object's state to the given copy and fires a change event
     * on it.
     * @param copy the target object, must not be null.
     */
    protected final void copyToImpl (final AnalyzerOptions copy) {
        // Fields are assigned directly, so the copy shares the same String, Boolean and URL
        // objects as this instance.
        copy.m_version = this.m_version;
        copy.m_wsiHome = this.m_wsiHome;
        copy.m_useAdvanced = m_useAdvanced;
        copy.m_testAssertionsDocLocation = m_testAssertionsDocLocation;
        copy.m_logWSIData = m_logWSIData;
        copy.m_logFileLocation = m_logFileLocation;
        copy.m_logFileOverwrite = m_logFileOverwrite;
        // The event fires on the copy, so listeners of the target learn that its values were
        // replaced.
        copy.fireChangeEvent();
    }

    
    public AnalyzerOptions() {
        initDefaults();
    }    
}
