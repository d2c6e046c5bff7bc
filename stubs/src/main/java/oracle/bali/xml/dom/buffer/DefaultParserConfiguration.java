// Stand-in for the IDE's XML buffer DOM library: the parser configuration of plain XML documents (no extra entities or grammars).
package oracle.bali.xml.dom.buffer;

public class DefaultParserConfiguration extends ParserConfiguration
{
}
