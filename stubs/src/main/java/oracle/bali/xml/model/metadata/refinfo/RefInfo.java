// Stand-in for the IDE's XML library: what an attribute value refers to (a file, a class, a bundle ...).
package oracle.bali.xml.model.metadata.refinfo;

public abstract class RefInfo
{
}
