package oracle.adfdtinternal.model.adapter.url;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;

/**
 * The wizard's first page: the data control's name, its source (a new connection or the name of
 * an existing one) and the query sent to it.
 */
class URLSourcePanel extends JPanel
{
  final JTextField dcName = new JTextField(20);
  final JComboBox srcConnection = new JComboBox();
  final JTextField srcQuery = new JTextField(30);

  URLSourcePanel()
  {
    srcConnection.setEditable(true);
    srcConnection.addItem(URLDtRes.getString(41));
    add(new JLabel(URLDtRes.getString(132)));
    add(dcName);
    add(new JLabel(URLDtRes.getString(133)));
    add(srcConnection);
    add(new JLabel("Query:"));
    add(srcQuery);
  }

  String getDCName()
  {
    return dcName.getText();
  }

  String getSrcConnection()
  {
    Object o = srcConnection.getSelectedItem();
    return o == null ? null : o.toString();
  }

  String getSrcQuery()
  {
    return srcQuery.getText();
  }
}
