/*
 * Registers IDE handling for .xsql and .xsl files when the addin starts: each extension is mapped
 * to its source node class and given the XML editor, and .xsql also gets a document label from
 * XsqlArb and a preferred "Web Editing" layout for the code editor.
 */
package oracle.jdevimpl.webapp.xsql;

import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.ide.Addin;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.jdevimpl.webapp.common.addins.CommonAddin;

/**
 * The recognizer class for XSQL source files.
 */
public class XsqlRecognizer implements Addin
{
    
    public void initialize()
    {
        registerRecognizerExtensions();
    }
    
    private static final void registerRecognizerExtensions()
    {
        // The node class is looked up by name through classForName, so if it cannot be found
        // initialize fails here with NoClassDefFoundError.
        Recognizer.mapExtensionToClass(".xsql",
                                       classForName("oracle.jdevimpl.webapp.xsql.XsqlSourceNode"));

        XMLEditorAddin.register(XsqlSourceNode.class, ".xsql", null, false);
        
        Recognizer.registerDocumentInfo(XsqlSourceNode.class,
                                        new DocumentInfo(XsqlArb.getString(XsqlArb.XSQL_LABEL), null));
        
        EditorManager eMgr = EditorManager.getEditorManager();
        eMgr.registerPreferredLayoutListener(XsqlSourceNode.class,
                                             CodeEditor.class,
                                             "Web Editing",
                                             CommonAddin.getWebEditingLayoutListener());        
        
        Recognizer.mapExtensionToClass(".xsl",
                                       classForName("oracle.jdevimpl.webapp.xsql.XSLSourceNode"));

        XMLEditorAddin.register(XSLSourceNode.class, ".xsl", null, false);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so the registration code can call it without a try block.
     */
    static Class classForName( String name )
    {
        Class result;
        try
        {
            result = Class.forName( name );
        }
        catch( ClassNotFoundException cnfe )
        {
            throw new NoClassDefFoundError( cnfe.getMessage() );
        }
        return result;
    }
}
