package oracle.jdeveloper.webservices;

import HTTPClient.https.Handler;

import java.net.URL;
import java.util.List;

import oracle.javatools.data.ListStructure;
import oracle.jdevimpl.webservices.generator.EmbeddedStubGenerator;
import oracle.jdevimpl.webservices.ide.WebServicesContainer;

/**
 * Wraps the wizard model of the same simple name; every option except openFiles is stored in, and
 * read back from, that model.
 */
public final class StubSkelModel {
    public static final String WEB_SERV_PROPS_KEY = "WEB_SERVICE_JAVA_PROXY_MAPPINGS";
    
    private oracle.jdevimpl.webservices.wizard.stubskel.StubSkelModel m_model;
    private URL m_wsdlDoc;
    private WebServicesContainer m_wsCont;
    private boolean m_openFiles;
    
    void init() {
        m_openFiles = true;
    }
    
    /**
     * Construct a StubSkel model
     * @param wsdlDoc URL of the web service descriptor document (WSDL)
     */
    public StubSkelModel(final URL wsdlDoc) {
        init();
        m_model = new oracle.jdevimpl.webservices.wizard.stubskel.StubSkelModel();
        // A null wsdlDoc fails inside the try, is swallowed, and then throws NullPointerException
        // at setWebService below. If rebuilding an https URL fails, m_wsdlDoc stays null and the
        // wizard model's WSDL URL is not set.
        try {
            // Only the value returned by getWSDLFileLocation is rebuilt with the HTTPClient https
            // handler; the wizard model gets the URL as passed in.
            if (wsdlDoc.getProtocol().equals("https")) {
                m_wsdlDoc = new URL(wsdlDoc, "", new Handler());
            }
            else {
                m_wsdlDoc = wsdlDoc;
            }
            m_model.setWebServiceDescURL(wsdlDoc);
        }
        catch (Exception ex) {}
        m_model.setWebService(wsdlDoc.toString());
    }
    
    /**
     * Get the location of the WSDL file that was passed to the model.
     */
    public URL getWSDLFileLocation() {
        return m_wsdlDoc;
    }
    
    /**
     * Determines whether authorization code is generated.
     *
     * @param genAuthCode true if authorization code is to be generated
     */
    public void setGenAuthCode(final boolean genAuthCode) {
        m_model.setGenAuthCode(genAuthCode);
    }
    
    /**
     * Get the value for the Authorization Code option.
     * @return true if the Authorization Code option is set.
     */
    public boolean isGenAuthCode() {
        return m_model.getGenAuthCode();
    }

    /**
     * Determines whether stubs are generated.
     *
     * @param genStubs true if stubs are to be generated
     */
    public void setGenStubs(final boolean genStubs) {
        m_model.setGenStubs(genStubs);
    }
    
    /**
     * Get the value for the Generate Stubs option.
     * @return true if the Generate Stubs option is set.
     */
    public boolean isGenStubs() {
        return m_model.getGenStubs();
    }
    
    /**
     * Determines whether Java bindings are generated for a service skeleton.
     *
     * @param genSkeletons true if skeletons are to be generated
     */
    public void setGenSkeletons(final boolean genSkeletons) {
        m_model.setGenSkeletons(genSkeletons);
    }
    
    /**
     * Get the value for the Generate Skeletons option.
     * @return true if the Generate Skeletons option is set.
     */
    public boolean isGenSkeletons() {
        return m_model.getGenSkeletons();
    }
    
    public void setGenMainMethod(final boolean genMainMethod) {
        m_model.setGenMainMethod(genMainMethod);
    }

    public boolean isGenMainMethod() {
        return m_model.getGenMainMethod();
    }
    
    /**
     * Determines whether the WSDL file is imported.
     *
     * @param importWSDLFile true if the WSDL file is to be imported
     */
    public void setImportWSDLFile(final boolean importWSDLFile) {
        m_model.setImportWSDLFile(importWSDLFile);
    }
    
    /**
     * Get the value for the Import WSDL File option.
     * @return true if the WSDL file is to be imported.
     */
    public boolean isImportWSDLFile() {
        return m_model.getImportWSDLFile();
    }

    public void setDefaultPackage( final String defaultPackage ) {
        m_model.setDefaultPackage(defaultPackage);
    }

    public String getDefaultPackage() {
        return m_model.getDefaultPackage();
    }
    
    /**
     * Determines whether generated files will be opened in the editor
     * @param openFiles true if the generated files are to be opened in the editor
     */
    public void setOpenFiles(final boolean openFiles) {
        m_openFiles = openFiles;
    }
    
