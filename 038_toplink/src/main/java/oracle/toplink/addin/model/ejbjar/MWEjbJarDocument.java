package oracle.toplink.addin.model.ejbjar;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Vector;

import oracle.toplink.addin.liaison.domwrappers.EjbJarWrapper;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.ejbjar.EjbJar;
import oracle.toplink.workbench.model.ejbjar.EjbJarXMLDocument;
import oracle.toplink.workbench.model.ejbjar.MWEjbJarXmlReadException;
import oracle.toplink.workbench.model.ejbjar.MWInvalidDoctypeException;
import oracle.toplink.workbench.model.ejbjar.Relationships;

/**
 * The document which manages the meta model translator between actual DOM
 * objects held by the oracle ide and the TopLink model of the ejbjar.xml.
 * 
 */
public class MWEjbJarDocument extends EjbJarXMLDocument {
    /** The toplink implementation of of a translator. */
    private MWJDeveloperDOTranslator translator;

    /**
     * Construct the document with the toplink project model which manages
     * this document.
     * 
     * @param mwProject
     */
    public MWEjbJarDocument(MWProject mwProject) {
        // The translator keeps a reference back to this document. It is created here, so
        // getTranslator never returns null.
        translator = new MWJDeveloperDOTranslator(mwProject, this);
    }
    
    @Override
    public void readAndLoad() throws FileNotFoundException, MWInvalidDoctypeException, MWEjbJarXmlReadException {
        // Always fails. Content is loaded only through initializeFrom, from the JDeveloper
        // wrapper, never by reading XML here.
        throw new MWEjbJarXmlReadException(new Exception("Cannot read XML Document"));
    }
    
    /**
     * Set up the TopLink meta model for the ejbjar using the parameter JDev
     * representation of the ejbjar.
     * 
     * @param jdevEjbJar The text edit session of the opened ejbjar.xml.
     */
    public void initializeFrom(EjbJarWrapper jdevEjbJar) {
        // Any document held before is dropped before the EjbJar is rebuilt from the wrapper.
        setDocument(null);
        // This also stores the wrapper in the translator, and later entity and CMP lookups depend
        // on it.
        EjbJar ejbJar = translator.readAndLoadFrom(jdevEjbJar);
        setEjbJar(ejbJar);
    }

    /**
     * Update the JDev ejbjar.xml and the underlying model of the DOM.
     */
    public void refresh() {
        translator.writeToDOM(this);
    }
    
    /**
     * Get the translator for this TopLink document wrapper.
     * 
     * @return the translator
     */
    public MWJDeveloperDOTranslator getTranslator() {
        return translator;
    }
    
    /**
     * Get the ejb relations defined in the ejb jar.
     * 
     */
    public List getEjbRelations() {
        // Requires initializeFrom to have run first so that an EjbJar is set.
        Relationships relationships = getEjbJar().getRelationships();
        
        // A jar without a relationships section gives a new empty list, never null.
        if(relationships == null) return new Vector(0);
        
        return relationships.getRelationships();
    }
    
    /**
     * Get the entities defined in the ejb jar.
     * 
     */
    public List getEntities() {
        return getEjbJar().getEntities();
    }
}
