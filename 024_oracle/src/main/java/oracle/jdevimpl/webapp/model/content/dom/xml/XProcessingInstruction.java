/*
 * Wraps a DOM processing instruction, reading and writing its data and reading its target through
 * the wrapped node. It reports a fixed name, never has children, and passes itself to visitors.
 */
package oracle.jdevimpl.webapp.model.content.dom.xml;

import java.util.Iterator;

import oracle.jdevimpl.webapp.model.content.dom.ContentVisitor;
import oracle.jdevimpl.webapp.model.content.dom.OProcessingInstruction;

import org.w3c.dom.ProcessingInstruction;

public class XProcessingInstruction
        extends XNode
        implements OProcessingInstruction {

  public XProcessingInstruction(ProcessingInstruction xmlPi) {
    super(xmlPi);
  }

  //
  // OContent methods
  //

  public final short getOContentType() {
    return 5;
  }

  public final String getName() {
    return "xml-pi";
  }

  //
  // OProcessingInstruction methods
  //

  public String getPIData() {
    // Each accessor casts getDomNode() at call time, so the node currently held must be a
    // ProcessingInstruction.
    return ((ProcessingInstruction) getDomNode()).getData();
  }

  public void setPIData(String pi) {
    ((ProcessingInstruction) getDomNode()).setData(pi);

  }

  public String getTarget() {
    return ((ProcessingInstruction) getDomNode()).getTarget();
  }

  public void preAccept(ContentVisitor visitor) {
    visitor.preVisit(this);
  }

  public void postAccept(ContentVisitor visitor) {
    visitor.postVisit(this);
  }

  public Iterator getChildren() {
    return null;
  }

  public boolean mayHaveChildren() {
    return false;
  }
}
