/*
 * Edits six JNDI location strings of a data source on one form page. The constructor adds six
 * labelled text fields in a fixed order with a fill below them. onEntry copies the data source's
 * six locations into the fields and onExit writes them back. Both fetch the data source again
 * through DataSourcesEditor.getDataSource, so they rely on the context holding the same one on
 * entry and on exit.
 */
package oracle.jdevimpl.xml.oc4j.ds;

import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.oc4j.ds.DataSource;
import oracle.jdevimpl.xml.TwoColumnPanel;
import oracle.jdevimpl.xml.WholeNumberTextField;

/**
 * The JNDI names page of a data source: the locations it is bound under (plain, EJB-aware, XA,
 * pooled and the source locations).
 */
public class JndiNamesPanel extends TwoColumnPanel
{
  private final JTextField _tfLocation;
  private final JTextField _tfEjbLocation;
  private final JTextField _tfXaLocation;
  private final JTextField _tfPooledLocation;
  private final JTextField _tfSourceLocation;
  private final JTextField _tfXaSourceLocation;

  public JndiNamesPanel()
  {
    _tfLocation = addLabeledTextField(DsArb.getString(DsArb.JNDI_NAMES_PANEL_LOCATION_FIELD));
    _tfEjbLocation = addLabeledTextField(
      DsArb.getString(DsArb.JNDI_NAMES_PANEL_EJB_LOCATION_FIELD));
    _tfXaLocation = addLabeledTextField(DsArb.getString(DsArb.JNDI_NAMES_PANEL_XA_LOCATION_FIELD));
    _tfPooledLocation = addLabeledTextField(
      DsArb.getString(DsArb.JNDI_NAMES_PANEL_POOLED_LOCATION_FIELD));
    _tfSourceLocation = addLabeledTextField(
      DsArb.getString(DsArb.JNDI_NAMES_PANEL_SOURCE_LOCATION_FIELD));
    _tfXaSourceLocation = addLabeledTextField(
      DsArb.getString(DsArb.JNDI_NAMES_PANEL_XA_SOURCE_LOCATION_FIELD));

    addFill();
    setHelpID("f1_eos_ds_jndi_html");
  }

  public void onEntry(TraversableContext tc)
  {
    // Entry assumes the context holds a DataSource; anything else fails at the cast, and a null
    // fails at the first getter.
    DataSource source = (DataSource) DataSourcesEditor.getDataSource(tc);
    _tfLocation.setText(source.getLocation());
    _tfEjbLocation.setText(source.getEjbLocation());
    _tfXaLocation.setText(source.getXaLocation());
    _tfPooledLocation.setText(source.getPooledLocation());
    _tfSourceLocation.setText(source.getSourceLocation());
    _tfXaSourceLocation.setText(source.getXaSourceLocation());
  }

  public void onExit(TraversableContext tc)
  {
    DataSource source = (DataSource) DataSourcesEditor.getDataSource(tc);
    // All six setters run on every exit, so a field the user never touched is still written back
    // with whatever it shows.
    source.setLocation(getText(_tfLocation));
    source.setEjbLocation(getText(_tfEjbLocation));
    source.setXaLocation(getText(_tfXaLocation));
    source.setPooledLocation(getText(_tfPooledLocation));
    source.setSourceLocation(getText(_tfSourceLocation));
    source.setXaSourceLocation(getText(_tfXaSourceLocation));
  }
}
