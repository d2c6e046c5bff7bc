/*
 * Writes an ExtensionElement model as an XML file into a project node, marshalling it directly
 * instead of using a code generator.
 */
package oracle.jdevimpl.wizard.extension.generate.manifest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.NodeUtil;
import oracle.ide.net.URLFileSystem;
import oracle.ide.xml.XMLUtil;
import oracle.jdevimpl.wizard.extension.generate.code.ExtensionGenerator;
import oracle.jdevimpl.wizard.extension.generate.code.Generator;
import oracle.xml.parser.v2.XMLDocument;

public class ExtensionManifestGenerator extends ExtensionGenerator {
    
    /**
     * Steps run in order and stop at the first failure with error code 0 when no node is created,
     * 1 when the node stays read-only after its flag is cleared, or 3 when the write fails. On
     * success the node is added to the project, and if it is open its buffers are reloaded so the
     * editor shows the file just written.
     */
    public final boolean generate() {

        // build the document from the model
        ExtensionElement model = (ExtensionElement)getModel();        
        model.toDocument(model);
        
        Node node = _createNode();
        if (node == null) {
            _showError(0);
            return false;
        }
        
        if (node.isReadOnly()) {
            URLFileSystem.setReadOnly(node.getURL(), false);
            if (node.isReadOnly()) {
                _showError(1);
                return false;
            }
        }
                
        if (!createSource(node)) {
            _showError(3);
            return false;
        }
        
        
        // Add to project        
        addNodeToProject(node);        
        
        if (node.isOpen()) {
            List reload = new ArrayList(1);
            reload.add(node);
            NodeUtil.reloadBuffers(reload, true);
        }
        return true;
    }
    
    
    // Don't need a generator class 
    protected Generator getGenerator(String classname) {
        return null;
    }   
    
    // hand craft the xml document instead of handling this via generator
    protected boolean createSource(Node node) {
        try {
            // An IOException from writing is caught and reported as false, which generate turns
            // into error code 3.
            XMLDocument doc = ((ExtensionElement)getModel()).toDocument();
            XMLUtil.writeXML(doc, node.getURL());
            return true;
        } catch (IOException io) {
        }
        return false;
    }   
    
    protected String getFileExtension() {
        return ".xml";
    }
    
}
