// Stands in for the media domains' I/O interface of the business-components runtime (oracle.ord.im.OrdDomainIOInterface).
package oracle.ord.im;

/**
 * Implemented by the media (ORD) domains whose content is read and written through a
 * transaction's client post listener.
 */
public interface OrdDomainIOInterface
{
}
