package oracle.jdevimpl.webapp.jsp.metadata;

import java.util.List;

import oracle.bali.xml.addin.config.ConfigurationTask;
import oracle.bali.xml.metadata.XmlKey;

/* 
   A service that resolves JSP project related metadata (preferable by taglib uri).
  */
public interface JspProjectMetadataResolver {
    
    /* 
     Returns a list of ProjectPhaseListeners which are configured for the JSP taglib with the given @uri. 
     The phase listeners are returned in the correct order, as defined in the taglib.xml file.
     If the taglib has no phase listener configured, an empty list is returned. If a XSL transformation 
     error occurs during system listener lookup or if no taglib is loaded for the given uri, null is returned.  
     */
    public List getJspTagLibraryListeners (String uri);
    
    /* 
    * Returns a list of XmlKeys describing the additional Web technologies used by this taglib.
    * If no additional technologies are required, an empty list is returned. 
    * If a XSL transformation error occurs during system  lookup or if no taglib is loaded for the 
    * given uri null is returned. 
    */
    public List getJspTechnologyKeys (String uri);
    
    /*
     * Returns true if the given namespace is the JSF Core or HTML taglib
     */
    public boolean isFacesNamespace (String namespace);
    
    /*
     * Returns true if the key is a faces taglib - element and is of type javax.faces.UIComponent
     */
    public boolean isFacesUIComponent(XmlKey key);
    
    /*
     * Returns true if the key is a faces taglib - element and is of type javax.faces.Converter
     */ 
    public boolean  isFacesConverter (XmlKey key);
    
    /*
     * Returns true if the key is a faces taglib - element and is of type javax.faces.Validator
     */
    public boolean  isFacesValidator (XmlKey key);
    
    /*
     * Returns true if the key is a faces taglib - element and is of type javax.faces.ActionListener
     */
    public boolean  isFacesActionListener (XmlKey key);
    
    /*
     Returns the ConfigurationTask which is associated with the taglib descriptor that 
     defines the uri
    */
    public ConfigurationTask getJspConfigurationTask (String uri);
    
}
