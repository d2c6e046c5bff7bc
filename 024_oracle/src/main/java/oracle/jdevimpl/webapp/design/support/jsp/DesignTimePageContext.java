/*
 * Supplies a PageContext for rendering JSP pages at design time, holding page-scope attributes in
 * a Hashtable and passing request, session and application scopes through to the servlet objects.
 * A caller must call initialize first: it binds the servlet, request and response, picks the base
 * writer and stores the implicit objects as page attributes. pushBody and popBody then move the
 * current writer up and down a reusable stack of body contents above that base writer, and each
 * move updates the "javax.servlet.jsp.jspOut" attribute. include resolves a relative path and
 * either dispatches to it or copies the raw resource into the current writer. release flushes the
 * base writer and clears state so the instance can be initialized again.
 */
package oracle.jdevimpl.webapp.design.support.jsp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.ErrorData;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;
import javax.servlet.jsp.tagext.BodyContent;

public final class DesignTimePageContext extends PageContext {

    private Servlet            _mServlet;
    private ServletRequest     _mRequest;
    private ServletResponse    _mResponse;
    private HttpSession        _mSession;
    private String             _mErrorPageURL;
    private boolean            _mNeedsSession;
    private int                _mBufferSize;
    private boolean            _mAutoFlush;
    private ServletConfig      _mServletConfig;
    private ServletContext     _mServletContext;
    /**
     * Page-scope attributes. Hashtable rejects null keys and values, which is why the page-scope
     * setters and getters check for null before touching it.
     */
    private Hashtable          _mNametable;
    private JspWriter          _mOut;
    /**
     * Bottom writer of the output stack. It survives release, so later initialize calls re-init
     * the same object instead of creating a new one.
     */
    private DesignTimeJspWriter        _mBaseOut;
    /**
     * Body contents indexed by nesting depth. The array grows by one slot when a push goes deeper
     * than it has gone before and never shrinks, so slots are reused by later pushes.
     */
    private DesignTimeBodyContent    [] _mBodyContents = new DesignTimeBodyContent[0];
    /**
     * Index of the current body content in _mBodyContents; -1 means output goes straight to
     * _mBaseOut.
     */
    private int                _mNestedLevel = -1;
    /**
     * Set to null in initialize and not assigned anywhere else in this class, so getException
     * returns null.
     */
    private Exception          _mException;

    public DesignTimePageContext() {
        super();
    }

    public void initialize(Servlet servlet,
                  ServletRequest request,
                  ServletResponse response,
                  String errorPageURL,
                  boolean needsSession,
                  int bufferSize,
                  boolean autoFlush) {

        _mServlet = servlet;
        _mRequest = request;
        _mResponse = response;
        _mErrorPageURL = errorPageURL;
        _mNeedsSession = needsSession;
        _mBufferSize = bufferSize;
        _mAutoFlush = autoFlush;


        //
        // Session available only if the "page" directive
        // needs a session
        //

        if (_mNeedsSession) {
            // The cast requires an HttpServletRequest whenever the page needs a session.
            // getSession() with no argument creates a session if none exists, so _mSession is
            // non-null from here on.
            _mSession = ((HttpServletRequest)_mRequest).getSession();
        }

        // A fresh table per initialize, so page attributes never carry over from an earlier use of
        // this object.
        _mNametable = new Hashtable();
        _mException = null;

        // The servlet must have a ServletConfig, or getServletContext on the next line throws
        // NullPointerException.
        _mServletConfig = _mServlet.getServletConfig();
        _mServletContext = _mServletConfig.getServletContext();

        _mNestedLevel = -1;

        // The choice between a NullWriter and a real writer is made only when no base writer
        // exists yet. Later initialize calls keep whichever type was first created and just
        // re-init it with the new buffer size, auto-flush flag and response.
        if (_mBaseOut == null) {
            // Any non-null value under "SET_NULL_WRITER" in the request selects a writer that
            // discards all output.
            if (_mRequest.getAttribute("SET_NULL_WRITER") != null) {
                _mBaseOut = new NullWriter();
            } else {
                _mBaseOut = new DesignTimeJspWriter(bufferSize, autoFlush, _mResponse);
            }
        } else {
            _mBaseOut.init(bufferSize, autoFlush, _mResponse);
        }

        _mOut = _mBaseOut;
        setAttribute("javax.servlet.jsp.jspOut", _mOut);


        //
        // Automatically saved as attributes
        // in the default scope
        //

        setAttribute("javax.servlet.jsp.jspRequest", request);
        setAttribute("javax.servlet.jsp.jspResponse", response);
        if (_mSession != null) {
            setAttribute("javax.servlet.jsp.jspSession", _mSession);
        }
        setAttribute("javax.servlet.jsp.jspPage", servlet);
        setAttribute("javax.servlet.jsp.jspConfig", _mServletConfig);
        setAttribute("javax.servlet.jsp.jspPageContext", this);
        setAttribute("javax.servlet.jsp.jspApplication", _mServletContext);
    }

