// Stand-in for the XML GUI library's editing context: the XML context of a model edited through user interfaces, with the transferable of a drag in progress over them.
package oracle.bali.xml.gui;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.javatools.datatransfer.ExtendedTransferable;

import org.w3c.dom.Document;

public class GuiXmlContext extends XmlContext
{
  private ExtendedTransferable _dropTransferable;

  public GuiXmlContext(Document document)
  {
    super(document);
  }

  public GuiXmlContext(XmlModel model)
  {
    super(model);
  }

  protected GuiXmlContext(XmlModel model, boolean deferSetup)
  {
    super(model, deferSetup);
  }

  /** The GUI of the context the user works in: none here (an IDE context tells it). */
  public XmlGui getActiveGui()
  {
    return null;
  }

  // the GUI of a usage of the context's document (the IDE's context tells it)
  /** The GUI showing the context's view of usage: none here. */
  public XmlGui getGui(oracle.bali.xml.model.XmlUsage usage)
  {
    return null;
  }

  /** What a drag over the context's user interfaces carries, or null when none is in progress. */
  public ExtendedTransferable getDropTransferable()
  {
    return _dropTransferable;
  }

  public void setDropTransferable(ExtendedTransferable transferable)
  {
    _dropTransferable = transferable;
  }
}
