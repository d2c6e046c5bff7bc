// Stand-in for the XML add-in's palette item handler: what inserts a component palette item into the XML document of an editor.
package oracle.bali.xml.addin.palette;

public abstract class XMLPaletteItemHandler
{
  /** Inserts the element key names into editor's document; whether it was inserted. */
  public abstract boolean insertItem(oracle.ide.Context context, oracle.bali.xml.metadata.XmlKey key,
                                     oracle.ide.editor.Editor editor);
}
