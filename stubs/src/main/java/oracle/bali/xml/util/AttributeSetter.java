// Stand-in for the IDE's XML library: what sets an attribute's value for the property inspector (where setting it does more than set the text).
package oracle.bali.xml.util;

public interface AttributeSetter
{
}
