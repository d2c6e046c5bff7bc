package oracle.jdevimpl.xml;

import java.awt.BorderLayout;
import java.io.StringWriter;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.model.Node;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;

import org.w3c.dom.Document;

/**
 * The last page of a descriptor editor: the XML the descriptor will be written as, with the
 * edits of the other pages, read-only.
 */
public class PreviewPanel extends DefaultTraversablePanel
{
  private final JTextArea _text = new JTextArea();

  public PreviewPanel()
  {
    setLayout(new BorderLayout());
    _text.setEditable(false);
    add(new JScrollPane(_text), BorderLayout.CENTER);
  }

  /** The preview page's entry in an editor's tree. */
  public static Navigable createNavigable(String label, String helpID)
  {
    // the label's '&' mnemonic marker is not shown in the tree
    Navigable nav = new Navigable(oracle.bali.share.nls.StringUtils.stripMnemonic(label), PreviewPanel.class);
    nav.setHelpID(helpID);
    return nav;
  }

  public void onEntry(TraversableContext tc)
  {
    Node node = J2eeProfileEditor.getDescriptorNode(tc);
    Document doc = node instanceof DescriptorNode ? ((DescriptorNode) node).getBindingIO().getDocument() : null;
    _text.setText(doc != null ? toText(doc) : "");
    _text.setCaretPosition(0);
  }

  /** The document as indented XML text. */
  static String toText(Document doc)
  {
    try
    {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      StringWriter out = new StringWriter();
      t.transform(new DOMSource(doc), new StreamResult(out));
      return out.toString();
    }
    catch (Exception e)
    {
      return e.toString();
    }
  }
}
