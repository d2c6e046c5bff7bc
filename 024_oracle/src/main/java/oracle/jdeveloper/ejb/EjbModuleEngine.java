package oracle.jdeveloper.ejb;

import java.awt.Component;
import java.net.URL;
import java.util.Collection;
import java.util.Map;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.engine.CallMode;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.Transactable;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelation;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;

/**
 * Summary interface of the ejb engine for the EJBProject.
 * This will be used as the interface between EJBProject and other classes/panels.
 */

public interface EjbModuleEngine extends Transactable
{    
    /**
     * Relation and CMR field changes may throw EngineException, which callers must handle or pass
     * on.
     */
    public void addCmrFields(EjbRelation ejbRel)
        throws EngineException;

    public EjbRelation addEjbRelation(EjbRelation ejbRel)
        throws EngineException;

    /**
     * commitTrans and rollbackTrans report their outcome as a boolean instead of throwing.
     */
    public boolean commitTrans();

    public EjbRelation createEjbRelation(EjbRelation ejbRel);

    public EjbEngine getEjb30Engine(JavaSourceNode javaNode);

    public EjbEngine getEjbEngine(String ejbName);

    public EjbEngine getEjbEngine(Node element);

    public EjbEngine getEjbEngineById(String ejbId);

    public Collection getEjbEngines();

    public Map getEjbEngineMap();

    /**
     * Get the ejb point to this project.
     */
    public EjbJar getEjbJar();

    /**
     * Get the node associate with the ejb point to the project.
     */
    public EjbJarNode getEjbJarNode();

    public String getEjbVersion();

    public int getEjbVersionId();
    
    /**
     * Get orion ejb point to this project.
     */
    public OrionEjbJar getOrionEjbJar();

    /**
     * Get orion ejb node associate with this project.
     */
    public OrionEjbJarNode getOrionEjbJarNode();

    public String getPersistenceManager();

    public Project getProject();
    
    public void removeCmrFields(EjbRelation ejbRel)
        throws EngineException;

    public void removeEjbRelation(EjbRelation ejbRel)
        throws EngineException;

    /**
     * Same as the single-argument form, with a CallMode passed as well.
     */
    public void removeEjbRelation(EjbRelation ejbRel, CallMode operator)
        throws EngineException;

    public boolean rollbackTrans();

    /**
     * Display a dialog.
     */
    public boolean showDialog(Component parent, String dialogid, Object object);

    /**
     * Takes both the old and the new relation, so the old one can be matched before it is
     * replaced.
     */
    public EjbRelation updateEjbRelation(EjbRelation oldEjbRel,
                                         EjbRelation newEjbRel)
        throws EngineException;

    public void updateInternalMaps(String oldName, String newName);
    
    public void configEjb30Client(URL urlWSDL);
}
