package oracle.jdevimpl.webservices.tcpmonitor.window;

import java.util.ArrayList;

import javax.swing.table.DefaultTableModel;

/*
 * PacketHistoryTableModel
 *
 * Note: Override DefaultTableModel.isCellEditable
 */
 public final class PacketHistoryTableModel extends DefaultTableModel {
     // Column indexes
     public static  int STATUS = 0;
     public static  int CALL_TIME = 1;
     public static  int TIME = 2;
     public static  int PACKET_TYPE = 3;
     public static  int TARGET_HOST = 4;
     public static  int REQUEST_DATA = 5;
     public static  int RESPONSE_DATA = 6;
     private ArrayList m_data;

     /*
      * init Fields
      */
     void initFields() {
         m_data = new ArrayList();
     }

     /*
      * Create a new Table Model
      */
     public PacketHistoryTableModel(int rows, int cols) {
         super(rows, cols);
         initFields();
     }

     /*
      * Add a new row 
      */
     public void addRow(Object[] data) {
         // Only rows with at least 7 values (indexes 0–6) are mirrored into m_data. Shorter rows
         // are still added to the table.
         if (data.length >= 7) {
             m_data.add(data[RESPONSE_DATA]);
         }
         super.addRow(data);
     }

     /*
      * Get value at specific row and column.
      */
     public Object getValueAt(int row, int column) {
         // Reads m_data at the same index as the table row. This relies on every earlier row
         // having had at least 7 values.
         if (column == RESPONSE_DATA) {
             return m_data.get(row);
         } else {
             return super.getValueAt(row, column);
         }
     }

     /*
      * Boolean to determine weather cell is editable or not.
	  * by default return false.
      */
     public boolean isCellEditable(int row, int column) {
         return false;
     }

     /*
      * Set Value at specifc row and column.
      */
     public void setValueAt(Object data, int row, int column) {
         // Updates for rows at or past m_data.size() are ignored for every column, not only
         // RESPONSE_DATA.
         if (m_data.size() > row) {
             if (column == RESPONSE_DATA) {
                 m_data.set(row, data);
             } else {
                 super.setValueAt(data, row, column);
             } 
         }
     }

     /*
      * Clear Model
      */
     public void clearModel() {
         // Empties the separate response list and the rows held by the parent model.
         m_data.clear();
         setRowCount(0);
     }
}
