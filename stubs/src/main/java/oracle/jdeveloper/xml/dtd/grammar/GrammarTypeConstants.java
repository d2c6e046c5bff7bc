// Stand-in for the IDE's DTD grammar type constants (oracle.jdeveloper.xml.dtd.grammar): the interface the web-page grammar's own type ids extend.
package oracle.jdeveloper.xml.dtd.grammar;

public interface GrammarTypeConstants
{
}
