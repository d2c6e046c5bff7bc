package oracle.jdevimpl.wizard.extension.generate.manifest;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;

// Reads the extension manifest of a project into manifest components.
public class ExtensionManifestTranslator {   
    private Project           _project;
    public ExtensionManifestTranslator() {
    }
 
    // return the extension manifest found among the project nodes,
    // or an empty one if the project has none
    public ExtensionElement getExtensionManifest(){
          // Callers get an empty element, not null, when there is no project or no child whose
          // path ends in META-INF/extension.xml.
          ExtensionElement manifest = new ExtensionElement();

          if (getProject() != null) {
               
                // find the manifest node by its path
                String man = new String("META-INF/extension.xml");
                Iterator i = getProject().getChildren();

                // get the extension manifest
                while (i.hasNext()) {
                    Element el   = (Element)i.next();                 
                    // Every project child must be Locatable, or this cast throws
                    // ClassCastException.
                    URL url      = ((Locatable)el).getURL();                    
                    String path  = URLFileSystem.getPath(url);
                    // This is a suffix match, and the first matching child wins. Any later matches
                    // are ignored.
                    if (path.endsWith(man)) {                        
                      manifest = getExtensionManifest(url);                    
                      break;
                    }
                }               
                
          }

          return manifest;     
    }
    
    
    public void setProject(Project project){
        _project = project;
    }
    
    public Project getProject(){
        return _project;
    }
    
    // returns the manifest
    private ExtensionElement getExtensionManifest(URL url){
            // Stays an empty element, and is returned as such, when reading or unmarshalling
            // throws IOException.
            ExtensionElement man = new ExtensionElement();
            
            InputStream is = null;
            
            Node node = null;

            node = NodeFactory.find(url);
            Reader reader;

            try {
              // A text node is read through its own reader. Other nodes are read from the URL's
              // stream.
              if (node instanceof TextNode && node != null) {
                reader = ((TextNode) node).getReader();
              }
              else {
                is     = URLFileSystem.openInputStream(url);
                // The stream is decoded as UTF-8, the default encoding for XML documents.
                reader = new InputStreamReader(is, "UTF-8");
              }

              Object2Dom dom = Object2Dom.newInstanceForSchemaCompiledBeans();
              man = (ExtensionElement) dom.toObject(reader, ExtensionElement.class);
            }            
            catch (IOException io) {}
            
            finally {
               try {
                  is.close();
               }
               catch (Exception e) {
               }  
            }


            return man;
    }
    
}