    public void release() {
        // Returning to the base writer first means the flush reaches the real output even if
        // pushBody calls were left unpopped. The cast holds for both writer kinds, since
        // NullWriter extends DesignTimeJspWriter.
        _mOut = _mBaseOut;

        try {
            ((DesignTimeJspWriter)_mOut).flushBuffer();
        } catch (IOException ex) {
            //
            //  Nothing to do
            //
        }

        _mServlet = null;
        _mServletConfig = null;
        _mServletContext = null;
        _mRequest = null;
        _mResponse = null;
        _mErrorPageURL = null;
        _mNeedsSession = false;
        _mBufferSize = -1;
        _mAutoFlush = true;
        _mNestedLevel = -1;

        // The base writer and the body-content array are kept for reuse, while request-bound
        // fields go back to their defaults above.
        _mBaseOut.recycle();

        _mSession = null;
        _mNametable.clear();
    }


    public void setAttribute(String s, Object o) {
        // Page scope accepts neither a null name nor a null value, because Hashtable would reject
        // both.
        if ((s == null) || (o == null)) {
            throw new NullPointerException();
        }

        _mNametable.put(s, o);
    }

    /**
     * Sends the value to the store for scope i. The session case is allowed only when the page
     * needs a session, and any scope other than the four PageContext constants is rejected. A null
     * value is passed through to the application, session and request stores as given, but page
     * scope throws NullPointerException for it.
     */
    public void setAttribute(String s, Object o, int i) {
        if (s == null) {
            throw new NullPointerException();
        }

        switch (i) {
        case PageContext.APPLICATION_SCOPE:
            _mServletContext.setAttribute(s, o);
            break;
        case PageContext.SESSION_SCOPE:
            if (_mNeedsSession) {
                _mSession.setAttribute(s, o);
            } else {
                throw new IllegalArgumentException("Invalid scope - Page does not"
                                                   + " participate in a _mSession");
            }

            break;
        case PageContext.REQUEST_SCOPE:
            _mRequest.setAttribute(s, o);
            break;
        case PageContext.PAGE_SCOPE:
            setAttribute(s, o);
            break;
        default:
            throw new IllegalArgumentException("Invalid scope");
        }
    }

    public Object getAttribute(String s) {
        if (s == null) {
            // Unlike setAttribute, a null name here raises IllegalArgumentException instead of
            // NullPointerException.
            throw new IllegalArgumentException();
        }

        //
        // Spec. does not disallow null key values, but
        // Hashtable does.
        //

        return _mNametable.get(s);
    }


    public Object getAttribute(String s, int i) {
        Object o = null;

        // A null name returns null before the scope is checked, so even an invalid scope gives
        // null rather than an exception.
        if (s == null) {
            return null;
        }

        switch (i) {
        case PageContext.APPLICATION_SCOPE:
            o = _mServletContext.getAttribute(s);
            break;
        case PageContext.SESSION_SCOPE:
            if (_mNeedsSession) {
                o = _mSession.getAttribute(s);
            } else {
                throw new IllegalArgumentException("Invalid scope - Page does not"
                                                   + " participate in a _mSession");
            }

            break;
        case PageContext.REQUEST_SCOPE:
            o = _mRequest.getAttribute(s);
            break;
        case PageContext.PAGE_SCOPE:
            o = getAttribute(s);
            break;
        default:
            throw new IllegalArgumentException("Invalid scope");
        }

        return o;
    }

    /**
     * Searches from narrowest to widest scope and returns the first non-null value. For example, a
     * name held in both request and application scope yields the request value. Session is
     * searched only when the page has one, so findAttribute never raises the invalid-scope
     * exception. It returns null when no scope holds the name.
     */
    public Object findAttribute(String s) {
        Object o = null;

        if ((o = getAttribute(s, PageContext.PAGE_SCOPE)) != null) {
            return o;
        }

        if ((o = getAttribute(s, PageContext.REQUEST_SCOPE)) != null) {
            return o;
        }

        if (_mNeedsSession) {
            if ((o = getAttribute(s, PageContext.SESSION_SCOPE)) != null) {
                return o;
            }
        }

        if ((o = getAttribute(s, PageContext.APPLICATION_SCOPE)) != null) {
            return o;
        }

        return o;
    }