    public StubSkelArtifact[] getGeneratedArtifacts() {
        // Returns null, not an empty array, until the wizard model has a WSDL model.
        if (m_model.getWSDLModel() == null) {
            return null;
        }
        final List stubNames = m_model.getStubsToGenerate();
        final List skelNames = m_model.getSkelsToGenerate();
        final String[] beanTypes = m_model.getWSDLModel().getBeanTypes();
        // The array is sized exactly: stubs first, then skeletons, then bean types. With 2 stubs,
        // 1 skeleton and 3 beans it has 6 slots: stubs at 0-1, the skeleton at 2 and beans at 3-5.
        final int noOfArtifacts = stubNames.size() + skelNames.size() + beanTypes.length;
        final StubSkelArtifact[] result = new StubSkelArtifact[noOfArtifacts];
        int index = 0;
        // The wizard model's own type constant selects the package and class name lookup, while
        // the result records this package's StubSkelArtifact constant. Names are built as package
        // + "." + class.
        Integer type;
        type = oracle.jdevimpl.webservices.wizard.stubskel.StubSkelModel.STUB;
        for (int i = 0; i < stubNames.size(); i++) {
            result[index++] = new StubSkelArtifact(m_model.getPackageName(type, (String)stubNames.get(i)) +
                    "." + m_model.getJavaClassName(type, (String)stubNames.get(i)), StubSkelArtifact.STUB);
        }
        type = oracle.jdevimpl.webservices.wizard.stubskel.StubSkelModel.SKELETON;
        for (int i = 0; i < skelNames.size(); i++) {
            result[index++] = new StubSkelArtifact(m_model.getPackageName(type, (String)skelNames.get(i)) +
                    "." + m_model.getJavaClassName(type, (String)skelNames.get(i)), StubSkelArtifact.SKELETON);
        }
        for (int i = 0; i < beanTypes.length; i++) {
            result[index++] = new StubSkelArtifact(beanTypes[i], StubSkelArtifact.BEAN);
        }
        return result;
    }
    
    public static void generateEmbeddedStub( final WebServicesContainer wsCont ) {
        // A null container is ignored.
        if ( wsCont != null ) {
            final EmbeddedStubGenerator generator = new EmbeddedStubGenerator();
            generator.generate(wsCont);
        }
    }
    
    /**
     * Does nothing.
     * @param showUI ignored
     * @throws java.lang.Exception never thrown
     */
    public void commit( final boolean showUI ) throws Exception {
    }
    
    /**
     * Persisted as a ListStructure: 0 WSDL URL, 1 service name, 2 Integer stub-or-skel, 3 Boolean
     * auth code, 4 endpoint override URI, 5 Boolean main method, 6 Boolean proxy auth code.
     */
    public static class ProxyInfo {
        private URL m_wsdlURL;
        private String m_serviceName;
        private int m_stubOrSkel;
        private boolean m_genAuthCode;
        private String m_endpointOverrideURI;
        private boolean m_genMainMethod;
        private boolean m_genProxyAuthCode;
        
        public ProxyInfo( final ListStructure data ) {
            // The first four elements must be present with these types, or the casts fail.
            m_wsdlURL = (URL)data.get(0);
            m_serviceName = (String)data.get(1);
            m_stubOrSkel = ((Integer)data.get(2)).intValue();
            m_genAuthCode = ((Boolean)data.get(3)).booleanValue();
            final int size = data.size();
            // Lists of four to six elements still load; the absent trailing fields keep null or
            // false.
            if ( size < 5 ) return;
            m_endpointOverrideURI = (String)data.get(4);
            if ( size < 6 ) return;
            m_genMainMethod = ((Boolean)data.get(5)).booleanValue();
            if ( size < 7 ) return;
            m_genProxyAuthCode = ((Boolean)data.get(6)).booleanValue();
        }
        
        public ProxyInfo( final URL wsdlURL, final String serviceName, final int stubOrSkel, final boolean genAuthCode,
                final String endpointOverrideURI, final boolean genMainMethod, final boolean genProxyAuthCode ) {
            m_wsdlURL = wsdlURL;
            m_serviceName = serviceName;
            m_stubOrSkel = stubOrSkel;
            m_genAuthCode = genAuthCode;
            m_endpointOverrideURI = endpointOverrideURI;
            m_genMainMethod = genMainMethod;
            m_genProxyAuthCode = genProxyAuthCode;
        }
        
        public URL getWSDLURL() { return m_wsdlURL; }
        public String getServiceName() { return m_serviceName; }
        public int getStubOrSkel() { return m_stubOrSkel; }
        public boolean getGenAuthCode() { return m_genAuthCode; }
        public String getEndpointOverrideURI() { return m_endpointOverrideURI; }
        public boolean getGenMainMethod() { return m_genMainMethod; }
        public boolean getGenProxyAuthCode() { return m_genProxyAuthCode; }
        /**
         * Always writes all seven elements in the order the list constructor reads them, so a
         * round trip keeps every field.
         */
        public ListStructure toListStructure() {
            final ListStructure ls = ListStructure.newInstance();
            ls.add(m_wsdlURL);
            ls.add(m_serviceName);
            ls.add(new Integer(m_stubOrSkel));
            ls.add(m_genAuthCode ? Boolean.TRUE : Boolean.FALSE);
            ls.add(m_endpointOverrideURI);
            ls.add(m_genMainMethod ? Boolean.TRUE : Boolean.FALSE);
            ls.add(m_genProxyAuthCode ? Boolean.TRUE : Boolean.FALSE);
            return ls;
        }
    }
}
