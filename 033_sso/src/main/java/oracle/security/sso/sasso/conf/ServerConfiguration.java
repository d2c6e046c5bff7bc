package oracle.security.sso.sasso.conf;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.security.sso.sasso.util.SASSOConst;
import oracle.security.sso.sasso.util.SASSOLogger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * This class reads sasso_config.xml configuration and stores the needed values locally for the run time.
 */
public class ServerConfiguration {

    private String m_authnUrl = null;
    private String m_logoffUrl = null;
    private String m_loginUrl = null;
    private String m_creds_url = null;
    private String m_oisso_login_url = null;
    private String m_oisso_logout_url = null;
    private String m_osfs_login_url_path = "";
    private String m_osfs_login_url_base = null;
    private String m_osfs_logout_success_url = null;
    private String m_modosso_logout_success_url = null;
    private boolean m_oisso_integrated = false;
    private String m_COREid_protected_url = "";
    private String m_SM_protected_url = "";
    private String m_mapping_name = "";
    private String m_cookie_lifetime = null;
    private String m_key_file_location = null;
    private String m_rollover_interval = null;
    public static String DEFAULT_LOGIN_URL = "/sso/jsp/salogin.jsp";
    public static String DEFAULT_LOGOFF_URL = "/sso/jsp/sasso_logout_success.jsp";
    public static String DEFAULT_CREDS_URL = "/sso/jsp/sasso_creds.jsp";
    public static String DEFAULT_AUTHN_URL = "/sso/authn";
    public static String DEFAULT_MAPPING_NAME = "SASSO Mapping";
    private String m_authn_mode = null;
    private String m_authn_mode_param_value = null;
    /**
     * There is one shared instance, created on the first getServerConfig call. The config file is
     * read only at that point.
     */
    private static ServerConfiguration m_serverConfig = null;
    /**
     * init reads this map to set the parameter value for the active mode.
     */
    private static HashMap m_confAttrToParamMap = new HashMap(3);
    static {
	m_confAttrToParamMap.put(SASSOConst.AUTHN_OISSO_IDP_MODE, SASSOConst.IDP_MODE_VALUE_STRING);
	m_confAttrToParamMap.put(SASSOConst.AUTHN_SASSO_IDP_MODE, SASSOConst.IDP_MODE_VALUE_STRING);
	m_confAttrToParamMap.put(SASSOConst.AUTHN_OISSO_SP_MODE, SASSOConst.SP_MODE_VALUE_STRING);
    }

    /**
     * Default constructor which uses the default config file 
     */
    private ServerConfiguration() {
	// The config path is <oracle.home>/sso/conf/sasso_config.xml, built with the platform file
	// separator.
	String oracle_home = "";
	try {
	    oracle_home = System.getProperty("oracle.home", "");
	}
	catch (Exception e) {
	    oracle_home = "";
	    System.err.println("sasso ServerConfiguration: oracle.home not defined");
	}
	SASSOLogger.info("Using config file "+oracle_home+File.separator+"sso"+File.separator+"conf"+ File.separator + "sasso_config.xml");
	this.init(oracle_home+File.separator+"sso"+File.separator+"conf"+ File.separator + "sasso_config.xml");
    }

    /**
     * Constructs the configuration with the specified config file where this
     * contains the XML defining the configuration
     * 
     * @param confFile File containing configuration
     */
    private ServerConfiguration(String confFile) {
	this.init(confFile);
    }

    /**
     * This method returns the server configuration using the default filename sasso_config.xml
     *
     * @return ServerConfiguration object for the server configuration
     */
    public static synchronized ServerConfiguration getServerConfig() { 
	if (m_serverConfig == null) {
	    m_serverConfig = new ServerConfiguration();
	}
	return m_serverConfig;
    }