    public void removeAttribute(String s) {
        //
        // Spec. does not disallow null key values,
        // but Hashtable does not allow them.
        //

        _mNametable.remove(s);
    }

    public void removeAttribute(String s, int i) {
        switch (i) {
        case PageContext.APPLICATION_SCOPE:
            _mServletContext.removeAttribute(s);
            break;
        case PageContext.SESSION_SCOPE:
            if (_mNeedsSession) {
                _mSession.removeAttribute(s);
            } else {
                throw new IllegalArgumentException("Invalid Scope - Page does not"
                                                   + " participate in an HTTP session");
            }

            break;
        case PageContext.REQUEST_SCOPE:
            _mRequest.removeAttribute(s);
            break;
        case PageContext.PAGE_SCOPE:
            removeAttribute(s);
            break;
        default:
            throw new IllegalArgumentException("Invalid Scope");
        }
    }

    public int getAttributesScope(String s) {
        // Stays 0 when no scope holds the name. With PAGE_SCOPE through APPLICATION_SCOPE being 1
        // to 4, a name found in page and request scope returns 2, because each later match
        // overwrites the earlier one.
        int i = 0;

        // The widest scope holding the attribute wins
        if (getAttribute(s, PageContext.PAGE_SCOPE) != null) {
            i = PageContext.PAGE_SCOPE;
        }

        if (getAttribute(s, PageContext.REQUEST_SCOPE) != null) {
            i = PageContext.REQUEST_SCOPE;
        }

        if (_mNeedsSession && getAttribute(s, PageContext.SESSION_SCOPE) != null) {
            i = PageContext.SESSION_SCOPE;
        }

        if (getAttribute(s, PageContext.APPLICATION_SCOPE) != null) {
            i = PageContext.APPLICATION_SCOPE;
        }

        return i;
    }

    public Enumeration getAttributeNamesInScope(int i) {
        Enumeration enumeration = null;

        switch (i) {
        case PageContext.APPLICATION_SCOPE:
            enumeration = _mServletContext.getAttributeNames();
            break;
        case PageContext.SESSION_SCOPE:
            if (_mNeedsSession) {
                enumeration = _mSession.getAttributeNames();
            } else {
                throw new IllegalArgumentException("Invalid scope - Page"
                                                   + " does not participate in a session");
            }

            break;
        case PageContext.REQUEST_SCOPE:
            enumeration = _mRequest.getAttributeNames();
            break;
        case PageContext.PAGE_SCOPE:
            // Returns the table's own key enumeration rather than a copy taken at this moment.
            enumeration = _mNametable.keys();
            break;
        default:
            throw new IllegalArgumentException("Invalid scope");
        }

        return enumeration;
    }

    public JspWriter getOut() {
        // This is the innermost pushed body content, or the base writer when nothing is pushed.
        return _mOut;
    }

    public HttpSession getSession() {
        return _mSession;
    }

    public Object getPage() {
        return _mServlet;
    }

    public ServletRequest getRequest() {
        return _mRequest;
    }

    public ServletResponse getResponse() {
        return _mResponse;
    }

    public Exception getException() {
        return _mException;
    }

    public ServletConfig getServletConfig() {
        return _mServletConfig;
    }

    public ServletContext getServletContext() {
        return _mServletContext;
    }

    public void forward(String relativeURLPath) throws ServletException, IOException {
    }

    public void include(String relativeURLPath) throws ServletException, IOException {
        include(relativeURLPath, true);
    }

    public void include(String relativeURLPath, boolean flush)
                        throws ServletException, IOException {

        if (relativeURLPath == null) {
            throw new ServletException("NULL url");
        }

        // Flushing is skipped while the current writer is a BodyContent, whose flush is not
        // allowed by the JSP API.
        if (flush && !(_mOut instanceof BodyContent)) {
            _mOut.flush();
        }

        RequestDispatcher rd;
        String resourcePath= getContextRelativePath(_mRequest, relativeURLPath);
        rd = _mRequest.getRequestDispatcher(resourcePath);

        // When the request yields no dispatcher, the resource is read as characters with the
        // platform default charset and written one char at a time into the current writer. The
        // reader is closed in finally even if a write fails.
        if (rd == null) {
            // No dispatcher: copy the raw resource into the output
            InputStream is = _mServletContext.getResourceAsStream(resourcePath);

            if (is == null) {
                throw new ServletException("Unable to obtain include resource "
                                           + relativeURLPath);
            }

            int c;
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            try {
                while ((c = in.read()) != -1) {
                    _mOut.write(c);
                }
            } finally {
                in.close();
            }
            return;
        }

        // Output from the included resource is discarded through a fresh NullWriter when
        // "SET_NULL_WRITER" is set. Otherwise the wrapper routes the included resource's getWriter
        // output into the current page writer.
        if (_mRequest.getAttribute("SET_NULL_WRITER") != null) {
            rd.include(_mRequest,
                       new ServletResponseWrapperInclude(_mResponse,
                                                         new NullWriter()));
        } else {
            rd.include(_mRequest,
                       new ServletResponseWrapperInclude(_mResponse,
                                                         _mOut));
        }
    }

