package oracle.jdeveloper.xml.jboss.ejb;

/**
 * The root of a JBoss EJB descriptor (jboss.xml). The IDE edits none of its content: the
 * descriptor is created for the project and kept as the user writes it.
 */
public interface Jboss
{
}