    /**
     * Method to initialize the specific config XML file
     *
     * @param confFile to initialize
     */
    private void init(String confFile) {
	// Defaults are set before the file is read. If the file is missing or fails to parse, none of
	// the read methods run, so the mode stays SASSO IdP and most other fields keep their initial
	// null.
	m_loginUrl = DEFAULT_LOGIN_URL;
	m_creds_url = DEFAULT_CREDS_URL;
	m_authnUrl = DEFAULT_AUTHN_URL;
	File config = new File(confFile);
	Document xmldoc = null;
	// Let the default mode be the SASSO IdP mode
	m_authn_mode =SASSOConst.AUTHN_SASSO_IDP_MODE;
	
	if (config.exists()) {
	    SAXBuilder builder = new SAXBuilder();
	    try {
		xmldoc = builder.build(config);
	    }
	    catch (Exception e) {
		SASSOLogger.fatal(e);
		return;
	    }
	    
	    Element e = xmldoc.getRootElement();
	    if (e== null) {
		SASSOLogger.fatal("Unable to read configuration root");
		return;
	    }

	    Element authnConfig = e;
            if (authnConfig != null) {
		System.out.println("authn_config_root found");
		String tmode = authnConfig.getAttributeValue("ACTIVE_AUTHN_MODE");
		// The mode is lower-cased and trimmed before comparison, so a mode constant containing
		// upper case can never match. A missing or unrecognised mode keeps the SASSO IdP default.
		String mode = (tmode == null)?"":tmode.toLowerCase().trim();
		System.out.println("mode found :"+mode);
		SASSOLogger.info("Using authn mode " + mode);
		if (mode.equals(SASSOConst.AUTHN_OISSO_IDP_MODE) ||
		    mode.equals(SASSOConst.AUTHN_SASSO_IDP_MODE) ||
		    mode.equals(SASSOConst.AUTHN_OISSO_SP_MODE)) {
		    m_authn_mode = mode;
		}
		// This lookup happens after the mode is settled: the IdP modes map to "idp", the SP mode to
		// "sp".
		m_authn_mode_param_value = (String)m_confAttrToParamMap.get(m_authn_mode);
		
		// read the root config first  
		readRootConfig(authnConfig);
		
		// Mode sections are AuthnMode children, told apart by their name attribute and matched
		// ignoring case. A section that is not found passes null to its reader, which then only
		// applies defaults.
		List modes = getChildren(authnConfig,"AuthnMode");
		System.out.println("List returned # of elements "+modes.size());
    
		readOISSOModeConfig(getChildFromList(modes,SASSOConst.AUTHN_OISSO_IDP_MODE));
		// e is cleared so that, when no OSFS server element exists, readOSFSConfig receives null
		// instead of the root element.
		e = null;
		readSASSOModeConfig(getChildFromList(modes,SASSOConst.AUTHN_SASSO_IDP_MODE));
		e=null;
		readSPModeConfig(getChildFromList(modes, SASSOConst.AUTHN_OISSO_SP_MODE));

		// Read information from OSFS Server
		modes = getChildren(authnConfig, SASSOConst.OSFS_SERVER);
		System.out.println("List returned # of elements "+modes.size());
		// Only the first OSFS server element is used.
		if (modes != null && !modes.isEmpty()) { 
		    e = (Element)modes.get(0);
		}
		readOSFSConfig(e);
	    }
	}
    }