    /**
     * Relative paths are joined to the directory of the servlet path. For example, servlet path
     * "/pages/a.jsp" with "b.jsp" gives "/pages/b.jsp". A servlet path with no '/' makes
     * lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
     */
    private String decodePath(String relativeURLPath) {
        String path;

        if (relativeURLPath.startsWith("/")) {
            path = relativeURLPath;
        } else {
            path = ((HttpServletRequest)_mRequest).getServletPath();
            path = path.substring(0, path.lastIndexOf("/"));
            path = path + "/" + relativeURLPath;
        }

        return path;
    }

    /**
     * With a non-empty error page URL, the throwable is stored in request scope under
     * "javax.servlet.jsp.jspException" and forward is called. Otherwise the stack trace is printed
     * and a ServletException without the original cause is thrown.
     */
    public void handlePageException(Throwable t) throws ServletException,
                                                       IOException
    {
        if (_mErrorPageURL != null && !_mErrorPageURL.equals("")) {
            setAttribute("javax.servlet.jsp.jspException",
                         t,
                         PageContext.REQUEST_SCOPE);
            forward(_mErrorPageURL);
        } else {
            System.out.println("Unhandled Page Exception:");
            t.printStackTrace();
            throw new ServletException("An unhandled Page Exception occurred");
        }
    }

    /**
     * Same handling as the Throwable overload, for callers that pass an Exception.
     */
    public void handlePageException(Exception e)  throws ServletException,
                                                         IOException
    {
        if (_mErrorPageURL != null && !_mErrorPageURL.equals("")) {
            setAttribute("javax.servlet.jsp.jspException",
                         e,
                         PageContext.REQUEST_SCOPE);
            forward(_mErrorPageURL);
        } else {
            System.out.println("Unhandled Page Exception:");
            e.printStackTrace();
            throw new ServletException("An unhandled Page Exception occurred");
        }
    }

    public BodyContent pushBody() {
        return (BodyContent)pushBody(null);
    }

    /**
     * Each push raises the depth by one. For example, the first push on a fresh context sees depth
     * 0 against length 0, so it creates a one-slot array whose body content encloses the base
     * writer. A reused slot keeps the enclosing writer it was built with, and only the writer
     * passed here is replaced.
     */
    public JspWriter pushBody(Writer writer) {

        DesignTimeBodyContent [] newBodyContents;

        _mNestedLevel++;

        if (_mNestedLevel >= _mBodyContents.length) {
            newBodyContents = new DesignTimeBodyContent[_mNestedLevel + 1];

            for (int i = 0; i < _mBodyContents.length; i++) {
                newBodyContents[i] = _mBodyContents[i];
            }

            newBodyContents[_mNestedLevel] = new DesignTimeBodyContent(_mOut);
            _mBodyContents = newBodyContents;
        }

        _mBodyContents[_mNestedLevel].setWriter(writer);
        _mOut = _mBodyContents[_mNestedLevel];
        setAttribute("javax.servlet.jsp.jspOut", _mOut);

        return _mBodyContents[_mNestedLevel];
    }

    /**
     * Must be paired with a pushBody. For example, after two pushes the depth is 1: one pop
     * returns slot 0, and a second returns the base writer. Extra pops push the depth below -1,
     * and a later push would then index a negative slot.
     */
    public JspWriter popBody() {
        _mNestedLevel--;

        if (_mNestedLevel >= 0) {
            _mOut = _mBodyContents[_mNestedLevel];
        } else {
            _mOut = _mBaseOut;
        }

        setAttribute("javax.servlet.jsp.jspOut", _mOut);

        return _mOut;
    }

    public VariableResolver getVariableResolver() {
        return null;
    }

    public ExpressionEvaluator getExpressionEvaluator() {
        return null;
    }

