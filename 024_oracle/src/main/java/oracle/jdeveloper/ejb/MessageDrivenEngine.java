package oracle.jdeveloper.ejb;

/**
 * The <code>MessageDrivenEngine</code> interface is implemented by the 
 * {@link EjbEngine} implementation for message-driven beans.
 *
 */
public interface MessageDrivenEngine extends EjbEngine
{
}
