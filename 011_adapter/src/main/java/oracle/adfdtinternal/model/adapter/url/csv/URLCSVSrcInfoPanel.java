package oracle.adfdtinternal.model.adapter.url.csv;

import java.util.Map;

import javax.swing.JPanel;

import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;

/**
 * The format page's panel for a CSV source, which needs nothing beyond the source itself.
 */
public class URLCSVSrcInfoPanel extends JPanel
{
  /**
   * The CSV data-control definition of the wizard's choices.
   */
  public CSVDCDef flushModel(String name, String srcLoc, String urlQuery, Map paramsMap)
  {
    return new CSVDCDef(name, srcLoc, urlQuery, paramsMap);
  }
}
