/*
 * Single callback that turns the display of a wait message on or off.
 */
package oracle.dss.addins.editor.presentation;

public interface DisplayWaitMessage {
    void setDispalyWaitMessage(boolean display);
}
