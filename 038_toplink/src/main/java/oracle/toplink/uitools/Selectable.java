/*
 * Lets an object accept a proposed selection or be told it was rejected.
 */
package oracle.toplink.uitools;

public interface Selectable
{
    boolean accept(Object newSelection);

    void rejected(Object rejectedSelection);
}
