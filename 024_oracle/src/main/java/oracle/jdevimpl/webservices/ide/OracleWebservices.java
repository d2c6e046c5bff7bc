package oracle.jdevimpl.webservices.ide;

/**
 * Root interface for Oracle Webservices deploy descriptor.
 */
public interface OracleWebservices
{
}
