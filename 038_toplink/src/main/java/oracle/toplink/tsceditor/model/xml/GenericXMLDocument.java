package oracle.toplink.tsceditor.model.xml;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.xml.parser.v2.XMLDocument;

/**
 * INTERNAL
 * This class provides an easy way to read, save, and access an XML document.
 */
public abstract class GenericXMLDocument
{
    /**
     * -1 marks the modification time as unknown.
     */
    private URL location;
    private long lastModifiedTime;

    public GenericXMLDocument()
    {
        setLastModifiedTime(-1);
    }

    public GenericXMLDocument(URL location)
    {
        // Setting the location here also records the file's current modification time.
        setLocation(location);
    }

    public abstract String getDTDName();

    protected long getLastModifiedTime()
    {
        return lastModifiedTime;
    }

    public URL getLocation()
    {
        return location;
    }

    public abstract String getName();

    public abstract XMLDocument getUpdatedDocument();

    /**
     * This method is used to check if the location specified has been modified since the
     * document was last read/loaded.
     *
     * @return true, if the URL specified corresponds to the document location and its
     * modification time differs (or cannot be read), false otherwise.
     */
    public boolean isModified(URL location)
    {
        // A null location counts as unmodified.
        if (location == null)
        {
            return false;
        }

        try
        {
            if (!isSameXMLFile(location))
            {
                return false;
            }

            // Compares against the time recorded by setLocation. An IOException counts as
            // modified.
            long lastModified = location.openConnection().getLastModified();
            return (lastModified != getLastModifiedTime());
        }
        catch (java.io.IOException exception)
        {
            return true;
        }
    }

    /**
     * This method is used to check if the location is same as the document location.
     *
     * @return true, if the documen URL is not null and if its same as the input URL, false otherwise.
     */
    public boolean isSameXMLFile(URL location)
    {
        URL existingLocation = getLocation();

        if ((existingLocation != null) && (location != null))
        {
            if (existingLocation.sameFile(location))
            {
                return true;
            }
            else
            {
                // Fallback that compares only the path parts, ignoring protocol and host.
                String existingFileName = existingLocation.getFile();
                String locationFileName = location.getFile();

                if ((new File(existingFileName).equals(new File(locationFileName))))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This abstract method needs to be implemented by the subclass to parse the XML document
     * resident at <code>getLocation</code>.
     */
    public abstract void read() throws PersistenceException;

    /**
     * This method is used to save in the file already associated with.
     *
     */
    public void save() throws PersistenceException
    {
        XMLManager.write(getUpdatedDocument(), getLocation());
        setLocation(getLocation());
    }

    /**
     * The location is set first, so save writes to the new file and the recorded time comes from
     * that target.
     */
    public void saveAs(URL location) throws PersistenceException
    {
        setLocation(location);
        save();
    }

    protected void setLastModifiedTime(long lastModifiedTime)
    {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setLocation(URL location)
    {
        // The location is stored before the time is read, so a failed connection still keeps the
        // new location, with time -1.
        this.location = location;
        
        try {
            setLastModifiedTime(location.openConnection().getLastModified());
        } catch(IOException e) {
            setLastModifiedTime(-1);
        }
    }
}
