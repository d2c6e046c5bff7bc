package oracle.toplink.uitools.help;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;

/**
 * This class represents a help topic. It contains a location and a collection of help topic ids.
 *
 */
public class HelpTopic {
    /** The location of the help topic. */
    private String location;

    /** The name of the topic. */
    private String name;

    /** A map of associations between component ids and help topic ids. */
    private Properties topicIDs;

    /**
     * Creates a new <code>HelpTopic</code> instance.
     */
    public HelpTopic() {
        super();
        // Every other method reads this map without a null check, so it has to exist from
        // construction on.
        this.setTopicIDs(new Properties());
    }

    /**
     * @param componentID the component id to associate with this help topic
     * @param topicID the help topic id to associate with this help topic
     */
    public void addAssociation(String componentID, String topicID) {
        // Properties is a Hashtable, so a null component id or topic id throws
        // NullPointerException. Calling this again with the same component id replaces the earlier
        // topic id.
        this.getTopicIDs().put(componentID, topicID);
    }

    /**
     * Navigate the specified component, starting with the component and going up the parents, to find if there is an implementing
     * class of the {@link oracle.toplink.uitools.help.HelpTopicID} interface that has a topic id.
     *
     * @param component the component to navigate to find the help topic id
     * @return the component that is registered with an help topic id or <code>null</code> if no component found that has a
     * help topic id.
     */
    public static HelpTopicID getHelpTopicID(Component component) {
        // Make sure a parent was found.
        if (component == null) {
            // Reached either for a null argument or when the walk has gone past the top-level
            // container without a match.
            return null;
        }

        // A component was specified.
        if (component instanceof HelpTopicID) {
            HelpTopicID helpTopicID = (HelpTopicID) component;

            // Make sure a topic id was specified.
            if (helpTopicID.getTopicID() != null) {
                // A HelpTopicID whose getTopicID returns null is skipped, so the id of an
                // enclosing container applies instead.
                return helpTopicID;
            }
        }

        // Navigate the component hierarchy.
        return getHelpTopicID(component.getParent());
    }

    /**
     * Return the help id associated with the specified component id.
     * 
     * @param componentID the id of the UI component for which to search the id
     * @return the help id associated with the UI component id
     */
    public String getID(String componentID) {
        // Make sure a component id was specified.
        if (componentID == null) {
            // Properties rejects null keys, so without this guard getProperty would throw
            // NullPointerException.
            return null;
        }

        // Return the corresponding help id.
        return this.getTopicIDs().getProperty(componentID);
    }

    /**
     * @return the location of the topic
     */
    public String getLocation() {
        return this.location;
    }

    /**
     * @return the name of the help topic
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return the topic ids associated with this help topic
     */
    protected Properties getTopicIDs() {
        return this.topicIDs;
    }

    /**
     * Load additional associations of component-id to help-topic-id.
     * 
     * @param file the file containing the associations of component-id to help-topic-id
     * @exception IOException exception if the input stream cannot be loaded
     */
    public void loadTopicID(File file) throws IOException {
        FileInputStream inputStream = new FileInputStream(file);

        try {
            // Loading merges into the existing map, and keys already present take the file's
            // value. Only the FileInputStream is closed, which also releases the file when load
            // fails.
            this.getTopicIDs().load(new BufferedInputStream(inputStream));
        } finally {
            inputStream.close();
        }
    }

    /**
     * Load additional associations of component-id to help-topic-id.
     * 
     * @param inputStream the input stream containing the associations of component-id to help-topic-id
     * @exception IOException exception if the input stream cannot be loaded
     */
    public void loadTopicID(InputStream inputStream) throws IOException {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

        try {
            // Closing the buffered wrapper also closes the caller's stream, so that stream cannot
            // be read again afterwards.
            this.getTopicIDs().load(bufferedInputStream);
        } finally {
            bufferedInputStream.close();
        }
    }

    /**
     * Copy all specified component id to help topic id association into the map.
     * 
     * @param topicIDs the component id to help topic id associations
     */
    public void putAll(Map topicIDs) {
        // Non-String values can be stored here, but getID returns null for them because
        // getProperty ignores them. Null keys or values throw NullPointerException.
        this.getTopicIDs().putAll(topicIDs);
    }

    /**
     * Remove the association between the specified component id and the corresponding help topic id.
     * 
     * @param componentID the id of the component for which to remove its associated help topic id
     */
    public void removeAssociation(String componentID) {
        this.getTopicIDs().remove(componentID);
    }

    /**
     * @param file the file whose path is the location of the topic
     */
    public void setLocation(File file) {
        this.setLocation(file.getPath());
    }

    /**
     * @param location the location of the topic
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Set the location of the topic from the specified URL.
     * 
     * @param url the url of the topic
     */
    public void setLocation(URL url) {
        // URL.getFile returns the path plus any query without decoding, so an escape such as %20
        // stays as written in the stored location.
        this.setLocation(new File(url.getFile()));
    }

    /**
     * Set the name of the help topic.
     * 
     * @param name the name of the help topic
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set the topic ids.
     * 
     * @param topicIDs the topic ids to assign
     */
    protected void setTopicIDs(Properties topicIDs) {
        this.topicIDs = topicIDs;
    }

    /**
     * @return a String representation of this help topic instance
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("HelpTopic: name=");
        sb.append(this.getName());
        sb.append(", location=");
        sb.append(this.getLocation());
        sb.append(", topicIDs=");
        sb.append(this.getTopicIDs());

        return sb.toString();
    }
}
