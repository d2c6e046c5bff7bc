package oracle.jdevimpl.webservices.wizard.publish;

public final class SPProgramUnitsPanel$1$1 implements Runnable {
  /**
   * Runs on the event thread after the list has been built. When the list model is null, only the
   * cursor is removed and m_changingModel is cleared; the page state is left as it is.
   */
  public void run(){
    if( SPProgramUnitsPanel.ra$m_listModel(outer.panel) != null ){
      // lock the listModel to grab it
      synchronized ( SPProgramUnitsPanel.ra$m_listModel(outer.panel) ) {
        SPProgramUnitsPanel.ra$m_list(outer.panel).setModel( SPProgramUnitsPanel.ra$m_listModel(outer.panel) );
      }
      // remove the waitCursor
      SPProgramUnitsPanel$1.ra$v$waitCursor(outer).hide();
      
      // update the parentPage's canAdvance status
      SPProgramUnitsPanel.ra$m_parentPage(outer.panel).setCanAdvance( true );
      
      // Records the connection and package this list was built from. m_changingModel is cleared
      // last, after the list and page state are in place.
      SPProgramUnitsPanel.wa$m_lastConnection( outer.panel, 
        SPProgramUnitsPanel.ra$m_model(outer.panel).getDBConnection() );
      
      SPProgramUnitsPanel.wa$m_lastPackage( outer.panel,
        SPProgramUnitsPanel.ra$m_model(outer.panel).getDBPackage() );
      
      SPProgramUnitsPanel.wa$m_changingModel( outer.panel, false );
    }
    else {
      // no list was built: remove the waitCursor and leave the busy state
      SPProgramUnitsPanel$1.ra$v$waitCursor(outer).hide();
      SPProgramUnitsPanel.wa$m_changingModel( outer.panel, false );
    }
  }
  
  final SPProgramUnitsPanel$1 outer;
  
  public SPProgramUnitsPanel$1$1(final SPProgramUnitsPanel$1 outer) {
    this.outer = outer;
  }
}
