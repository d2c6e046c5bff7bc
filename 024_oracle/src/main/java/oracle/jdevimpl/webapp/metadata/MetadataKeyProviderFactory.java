package oracle.jdevimpl.webapp.metadata;

import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.dtd.metadata.SharedDtdKeyProvider;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

/**
 * MetadataKeyProviderFactory is used to return MetadataKeyProviders.  Typically it is
 * used during a dtd or schema change to create a different MetadataKeyProvider.  
 * All MetadataKeyProviders obtained through the factory are cached because they
 * are typically used in multiple xml components. 
 */
public class MetadataKeyProviderFactory
{
    /**
     * Get the MetadataKeyProvider instance for the supplied target namespace
     * @param targetNamespace context for what type of provider is needed.
     * @return MetadataKeyProvider for the namespace
     */
    public static MetadataKeyProvider getKeyProvider(
						  String targetNamespace)
    {
		    NamespaceManager namespaceManager = 
			 NamespaceManager.getInstance();
		    
		     // HTML namespaces share the DTD key provider obtained with false.
		     if ( namespaceManager.isHtmlNamespace(targetNamespace)  ){
        
            return SharedDtdKeyProvider.getInstance(false);
	      }
        else if (ModelUtil.areEqual(targetNamespace,"http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd") ||
                 ModelUtil.areEqual(targetNamespace,"http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd")){
          // The JSP 1.0 DTD namespace uses the same shared DTD provider, but obtained with true.
          return SharedDtdKeyProvider.getInstance(true);
        }
        else{
            // Every other namespace gets the single shared XmlKeyProvider.
            return getXmlKeyProvider();
        }
    }
	  
    /**
     * This is created on first use and then reused, so all namespaces outside HTML and JSP 1.0
     * share one XmlKeyProvider.
     */
    private static XmlKeyProvider getXmlKeyProvider()
    {
        // create one
        if ( _xmlKeyProvider == null )
        {
            _xmlKeyProvider = new XmlKeyProvider();
        }
        return _xmlKeyProvider;
    }

    /**
     * This stays null until the first request for a non-HTML, non-JSP namespace.
     */
    private static XmlKeyProvider _xmlKeyProvider; 
	
}
