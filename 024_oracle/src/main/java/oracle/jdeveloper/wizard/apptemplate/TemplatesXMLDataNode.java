/*
 * Ties the application templates XML file to a TemplatesData object. The no-argument constructor
 * points at a fixed file name in the product's system directory. When that file is missing,
 * getTemplatesData gets the data from the registered template hook handler and installs it before
 * reading it back with getData. The root element name and the namespace guide the XML mapping, and
 * the node also keeps the application the user picked.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.net.URL;

import oracle.ide.ExtensionRegistry;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.model.XMLDataNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.xml.XMLUtil;
import oracle.ideri.util.Product;

/**
 * DataNode class for handling the application-templates.xml file.
 */
final class TemplatesXMLDataNode extends XMLDataNode {
    private static final String DEFAULT_TEMPLATE_FILE_NAME =
        "application-templates.xml";

    private static final String ROOT_ELEMENT = "applicationTemplates";
    private static final String NAMESPACE_URI = "application-templates";
    public TemplatesXMLDataNode() {
        this(URLFactory.newURL(ExtensionRegistry.getOracleRegistry().
                               getSystemDirectory(Product.getProductID()),
                               DEFAULT_TEMPLATE_FILE_NAME));
    }

    public TemplatesXMLDataNode(URL url) {
        setURL(url);
    }

    public TemplatesData getTemplatesData() {
        // When the file exists, the data already held by this node is returned and the hook is not
        // consulted.
        if (!URLFileSystem.exists(getURL())) {
            ExtensionRegistry reg = ExtensionRegistry.getOracleRegistry();
            ApplicationTemplateHookHandler handler = (ApplicationTemplateHookHandler)reg.getHook(ApplicationTemplateHookHandler.ELEMENT);
            this.setData(handler.getTemplatesData(), false);
        }
        TemplatesData data = (TemplatesData)this.getData();
        return data;
    }


    /**
     *  Returns the root element name that must be present
     * @return The root element name
     */
    protected String getXMLRootElementName() {
        return ROOT_ELEMENT;
    }

    protected Object2Dom newObject2Dom() {
        Object2Dom object2Dom = super.newObject2Dom();
        // The namespace string is passed through XMLUtil.toNamespaceURI before being set on the
        // mapper built by the superclass.
        object2Dom.setNamespaceURI(XMLUtil.toNamespaceURI(NAMESPACE_URI));

        return object2Dom;
    }

    void setSelectedApp(ApplicationData selectedApp) {
        this._selectedApp = selectedApp;
    }

    ApplicationData getSelectedApp() {
        return _selectedApp;
    }
    
    /**
     * Kept only on the node, outside TemplatesData, so it is not copied, compared or written with
     * the template data.
     */
    private ApplicationData _selectedApp;
}
