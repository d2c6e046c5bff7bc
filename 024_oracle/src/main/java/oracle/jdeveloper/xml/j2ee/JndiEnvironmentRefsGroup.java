/*
 * Declares the environment-reference part of a deployment descriptor model. It covers six kinds of
 * reference: env entries, EJB refs, local EJB refs, resource refs, resource environment refs and
 * message destination refs. Each kind has a list getter returning an ElementList, a create method
 * for its element type, a find method and an add method. Service references come in through the
 * ServiceRefGroup supertype instead of being declared here.
 */
package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface JndiEnvironmentRefsGroup extends ServiceRefGroup // the J2EE 1.4 group holds the service references too (an EJB's are edited with it)
{
  /**
   * Each list getter is paired with the create method for the same reference kind, and that method
   * returns the element type held in the list.
   */
  ElementList getEnvEntries();
  oracle.jdeveloper.xml.j2ee.EnvEntry createEnvEntry();
  ElementList getEjbRefs();
  oracle.jdeveloper.xml.j2ee.EjbRef createEjbRef();
  ElementList getEjbLocalRefs();
  oracle.jdeveloper.xml.j2ee.EjbLocalRef createEjbLocalRef();
  ElementList getResourceRefs();
  oracle.jdeveloper.xml.j2ee.ResourceRef createResourceRef();
  ElementList getResourceEnvRefs();
  oracle.jdeveloper.xml.j2ee.ResourceEnvRef createResourceEnvRef();
  ElementList getMessageDestinationRefs();
  oracle.jdeveloper.xml.j2ee.MessageDestinationRef createMessageDestinationRef();
  /**
   * The find and add methods take the reference's name as their first parameter. The add methods
   * range from one argument (message destination refs) to five (both EJB ref kinds).
   */
  oracle.jdeveloper.xml.j2ee.EnvEntry findEnvEntry(String envEntryName);
  oracle.jdeveloper.xml.j2ee.EnvEntry addEnvEntry(String envEntryName, String envEntryType, String envEntryValue);
  oracle.jdeveloper.xml.j2ee.EjbRef findEjbRef(String ejbRefName);
  oracle.jdeveloper.xml.j2ee.EjbRef addEjbRef(String ejbRefName, String ejbRefType, String home, String remote, String ejbLink);
  oracle.jdeveloper.xml.j2ee.EjbLocalRef findEjbLocalRef(String ejbRefName);
  oracle.jdeveloper.xml.j2ee.EjbLocalRef addEjbLocalRef(String ejbRefName, String ejbRefType, String localHome, String local, String ejbLink);
  oracle.jdeveloper.xml.j2ee.ResourceRef findResourceRef(String resRefName);
  oracle.jdeveloper.xml.j2ee.ResourceRef addResourceRef(String resRefName, String resType, String resAuth);
  oracle.jdeveloper.xml.j2ee.ResourceEnvRef findResourceEnvRef(String resourceEnvRefName);
  oracle.jdeveloper.xml.j2ee.ResourceEnvRef addResourceEnvRef(String resourceEnvRefName, String resourceEnvRefType);
  oracle.jdeveloper.xml.j2ee.MessageDestinationRef findMessageDestinationRef(String messageDestinationRefName);
  oracle.jdeveloper.xml.j2ee.MessageDestinationRef addMessageDestinationRef(String messageDestinationRefName);
}
