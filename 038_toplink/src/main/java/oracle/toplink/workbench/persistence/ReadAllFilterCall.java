/*
 * Serves repeated read-all queries from one full read: the first execute caches every row the
 * inherited call returns, and every execute then filters that cache in memory against the
 * translation row.
 */
package oracle.toplink.workbench.persistence;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.internal.databaseaccess.Accessor;
import oracle.toplink.internal.helper.DatabaseField;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.xml.XMLDataStoreException;
import oracle.toplink.xml.XMLReadAllCall;

/**
 * Reads all the rows once via XMLReadAllCall, caches them, and
 * returns the cached rows that match the translation row.
 */
public class ReadAllFilterCall extends XMLReadAllCall {

	private Collection allRows;

	protected void initialize() {
		super.initialize();
		// An empty list means not yet read, so if the first read returns no rows, later executes
		// read again.
		this.allRows = new ArrayList(1000);
	}

	public Object execute(DatabaseRow translationRow, Accessor accessor) throws XMLDataStoreException {
		// Locking on the list lets only one thread fill the cache; the filtering below runs
		// outside the lock.
		synchronized (this.allRows) {
			if (this.allRows.isEmpty()) {
				this.allRows.addAll((Vector) super.execute(translationRow, accessor));
			}
		}

		Vector result = new Vector();
		for (Iterator allRowsStream = this.allRows.iterator(); allRowsStream.hasNext(); ) {
			DatabaseRow row = (DatabaseRow) allRowsStream.next();
			boolean match = true;
			// A row matches only if it agrees with the translation row on every key; an empty
			// translation row matches all rows, and a null value matches only where row.get
			// returns null.
			for (Iterator keysStream = translationRow.keySet().iterator(); keysStream.hasNext(); ) {
				DatabaseField key = (DatabaseField) keysStream.next();
				if ( ! (translationRow.get(key) == null ? row.get(key) == null : translationRow.get(key).equals(row.get(key)))) {
					match = false;
					break;
				}
			}
			if (match) {
				result.add(row);
			}
		}

		return result;
	}
	

	
	// log whether the rows still have to be read or come from the cache
	protected void writeLogDescription(PrintWriter writer) {
		writer.write("Mapping Workbench Custom Read All(");		
		if (this.allRows.isEmpty()) {
			writer.print("non-cached read");
		} else {
			writer.print("cached read");
		}
		writer.write(")");		
	}


}
