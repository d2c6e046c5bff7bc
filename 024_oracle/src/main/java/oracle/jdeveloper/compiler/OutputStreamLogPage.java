/*
 * Adapts an OutputStream to the IDE LogPage interface. log writes each message's toString bytes in
 * the platform default charset; an IOException is printed and not rethrown. The remaining methods
 * either do nothing or return null.
 */
package oracle.jdeveloper.compiler;

import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.Icon;

import oracle.ide.log.LogOwner;
import oracle.ide.log.LogPage;
import oracle.ide.view.View;

public class OutputStreamLogPage
  implements LogPage {
  private OutputStream os;

  public OutputStreamLogPage(OutputStream os) {
    this.os = os;
  }

  public void log(Object msg) {
    try {
      byte[] toPrint = msg.toString().getBytes();
      this.os.write(toPrint);
      // Only IdeLog.Message values get a trailing line feed (byte 10); any other object is written
      // without one.
      if (msg instanceof IdeLog.Message)
        this.os.write(10);
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void clearAll() {
  }

  public String getTitleName() {
    return null;
  }

  public String getTabName() {
    return null;
  }

  public Icon getTabIcon() {
    return null;
  }

  public String getToolTip() {
    return null;
  }

  public void setOwner(LogOwner owner) {
  }

  public void addMouseListener(MouseListener listener) {
  }

  public void removeMouseListener(MouseListener listener) {
  }

  public View getLogPageView() {
    return null;
  }
}
