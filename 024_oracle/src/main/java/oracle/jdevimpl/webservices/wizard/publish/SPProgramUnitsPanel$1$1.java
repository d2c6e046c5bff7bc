package oracle.jdevimpl.webservices.wizard.publish;

public final class SPProgramUnitsPanel$1$1 implements Runnable {
  /**
   * Runs on the event thread after the list has been built. When the list model is null, only the
   * cursor is removed and m_changingModel is cleared; the page state is left as it is.
   */
  public void run(){
    if( SPProgramUnitsPanel.getListModel(outer.panel) != null ){
      // lock the listModel to grab it
      synchronized ( SPProgramUnitsPanel.getListModel(outer.panel) ) {
        SPProgramUnitsPanel.getList(outer.panel).setModel( SPProgramUnitsPanel.getListModel(outer.panel) );
      }
      // remove the waitCursor
      SPProgramUnitsPanel$1.getV$waitCursor(outer).hide();
      
      // update the parentPage's canAdvance status
      SPProgramUnitsPanel.getParentPage(outer.panel).setCanAdvance( true );
      
      // Records the connection and package this list was built from. m_changingModel is cleared
      // last, after the list and page state are in place.
      SPProgramUnitsPanel.setLastConnection( outer.panel, 
        SPProgramUnitsPanel.getModel(outer.panel).getDBConnection() );
      
      SPProgramUnitsPanel.setLastPackage( outer.panel,
        SPProgramUnitsPanel.getModel(outer.panel).getDBPackage() );
      
      SPProgramUnitsPanel.setChangingModel( outer.panel, false );
    }
    else {
      // no list was built: remove the waitCursor and leave the busy state
      SPProgramUnitsPanel$1.getV$waitCursor(outer).hide();
      SPProgramUnitsPanel.setChangingModel( outer.panel, false );
    }
  }
  
  final SPProgramUnitsPanel$1 outer;
  
  public SPProgramUnitsPanel$1$1(final SPProgramUnitsPanel$1 outer) {
    this.outer = outer;
  }
}
