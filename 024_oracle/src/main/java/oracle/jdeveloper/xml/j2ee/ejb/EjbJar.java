package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.jdeveloper.xml.j2ee.BaseEjbRef;
import oracle.jdeveloper.xml.j2ee.Describable13;
import oracle.jdeveloper.xml.j2ee.DescriptionGroup;

/**
 * The top level bean for creating, querying, and editing ejb-jar.xml deployment
 * descriptors. This facade allows navigation from the top level node down through
 * the tree structure of the EJB deployment descriptor.
 */
public interface EjbJar extends DescriptionGroup,
                                Describable13
{

  /** Returns the enterprise JavaBeans. */
  EnterpriseBeans getEnterpriseBeans();

  /** Sets the enterprise JavaBeans. */
  void setEnterpriseBeans(EnterpriseBeans eb);

  /** Creates the enterprise JavaBeans bean child node of this EjbJar. */
  EnterpriseBeans createEnterpriseBeans();

  /**
   * Returns the enterprise beans or creates it if missing.
   * Useful for implementations which always return a non-null bean.
   */
  EnterpriseBeans getOrCreateEnterpriseBeans();

  /**
   * Returns the relationships for the ejb-jar deployment descriptor. This
   * element bean represents the wrapper tag &lt;relationships&gt;.
   */
  Relationships getRelationships();

  /** Sets the relationships for the ejb-jar deployment descriptor. */
  void setRelationships(Relationships relationships);

  /** Creates the relationship node bean for the ejb-jar deployment descriptor. */
  Relationships createRelationships();

  /**
   * Returns the relationships or creates it if missing.
   * Useful for implementations which always return a non-null bean.
   */
  Relationships getOrCreateRelationships();

  /**
   * Returns the assembly descriptions for the ejb-jar deployment descriptor. This
   * element bean represents the wrapper tag &lt;assembly-descriptor&gt;.
   */
  AssemblyDescriptor getAssemblyDescriptor();

  /** Sets the assembly descriptions for the ejb-jar deployment descriptor. */
  void setAssemblyDescriptor(AssemblyDescriptor assemblyDescriptor);

  /** Creates the assembly description node bean for the ejb-jar deployment descriptor. */
  AssemblyDescriptor createAssemblyDescriptor();

  /**
   * Returns the assembly descriptor or creates it if missing.
   * Useful for implementations which always return a non-null bean.
   */
  AssemblyDescriptor getOrCreateAssemblyDescriptor();

  /** Sets the ejb-client-jar file name */
  void setEjbClientJar(String jar);

  /** Returns the ejb-client-jar file name */
  String getEjbClientJar();

  /**
   * Given an EJB's name, this method finds the associated Session or Entity bean.
   * If none is matched, null is returned.
   * @param ejbName Selected EJB's name. Should not be null.
   * @return The matched EJB bean with the given name. If there is no match,
   * <code>null</code> is returned.
   */
  Ejb findEjb(String ejbName);

  /**
   * Given an EJB's name, this method finds the associated Session bean.
   * If none is matched, null is returned.
   * @param ejbName Selected EJB's name. Should not be null.
   * @return The matched Session bean with the given name. If there is no match,
   * <code>null</code> is returned.
   */
  Session findSession(String ejbName);

  /**
   * Given an EJB's name, this method finds the associated Entity bean.
   * If none is matched, null is returned.
   * @param ejbName Selected EJB's name. Should not be null.
   * @return The matched Entity bean with the given name. If there is no match,
   * <code>null</code> is returned.
   */
  Entity findEntity(String ejbName);

  /**
   * Finds the EJB associated with a &lt;ejb-ref&gt; or &lt;ejb-local-ref&gt;.
   *
   * @param ref <code>BaseEjbRef</code> EJB refered to by &lt;ejb-ref&gt; or
   * &lt;ejb-local-ref&gt;.
   * @return Matched EJB. If no match is found, <code>null</code> is returned
   * @see #findEjb(String)
   */
  Ejb findEjbByRef(BaseEjbRef ref);
}
