/*
 * Shows the HTTP request and response of one captured packet side by side. Each side is shown in a
 * view the user picks from a combo box: a structure panel for content, a read-only text editor for
 * the headers plus body, or a hex panel. The components are built once in the constructor. After
 * that, setData pulls the request and response for a table row from the monitor model and fills
 * only the view that each side's current format selects. Picking a format fires actionPerformed,
 * which stores the new format, reloads the current row through setData and then swaps the child of
 * that side's scroll pane.
 */
package oracle.jdevimpl.webservices.tcpmonitor.window;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

import oracle.ide.util.ResourceUtils;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.tcpmonitor.model.HttpRequest;
import oracle.jdevimpl.webservices.tcpmonitor.model.HttpResponse;
import oracle.jdevimpl.webservices.tcpmonitor.model.PacketMonitorModel;
import oracle.jdevimpl.webservices.util.FormattingPrintDriver;
import oracle.xml.parser.v2.DOMParser;

/*
 * PacketDataPanel - shows the request and response of the selected
 * packet in content, raw or hex form.
 */
 public final class PacketDataPanel extends JPanel implements ActionListener {
     /**
      * These strings are both the combo box items and the values compared in setReqView,
      * setRespView and setData, so the item text and these constants must match exactly.
      */
     public static final String HEX_VIEW="Hex";
     public static final String CONTENT_VIEW="Content";
     public static final String RAW_VIEW="Raw";

     /**
      * The viewport of each scroll pane holds one view for its side at a time, and setReqView or
      * setRespView replaces it.
      */
     public JScrollPane m_requestPane;
     public JScrollPane m_responsePane;
     public JSplitPane m_splitPane;
     public JLabel m_reqLabel;
     public JLabel m_respLabel;
     private JLabel m_reqViewLabel;
     private JLabel m_respViewLabel;

     /**
      * Raw-view editors; each shows a BasicDocument wrapping a TextBuffer, so reading new text
      * into the buffer changes what the editor displays.
      */
     private BasicEditorPane m_requestEditPane;
     private BasicEditorPane m_responseEditPane;

     private TextBuffer m_respBuffer;
     public TextBuffer m_reqBuffer;
     private PacketMonitorModel m_model;
     private JComboBox m_reqFormat;
     private JComboBox m_respFormat;

     private MessageStructurePanel m_requestStructurePane;
     private MessageStructurePanel m_responseStructurePane;
     private HexPanel m_reqHexPane;
     private HexPanel m_respHexPane;
     private BasicDocument m_requestDoc;
     private BasicDocument m_responseDoc;

     private boolean isDataView;
     /**
      * Row last passed to setData, kept so a format change can redisplay the same row; -1 means no
      * row, which setData treats as empty.
      */
     private int m_currIndex;

     // content/raw/hex
     private String m_reqFmt;
     private String m_respFmt;


     /*
      *  init fields.
      */
     void initFields() {
         // Called first by the constructor so every component exists before it is configured;
         // m_splitPane stays null until initUI builds it.
         m_requestPane = new JScrollPane();
         m_responsePane = new JScrollPane();
         m_splitPane = null;
         m_reqLabel = new JLabel();
         m_respLabel = new JLabel();
         m_reqViewLabel = new JLabel();
         m_respViewLabel = new JLabel();

         m_requestEditPane = new BasicEditorPane();
         m_responseEditPane = new BasicEditorPane();

         m_respBuffer = null;
         m_reqBuffer = null;
         m_model = null;
         m_reqFormat = new JComboBox();
         m_respFormat = new JComboBox();
         m_requestStructurePane = new MessageStructurePanel(false);
         m_responseStructurePane = new MessageStructurePanel(true);
         m_reqHexPane = new HexPanel();
         m_respHexPane = new HexPanel();
         m_requestDoc = null;
         m_responseDoc = null;
         isDataView = true;
         m_currIndex = -1;
         // Both sides start in CONTENT_VIEW, which is also the first combo item, so the initial
         // view and the selector agree.
         m_reqFmt = CONTENT_VIEW;
         m_respFmt = CONTENT_VIEW;
     }

     /*
      * Constructor PacketDataPanel.
	  * This constructor will create a 
	  * Data Panel that go inside webservice 
	  * TCP/IP Packets window.
      */
     public PacketDataPanel(PacketMonitorModel model) {
         // initFields must run first because every later step uses the components it creates.
         initFields();
         m_reqHexPane.setEncodingsLabel("&Encoding");
         m_respHexPane.setEncodingsLabel("En&coding");
         m_requestPane.setAutoscrolls(true);
         m_responsePane.setAutoscrolls(true);
         m_model = model;

         m_requestPane.setBorder(null);
         m_responsePane.setBorder(null);
         m_reqLabel.setBorder(null);
         m_respLabel.setBorder(null);
         m_requestEditPane.setBorder(null);
         m_responseEditPane.setBorder(null);

         // Data Buffers
         m_reqBuffer = TextBufferFactory.createTextBuffer();
         m_respBuffer = TextBufferFactory.createTextBuffer();
		 
         //BasicDocument
         m_requestDoc = new BasicDocument("dummy1.xml", m_reqBuffer);
         m_requestEditPane.setDocument(m_requestDoc);

         m_responseDoc = new BasicDocument("dummy2.xml", m_respBuffer);
         m_responseEditPane.setDocument(m_responseDoc);

         m_requestEditPane.putBooleanProperty("right-margin-visible", false);
         m_responseEditPane.putBooleanProperty("right-margin-visible", false);

         // Editors start disabled; setData enables them only when the row has both a request and a
         // response.
         m_requestEditPane.setEnabled(false);
         m_responseEditPane.setEnabled(false);

         // The raw editors are placed first, but setReqView and setRespView at the end of the
         // constructor replace them with the structure panels, since both formats start as
         // CONTENT_VIEW.
         m_requestPane.getViewport().add(m_requestEditPane);
         m_responsePane.getViewport().add(m_responseEditPane);

         // Content is added first, so the default selection matches the initial format without a
         // setSelectedItem call.
         m_reqFormat.addItem(CONTENT_VIEW);
         m_reqFormat.addItem(RAW_VIEW);
         m_reqFormat.addItem(HEX_VIEW);
         m_respFormat.addItem(CONTENT_VIEW);
         m_respFormat.addItem(RAW_VIEW);
         m_respFormat.addItem(HEX_VIEW);

         // Registering after the items are added means the automatic selection of the first item
         // happens with no listener attached, so actionPerformed is not run during construction.
         registerListeners();
         doResources();
         initUI();
         setReqView(m_requestPane);
         setRespView(m_responsePane);
     }

     /*
      * setRequest View
      */
     public void setReqView(JScrollPane pane) {
         // Only the viewport child changes; a format string matching none of the constants leaves
         // the current view in place.
         if (m_reqFmt.equals(HEX_VIEW)) {
             pane.getViewport().removeAll();
             pane.getViewport().add(m_reqHexPane);
         } else if (m_reqFmt.equals(RAW_VIEW)) {
             pane.getViewport().removeAll();
             pane.getViewport().add(m_requestEditPane);
         } else if (m_reqFmt.equals(CONTENT_VIEW)) {
             pane.getViewport().removeAll();
             pane.getViewport().add(m_requestStructurePane);
         }
     }

     /*
      * setResponse View
      */
     public void setRespView(JScrollPane pane) {
         // Mirror of setReqView for the response side, keyed on m_respFmt.
         if (m_respFmt.equals(HEX_VIEW)) {
             pane.getViewport().removeAll();
             pane.getViewport().add(m_respHexPane);
         } else if (m_respFmt.equals(RAW_VIEW)) {
             pane.getViewport().removeAll();
             pane.getViewport().add(m_responseEditPane);
         } else if (m_respFmt.equals(CONTENT_VIEW)) {
             pane.getViewport().removeAll();
             pane.getViewport().add(m_responseStructurePane);
         }
     }

     /*
      * Add a listener to both format combo boxes
      */
     public void addFormatActionListener(ActionListener listener) {
         // The same listener goes on both combo boxes, so it must tell the sides apart by event
         // source, as actionPerformed does.
         m_reqFormat.addActionListener(listener);
         m_respFormat.addActionListener(listener);
     }

     /*
      * Register Listeners
      */
     private void registerListeners() {
         addFormatActionListener(this);
     }

     /*
      * Set the texts of the view format labels
      */
     private void doResources() {
         // Pairs each view label with its combo box, using label text from the resource bundle.
         ResourceUtils.resLabel(m_reqViewLabel, m_reqFormat, //
                                WebServicesArb.getString(WebServicesArb.TCPPM_REQ_VIEW_LABEL));
         ResourceUtils.resLabel(m_respViewLabel, m_respFormat,//
                                WebServicesArb.getString(WebServicesArb.TCPPM_RESP_VIEW_LABEL));
     }

     /*
	  * Initialize UI
      */
     private void initUI() {
         // Builds two columns, each a header row (title label, fixed gap, view label and combo)
         // above its scroll pane, and places them in a horizontal split pane that fills this
         // panel.
         LayoutBuilder reqlb = new LayoutBuilder();
         JPanel reqPanel = new JPanel();

         JPanel reqPanelLabelPanel = new JPanel();
         LayoutBuilder reqLabelBuilder = new LayoutBuilder();

         LayoutBuilder respLabelBuilder = new LayoutBuilder();
         // This title text lasts only until the first setData call, which rewrites it with the
         // host appended.
         m_reqLabel.setText("  " + WebServicesArb.getString(WebServicesArb.TCPPM_REQUEST));
         reqLabelBuilder.add(m_reqLabel, new Insets(0, 0, 0, 0), 1, false, true);
         // Space between request label and view selector
         reqLabelBuilder.addHGap(250);

         JPanel lbViewComboPanel = new JPanel();
         LayoutBuilder lbViewCombo = new LayoutBuilder();
         lbViewCombo.add(m_reqViewLabel, new Insets(5, 0, 2, 5), 1, false, false);
         lbViewCombo.add(m_reqFormat, new Insets(0, 0, 0, 0), 1, false, false);
         lbViewCombo.addToPanel(lbViewComboPanel);

         reqLabelBuilder.add(lbViewComboPanel, LayoutBuilder.ZERO_INSETS, 1, false, false);
         reqLabelBuilder.addToPanel(reqPanelLabelPanel);

         reqlb.add(reqPanelLabelPanel, new Insets(0, 0, 0, 0), 1, false, true);
         reqlb.nl();
         reqlb.add(m_requestPane, new Insets(0, 0, 0, 0), 1, true, true);
         reqlb.addToPanel(reqPanel);

         LayoutBuilder resplb = new LayoutBuilder();
         JPanel respPanel = new JPanel();

         JPanel respPanelLabelPanel = new JPanel();

         m_respLabel.setText("  " + WebServicesArb.getString(WebServicesArb.TCPPM_RESPONSE));
         // Response label followed by space before the view selector
         respLabelBuilder.add(m_respLabel, new Insets(0, 0, 0, 0), 1, false, true);
         respLabelBuilder.addHGap(150);

         JPanel lbRespViewComboPanel = new JPanel();
         LayoutBuilder lbRespViewCombo = new LayoutBuilder();
         lbRespViewCombo.add(m_respViewLabel, new Insets(5, 0, 2, 5), 1, false, false);
         lbRespViewCombo.add(m_respFormat, new Insets(0, 0, 0, 0), 1, false, false);
         lbRespViewCombo.addToPanel(lbRespViewComboPanel);

         respLabelBuilder.add(lbRespViewComboPanel, LayoutBuilder.ZERO_INSETS, 1, false, false);
         respLabelBuilder.addToPanel(respPanelLabelPanel);

         resplb.add(respPanelLabelPanel, new Insets(0, 0, 0, 0), 1, false, true);
         resplb.nl();
         resplb.add(m_responsePane, new Insets(0, 0, 0, 0), 1, true, true);
         resplb.addToPanel(respPanel);
         //Splitter
         m_splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, reqPanel, respPanel);
         m_splitPane.setBorder(new EmptyBorder(0, 0, 0, 0));

         LayoutBuilder splitBuilder = new LayoutBuilder();
         TCPMonitorWindow m_window = TCPMonitorWindow.getInstance(m_model);
         m_window.getHistoryPanel();
         splitBuilder.add(m_splitPane, new Insets(0, 0, 0, 0), 1, true, true);
         splitBuilder.addToPanel(this);
     }

     /**
      * Pretty-prints an XML string by parsing it with whitespace not preserved and printing the
      * DOM through FormattingPrintDriver. Any exception, for example on text that is not
      * well-formed XML, makes it return null, which setData takes as the signal to fall back to
      * the unformatted body.
      */
     public static String formatContent(String content) {
         try {
             StringReader sr = new StringReader(content);
             DOMParser parser = new DOMParser();
             parser.setPreserveWhitespace(false);
             parser.parse(sr);
             StringWriter sw = new StringWriter();
             PrintWriter pw = new PrintWriter(sw);
             FormattingPrintDriver fpd = new FormattingPrintDriver(pw);

             parser.getDocument().print(fpd);

             // Closing the PrintWriter flushes it, so the StringWriter holds the full output
             // before toString.
             pw.close();
             return sw.toString();
         } catch (Exception e) {
             return null;
         }
     }

     /*
      * Save all messages contents
      */
     public void saveMessageContents(int rowIndex) {

         // Rows are zero-based but the model keys messages by the string of rowIndex + 1, so row 0
         // maps to key "1".
         String index = new String(Integer.toString(rowIndex + 1));
         HttpRequest req = m_model.getRequest(index);
         HttpResponse resp = m_model.getResponse(index);
         // Nothing is saved unless a row is given and both halves exist; only the request's
         // structure panel is asked to save.
         if (rowIndex == -1 || req == null || resp == null || req == null)
             return;
         m_requestStructurePane.saveMessageContent(req);
     }


     /*
      * Show the TCP data of the given row according to the view format,
      * e.g. raw(text), content(xml structure), and Hex.
      */
     public void setData(int rowIndex) {

         // Stored first so actionPerformed can replay the same row after a format change.
         m_currIndex = rowIndex;
         String reqPayload = "";
         String respPayload = "";
         String reqContent = "";
         String respContent = "";
         // Hosts default to empty so the header labels show just the titles when no data is
         // displayed.
         String reqHost = "";
         String respHost = "";


         // Same key mapping as saveMessageContents: row 4 looks up "5".
         String index = new String(Integer.toString(rowIndex + 1));

         HttpRequest req = m_model.getRequest(index);
         HttpResponse resp = m_model.getResponse(index);
         // With no row or a missing half, the text buffers and structure panels are cleared and
         // every view is disabled.
         if (rowIndex == -1 || req == null || resp == null) {
             try {
                 // Reading an empty reader replaces the buffer text, blanking both raw editors.
                 m_reqBuffer.read(new StringReader(""));
                 m_respBuffer.read(new StringReader(""));
             } catch (Exception e) {
             }
             m_requestEditPane.setEnabled(false);
             m_responseEditPane.setEnabled(false);
             m_requestStructurePane.setEnabled(false);
             m_requestStructurePane.clearMessage();
             m_responseStructurePane.setEnabled(false);
             m_responseStructurePane.clearMessage();
             m_reqHexPane.setEnabled(false);
             m_respHexPane.setEnabled(false);
         } else {
             // The request side is labelled with the localhost resource string, and the response
             // side with the host of the URL of the request that the response records.
             reqHost = WebServicesArb.getString(WebServicesArb.TCPPM_LOCALHOST);
             respHost = resp.getRequest().getURL().getHost();
             m_requestEditPane.setEnabled(true);
             m_responseEditPane.setEnabled(true);
             m_requestStructurePane.setEnabled(true);
             m_responseStructurePane.setEnabled(true);
             m_reqHexPane.setEnabled(true);
             m_respHexPane.setEnabled(true);
             try {

                 // Only the view for the selected format is filled; the other views keep what they
                 // last showed until their format is picked and setData runs again.
                 if (getReqFormat().equals(CONTENT_VIEW)) {
                     m_requestStructurePane.setMessage(req, true);
                 } else if (getReqFormat().equals(RAW_VIEW)) {
                     // SOAP bodies are pretty-printed; if formatContent returns null, the plain
                     // UTF-8 text is used instead.
                     if (req.getMessageType().equals("SOAP")) {
                         // For soap, doing soap indenting/formatting
                         if (req != null)
                             reqContent = formatContent(new String(req.getContent(), "UTF8"));
                         if (reqContent == null)
                             reqContent = new String(req.getContent(), "UTF8");
                     } else {
                         if (req != null)
                             reqContent = new String(req.getContent(), "UTF8");
                     }
                     // The raw payload is the header text, a CRLF, then the body.
                     reqPayload = req.getHeadersAsString() + "\r\n" +
                         reqContent;
                     // read replaces the buffer content, which the editor shows through its
                     // document; the editor is kept read-only.
                     m_reqBuffer.read(new StringReader(reqPayload));
                     m_requestEditPane.setEditable(false);
                 } else if (getReqFormat().equals(HEX_VIEW)) {
                     // The hex view gets only the body bytes, not the headers.
                     m_reqHexPane.setData(req.getContent());
                 }

                 if (getRespFormat().equals(CONTENT_VIEW)) {
                     // Same steps as the request side, except the structure panel's setMessage
                     // gets false where the request passes true.
                     m_responseStructurePane.setMessage(resp, false);
                 } else if (getRespFormat().equals(RAW_VIEW)) {
                     if (resp.getMessageType().equals("SOAP")) {
                         // For soap, doing soap indenting/formatting
                         if (resp != null)
                             respContent = formatContent(new String(resp.getContent(), "UTF8"));
                         if (respContent == null)
                             respContent = new String(resp.getContent(), "UTF8");
                     } else {
                         if (resp != null)
                             respContent = new String(resp.getContent(), "UTF8");
                     }
                     respPayload = resp.getHeadersAsString() + "\r\n" +
                         respContent;

                     // Replaces the response buffer text shown in the read-only response editor.
                     m_respBuffer.read(new StringReader(respPayload));
                     m_responseEditPane.setEditable(false);
                 } else if (getRespFormat().equals(HEX_VIEW)) {
                     m_respHexPane.setData(resp.getContent());
                 }

             } catch (Exception e) {
             }
         }

         // Setting labels
         m_reqLabel.setText("  " + WebServicesArb.getString(WebServicesArb.TCPPM_REQUEST) + " " +
                            reqHost);
         // Both labels are rewritten on every call; with empty hosts only the title and a trailing
         // space remain.
         m_respLabel.setText("  " + WebServicesArb.getString(WebServicesArb.TCPPM_RESPONSE) + " " +
                             respHost);

     }

     /*
      * Call this method when the request/response format has changed
      */
     public void actionPerformed(ActionEvent e) {
         Object source = e.getSource();
         JScrollPane pane = null;
         // The source is cast to JComboBox, and any source other than m_reqFormat is handled as
         // the response side.
         String format = (String)((JComboBox)source).getSelectedItem();
         if (source == m_reqFormat) {
             pane = m_requestPane;
             // The format is stored before setData so the fill uses the new view, and setData runs
             // before the swap so the component about to be shown already holds the row's data.
             setReqFormat(format);
             setData(m_currIndex);
             setReqView(pane);
         } else {
             pane = m_responsePane;
             setRespFormat(format);
             setData(m_currIndex);
             setRespView(pane);
         }

     }

     private void setReqFormat(String format) {
         m_reqFmt = format;
     }

     private String getReqFormat() {
         return m_reqFmt;
     }

     /**
      * Unlike the request-side setter, this is public, but calling it alone does not refresh
      * anything; only actionPerformed follows a format change with setData and setRespView.
      */
     public void setRespFormat(String format) {
         m_respFmt = format;
     }

    public String getRespFormat() {
        return m_respFmt;
    }
}
