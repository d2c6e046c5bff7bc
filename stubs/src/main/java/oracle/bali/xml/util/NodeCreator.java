// Stand-in for the IDE's XML library: what makes a new node of a key (a creation wizard).
package oracle.bali.xml.util;

public interface NodeCreator
{
}
