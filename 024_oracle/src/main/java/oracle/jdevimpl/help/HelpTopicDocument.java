package oracle.jdevimpl.help;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.text.ChangedCharSetException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

import oracle.help.common.IndirectTarget;
import oracle.help.common.Target;
import oracle.help.common.Topic;
import oracle.help.library.Book;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;

/**
 * The HelpTopicDocument class represents a topic within the book's table of 
 * contents (.htm file or a target topic defined within a .helpTOC file).
 *
 */
public class HelpTopicDocument extends Node
{

    /**
     * Default Constructor
     */
    public HelpTopicDocument()
    {
        // Every help topic document can be closed by the user.
        ElementAttributes attrs = (ElementAttributes) getAttributes();
        attrs.set( ElementAttributes.CLOSEABLE );
    } 

    /**
     * Full Constructor
     * 
     * @param topic
     *            The topic to expose
     * @exception MalformedURLException
     */
    public HelpTopicDocument( Topic topic ) throws MalformedURLException
    {
        this();
        _topic = topic;

        // A topic whose target has no URL cannot become a node. The constructor then always throws
        // the MalformedURLException below.
        URL topicURL = topic.hasTarget() ? topic.getTarget().getURL() : null;
        if( topicURL == null )
        {
            // For nested groups in a docSet, the topicx file may not be created
            // until it is expanded. Another cause may be that the group is
            // defined 
            // in a manifest rather then being represented by an actual html
            // file.
            
            String topicId = null;
            if (topic.hasTarget())
            {
                if (topic.getTarget() instanceof IndirectTarget)
                { 
                    IndirectTarget iTarget = (IndirectTarget)topic.getTarget();
                    topicId = iTarget.getTargetName();
                }
                else if (topic.getTarget() instanceof DynamicLinkTarget)
                { 
                    DynamicLinkTarget dTarget =
                        (DynamicLinkTarget)topic.getTarget();
                    topicId = dTarget.getTopicId();
                }
            }
            throw new 
                MalformedURLException("Failed to find url for topic");
        }
                                                                                                                                              
        // Map to .helpT suffix since this document is a
        // topic wholly dependent on its corresponding .help file.
        URL newNodeURL = 
            URLFileSystem.ensureSuffix(topicURL, 
                                       HelpTopicDocument.EXT1);
        // The URL is set through super.setURL, which bypasses this class's setURL. No mapping,
        // wrapper rebuild, title read or change notification happens, so the given topic is kept
        // as is.
        super.setURL( newNodeURL );
    }

    /**
     * HelpTopicDocumentConstructor used when the URL of the HelpTopicDocument 
     * is known, but the HelpTopicDocument is not sourced from a topic in the 
     * table of contents navigator.
     * 
     * @param topicURL
     *            The URL of the HelpTopicDocument
     */
    public HelpTopicDocument( URL topicURL )
    {
        this();
        // The wrapper starts without a label. getLongLabel then falls back to the page title.
        _topic = new TopicWrapper( topicURL );

        // Explicitly set the suffix to .help so that the resulting node will
        // be considered wholly independent of its parent book and will remain
        // open and visible event when the help is closed.
        super.setURL( URLFileSystem.ensureSuffix( topicURL, EXT2 ) );
        // Only this constructor and setURL with a .help URL clear the dependency flag. The field
        // defaults to true.
        _helpDependent = false;
    }

    /**
     * Sets the URL for this HelpTopicDocument
     * 
     * @param inputURL
     *            The URL for the HelpTopicDocument
     */
    public void setURL( URL inputURL )
    {
        // Mapping must run before super.setURL. For a URL with neither suffix, _mapURL picks the
        // suffix from the current node URL, so a .helpT document stays book-dependent.
        URLPair urlPair = _mapURL( inputURL );
        URL nodeURL = urlPair.getNodeURL();
        URL topicURL = urlPair.getTopicURL();

        // guard for the recursive exit case.
        if( getURL() != null )
        {
            // When the mapped node URL is unchanged, nothing happens. The topic wrapper and title
            // are not rebuilt and no observers are notified.
            if( URLFileSystem.equals( getURL(), nodeURL ) )
                return;
        }

        super.setURL( nodeURL );
        // This must run before _topic is replaced by anything else, because it reads the old
        // topic's target to decide whether to keep its label.
        _createTopicWrapper( topicURL );
        // This reads and parses the target document, so every URL change costs one or two stream
        // reads.
        _title = getTitleFromURL( topicURL );
        
        if( URLFileSystem.hasSuffix( nodeURL, EXT1 ) )
        {
            _helpDependent = true;
        }
        else if( URLFileSystem.hasSuffix( nodeURL, EXT2 ) )
        {
            // Only standalone .help documents take the page title as their short label. A .helpT
            // document keeps its current short label.
            _shortLabel = _title;
            _helpDependent = false;
        }

        // Reset the longLabel property
        _longLabel = null;
        // Fire associated changes
        notifyObservers( this, new UpdateMessage( 
            UpdateMessage.ATTRIBUTE_CHANGED, this ) );
    }


