/*
 * Shows the http-method strings of the web resource collection in the traversal context as a
 * one-column table with no header or grid. An edited cell is written straight back into the
 * element list at its row. The Details dialog adds a method by checking its name and leaving it in
 * the context under the same key the table uses.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.WebResourceCollection;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.TablePanel;

/**
 * Panel displays the HTTP methods of a web resource collection in a table
 */
public class HttpMethodsPanel
  extends TablePanel
{

  public HttpMethodsPanel() {
    super( "", "f1_ddwebsectr_httpmeth_html", 1 );
  }

  protected void onEntryImpl( TraversableContext tc ) {
    WebResourceCollection wrc = WebAppEditor.getWebResourceCollection( tc );
    // With no collection in the context, the table gets a null list and does not fail.
    setElementList( wrc != null ? wrc.getHttpMethods() : null );
  }

  protected String getElementListItemKey() {
    return elementListItemKey();
  }

  protected DetailPanel newCreatePanel() {
    return new Details( true );
  }

  protected void initTable( JTable table ) {
    table.setTableHeader( null );
    table.setShowGrid( false );
  }

  protected int getTableColumnCount() {
    return 1;
  }

  protected String getTableColumnName( int column ) {
    return WarArb.getString( WarArb.SECURITY_CONSTRAINT_HTTP_METHODS_TITLE );
  }

  /**
   * Each element is itself the method string, so a row's data is also its cell value.
   */
  protected Object getTableValueAt( Object data, int row, int column ) {
    return data;
  }

  protected void setTableValueAt( Object data, Object value, int row, int column ) {
    ElementList elements = getElementList();
    elements.set( row, value );
  }

  /**
   * One helper serves both getElementListItemKey and the dialog's tc.put, which keeps the two keys
   * equal.
   */
  private static String elementListItemKey() {
    return "webapp-http-method";
  }

  private static class Details extends DetailPanel {

    Details( boolean isForDialog ) {
      super( isForDialog, "f1_ddwebsectr_httpmeth_cr_html" );
    }

    protected void onEntryImpl( TraversableContext tc, Object data ) {
      tfHttpMethod.setText( (String)data );
    }

    protected void onExitImpl( TraversableContext tc, Object data )
      throws TraversalException {
      ArrayList errorMessages = new ArrayList();
      // The raw field text is both checked and stored.
      String name = tfHttpMethod.getText();
      if ( !ModelUtil.hasLength( name ))
        errorMessages.add( WarArb.getString(
          WarArb.SECURITY_CONSTRAINT_HTTP_METHODS_NO_HTTP_METHOD_NAME_ERROR ));
      maybeThrowTraversalException( errorMessages,
        WarArb.getString( WarArb.SECURITY_CONSTRAINT_HTTP_METHODS_VALIDATION_TITLE ));
      // Reached only when maybeThrowTraversalException returns, so a name is stored only after it
      // passes the length check.
      tc.put( elementListItemKey(), name );
    }

    protected String getDialogTitle() {
      return WarArb.getString( WarArb.SECURITY_CONSTRAINT_CREATE_HTTP_METHODS_TITLE );
    }

    private final JTextField tfHttpMethod = addWatchedTextField(
      WarArb.getString( WarArb.SECURITY_CONSTRAINT_HTTP_METHODS_NAME_LABEL ));
  }
}
