/*
 * Declares the contract for a container of one EJB module. It manages child elements, the standard
 * and Orion ejb-jar descriptor nodes with their URLs, the owning project, and module settings such
 * as EJB version, CMP provider, database connection, EJB 3.0 client configuration and XDoclet
 * options. Callers find per-bean containers by id, by name, or by id plus a version id, and can
 * convert between ejb ids and names. Several accessors declare TransientMarker, and the save,
 * close, rename and refactor operations declare checked exceptions that callers must handle.
 */
package oracle.jdeveloper.ejb;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.exception.ChangeVetoException;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.javatools.marshal.TransientMarker;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;

public interface EjbModuleContainer
{
    /**
     * The insertAtHead flag chooses whether the element goes at the front of the children; the
     * one-argument overload below offers no such choice.
     */
    public boolean add(Element element, boolean insertAtHead);

    public boolean add(Element element);

    public void addXDocletMetaInfFilesToProject();

    public boolean canRemove(Element element);

    /**
     * Declares IOException, so callers must handle a close that fails.
     */
    public void close() throws IOException;

    public boolean containsChild(Element element);

    public URL deriveEjbUrl(String ejbNode, int destVersionId);

    public List getAnnotatedEjbBeanClassUrls();

    public List getOrCreateAnnotatedEjbBeanClassUrls();
    
    public List getEjb30JavaClientUrls();
    
    public List getOrCreateEjb30JavaClientUrls();

    public Iterator getChildren();

    public String getCmpProvider();

    public String getDbConnection();

    public String getDefaultCmpProvider();

    public String getEjb30ClientConfigClass();
    
    /**
     * Looks up by both ejb id and a version id, unlike the id-only and name-only lookups that
     * follow.
     */
    public EjbContainer getEjbContainer(String ejbId, int ejbVersionId);

    public EjbContainer getEjbContainerById(String ejbId);

    public EjbContainer getEjbContainerByName(String ejbName);

    /**
     * Overloaded so an id can be obtained either from a container or from an ejb name; getEjbName
     * maps in the other direction.
     */
    public String getEjbId(EjbContainer ejbContainer);

    public String getEjbId(String ejbName);

    public EjbJar getEjbJar();

    /**
     * Callers must account for TransientMarker here, as with getListOfChildren, getOrionEjbJarNode
     * and getProject.
     */
    public EjbJarNode getEjbJarNode() throws TransientMarker;

    public URL getEjbJarNodeURL();

    public EjbModuleEngine getEjbModuleEngine();

    public String getEjbName(String ejbId);

    public URL getEjbSrcDirUrl();

    public int getEjbVersionId();

    public String getEjbVersionNum();

    public boolean getGenGenericCollectionTypeInfo();

    public java.util.List getListOfChildren() throws TransientMarker;

    public OrionEjbJar getOrionEjbJar();

    public OrionEjbJarNode getOrionEjbJarNode() throws TransientMarker;

    public URL getOrionEjbJarNodeURL();

    public Project getProject() throws TransientMarker;

    public URL getProjectURL();

    public URL getURL();

    public boolean getUseXDoclet();

    public boolean isEjbModuleEnabled();

    public URL getXDocletBuildXmlUrl();

    public URL getXgenMetaInfDirUrl();

    public URL getXgenSrcDirUrl();

    public URL initEjbModule();

    /**
     * Both this and renameEjb declare ChangeVetoException, so the change can be vetoed and callers
     * must handle that outcome.
     */
    public void refactorEjb(Ejb ejbOld, Ejb ejbNew) throws ChangeVetoException;

    public void refreshChildren();

    public boolean remove(Element element);

    public void removeAll();

    public void removeInsideRelationships(Collection relationships);

    public void renameEjb(String ejbOldId, String ejbNewId)
        throws ChangeVetoException;

    public void runXDoclet(Context context);

    /**
     * Like close, saving declares IOException for a write that fails.
     */
    public void save() throws IOException;

    public void setCmpProvider(String cmpProvider);

    public void setDbConnection(String dbConnection);

    public void setEjb30ClientConfigClass(String className);
    
    public void setEjbJarNode(EjbJarNode ejbJarNode);

    public void setEjbJarNodeURL(URL ejbJarNodeURL);

    public void setEjbSrcDirUrl(URL ejbSrcDirUrl);

    public void setEjbVersionId(int ejbVersionId);

    public void setEjbVersionNum(String ejbVersionNum);

    public void setGenGenericCollectionTypeInfo(boolean value);

    public void setOrionEjbJarNode(OrionEjbJarNode orionEjbJarNode);

    public void setOrionEjbJarNodeURL(URL orionEjbJarNodeURL);

    public void setProject(Project project);

    public void setProjectURL(URL projectURL);

    public void setURL(URL ejbJarFileUrl);

    public void setUseXDoclet(boolean useXDoclet);

    public void setXDocletBuildXmlUrl(URL xDocletBuildXmlUrl);

    public void setXgenMetaInfDirUrl(URL XgenMetaInfDirUrl);

    public void setXgenSrcDirUrl(URL XgenSrcDirUrl);

    public int size();
}