    /**
     * Reads the attributes of the root element of an XML configuration
     * document into the server configuration parameters. Handles any missing values
     * by setting defaults for NULL or invalid entries.
     * 
     * @param authnConfig Root element of the configuration document
     */
    public void readRootConfig(Element authnConfig) {
	// The creds and authn URLs always take their defaults; they are not read from the file.
	m_creds_url= DEFAULT_CREDS_URL;
	m_authnUrl = DEFAULT_AUTHN_URL;
	if (authnConfig != null) {
	    m_oisso_logout_url = authnConfig.getAttributeValue("OISSO_LOGOUT_URL");
    	    System.out.println("ServerConfiguration:- oisso_logout_url =" + m_oisso_logout_url);
	    m_osfs_logout_success_url = authnConfig.getAttributeValue("OSFS_LOGOUT_SUCC_URL");
	    System.out.println("ServerConfiguration:- osfs_logout_success uri =" + m_osfs_logout_success_url);
	    m_COREid_protected_url = authnConfig.getAttributeValue("COREid_Protected_URL");
	    System.out.println("ServerConfiguration:- m_COREid_Protected_url=" + m_COREid_protected_url);

	    m_SM_protected_url = authnConfig.getAttributeValue("SM_Protected_URL");
	    System.out.println("ServerConfiguration:- m_SM_Protected_url=" + m_SM_protected_url);
	    
	    m_mapping_name = authnConfig.getAttributeValue("MAPPING_NAME");
	    System.out.println("ServerConfiguration:- m_mapping_name =" + m_mapping_name);
	    
	    String val = authnConfig.getAttributeValue("OISSO_INTEGRATION_ENABLED");
	    System.out.println("ServerConfiguration:- oisso_integrated =" + val);
	    if (val != null) {
		val = val.trim();
	    }
	    else {
		val = "false";
	    }
	    // Accepted values are true/yes and false/no, in any case, after trimming. Any other value
	    // leaves the flag as it was, which is false unless set earlier.
	    if (val.equalsIgnoreCase("true") || 
		val.equalsIgnoreCase("yes")) {
		m_oisso_integrated = true;
	    }
	    else if (val.equalsIgnoreCase("false") || 
		     val.equalsIgnoreCase("no")) {
		m_oisso_integrated = false;
	    }
	    m_rollover_interval = authnConfig.getAttributeValue(SASSOConst.ROLLOVER_INTERVAL);
	    System.out.println("ServerConfiguration:-m_rollover_interval =" + m_rollover_interval);

	    m_cookie_lifetime = authnConfig.getAttributeValue(SASSOConst.COOKIE_LIFETIME);
	    System.out.println("ServerConfiguration:-m_cookie_lifetime=" + m_cookie_lifetime);

	    m_key_file_location = authnConfig.getAttributeValue(SASSOConst.KEY_FILE_LOCATION);
	    System.out.println("ServerConfiguration:-m_key_file_location=" + m_key_file_location);
	}
	
	// Missing attributes become "" or a default, so these getters do not return null once this
	// method has run. OISSO_LOGOUT_URL gets no default and can stay null.
	if (m_osfs_logout_success_url == null) {
	    m_osfs_logout_success_url = "";
	}

	if (m_modosso_logout_success_url == null) {
	    m_modosso_logout_success_url = "";
	}

	if (m_COREid_protected_url == null) {
	    m_COREid_protected_url = "";
	}

	if (m_SM_protected_url == null) {
	    m_SM_protected_url = "";
	}

	if (m_mapping_name == null) {
	    m_mapping_name = DEFAULT_MAPPING_NAME;
	}

	if (m_rollover_interval == null) {
	    m_rollover_interval="";
	}

	if (m_cookie_lifetime == null) {
            SASSOLogger.info("No " + SASSOConst.COOKIE_LIFETIME + " parameter found in config file.  Using default of " + SASSOConst.DEFAULT_COOKIE_LIFETIME);
	    m_cookie_lifetime = SASSOConst.DEFAULT_COOKIE_LIFETIME;
	}
	if (m_key_file_location == null) {
	    m_key_file_location = "";
	}

    }

    /**
     * Handles the SASSO IdP mode element; nothing is read from it currently.
     * 
     * @param sasso Element for the SASSO IdP mode
     */
    public void readSASSOModeConfig(Element sasso) {
    }

    /**
     * Handles the OISSO IdP mode element; nothing is read from it currently.
     * 
     * @param oisso Element for the OISSO IdP mode
     */
    public void readOISSOModeConfig(Element oisso) {
    }

