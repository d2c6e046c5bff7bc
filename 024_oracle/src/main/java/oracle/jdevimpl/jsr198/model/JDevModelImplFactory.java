/*
 * Picks the bridge implementation for a JSR-198 model element by its type, building a Java source,
 * XML document or project bridge from the element's URI, and returns null for any other element
 * type.
 */
package oracle.jdevimpl.jsr198.model;

import javax.ide.model.Document;
import javax.ide.model.Element;
import javax.ide.model.Project;
import javax.ide.model.java.JavaSource;
import javax.ide.model.spi.ElementImpl;
import javax.ide.model.spi.ModelAdapterFactory;
import javax.ide.model.xml.XMLDocument;

public final class JDevModelImplFactory extends ModelAdapterFactory {
    @Override
    public ElementImpl getImpl(Element element) {
        Document doc = (Document)element;

        if (element instanceof JavaSource)
            return new JavaSourceNodeBridge(doc.getURI());

        if (element instanceof XMLDocument)
            return new XMLSourceNodeBridge(doc.getURI());

        if (element instanceof Project)
            return new ProjectBridge(doc.getURI());

        return null;
    }
}
