/*
 * Edits the URL patterns of the current web resource collection in a one-column table without
 * header or grid. On entry the collection is fetched from the context, and its URL pattern list
 * becomes the element list. The create dialog checks that a pattern was typed. It then stores the
 * pattern in the context under the same fixed key the panel reports as its element item key. Table
 * edits replace the list entry at the edited row.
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
 * Panel displays a list of url patterns in a table
 */
public class UrlPatternsPanel
  extends TablePanel
{

  public UrlPatternsPanel() {
    super( "", "f1_ddwebsectr_urlpat_html", 1 );
  }

  protected void onEntryImpl( TraversableContext tc ) {
    WebResourceCollection wrc = WebAppEditor.getWebResourceCollection( tc );
    // With no web resource collection in the context, the element list is set to null, not to an
    // empty list.
    setElementList( wrc != null ? wrc.getUrlPatterns() : null );
  }
  
  protected String getElementListItemKey() {
    return elementListItemKey();
  }
  
  protected DetailPanel newCreatePanel() {
    return new Details( true );
  }


  // Turn off headers for the urlpatterns table
  protected void initTable( JTable table ) {
    table.setTableHeader( null );
    table.setShowGrid( false );
  }
  
  protected int getTableColumnCount() {
    return 1;
  }
  
  protected String getTableColumnName( int column ) {
    // The header is removed in initTable, so this name is not shown as a column header.
    return WarArb.getString(WarArb.WL_WAR_SECURITY_CONSTRAINT_URL_PATTERNS_TAB_TITLE );
  }

  protected Object getTableValueAt( Object data, int row, int column ) {
    return data;
  }
  
  protected void setTableValueAt( Object data, Object value, int row, int column ) {
    ElementList elements = getElementList();
    // Replaces the pattern at the edited row in place.
    elements.set( row, value );
  }
  
  /**
   * Static so that the static nested Details class can use the same key as the outer panel.
   */
  private static String elementListItemKey() {
    return "webapp-url-pattern";
  }

  // -----------------------------------------------------------------------
  // Class Details
  // -----------------------------------------------------------------------

  private static class Details extends DetailPanel {
    
    Details( boolean isForDialog ) {
      super( isForDialog, "f1_ddwebsectr_urlpat_cr_html" );
    }
    
    
    protected void onEntryImpl( TraversableContext tc, Object data ) {
      tfUrlPattern.setText( (String)data );
    }

    protected void onExitImpl( TraversableContext tc, Object data )
      throws TraversalException {
      ArrayList     errorMessages = new ArrayList();

      String name = tfUrlPattern.getText();
      // An empty pattern adds an error message. The messages go with a title to
      // maybeThrowTraversalException, and the context is written only if that call returns.
      if ( !ModelUtil.hasLength( name ))
        errorMessages.add( WarArb.getString(
                             291 ));
      maybeThrowTraversalException( errorMessages,
                                    WarArb.getString(WarArb.SECURITY_CONSTRAINT_URL_PATTERN_VALIDATION_TITLE ));

      // The new pattern is put into the context rather than added to the list directly.
      tc.put( elementListItemKey(), name );
    }
  
    protected String  getDialogTitle() {
      return WarArb.getString(WarArb.SECURITY_CONSTRAINT_CREATE_URL_PATTERN_TITLE );
    }

    // -----------------------------------------------------------------------
    //   Data Members
    // -----------------------------------------------------------------------
    private final  JTextField  tfUrlPattern = addWatchedTextField(
                                  WarArb.getString(WarArb.SECURITY_CONSTRAINT_URL_PATTERN_NAME_LABEL ));
  }

}
