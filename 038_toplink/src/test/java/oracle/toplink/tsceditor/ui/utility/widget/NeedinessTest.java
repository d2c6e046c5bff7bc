/*
 * Checks how required-value state flows between model objects and the text fields bound to them. A
 * field is bound to a model object by getter and setter names and reads the model's needy state
 * under a key. Typing into the field writes the value back through the setter. The setter then
 * recomputes the model's state, and the field and its icon tooltip follow that state. Login's
 * state is needy while its user name is empty, and Location has no needy state at all. The
 * neediness manager is shared process-wide, so any listener a test adds is removed in a finally
 * block.
 */
package oracle.toplink.tsceditor.ui.utility.widget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.TransferHandler;
import javax.swing.event.CaretListener;

import oracle.toplink.tsceditor.model.AbstractModelObject;
import oracle.toplink.tsceditor.neediness.NeedinessListener;
import oracle.toplink.tsceditor.neediness.NeedinessStateManager;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;

import org.junit.jupiter.api.Test;

/**
 * The editor framework's neediness: a text field bound to a required
 * property of a model object is marked needy while the property is empty and
 * clears when it is filled.
 */
public class NeedinessTest {

    /** A model object whose user name is required. */
    public static class Login extends AbstractModelObject {
        /**
         * The same constant serves as both the property change name and the neediness key, and
         * updateNeedinessState compares against it with ==. Callers must therefore pass this
         * constant itself; an equal string built at run time would be ignored.
         */
        public static final String USER_NAME_PROPERTY = "userName";
        private String userName;

        public Login() {
            super("login");
            // Computing the state in the constructor makes a new Login needy at once, because
            // userName starts as null.
            updateNeedinessState();
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            String old = this.userName;
            this.userName = userName;
            // The change event goes out before the needy state is recomputed, so listeners to the
            // property see the value while the state is still the old one.
            firePropertyChange(USER_NAME_PROPERTY, old, userName);
            updateNeedinessState(USER_NAME_PROPERTY);
        }

        public void updateNeedinessState() {
            updateNeedinessState(USER_NAME_PROPERTY);
        }

        protected void updateNeedinessState(String property) {
            if (property == USER_NAME_PROPERTY) {
                // Both null and "" count as needy. For example, "scott" gives false, and clearing
                // the text to "" gives true again.
                setNeedinessState(USER_NAME_PROPERTY, (userName == null) || (userName.length() == 0));
                // After setting its own key, the object calls the inherited updateNeedinessStates.
                updateNeedinessStates();
            }
        }

        public oracle.toplink.tsceditor.model.ModelObject copy() {
            Login copy = new Login();
            // Going through the setter rather than assigning the field makes the copy fire its own
            // change and recompute its own needy state.
            copy.setUserName(userName);
            return copy;
        }

        /**
         * Login has no children, so there is no child state to clear, and isChildrenModified is
         * always false.
         */
        protected void clearChildrenModifiedState() {
        }

        public boolean isChildrenModified() {
            return false;
        }

        protected void updateDisplayString() {
        }
    }

    /** A model object holding the location of a file. */
    public static class Location extends AbstractModelObject {
        private URL url;

        public Location() {
            super("location");
        }

        public URL getUrl() {
            return url;
        }

        public void setUrl(URL url) {
            this.url = url;
        }

        /**
         * Both neediness hooks are empty, so a Location never becomes needy. setUrl also fires no
         * property change.
         */
        public void updateNeedinessState() {
        }

        protected void updateNeedinessState(String property) {
        }

        public oracle.toplink.tsceditor.model.ModelObject copy() {
            Location copy = new Location();
            copy.setUrl(url);
            return copy;
        }

        protected void clearChildrenModifiedState() {
        }

        public boolean isChildrenModified() {
            return false;
        }

        protected void updateDisplayString() {
        }
    }