    /**
     * Maps the inputURL to two URLs to be returned in a URLPair data structure. 
     * The first is url is the fully mangled url which is returned by getURL().
     * For example, if the inputURL is for "myProject/startJDeveloper.htm" upon 
     * returning url's from this method, getURL() would return
     * "myProject/startJDeveloper.htm.helpT" while TopicWrapper.getURL() would
     * return "myProject/startJDeveloper.htm".
     * 
     * <p/>
     * If the inputURL is "myProject/startJDeveloper.htm.helpT" then
     * TopicWrapper.getURL() would return "myProject/startJDeveloper.htm"
     * while getURL() would continue to return
     * "myProject/startJDeveloper.htm.helpT".
     * <p/>
     * Finally, if the given URL has a suffix of .help then getURL() would 
     * return "myProject/startJDeveloper.htm.help" and TopicWrapper.getURL()
     * would return "myProject/startJDeveloper.htm".
     * 
     * <p/>
     * This helps allow the system to differentiate between any conflicts that 
     * may arise out of the different kinds of help documents.
     * 
     * @param inURL
     *            The raw input URL from which to form the URL mapping.
     */
    private URLPair _mapURL( URL inURL )
    {
        URLPair urlPair = new URLPair();
        // Suffix checks run in this order. ".helpT" is tested first, and the two never overlap
        // because ".helpT" does not end in ".help". Example: "a.htm" becomes node "a.htm.helpT"
        // when the current node is .helpT, and "a.htm.help" otherwise.
        if( URLFileSystem.hasSuffix( inURL, EXT1 ) )
        {
            URL newTopicURL = 
                URLFileSystem.convertSuffix( inURL, 
                                             EXT1, 
                                             "" );
            urlPair.setTopicURL( newTopicURL );
            urlPair.setNodeURL(inURL);
        }
        else if( URLFileSystem.hasSuffix( inURL, EXT2 ) )
        {
            URL newTopicURL = 
                URLFileSystem.convertSuffix( inURL, 
                                             EXT2, 
                                             "" );
            urlPair.setTopicURL( newTopicURL );
            urlPair.setNodeURL(inURL);
        }
        else if( URLFileSystem.hasSuffix( getURL(), EXT1 ) )
        {
            urlPair.setTopicURL( inURL );

            URL newNodeURL = URLFileSystem.ensureSuffix( inURL, EXT1 );
            urlPair.setNodeURL(newNodeURL);
        }
        else
        {
            urlPair.setTopicURL( inURL );

            URL newNodeURL = URLFileSystem.ensureSuffix( inURL, EXT2 );
            urlPair.setNodeURL(newNodeURL);
        }
        return urlPair;
    }

    /**
     * Returns the Topic associated with this HelpTopicDocument.
     * 
     * @return Topic The Topic associated with this HelpTopicDocument.
     */
    public Topic getTopic()
    {
        return (_topic);
    }

    /**
     * Sets the Topic for this HelpTopicDocument
     */
    public void setTopic( Topic topic )
    {
        // The topic must not be null, because its label is read at once. A null label here makes
        // getLongLabel recompute the long label later.
        _topic = topic;
        
        // Set the long label.  The long label is not displayed for topics 
        // displayed within a page editor but is used for the window title.
        _longLabel = topic.getLabel();
    }

    /**
     * Returns true if this HelpTopicDocument is dependent on the menubookDoc, 
     * otherwise false.
     * 
     * @return boolean true if this HelpTopicDocument is dependent on the 
     *         menubookDoc, otherwise false.
     */
    public boolean isHelpDependent()
    {
        return (_helpDependent);
    }

    /**
     * Gets the icon associated with this HelpTopicDocument.
     *
     * @return Icon The Icon associated with this HelpTopicDocument.
     */
    public Icon getIcon()
    {
        return (_icon);
    }

    /**
     * Sets the icon associated with this HelpTopicDocument.
     *
     * @param icon
     *          The icon to associate with this HelpTopicDocument.
     */
    public void setIcon( Icon icon )
    {
        _icon = icon;
    }

    /**
     * Gets short label for this HelpTopicDocument.  The short label is displayed
     * within the window dockable header.
     * 
     * @return String The short label.
     */
    public String getShortLabel()
    {
        return (_shortLabel);
    }

    /**
     * Sets the short label for this HelpTopicDocument.
     * 
     * @param shortLabel
     *          Short label.  The short label is displayed within the window 
     *          dockable header.
     */
    public void setShortLabel( String shortLabel )
    {
        _shortLabel = shortLabel;
    }

