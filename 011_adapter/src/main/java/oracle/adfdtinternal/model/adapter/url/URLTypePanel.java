package oracle.adfdtinternal.model.adapter.url;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdtinternal.model.adapter.url.csv.URLCSVSrcInfoPanel;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfdtinternal.model.adapter.url.xml.URLXMLSrcInfoPanel;

/**
 * The wizard's format page: the data format of the source and that format's details. It also
 * carries the data control's name (as the component name), source and query from the earlier
 * pages.
 */
class URLTypePanel extends JPanel
{
  final JComboBox dataFormat = new JComboBox(new Object[] { URLAdapter.CSV_TYPE, URLAdapter.XML_TYPE });
  final URLCSVSrcInfoPanel csvInfo = new URLCSVSrcInfoPanel();
  final URLXMLSrcInfoPanel xmlInfo = new URLXMLSrcInfoPanel();
  private String _srcLoc;
  private String _urlQuery;

  URLTypePanel()
  {
    add(new JLabel(URLDtRes.getString(134)));
    add(dataFormat);
    add(csvInfo);
    add(xmlInfo);
  }

  URLAdapter.DataFormatEnum getDataFormat()
  {
    return (URLAdapter.DataFormatEnum) dataFormat.getSelectedItem();
  }

  /**
   * The details panel of the chosen format.
   */
  JPanel getSrcInfo()
  {
    return getDataFormat() == URLAdapter.XML_TYPE ? (JPanel) xmlInfo : csvInfo;
  }

  String getSrcLoc()
  {
    return _srcLoc;
  }

  void setSrcLoc(String srcLoc)
  {
    _srcLoc = srcLoc;
  }

  String getUrlQuery()
  {
    return _urlQuery;
  }

  void setUrlQuery(String urlQuery)
  {
    _urlQuery = urlQuery;
  }
}
