// Stand-in for the JSR-198 extension API's XML model (javax.ide.model.xml.XMLModel): an XML document's DOM with its reads and edits.
package javax.ide.model.xml;

import javax.swing.undo.UndoableEdit;

import org.w3c.dom.Document;

public interface XMLModel
{
  Document getDOMDocument();

  void beginEdit();

  UndoableEdit commitEdit();

  void rollbackEdit();

  void read(Runnable r);

  void write(Runnable r);
}