    /**
     * Gets long label from Topic.  The long label is not displayed for topics 
     * displayed within a page editor but is used for the window title.
     * 
     * @return String The long label from Topic.
     */
    public String getLongLabel()
    {
        // The long label is cached after the first non-null result. A topic with no label and no
        // target leaves it null, so the lookup is retried on every call.
        if( _longLabel == null )
        {
            if( _topic.getLabel() != null )
                _longLabel = _topic.getLabel();
            else if( _topic.hasTarget() )
            {
                if( _title == null )
                {
                    try
                    {
                        URL url = _topic.getTarget().getURL();
                        // The title read may be slow. The result is stored in _title, so it is
                        // read at most once until setURL runs again.
                        _title = getTitleFromURL( url );
     
                    }
                    catch( MalformedURLException mex )
                    {
                        // Nothing to do here
                    }
                } 
                _longLabel = _title;
            }
        }
        return (_longLabel);
    }

    
    /**
     * @see Node.setOpen
     */
    void setOpenOverride(boolean isOpen)
    {
        // This gives package code access to Node.setOpen.
        super.setOpen(isOpen); 
    }
    
    /**
     * Implements the Node abstract method isDirty().
     *
     * @return boolean
     */
    public boolean isDirty()
    {
        // A help topic is never reported as having unsaved changes.
        return false;
    }

    /**
     * Creates a TopicWrapper for the URL associated with the Node
     */
    private void _createTopicWrapper( URL url )
    {
        // Keep the label when the new topic wrapper points to the same URL.
        String label = null;
        // The old label carries over only when the new URL equals the old target URL. Any failure
        // while reading the old target just drops the label.
        if( _topic != null && _topic.hasTarget() )
        {
            try
            {
                URL origURL = _topic.getTarget().getURL();
                if( URLFileSystem.equals( url, origURL ) )
                    label = _topic.getLabel();
            }
            catch( Exception ex )
            {
                // be safe
            }
        }
        _topic = new TopicWrapper( url );
        if( label != null && _topic instanceof TopicWrapper )
            ( ( TopicWrapper )_topic ).setLabel( label );
    }

    /**
     * This will get titles out of a HTML document.
     *
     * @param url URL for the HTML document.
     * @return title of HTML document or null if an error occurs.
     */
    static String getTitleFromURL( URL url )
    {
        // The title is not read for Doc Review URL's.
        String urlPathStr = url.getPath();
        // Doc Review URLs are recognized by path and get a fixed title without the document being
        // opened.
        if( urlPathStr.indexOf( "truncateDocPath.do" ) != -1
            || urlPathStr.indexOf( "findDocument.do" ) != -1 )
            return "Doc Review";

        String title = null; 
        URL nodeURL = url;
        try
        {
            // Resolve any URI escape characters that may exist in the path.
            String urlStr = url.toString();
            // The one-argument URLDecoder.decode uses the platform default encoding and turns '+'
            // into a space. For example, "a%20b.htm" becomes "a b.htm". The decoded form is used
            // only when it differs.
            String str = URLDecoder.decode( urlStr );
            if( !str.equals( urlStr ) )
                nodeURL = URLFactory.newURL( str );

            ParserDelegator pd = new ParserDelegator();
            Callback callback = new Callback();

            // Attempt to parse uri
            InputStreamReader reader = null;
            try
            {
                reader = 
                    new 
                        InputStreamReader( URLFileSystem.openInputStream( nodeURL ), "ISO-8859-1" );
                pd.
                parse( reader, callback, false );
            }
            catch( ChangedCharSetException e )
            {
                String spec = e.getCharSetSpec();
                // This extracts the declared charset. For example, "text/html; charset=UTF-8"
                // gives "UTF-8". Without a match, parsing is retried with ISO-8859-1.
                Pattern p =
                    Pattern.compile( "charset=\"?(.+)\"?\\s*;?",
                                     Pattern.CASE_INSENSITIVE );

                Matcher m = p.matcher( spec );
                boolean patternFound = m.find();
                String charset = "ISO-8859-1";
                if( patternFound )
                    charset = m.group( 1 );

                InputStreamReader realReader = null;
                try
                {
                    // reopen stream to reset the stream reader
                    realReader =
                        new 
                            InputStreamReader( URLFileSystem.openInputStream( nodeURL ), charset );
                    // The first pass may have stopped inside the TITLE element, so the flag is
                    // reset before parsing again.
                    callback.inTitle = false; // reset

                    // reparse
                    pd.parse( realReader, callback, true );
                }
                catch( IOException ioe )
                {
                    ioe.printStackTrace();
                } finally
                {
                    forceClose( realReader );
                }
            }
            catch( IOException ioe )
            {
                ioe.printStackTrace();
            } finally
            {
                // This closes the first reader, including after a charset retry. The retry reader
                // is closed in its own finally block.
                forceClose( reader );
            }
            // Each text event inside TITLE replaces the previous one, so this holds the last text
            // run seen there. After any read failure it stays null.
            title = callback.title;
        }
        catch( RuntimeException ex )
        {
            // This return covers only a decoded URL that cannot be rebuilt (the URL factory gives
            // none). Read failures inside the inner read fall through to the default title.
            return null;
        }

        // A missing or empty title becomes resource string 81, so a successful read never yields
        // null.
        if( title == null || title.length() == 0 )
            title = HelpArb.getString(HelpArb.HELP_DOCUMENT_TITLE_FAILURE );

        // HTML character references in the title are decoded and the result is trimmed.
        return (IdeUtil.decodeHTMLReservedCharacters( title ).trim());
    }