    public ErrorData getErrorData() {
        return null;
    }

    /**
     * Resolves a relative path against the directory of the current servlet path.
     * For an included request, the included servlet path is used instead.
     * Absolute paths and non-HTTP requests are returned unchanged.
     *
     * @param request the ServletRequest
     * @param relativePath the path to resolve
     * @return path, maybe modified based on whether the request is for an included
     * page or not.
     */

    public static String getContextRelativePath(ServletRequest request, String relativePath)  {
        // An absolute path or a non-HTTP request is returned unchanged, and a null path throws
        // NullPointerException here.
        if (relativePath.startsWith("/")) {
            return relativePath;
        }

        if (!(request instanceof HttpServletRequest)) {
            return relativePath;
        }

        HttpServletRequest hrequest = (HttpServletRequest) request;
        //set by RequestDispatcher.include()
        String uri = (String) request.getAttribute("javax.servlet.include.servlet_path");
        // Inside an include, the included servlet path is used. It is trimmed to its directory
        // only when there is no include path info. For example, included "/inc/x.jsp" with "y.jsp"
        // gives "/inc/y.jsp", while "/svc" with path info gives "/svc/y.jsp".
        if (uri != null) {
            String pathInfo = (String) request.getAttribute("javax.servlet.include.path_info");
            if (pathInfo == null && uri.lastIndexOf('/') >= 0) {
                uri = uri.substring(0, uri.lastIndexOf('/'));
            }
        }  else {
            // For example, servlet path "/pages/a.jsp" trims to "/pages", so "b.jsp" becomes
            // "/pages/b.jsp". A path with no '/' is kept whole before the join.
            uri = hrequest.getServletPath();
            if (uri.lastIndexOf('/') >= 0) {
                uri = uri.substring(0, uri.lastIndexOf('/'));
            }
        }

        // Resolve the relative path.
        return uri + '/' + relativePath;
    }



    /**
     * Wraps the response for include so that character output from the included resource goes into
     * the page's JspWriter. The constructor's cast requires an HttpServletResponse.
     */
    class ServletResponseWrapperInclude extends HttpServletResponseWrapper {
        private PrintWriter printWriter;
        private JspWriter jspWriter;

        public ServletResponseWrapperInclude(ServletResponse response, JspWriter jspWriter) {
            super((HttpServletResponse)response);
            printWriter = new PrintWriter(jspWriter);
            this.jspWriter = jspWriter;
        }

        public PrintWriter getWriter() throws IOException {
            return printWriter;
        }

        /**
         * Byte output is not redirected: it goes to the underlying response, bypassing the page
         * writer.
         */
        public ServletOutputStream getOutputStream() throws IOException {
            return super.getOutputStream();


        }

        /**
         * Clearing the page writer's buffer stands in for the response buffer, and an IOException
         * from the clear is ignored.
         */
        public void resetBuffer() {
            try {
                jspWriter.clearBuffer();
            } catch (IOException ioe) {

            }
        }

    }




    /**
     * Output sink that drops everything written to it. It is used as the base writer, or as the
     * include target, when "SET_NULL_WRITER" is present in the request.
     */
    class NullWriter extends DesignTimeJspWriter {

        NullWriter() {
            // Reads the enclosing context's _mResponse at construction time, so it binds to
            // whichever response initialize or include has set. It uses a buffer of one char with
            // auto-flush on.
            super(1, true, _mResponse);
        }

        public void newLine() {

        }

        public void print(boolean b) {

        }

        public void print(char c) {

        }

        public void print(int i) {

        }

        public void print(long l) {

        }

        public void print(float f) {

        }

        public void print(double d) {

            }

        public void print(char [] c) {

        }

        public void print(String s) {

        }

        public void print(Object o) {

        }

        public void println() {

        }

        public void println(boolean b) {

        }

        public void println(char c) {

        }

        public void println(int i) {

        }

        public void println(long i) {

        }

        public void println(float i) {

        }

        public void println(double i) {

        }

        public void println(char [] i) {

        }

        public void println(String s) {

        }

        public void println(Object o) {

        }

        public void clear() {

        }

        public void clearBuffer() {

        }

        public void flush() {

        }

        public void close() {

        }

        /**
         * Reports no buffer and no remaining space, since nothing is ever held.
         */
        public int getBufferSize() {
            return 0;
        }

        public int getRemaining() {
            return 0;
        }

        public void write(char cbuf[], int off, int len)
            throws IOException {

        }

        public void write(int c) throws IOException {

        }

    }





}