    @Test
    void requiredFieldIsNeedyWhileEmptyAndClearsWhenFilled() {
        Login login = new Login();
        TextField field = new TextField(new AbstractPropertiesPage() { });
        field.setModelObject(login);
        field.setGetMethodName("getUserName");
        field.setSetMethodName("setUserName");
        field.setNeedinessStateKey(Login.USER_NAME_PROPERTY);
        // Each entry records property and state as text, for example "userName=true". Construction
        // and populate may add earlier entries, so only the last two are checked.
        List events = new ArrayList();
        NeedinessListener listener = e -> events.add(e.getProperty() + "=" + e.isNeedy());
        // The listener goes on the shared manager before populate so that it sees the events the
        // text edits cause.
        NeedinessStateManager.getManager().addNeedinessListener(listener);
        try {
            field.populate();
            assertTrue(field.isNeedy());
            assertTrue(login.isNeedy());
            // While the field is needy, its icon canvas carries this tooltip. Once the value is
            // filled, the tooltip goes back to null.
            assertEquals("A required value is missing.", field.getIconCanvas().getToolTipText());

            // typing the value sets it on the model object, which is no longer needy
            field.getTextField().setText("scott");
            assertEquals("scott", login.getUserName());
            assertFalse(field.isNeedy());
            assertFalse(login.isNeedy());
            assertNull(field.getIconCanvas().getToolTipText());

            // Clearing the text writes "" back through setUserName. That makes the model needy
            // again and fires a second event, giving the pair false then true.
            field.getTextField().setText("");
            assertTrue(field.isNeedy());
            assertEquals(List.of("userName=false", "userName=true"), events.subList(events.size() - 2, events.size()));
        } finally {
            NeedinessStateManager.getManager().removeNeedinessListener(listener);
        }
    }

    /**
     * The binding here has a setter but no getter, so only writes from the text to the model are
     * exercised.
     */
    @Test
    void cutTakesOnlyTheSelectionAndPasteReplacesIt() throws Exception {
        Login login = new Login();
        TextField field = new TextField(new AbstractPropertiesPage() { });
        field.setModelObject(login);
        field.setSetMethodName("setUserName");
        JTextField text = field.getTextField();
        // the caret listener updates the editing actions from the system clipboard, which a
        // headless run does not have
        for (CaretListener listener : text.getCaretListeners()) {
            text.removeCaretListener(listener);
        }
        text.setText("scott tiger");
        // A private clipboard keeps the test off the system clipboard.
        Clipboard clipboard = new Clipboard("test");

        // In "scott tiger", offsets 6 to 11 cover "tiger", so a MOVE export copies those five
        // characters and removes them from the text.
        text.select(6, 11);
        text.getTransferHandler().exportToClipboard(text, clipboard, TransferHandler.MOVE);
        assertEquals("tiger", clipboard.getData(DataFlavor.stringFlavor));
        assertEquals("scott ", text.getText());

        text.select(0, 5);
        // Importing while "scott" (offsets 0 to 5) is selected replaces only the selection. The
        // text keeps its trailing space, but the model value is expected without it.
        assertTrue(text.getTransferHandler().importData(text, new StringSelection("adams")));
        assertEquals("adams ", text.getText());
        assertEquals("adams", login.getUserName());
    }

    @Test
    void fileUrlShownInAUrlFieldIsSavedBackUnchanged() throws Exception {
        Location location = new Location();
        // The URL is set before the field exists, so populate must render it as text, and the
        // write-back must turn that text back into an equal URL.
        URL url = new URL("file:/tmp/sessions.xml");
        location.setUrl(url);
        URLTextField field = new URLTextField(new AbstractPropertiesPage() { });
        field.setModelObject(location);
        field.setGetMethodName("getUrl");
        field.setSetMethodName("setUrl");

        field.populate();
        // the user commits the text as shown
        JTextField text = field.getTextField();
        // Setting the text to its own shown value stands in for the user committing it unchanged,
        // which drives the write-back to setUrl.
        text.setText(text.getText());

        assertFalse(field.isNeedy());
        assertEquals(url, location.getUrl());
    }

    @Test
    void disabledFieldIsNeverNeedy() {
        Login login = new Login();
        TextField field = new TextField(new AbstractPropertiesPage() { });
        field.setModelObject(login);
        // No getter or setter is bound, so only the needy key links the field to the model.
        field.setNeedinessStateKey(Login.USER_NAME_PROPERTY);

        field.setEnabled(false);

        // The model is still needy, because its user name is null, but the disabled field reports
        // not needy.
        assertTrue(login.isNeedy());
        assertFalse(field.isNeedy());
    }
}
