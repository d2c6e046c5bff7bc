package oracle.toplink.workbench.model.ejbjar;

import java.io.FileNotFoundException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An ejb-jar.xml document and the EjbJar read from it. A new document holds an empty EjbJar;
 * the translator (MWEjbXmlTranslator) keeps the EjbJar in step with the project's EJB
 * descriptors.
 */
public class EjbJarXMLDocument {
    private Document document;
    private EjbJar ejbJar = new EjbJar();

    public EjbJar getEjbJar() {
        return ejbJar;
    }

    public void setEjbJar(EjbJar ejbJar) {
        this.ejbJar = ejbJar;
    }

    /** The parsed ejb-jar.xml to read (null drops it). */
    public void setDocument(Document document) {
        this.document = document;
    }

    /**
     * Read the EjbJar from the document set. Its root must be ejb-jar; anything else in it
     * that cannot be read is reported as an MWEjbJarXmlReadException.
     */
    public void readAndLoad() throws FileNotFoundException, MWInvalidDoctypeException, MWEjbJarXmlReadException {
        if (document == null) {
            throw new FileNotFoundException("ejb-jar.xml");
        }
        Element root = document.getDocumentElement();
        if ((root == null) || ! "ejb-jar".equals(root.getTagName())) {
            throw new MWInvalidDoctypeException((root == null) ? null : root.getTagName());
        }
        try {
            EjbJar newEjbJar = new EjbJar();
            newEjbJar.loadFromElement(root);
            ejbJar = newEjbJar;
        } catch (RuntimeException ex) {
            throw new MWEjbJarXmlReadException(ex);
        }
    }
}
