package oracle.jdevimpl.webapp.parser;

/**
 * A handler a document's reader may be given with its input; the parses hand their readers none.
 */
public interface ParserHandler
{
}