    /**
     * Http Title Callback.
     */
    static class Callback extends HTMLEditorKit.ParserCallback
    {
        /**
         * This records text only between a TITLE start tag and its end tag.
         */
        public void handleText( char[] data, int pos )
        {
            if( inTitle )
                title = new String( data );
        }

        public void handleStartTag( HTML.Tag t,
                                    MutableAttributeSet a,
                                    int pos )
        {
            if( t == HTML.Tag.TITLE )
                inTitle = true;
        }

        public void handleEndTag( HTML.Tag t, int pos )
        {
            if( t == HTML.Tag.TITLE )
                inTitle = false;
        }
        
        // Query
        private boolean inTitle;
        
        // Result
        private String title;
    } // end Callback

    /**
     * The reader may be null, and close failures are ignored, so a finally block never throws from
     * here.
     */
    private static void forceClose( InputStreamReader reader )
    {
        try
        {
            if( reader != null )
                reader.close();
        }
        catch( IOException ioe )
        {
        }
    }

    //=======================================================================
    //                          INNER CLASSES
    //======================================================================= 

    /*
     * TopicWrapper
     * 
     * This class allows a URL to appear as a Topic.
     */
    private class TopicWrapper implements Target, Topic
    {

        /**
         * Constructor
         * 
         * @param url
         * 
         * The label is not set by this constructor.
         */
        public TopicWrapper( URL url )
        {
            _url = url;
        }

        /*
         * Implements Target.getActiveIcon()
         */
        public URL getActiveIcon()
        {
            return( null );
        }

        /*
         * Implements Target.getDefaultIcon()
         */
        public URL getDefaultIcon()
        {
            return( null );
        }

        /*
         * Implements Topic.getLabel()
         */
        public String getLabel()
        {
            return (_label);
        }

        /*
         * Implements Target.getParentBook() returns null.
         */
        public Book getParentBook()
        {
            return( null );
        }

        /*
         * Implements Topic.getTarget()
         */
        public oracle.help.common.Target getTarget()
        {
            return( this );
        }

        /*
         * Implements Topic.hasTarget() returns true.
         */
        public boolean hasTarget()
        {
            return( true );
        }

        public URL getURL()
        {
            return (_url);
        }

        public void setLabel( String label )
        {
            _label = label;
        }

        // Query
        private URL _url;

        // Result
        private String _label;
    } // end TopicWrapper
    
    /**
     * This holds the two results of _mapURL: the suffixed node URL and the plain topic URL.
     */
    private static final class URLPair {
        
        public URLPair() {}
        
        public URL getNodeURL() {
            return(_nodeURL);
        }
        
        public void setNodeURL(URL url) {
            _nodeURL = url;
        }
        
        public URL getTopicURL() {
            return(_topicURL);
        }
        
        public void setTopicURL(URL url) {
            _topicURL = url;
        }
        
        private URL _nodeURL;
        private URL _topicURL;
    }

    //=======================================================================
    //                              INSTANCE DATA
    //=======================================================================
    // Summary: Topic represented by this node
    private Topic _topic;

    // Summary: Icon associated with this HelpTopicDocument
    private Icon _icon = HelpArb.getIcon(HelpArb.HELP_DOCUMENT_ICON );
    
    // Summary: short label for this HelpTopicDocument
    private String _shortLabel = HelpArb.getString(HelpArb.HELP_DOCUMENT_TITLE );

    // Summary: long label properties for this HelpTopicDocument
    private String _longLabel;
    
    // Summary: helpDependent for this HelpTopicDocument
    private boolean _helpDependent = true; 

    // Summary: Title for HelpTopicDocument
    private String _title;

    // Summary: The Suffixes used in HelpTopicDocuments used by the
    // system to differentiate between different types of candidate documents.
    public static final String EXT1 = ".helpT";
    /**
     * A ".helpT" node depends on its help book. A ".help" node is independent and stays open on
     * its own.
     */
    public static final String EXT2 =  ".help";
}
