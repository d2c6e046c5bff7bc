/*
 * Builds source and type text fields and an 8 by 30 content area that scrolls. Each getter returns
 * the text exactly as it was typed, and each setter replaces that text.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.jdeveloper.palette.wizard.FieldsPanel;

/** A script element's source file, type and, for an inline script, its text. */
final class ScriptPanel extends FieldsPanel
{
  private final JTextField _src;
  private final JTextField _type;
  private final JTextArea _content = new JTextArea(8, 30);

  ScriptPanel(Context context)
  {
    _src = addField("Source:");
    _type = addField("Type:");
    // The content area is wrapped in a scroll pane, so long inline scripts scroll instead of
    // growing the dialog.
    addRow("Content:", new JScrollPane(_content));
  }

  String getSrc()
  {
    return _src.getText();
  }

  void setSrc(String src)
  {
    _src.setText(src);
  }

  String getType()
  {
    return _type.getText();
  }

  void setType(String type)
  {
    _type.setText(type);
  }

  String getContent()
  {
    return _content.getText();
  }

  void setContent(String content)
  {
    _content.setText(content);
  }
}
