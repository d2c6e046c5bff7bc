package oracle.jdeveloper.ejb;

import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.engine.CallMode;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;

/**
 * The <code>EntityEngine</code> interface implemented by entity {@link EjbEngine}
 * implementations.
 */
public interface EntityEngine extends EjbEngine
{
  // ------------------------------------------------------------------------
  // METHODS
  // ------------------------------------------------------------------------
  boolean isCmp();

  boolean isCmp20();

  boolean isBasicPkClass();

  String getPrimKeyClass();

  String derivePkClassName();

  void updatePrimaryKeyClass(String primKeyClassName)
    throws EngineException;

  /**
   * Same update as the one-argument form, with the CallMode chosen by the caller.
   */
  void updatePrimaryKeyClass(String primKeyClassName, CallMode callMode)
    throws EngineException;

  /* Adds a custom method with the provided argument list. Returns false if a
   * similar method is already defined. Returns true if a method was
   * added successfully.
   */
  boolean addCustomEjbCreate(List argumentList, List strategyList, int containerManaged)
      throws EngineException;

  /**
   * Key field given by field and column name.
   */
  void addPkField(String fieldName, String columnName)
          throws EngineException;

  /**
   * Key field given by an OC4J CMP field mapping.
   */
  void addPkField(CmpFieldMapping field)
          throws EngineException;

  /**
   * Removes the property named by propertyName; the other two arguments are passed through to the
   * implementation.
   */
  void removeField(String propertyName, boolean needMakeSure, CallMode modelOnly)
    throws EngineException;

  public void generateCustomPkClass(Node node, Project project)
    throws EngineException;

  /**
   * Returns list of fields this engine knows about.
   */
  public EjbFieldInfo[] getFields();

  /**
   * Returns list of CMP fields this engine knows about.
   */
  public EjbFieldInfo[] getCmpFields();

  /**
   * Returns list of EJB 3.0 relationships.
   */
  public Ejb3RelInfo[]  getEjb3Relationships();

  /**
   * Return the string representing the JPA persistence type, i.e.
   * javax.persistence.PersistenceType.ENTITY or
   * javax.persistence.PersistenceType.MAPPED_SUPERCLASS
   * (A bean may be an Entity *or* mapped superclass.)
   */
  public String getPersistenceType();

}
