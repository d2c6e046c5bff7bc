package oracle.jdevimpl.webapp.html;

import oracle.ide.Addin;
import oracle.ide.history.HistoryManager;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.TextNodeHistorian;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.resource.TechArb;
import oracle.jdevimpl.webapp.common.NodeSupportManager;

/**
 *  Addin that registers the HTML and XHTML node types, their file
 *  extensions, conversions and historian with the IDE.
 */
public class HtmlRecognizer 
        implements Addin {
    /**
     * Stored as a float constant and not read anywhere in this class.
     */
    private static final float version = 1.0f;


    public HtmlRecognizer() {
        super();
    }

    /**
     * Called by the IDE when the addin loads. Extensions, document info, conversions and the
     * historian are registered before node support and the technology entry.
     */
    public void initialize() {
        /* Establish a mapping between extension and IdeNode class */

        registerRecognizerExtensions();
        registerHistorian();

        // register our node classes with the NodeSupportManager
        NodeSupportManager nodeSupportManager =
            NodeSupportManager.getNodeSupportManager();
        nodeSupportManager.registerNodeSupport(
            HtmlSourceNode.class); // registers HTML
        nodeSupportManager.registerNodeSupport(
            XHtmlSourceNode.class); // registers XHTML

        TechnologyRegistry registry =
            TechnologyRegistry.getInstance();
        // Registers the "HTML" technology key with two localized strings from TechArb.
        registry.registerTechnology("HTML",
                                    TechArb.getString(TechArb.HTML_TECH),
                                    TechArb.getString(TechArb.HTML_TECH_DESC));

    }

    /**
     * Register the node classes with the Recognizer 
     */
    private static final void registerRecognizerExtensions() {
        /* Establish a mapping between extension and IdeNode class */
        Recognizer.mapExtensionToClass(".html",
                                       HtmlSourceNode.class);
        // Both ".html" and ".htm" open as HtmlSourceNode. Only ".xhtml" yields XHtmlSourceNode.
        Recognizer.mapExtensionToClass(".htm",
                                       HtmlSourceNode.class);
        Recognizer.mapExtensionToClass(".xhtml",
                                       XHtmlSourceNode.class);

        /* Register a DocumentInfo for this custom Document */
        /* The DocumentInfo object provides information such as file type
           and file icon to the IDE. */
        DocumentInfo homesafeDocInfo =
            new DocumentInfo(HtmlArb.getString(HtmlArb.HTML_LABEL), null);
        // The DocumentInfo name comes from HtmlArb, and its second argument is null.
        Recognizer.registerDocumentInfo(HtmlSourceNode.class, homesafeDocInfo);

        DocumentInfo xhtmlDocInfo =
            new DocumentInfo(HtmlArb.getString(HtmlArb.XHTML_LABEL), null);
        Recognizer.registerDocumentInfo(XHtmlSourceNode.class, xhtmlDocInfo);

        /* register the converters between JSP, HTML and XHTML nodes */
        Recognizer.registerConversion(JspSourceNode.class,
                                      HtmlSourceNode.class);
        // Conversions are registered one direction at a time. Each pair of JSP, HTML and XHTML is
        // registered both ways, and dropping a call removes just that direction.
        Recognizer.registerConversion(HtmlSourceNode.class,
                                      JspSourceNode.class);

        Recognizer.registerConversion(JspSourceNode.class,
                                      XHtmlSourceNode.class);
        Recognizer.registerConversion(XHtmlSourceNode.class,
                                      JspSourceNode.class);

        Recognizer.registerConversion(HtmlSourceNode.class,
                                      XHtmlSourceNode.class);
        Recognizer.registerConversion(XHtmlSourceNode.class,
                                      HtmlSourceNode.class);
    }

    /**
     * Register the historian class which is instantiated for our DomNode
     */
    protected void registerHistorian() {
        // Only HtmlSourceNode gets the text historian here; XHtmlSourceNode is not registered.
        HistoryManager mgr = HistoryManager.getHistoryManager();

        // With no history manager, the historian is not registered and initialization carries on.
        if (mgr != null) {
            try {
                // Need to register our historian class with the class of
                // node that it is to be associated with.
                mgr.registerHistorian(TextNodeHistorian.class,
                                      HtmlSourceNode.class);
            } catch (Exception e) {
                // A failure is printed and swallowed, so node support and the technology entry are
                // still registered.
                e.printStackTrace();
            }
        }
    }
}
