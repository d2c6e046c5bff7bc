// Stand-in for the XML add-in's palette item handler: what inserts a component palette item into the XML document of an editor.
package oracle.bali.xml.addin.palette;

public abstract class XMLPaletteItemHandler
{
}
