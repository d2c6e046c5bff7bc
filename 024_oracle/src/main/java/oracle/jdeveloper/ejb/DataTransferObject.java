/*
 * Contract for an object whose pending state can be committed or removed.
 */
package oracle.jdeveloper.ejb;

public interface DataTransferObject
{
    public void commit();

    public void remove();
}
