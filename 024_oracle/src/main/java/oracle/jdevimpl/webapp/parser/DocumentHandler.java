package oracle.jdevimpl.webapp.parser;

/**
 * Receives the document a parser builds.
 */
public interface DocumentHandler
{
}