    /**
     * Reads the values in the OSFS server section of an XML configuration
     * document into the server configuration parameters.
     * 
     * @param osfs Element representing the OSFS server XML element
     */
    public void readOSFSConfig(Element osfs) {
	// This must run after readRootConfig, because it prefixes the logout success URL read there.
	// Without a host/port setting, that URL stays relative.
	if (osfs == null) {
	    System.out.println("readOSFSConfig recieved null elem");
	    return;
	}
	String proto_host_port = osfs.getAttributeValue(SASSOConst.PROTO_HOST_PORT);
	if (proto_host_port == null || proto_host_port.equals("")) {
	    System.out.println("Invalid server configuration."+
			       "OSFSServer's Host port not configured in sasso_config.xml");  
	    return;
	}
	String seperator = "/";
        if (m_osfs_logout_success_url.indexOf("/")==0) {
            seperator = "";
        }
	if (proto_host_port.endsWith("/")) {
	    proto_host_port = proto_host_port.substring(0, proto_host_port.length()-1);
	}
        m_osfs_logout_success_url = proto_host_port + seperator + m_osfs_logout_success_url;
	System.out.println("ServerConfiguration:- m_osfs_logout_success_url=" + m_osfs_logout_success_url);	 
    }

    /**
     * Reads the values of the OISSO SP mode element of an XML configuration
     * document into the server configuration parameters. Handles any missing values
     * by setting defaults for NULL entries.
     * 
     * @param oisso Element for the OISSO SP mode
     */
    public void readSPModeConfig(Element oisso) {
	// If the SP mode section is absent, the fields keep their earlier values, and only nulls are
	// replaced with "".
	if (oisso != null) {
	    m_oisso_login_url = oisso.getAttributeValue("OISSO_LOGIN_URL");
	    System.out.println("ServerConfiguration:- m_oisso_login_url =" + m_oisso_login_url);
	    m_osfs_login_url_path =  oisso.getAttributeValue("OSFS_LOGIN_URL_PATH");
	    System.out.println("ServerConfiguration:- m_osfs_login_url_path =" + m_osfs_login_url_path);
	    m_osfs_login_url_base =  oisso.getAttributeValue("OSFS_LOGIN_URL_BASE");
	    System.out.println("ServerConfiguration:- m_osfs_login_url_base =" + m_osfs_login_url_base);
	}

	if (m_osfs_login_url_path == null) {
	    m_osfs_login_url_path = "";
	}
	if (m_oisso_login_url == null) {
	    m_oisso_login_url = "";
	}
	if (m_osfs_login_url_base == null) {
	    m_osfs_login_url_base = "";
	}
    }

    /**
     * Convenience method to get the element whose name attribute matches in a list of elements
     * 
     * @param li List of Element objects
     * @param name Name of element to look for
     * @return Element object representing found XML element
     */
    public Element getChildFromList(List li,String name) {
	
	Element retVal = null;
	// Returns the first element whose name attribute matches ignoring case, or null if none does.
	// Both the loop condition and the break stop at the first match.
	for (Iterator i = li.iterator(); i.hasNext() && retVal == null;) {
	    Element e = (Element)i.next();
	    String elemName = e.getAttributeValue( SASSOConst.NAME_ATTR);
	    if (elemName != null && elemName.equalsIgnoreCase(name)) {
		SASSOLogger.debug("getChildFromList found name :"+elemName);
		retVal = e;
		break;
	    }
	}
	return retVal;
    }
    
    /**
     * Convenience method to get a sub element with a specific name in a parent element
     * 
     * @param parent Parent element to look in
     * @param childName Name of child element to look for
     * @return Element object representing found XML element
     */
    public Element getChild(Element parent, String childName) {
	Element child = null;
	if (parent != null) {
	    // JDOM returns the first child with this name, or null if there is none.
	    child = parent.getChild(childName);
	}
	return child;
    }


