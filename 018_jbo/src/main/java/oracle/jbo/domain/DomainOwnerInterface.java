package oracle.jbo.domain;

/**
 * The owner of a domain value (the row or domain that holds it), passed to
 * DomainInterface.setContext.
 */
public interface DomainOwnerInterface
{
}
