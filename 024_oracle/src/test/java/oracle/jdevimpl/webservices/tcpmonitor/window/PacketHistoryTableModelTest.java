/*
 * Checks that clearModel removes every row, so a row added afterwards sits at index 0 and reads
 * back its own target host and response data.
 */
package oracle.jdevimpl.webservices.tcpmonitor.window;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class PacketHistoryTableModelTest
{
  static Object[] row(String host, String response)
  {
    // The seven values match the 7 columns passed to the model's constructor.
    return new Object[] { "200", "12:00", "5", "HTTP", host, "request", response };
  }

  @Test
  public void clearModelRemovesTheRowsSoNewRowsKeepTheirResponses()
  {
    PacketHistoryTableModel model = new PacketHistoryTableModel(0, 7);
    model.addRow(row("old-a:80", "old response a"));
    model.addRow(row("old-b:80", "old response b"));

    model.clearModel();
    model.addRow(row("new:8080", "new response"));

    assertEquals(1, model.getRowCount());
    assertEquals("new:8080", model.getValueAt(0, PacketHistoryTableModel.TARGET_HOST));
    assertEquals("new response", model.getValueAt(0, PacketHistoryTableModel.RESPONSE_DATA));
  }
}
