// Stand-in for the IDE's CSS tokenizer (oracle.javatools.parser.css): only the type, which the web-page CSS parser interface names.
package oracle.javatools.parser.css;

public class Tokenizer
{
}
