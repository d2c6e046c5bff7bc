// Stand-in for the IDE's buffer DOM parser: the scanner that turns a document's text into parse events.
package oracle.bali.xml.dom.buffer.parser;

public abstract class DocumentScanner
{
}