    /**
     * Convenience method to get a list of sub elements with a specific name in a parent element
     * 
     * @param parent Parent element to look in
     * @param childName Name of child element to look for
     * @return List object containing Element objects for XML elements found
     */
    public List getChildren(Element parent,String childName) {
	List children = null;
	if (parent != null) {
	    // JDOM returns an empty list when there are no such children. This method returns null
	    // only when the parent is null.
	    children = parent.getChildren(childName);
	}
	return children;
    }
    
    /**
     * This methods returns the default mode of the server. Currently it is 
     * either SASSO_IDP_MODE, OSSO_IDP_MODE or OSSO_SP_MODE
     */
    public String getDefaultMode() {
	// This is always one of the three mode constants, because init assigns only those.
	return m_authn_mode;
    }
    
    /**
     * This method returns the parameter value mapped to the default mode
     */

    public String getDefaultModeParamValue() {
	return m_authn_mode_param_value;
    }

    /**
     * Given a mode, this methods returns where it is a valid authn mode or not
     */
    public boolean isValidMode(String mode) {
	// Currently every mode is accepted
	return true;
    }
    
    /**
     * Returns the login URL.
     * 
     * @return String containing the login URL
     */
    public String getLoginUrl() {
	return m_loginUrl;
    }
    
    /**
     * Returns the authentication URL.
     * 
     * @return String containing URL
     */
    public String getAuthnUrl() {
	return m_authnUrl;
    }
    
    /**
     * Returns the credentials page URL.
     * 
     * @return String containing URL
     */
    public String getCredsUrl() {
		return m_creds_url;
    }

    /**
     * Returns the OISSO Login URL to be used for redirecting to OISSO
     *  
     * @return String containing URL
     */
    public String getOISSOLoginUrl() {
	return m_oisso_login_url;
    }

    /**
     * Returns the OISSO Logout URL
     *  
     * @return String containing URL
     */
    public String getOISSOLogoutUrl() {
	return m_oisso_logout_url;
    }

    /**
     * Returns the login URL path to be used for forwarding to the
     * OSFS login URL
     *  
     * @return String containing URL
     */
    public String getOSFSLoginUrlPath() {
	return m_osfs_login_url_path;
    }

    /**
     * Returns the context name  of OSFS Webapp for cross context
     * forwarding to the OSFS login URL
     *  
     * @return String containing URL
     */

    public String getOSFSLoginUrlBase() {
	return m_osfs_login_url_base;
    }

    /**
     * Returns the OSFS Logout Success URL
     *  
     * @return String containing URL
     */
    public String getOSFSLogoutSuccessUrl() {
	return m_osfs_logout_success_url;
    }

    /**
     * Returns the mod_osso Logout Success URL
     *  
     * @return String containing URL
     */
    public String getMODOSSOLogoutSuccessUrl() {
	return m_modosso_logout_success_url;
    }

    /**
     * Returns the rollover interval for the server
     *
     * @return String containing the rollover interval
     */
    public String getRolloverInterval() {
	return m_rollover_interval;
    }

    /**
     * Returns the cookie lifetime for the server
     *
     * @return String containing the lifetime of cookie
     */
    public String getCookieLifetime() {
	return m_cookie_lifetime;
    }
    /**
     * Returns the configured key file location
     *
     * @return String containing the location of the key file.
     */
    public String getKeyFileLocation() {
	return m_key_file_location;
    }

     /**
     * Returns where OISSO is integrated mode or not 
     *
     * @return boolean value which will be true if OISSO integrated or false otherwise
     */
    public boolean isOISSOIntegrated() {
	return m_oisso_integrated;
    }

    /**
     * Returns the COREid_Protected_Url 
     *
     * @return String containing the COREid protected URL
     */

    public String getCOREidProtectedUrl() {
	return m_COREid_protected_url;
    }
    
    /**
     * Returns the SM_Protected_Url 
     *
     * @return String containing the SM protected URL
     */

    public String getSMProtectedUrl() {
        return m_SM_protected_url;
    }

    /**
     * Returns the configured mapping name
     *
     * @return String containing the mapping name
     */
    public String getMappingName() {
	return m_mapping_name;
    }	



}
