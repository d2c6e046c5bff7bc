/*
 * Builds a standalone HTML report from one of four kinds of profiler result and writes it to a
 * file the user chooses. Each constructor fills one group of fields, and SaveToFile runs the save
 * method for the first group that is non-null, in the order call counts, memory samples, events,
 * then the code-coach tree. Before that, getPrintWriter shows a save dialog and opens a writer in
 * the IDE encoding. Every save method starts its page by printing HT_HEADER1, the IANA encoding
 * name, HT_HEADER2, a title and HT_HEADER3. It then builds the body from small helpers that escape
 * text and create in-page anchors and links. The memory report also uses per-save maps and a set
 * that give each table row stable anchor IDs, so the same row can be linked across samples.
 */
package oracle.jdevimpl.runner.profile;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.jdevimpl.runner.codecoach.CCArb;

public class HTMLSaver
{
    /**
     * Static, so every instance shares it, and the next save dialog starts on the most recent
     * file. It is set only after the user has chosen a URL and ".html" has been added if needed.
     */
    private static URL lastSavedFile = null;

    /**
     * The platform line separator, used for every line break in the generated page, so line
     * endings follow the operating system that writes the file.
     */
    static final String LINE_FEED = System.getProperty("line.separator");
    /**
     * This string ends inside the charset attribute value. The caller must print the encoding name
     * next, and HT_HEADER2 then closes the quote and the meta tag.
     */
    static final String HT_HEADER1 =
        "<!doctype html public \"-//w3c//dtd html 4.0 transitional//en\">"
        + LINE_FEED + "<html>" + LINE_FEED + "<head>" + LINE_FEED +
        "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

    /**
     * Closes the charset meta tag, adds an Author meta tag with a localized value, and ends inside
     * an open title element. The caller prints the title text next and then HT_HEADER3.
     */
    static final String HT_HEADER2 =
        "\">"
        + LINE_FEED + "<meta name=\"Author\" content=\"" + ProfArb.getString(ProfArb.PROFILER_HTML_JDEV_PROFILER) + "\">" + LINE_FEED +
        "<title>";
    /**
     * Closes the title, adds styles that show links in blue and underline them only on hover, and
     * opens the body. After this string every report writes its own content.
     */
    static final String HT_HEADER3 =
        "</title>" + LINE_FEED + "<STYLE>" + LINE_FEED +
        "A:link" + LINE_FEED + "{" + LINE_FEED + "    COLOR: blue;" + LINE_FEED + "    TEXT-DECORATION: none" + LINE_FEED + "}" + LINE_FEED +
        "A:visited" + LINE_FEED + "{" + LINE_FEED + "    COLOR: blue;" + LINE_FEED + "    TEXT-DECORATION: none" + LINE_FEED + "}" + LINE_FEED +
        "A:hover" + LINE_FEED + "{" + LINE_FEED + "    COLOR: blue;" + LINE_FEED + "    TEXT-DECORATION: underline" + LINE_FEED + "}" + LINE_FEED +
        "BODY" + LINE_FEED + "{" + LINE_FEED + "    BACKGROUND: white;" + LINE_FEED + "    COLOR: black" + LINE_FEED + "}" + LINE_FEED +
        "</STYLE>" + LINE_FEED + "</head>" + LINE_FEED + "<body>" + LINE_FEED;

    /**
     * Closes body and html. The call-count report and the memory report print it as their last
     * output.
     */
    static final String HT_FOOTER =
        "</body>" + LINE_FEED + "</html>" + LINE_FEED;

    /**
     * One row per sampled method for the call-count report. When it is non-null, SaveToFile
     * chooses that report over all the others.
     */
    CallCountItem[] table;
    /**
     * Divisor for the top-of-stack and on-stack percentages in the main table and in each method's
     * summary.
     */
    int nCalls;

    /**
     * Per-sample allocation statistics by class. They supply the sample numbers, the totals row
     * and the class rows of each sample table.
     */
    private MemoryTable memTable;
    /**
     * Detail tables, each for one class, with rows by location for each sample. A table's position
     * in this array becomes part of its rows' anchor IDs through getID(HeapDetailStat, int).
     */
    private MemoryDetailTable[] memDetails;
    /**
     * Sample to export. A value of -1 exports every sample, with navigation links between them.
     */
    private int index;
    /**
     * Maps a class to its detail table. It is rebuilt on each memory save and lets a class row
     * link to that class's detail section.
     */
    private HashMap detMap;
    /**
     * Anchor ID prefixes already written. Samples are printed newest first, so a prefix found here
     * means a table printed earlier has the same row, and a "<<" link to the newer sample can be
     * written.
     */
    private HashSet backLink;
    /**
     * Maps a detail row name to a short prefix such as "p0_", so the same location gets the same
     * anchor prefix in every sample.
     */
    private HashMap mlMap;
    /**
     * Next number to use for a new prefix in mlMap. It starts at 0 and goes up by one for each new
     * name.
     */
    private int mlHash;

    private ProfileEvent[] events;
    private DefaultMutableTreeNode ccAdvRoot;


    /**
     * Each constructor sets only its own group of fields and leaves the others null. That is what
     * lets SaveToFile tell which report to write.
     */
    public HTMLSaver(ProfileEvent[] e)
    {
        events = e;
    }

    public HTMLSaver(DefaultMutableTreeNode advroot)
    {
        ccAdvRoot = advroot;
    }
    
    /**
     * nTotalCalls divides each method's hit and on-stack counts to give the percentages in the
     * main table.
     */
    public HTMLSaver(CallCountItem[] tab, int nTotalCalls)
    {
        table = tab;
        nCalls = nTotalCalls;
    }

    /**
     * ind selects one sample to save. Pass -1 to save all samples, newest first, with "<<" and
     * ">>" links between matching rows.
     */
    public HTMLSaver(MemoryTable mt, MemoryDetailTable[] dets, int ind)
    {
        memTable = mt;
        memDetails = dets;
        index = ind;
    }

    /**
     * Copies s and replaces the four characters that are special in HTML markup with entities;
     * every other character is copied unchanged. For example, a<b&"c" becomes
     * a&lt;b&amp;&quot;c&quot;. The buffer starts at 1.5 times the input length and grows if more
     * is needed. A null s throws NullPointerException when its length is read.
     */
    private static String HTML_Escape(String s)
    {
        StringBuffer sb = new StringBuffer(s.length()*3/2);
        final char[] chars = s.toCharArray();

        for (int i = 0; i < chars.length; i++)
            switch(chars[i])
            {
            case '<':
                sb.append("&lt;"); //NOT LOCALIZABLE
                break;
            case '>':
                sb.append("&gt;"); //NOT LOCALIZABLE
                break;
            case '&':
                sb.append("&amp;"); //NOT LOCALIZABLE
                break;
            case '"':
                sb.append("&quot;"); //NOT LOCALIZABLE
                break;
            default:
                sb.append(chars[i]);
            }
        return new String(sb);
    }

    /**
     * Same as HTML_Escape, but each '\n' also becomes "<br>", so multi-line comment text keeps its
     * line breaks in the page. For example, "x\ny" becomes "x<br>y". A '\r' is copied unchanged.
     */
    private static String HTML_Escape_ln(String s)
    {
        StringBuffer sb = new StringBuffer(s.length()*3/2);
        char[] chars = s.toCharArray();

        for (int i = 0; i < chars.length; i++)
            switch(chars[i])
            {
            case '<':
                sb.append("&lt;"); //NOT LOCALIZABLE
                break;
            case '>':
                sb.append("&gt;"); //NOT LOCALIZABLE
                break;
            case '&':
                sb.append("&amp;"); //NOT LOCALIZABLE
                break;
            case '"':
                sb.append("&quot;"); //NOT LOCALIZABLE
                break;
            case '\n':
                sb.append("<br>"); //NOT LOCALIZABLE
                break;
            default:
                sb.append(chars[i]);
            }
        return new String(sb);
    }

    /**
     * The link target is inserted as is, but the text is escaped. Callers must therefore pass raw
     * text: "<<" comes out as "&lt;&lt;", and text that is already escaped would be escaped twice.
     */
    private String URLLink(String link, String text)
    {
        return "<a href=\"#" + link + "\">" + HTML_Escape(text) + "</a>";
    }
    
    /**
     * Writes an empty named anchor. The tag is not escaped, and a URLLink points here only when
     * its link string is exactly the same as this tag.
     */
    private String URLTag(String tag)
    {
        return "<a NAME=\"" + tag + "\"></a>";
    }
    
    /**
     * Content is inserted unchanged, so callers escape text themselves or pass markup that is
     * already built, such as anchors and links.
     */
    private String TABLE_Cell(String Content)
    {
        return "<td>" + Content + "</td>" + LINE_FEED;
    }

    private String TABLE_Cell(String attr, String Content)
    {
        return "<td " + attr + ">" + Content + "</td>" + LINE_FEED;
    }
    
    /**
     * Four-column row with the last two cells right-aligned. The caller and callee tables use it
     * for class, method link, percentage and hit count.
     */
    private String TABLE_Row(String C1, String C2, String C3, String C4)
    {
        return "<tr>" + TABLE_Cell(C1) + TABLE_Cell(C2) +
            TABLE_Cell("align=\"right\"", C3) + //NOT LOCALIZABLE
            TABLE_Cell("align=\"right\"", C4) + //NOT LOCALIZABLE
                "</tr>" + LINE_FEED; //NOT LOCALIZABLE
    }

    /**
     * Six-column row with the last four cells right-aligned. It is used for the main call-count
     * table: class, method, two percentages and two counts.
     */
    private String TABLE_RowSampleMain(String C1, String C2, String C3, String C4, String C5, String C6)
    {
        return "<tr>" + TABLE_Cell(C1) + TABLE_Cell(C2) +
            TABLE_Cell("align=\"right\"", C3) +  //NOT LOCALIZABLE
            TABLE_Cell("align=\"right\"", C4) +  //NOT LOCALIZABLE
            TABLE_Cell("align=\"right\"", C5) +  //NOT LOCALIZABLE
            TABLE_Cell("align=\"right\"", C6) +  //NOT LOCALIZABLE
                "</tr>" + LINE_FEED; //NOT LOCALIZABLE
    }

    /**
     * Six-column row with the first three cells left-aligned and the last three right-aligned. It
     * matches the event table layout: id, comment and position, then start, end and duration.
     */
    private String TABLE_Row(String C1, String C2, String C3, String C4, String C5, String C6)
    {
        return "<tr>" + TABLE_Cell(C1) + TABLE_Cell(C2) + TABLE_Cell(C3) + //NOT LOCALIZABLE
            TABLE_Cell("align=\"right\"", C4) + //NOT LOCALIZABLE
            TABLE_Cell("align=\"right\"", C5) + //NOT LOCALIZABLE
            TABLE_Cell("align=\"right\"", C6) + //NOT LOCALIZABLE
                "</tr>" + LINE_FEED;    //NOT LOCALIZABLE
    }
    
    /**
     * Three-column row. Only the last cell is right-aligned.
     */
    private String TABLE_Row(String C1, String C2, String C3)
    {
        return "<tr>" + TABLE_Cell(C1) + TABLE_Cell(C2) + TABLE_Cell("align=\"right\"", C3) + //NOT LOCALIZABLE
            "</tr>" + LINE_FEED; //NOT LOCALIZABLE
    }

    /**
     * Lets the user pick a .htm or .html target, opens it for writing and returns null on cancel
     * or error. The caller then writes nothing. The caller must close the returned writer.
     */
    private static PrintWriter getPrintWriter(Context context)
    {
        try
        {
            DefaultURLFilter filt =new DefaultURLFilter(ProfArb.getString(ProfArb.PROFILER_HTML_FILE_TYPE_LABEL),".htm"); //NOT LOCALIZABLE
            filt.addExtension(".html"); //NOT LOCALIZABLE
            URLChooser chooser = DialogUtil.newURLChooser(context);
            chooser.setURLFilter(filt);

            if (lastSavedFile != null)
                chooser.setSelectedURL(lastSavedFile);
                
            // Any dialog result other than 0 counts as a cancel, and null is returned before any
            // file is touched.
            if (chooser.showSaveDialog(Ide.getMainWindow(), ProfArb.getString(ProfArb.PROFILE_SAVE_TITLE)) != 0)
                return null;
            URL url = chooser.getSelectedURL();
    
            // A chosen name without an accepted extension gets ".html" added. For example,
            // "report" becomes "report.html", and that extended URL is also what lastSavedFile
            // remembers.
            if (!filt.accept(url))
                url = new URL(url.toString() + ".html"); //NOT LOCALIZABLE
            lastSavedFile = url;
            // Writes in the IDE encoding, which is the same encoding whose IANA name each report
            // puts into the charset meta tag. Without that match, browsers would decode non-ASCII
            // text wrongly.
            return new PrintWriter(new BufferedWriter(new OutputStreamWriter(URLFileSystem.openOutputStream(url),IdeUtil.getIdeEncoding())));
        }
        catch(IOException ioe)
        {
            // An IOException from building the URL or opening the stream is logged to stdout and
            // shown in an error dialog. Returning null makes SaveToFile skip the save.
            System.out.println("Got exception " + ioe);
            MessageDialog.error(Ide.getMainWindow(), ioe.toString(), ProfArb.getString(ProfArb.PROFILE_SAVE_TITLE), null);
            return null;
        }
    }

    /**
     * Prints one link per sample, from index ind-1 down to 0, labeled with that sample's number.
     * For ind=3 the links go to smp2, smp1 and smp0. This matches the newest-first order in which
     * saveMemSampleTable prints the tables, and each table carries the anchor "smp" plus its
     * index.
     */
    private void printSampleIndex(PrintWriter pw, int ind)
    {
        pw.print("<p><b><font size=\"4\">");//NOT LOCALIZABLE
        pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_SAMPLES) +  " ");//NOT LOCALIZABLE
        while(--ind >= 0)
            pw.print(URLLink("smp" + ind, Integer.toString(memTable.getSampleNumber(ind))) + " ");//NOT LOCALIZABLE
        pw.print("</font></b></p>"); //NOT LOCALIZABLE
        pw.print(LINE_FEED);
    }

    /**
     * Anchor prefix for a class row: "t", the class descriptor, then "_". The caller adds the
     * sample index, so for descriptor D at sample 2 the anchor is "tD_2".
     */
    private String getID(HeapStat hs)
    {
        return "t" + hs.getClassDesc() + "_";//NOT LOCALIZABLE
    }

    /**
     * Anchor prefix for a detail row. It is built from a short number kept for each distinct row
     * name and from the index tb of the detail table. For example, the first name seen, in table
     * 3, gets "p0_3_", and its anchor at sample 5 is "p0_3_5". mlMap must already have been
     * created by saveMemSampleTable.
     */
    private String getID(HeapDetailStat de, int tb)
    {
        String res = (String)(mlMap.get(de.getName()));
        if (res == null)
        {
            res = 'p' + Integer.toString(mlHash++) + '_';//NOT LOCALIZABLE
            mlMap.put(de.getName(), res);
        }
        return res + Integer.toString(tb) + '_';//NOT LOCALIZABLE
    }

    /**
     * Prints the class table for sample ind and then one detail table for each class that has data
     * at that sample. When maxindex is -1 (a single sample), no sample anchor or navigation column
     * is written. Otherwise maxindex is the highest sample index, "<<" points to the newer sample
     * ind+1 and ">>" points to the older sample ind-1.
     */
    private void printOneSampleTable(PrintWriter pw, int ind, int maxindex)
    {
        pw.print("<p><b><font size=\"4\">");//NOT LOCALIZABLE
        if (maxindex != -1)
            pw.print(URLTag("smp" + ind));//NOT LOCALIZABLE

        pw.print(ProfArb.format(ProfArb.PROFILE_ALLOCATION_TABLE_FOR_SAMPLE, Integer.toString(memTable.getSampleNumber(ind)), Integer.toString(memTable.getTotalSampleNumber())) + " ");//NOT LOCALIZABLE
        pw.print("</font></b></p>"); //NOT LOCALIZABLE
        pw.print(LINE_FEED);

        pw.print("<table border=\"1\">" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("  <tbody>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("    <tr>" + LINE_FEED);//NOT LOCALIZABLE
        if (maxindex != -1)
            pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"40\"></td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"400\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_CLASS_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_NB_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_SIZE_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_NB_ALLOC_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_SIZE_ALLOC_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_NB_FREED_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_SIZE_FREED_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_NB_DIFF_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_SIZE_DIFF_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("    </tr>" + LINE_FEED);//NOT LOCALIZABLE

        // The totals row comes first, right after the column headers. In multi-sample mode its
        // first cell links to the whole neighbouring sample tables.
        HeapDetailStat totals = memTable.getSampleTotals(ind);
        pw.print("    <tr>" + LINE_FEED);//NOT LOCALIZABLE
        if (maxindex != -1)
        {
            pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\">");//NOT LOCALIZABLE
            // The table with ind equal to maxindex is printed first, so it has no newer table to
            // link back to. The table with index 0 is printed last and has no older one.
            if (ind != maxindex)
                pw.print(URLLink("smp" + (ind + 1),"<<") + " ");//NOT LOCALIZABLE
            if (ind != 0)
                pw.print(URLLink("smp" + (ind -1),">>"));//NOT LOCALIZABLE
            pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
        }
        pw.print("      <td align=\"right\" bgcolor=\"#C0C0C0\">" + ProfArb.getString(ProfArb.PROFILE_TOTALS) + " " + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"right\" bgcolor=\"#C0C0C0\">" + totals.nb + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"right\" bgcolor=\"#C0C0C0\">" + totals.size + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"right\" bgcolor=\"#C0C0C0\">" + totals.nballoc + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"right\" bgcolor=\"#C0C0C0\">" + totals.sizealloc + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"right\" bgcolor=\"#C0C0C0\">" + totals.nbfreed + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"right\" bgcolor=\"#C0C0C0\">" + totals.sizefreed + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"right\" bgcolor=\"#C0C0C0\">" + totals.getNbDiff() + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"right\" bgcolor=\"#C0C0C0\">" + totals.getSizeDiff() + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("    </tr>" + LINE_FEED);//NOT LOCALIZABLE
        int csize = memTable.getTableSize(ind);
        HeapStat[] ctable = memTable.getSampleArray(ind);
        int i;
        for(i=0; i<csize; i++)
        {
            HeapStat cline = ctable[i];
            pw.print("    <tr>" + LINE_FEED);//NOT LOCALIZABLE
            if (maxindex != -1)
            {
                // The anchor is the prefix plus the sample index. The "<<" check runs before this
                // row's prefix is added to backLink, so the row never links to itself. Adding the
                // prefix lets the older samples printed later link back here.
                String id = getID(cline);
                pw.print("      <td align=\"center\">");//NOT LOCALIZABLE
                pw.print(URLTag(id + ind));
                if (backLink.contains(id))
                    pw.print(URLLink(id + (ind + 1),"<<") + " ");//NOT LOCALIZABLE
                backLink.add(id);
                if (ind > 0)
                    pw.print(URLLink(id + (ind - 1),">>"));//NOT LOCALIZABLE
                pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
            }
            pw.print("      <td align=\"left\">");//NOT LOCALIZABLE
            // The class name becomes a link to its detail section "d<ind>_<descriptor>", and gets
            // the anchor "m<ind>_<descriptor>", only when the class has a detail table with data
            // at this sample. The detail section heading links back to that "m" anchor.
            MemoryDetailTable mdt = (MemoryDetailTable)detMap.get(cline.getClazz());
            if (mdt != null)
            {
                HeapDetailStat[] details = mdt.getSampleArray(ind);
                if (details != null)
                    pw.print(URLTag("m" + ind + '_' + cline.getClassDesc()) +//NOT LOCALIZABLE
                          URLLink("d" + ind + '_' + cline.getClassDesc(),cline.getName()));//NOT LOCALIZABLE
                else
                    pw.print(cline.getName());
            }
            else
                pw.print(cline.getName());
            pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"right\">" + cline.nb + "</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"right\">" + cline.size + "</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"right\">" + cline.nballoc + "</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"right\">" + cline.sizealloc + "</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"right\">" + cline.nbfreed + "</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"right\">" + cline.sizefreed + "</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"right\">" + cline.getNbDiff() + "</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"right\">" + cline.getSizeDiff() + "</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    </tr>" + LINE_FEED);//NOT LOCALIZABLE
        }
        pw.print("  </tbody>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("</table>" + LINE_FEED);//NOT LOCALIZABLE

        // Each detail table with data at this sample gets its own section. The loop index i is
        // passed to getID, which keeps row IDs in different detail tables apart even when names
        // repeat.
        for(i=0; i<memDetails.length; i++)
        {
            HeapDetailStat[] details = memDetails[i].getSampleArray(ind);
            if (details != null)
            {
                pw.print("<p><b><font size=\"4\">");//NOT LOCALIZABLE
                pw.print(URLTag("d" + ind + '_' + memDetails[i].getClazz().classDescriptor));//NOT LOCALIZABLE
                pw.print(ProfArb.format(ProfArb.PROFILE_SAMPLE_DETAILS, Integer.toString(memTable.getSampleNumber(ind)), Integer.toString(memTable.getTotalSampleNumber())) + " ");//NOT LOCALIZABLE
                pw.print(URLLink("m" + ind + '_' + memDetails[i].getClazz().classDescriptor,memDetails[i].getClazz().toString()));//NOT LOCALIZABLE
                pw.print("</font></b></p>"); //NOT LOCALIZABLE
                pw.print(LINE_FEED);

                pw.print("<table border=\"1\">" + LINE_FEED);//NOT LOCALIZABLE
                pw.print("  <tbody>" + LINE_FEED);//NOT LOCALIZABLE
                pw.print("    <tr>" + LINE_FEED);//NOT LOCALIZABLE
                pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
                if (maxindex != -1)
                {
                    pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"40\">");//NOT LOCALIZABLE
                    pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
                }
                pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"400\">" + ProfArb.getString(ProfArb.PROFILE_LOCATION) + " " + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_NB_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_SIZE_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_NB_ALLOC_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_SIZE_ALLOC_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_NB_FREED_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_SIZE_FREED_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_NB_DIFF_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HEAPTABLE_SIZE_DIFF_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                pw.print("    </tr>" + LINE_FEED);//NOT LOCALIZABLE

                // csize is reused here for the number of rows in this detail table at this sample.
                csize = memDetails[i].getTableSize(ind);
                for(int j=0; j<csize; j++)
                {
                    HeapDetailStat cline = details[j];
                    pw.print("    <tr>" + LINE_FEED);//NOT LOCALIZABLE
                    if (maxindex != -1)
                    {
                        String id = getID(cline, i);
                        pw.print("      <td align=\"center\">");//NOT LOCALIZABLE
                        pw.print(URLTag(id + ind));
                        if (backLink.contains(id))
                            pw.print(URLLink(id + (ind + 1),"<<") + " ");//NOT LOCALIZABLE
                        backLink.add(id);
                        if (ind > 0)
                            pw.print(URLLink(id + (ind - 1),">>"));//NOT LOCALIZABLE
                        pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
                    }
                    pw.print("      <td align=\"left\">");//NOT LOCALIZABLE
                    pw.print(cline.getName());
                    pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
                    pw.print("      <td align=\"right\">" + cline.nb + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                    pw.print("      <td align=\"right\">" + cline.size + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                    pw.print("      <td align=\"right\">" + cline.nballoc + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                    pw.print("      <td align=\"right\">" + cline.sizealloc + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                    pw.print("      <td align=\"right\">" + cline.nbfreed + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                    pw.print("      <td align=\"right\">" + cline.sizefreed + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                    pw.print("      <td align=\"right\">" + cline.getNbDiff() + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                    pw.print("      <td align=\"right\">" + cline.getSizeDiff() + "</td>" + LINE_FEED);//NOT LOCALIZABLE
                    pw.print("    </tr>" + LINE_FEED);//NOT LOCALIZABLE
                }
                pw.print("  </tbody>" + LINE_FEED);//NOT LOCALIZABLE
                pw.print("</table>" + LINE_FEED);//NOT LOCALIZABLE
            }
        }
    }

    /**
     * Writes the memory report for either one sample or all of them. detMap, mlMap and backLink
     * are replaced on each call, so anchors and back links from an earlier save do not carry over.
     */
    private void saveMemSampleTable(PrintWriter pw)
    {
        pw.print(HT_HEADER1);
        pw.print(IdeUtil.getIdeIanaEncoding());
        pw.print(HT_HEADER2);
        pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_RESULT_TITLE));
        pw.print(HT_HEADER3);

        int i=0;
        detMap = new HashMap(memDetails.length);
        mlMap = new HashMap(200);
        backLink = new HashSet(200);
        for(i=0; i<memDetails.length; i++)
            detMap.put(memDetails[i].getClazz(), memDetails[i]);

        // To count the samples, the loop reads sample arrays from index 1 upward until one is
        // null. For example, if samples 0, 1 and 2 exist, getSampleArray(3) returns null and
        // maxindex ends at 3.
        if (index == -1)
        {
            int maxindex = 0;
            HeapStat[] ctable;
            do
            {
              ctable = memTable.getSampleArray(++maxindex);
            } 
            while (ctable != null);

            // The index prints links to samples 2, 1 and 0. The tables are then printed in the
            // same order with maxindex-1 = 2, and the newest-first order is what lets backLink
            // fill up before the older tables need it.
            printSampleIndex(pw, maxindex);
            i = maxindex;
            do
            {
                printOneSampleTable(pw, --i, maxindex - 1);
            } 
            while (i != 0);
        }
        else
            printOneSampleTable(pw, index, -1);

        pw.print(HT_FOOTER);
    }

    /**
     * Writes the call-count report. The main table has one row per method, with the anchor
     * "lst<ref>" on the class cell and a method link to "det<ref>". After it comes one section per
     * method, whose heading links back to "lst<ref>" and which holds the method's percentages,
     * callers and callees.
     */
    private void saveSampleTable(PrintWriter pw)
    {
        pw.print(HT_HEADER1);
        pw.print(IdeUtil.getIdeIanaEncoding());
        pw.print(HT_HEADER2);
        pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_RESULT_TITLE));
        pw.print(HT_HEADER3);

        pw.print("<table border=\"1\">" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("  <tbody>" + LINE_FEED);//NOT LOCALIZABLE
        //MAIN TABLE
        pw.print("    <tr>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"400\">" + ProfArb.getString(ProfArb.PROFILER_HTML_MAIN_CLASS_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"400\">" + ProfArb.getString(ProfArb.PROFILER_HTML_MAIN_METHOD_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HTML_MAIN_HITS_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HTML_MAIN_HITST_COLUMN_TITLE) +  "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HTML_MAIN_ONSTACK_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HTML_MAIN_ONSTACKT_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("    </tr>" + LINE_FEED);//NOT LOCALIZABLE

        for(int i=0; i<table.length; i++)
        {
            CallCountItem citem = table[i];
            // The percentages are the method's hit or on-stack count divided by nCalls as doubles.
            // For example, 25 hits out of 200 passes 0.125 to SampleTable.pFormat.
            pw.print(TABLE_RowSampleMain(
                URLTag("lst" + citem.getRef()) + HTML_Escape(citem.getPseudoClass()),
                URLLink("det" + citem.getRef(),citem.getPseudoName() + citem.getNiceSignature()),
                SampleTable.pFormat((double)citem.getCallCount() / (double)nCalls),
                Integer.toString(citem.getCallCount()),
                SampleTable.pFormat((double)citem.getOnStackCount() / (double)nCalls),
                Integer.toString(citem.getOnStackCount())
                ));
        }


        pw.print("  </tbody>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("</table>" + LINE_FEED);//NOT LOCALIZABLE

        pw.print("<HR>");//NOT LOCALIZABLE
        pw.print(LINE_FEED);

        for(int i=0; i<table.length; i++)
        {
            CallCountItem citem = table[i];

            //TITLE
            pw.print("<p><b><font size=\"4\">");//NOT LOCALIZABLE
            pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_METHOD_LABEL));
            pw.print("&nbsp;");//NOT LOCALIZABLE
            pw.print(URLTag("det" + citem.getRef()));//NOT LOCALIZABLE
            pw.print(HTML_Escape(citem.getPseudoClass()) + ".");//NOT LOCALIZABLE
            pw.print(URLLink("lst" + citem.getRef(),citem.getPseudoName() + citem.getNiceSignature()));//NOT LOCALIZABLE
            pw.print("</font></b></p>");//NOT LOCALIZABLE
            pw.print(LINE_FEED);

            //PERCENTAGES
            pw.print("<table border=\"0\">" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("  <tr>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    <td align=\"right\">" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("<p><font size=\"4\">");//NOT LOCALIZABLE
            pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_TOPSTACK_LABEL));
            pw.print("&nbsp;");//NOT LOCALIZABLE
            pw.print("</font></td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    <td align=\"right\"><font color=\"#FF0000\" size=\"4\">");//NOT LOCALIZABLE
            pw.print(SampleTable.pFormat((double)citem.getCallCount() / (double)nCalls));
            pw.print("</font></td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("  </tr>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("  <tr>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    <td align=\"right\"><font size=\"4\">");//NOT LOCALIZABLE
            pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_ONSTACK_LABEL));
            pw.print("&nbsp;");//NOT LOCALIZABLE
            pw.print("</font></td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    <td align=\"right\"><font color=\"#FF0000\" size=\"4\">");//NOT LOCALIZABLE
            pw.print(SampleTable.pFormat((double)citem.getOnStackCount() / (double)nCalls));
            pw.print("</font></td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("  </tr> " + LINE_FEED);//NOT LOCALIZABLE
            pw.print("</table> " + LINE_FEED);//NOT LOCALIZABLE

            // Called before the caller and callee lists are read below, so both tables are printed
            // in the order that sortCalls leaves them.
            citem.sortCalls();
            //CALLED FROM TABLE
            pw.print("<table border=\"0\">" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("  <tr>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    <td valign=\"top\" width=\"100\">");//NOT LOCALIZABLE
            pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_CALL_FROM_LABEL));
            pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    <td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("<table border=\"1\">" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("  <tbody>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    <tr>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"400\">");//NOT LOCALIZABLE
            pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_CALLER_CLASS_COLUMN_TITLE));
            pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"400\">");//NOT LOCALIZABLE
            pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_CALLER_METHOD_COLUMN_TITLE));
            pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">");//NOT LOCALIZABLE
            pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_CALLER_HITS_COLUMN_TITLE));
            pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HTML_MAIN_HITST_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("  </tr>" + LINE_FEED);//NOT LOCALIZABLE
            // Each caller row links to that caller's own detail section through "det" plus its
            // ref. Caller percentages are this caller's count divided by citem.callerTotal.
            ArrayList clist = citem.getCallerList();
            int max = clist.size();
            for(int j=0; j<max; j++)
            {
                SubCallCount scc = (SubCallCount)clist.get(j);
                CallCountItem cci = (CallCountItem)scc.ref;
                
                pw.print(TABLE_Row(
                    HTML_Escape(cci.getPseudoClass()),
                    URLLink("det" + cci.getRef(), cci.getPseudoName() + cci.getNiceSignature()),                
                    SampleTable.pFormat((double)scc.count / (double)citem.callerTotal),
                    Integer.toString(scc.count)
                    ));
            }
            pw.print("</tbody>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("</table>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    </td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("  </tr>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("</table>" + LINE_FEED);//NOT LOCALIZABLE

            pw.print("<p>");//NOT LOCALIZABLE
            pw.print(LINE_FEED);
            pw.print(LINE_FEED);
            
            //CALLED TO TABLE
            pw.print("<table border=\"0\">" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("  <tr>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    <td valign=\"top\" width=\"100\">");//NOT LOCALIZABLE
            pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_CALLS_LABEL));
            pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    <td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("<table border=\"1\">" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("  <tbody>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    <tr>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"400\">");//NOT LOCALIZABLE
            pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_CALLED_CLASS_COLUMN_TITLE));
            pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"400\">");//NOT LOCALIZABLE
            pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_CALLED_METHOD_COLUMN_TITLE));
            pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">");//NOT LOCALIZABLE
            pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_CALLED_HITS_COLUMN_TITLE));
            pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_HTML_MAIN_HITST_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("  </tr>" + LINE_FEED);//NOT LOCALIZABLE
            // The first row gives the hits inside the method itself. Its count and the callee
            // counts are all divided by the same citem.calledTotal; for example, 10 own hits with
            // a calledTotal of 40 gives 0.25.
            pw.print("    <tr>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("      <td colspan=\"2\"><b>");//NOT LOCALIZABLE
            pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_CALL_INSIDE_LABEL));
            pw.print("</b></td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    <td align=\"right\">");//NOT LOCALIZABLE
            pw.print(SampleTable.pFormat((double)citem.getCallCount() / (double)citem.calledTotal));
            pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    <td align=\"right\">");//NOT LOCALIZABLE
            pw.print(Integer.toString(citem.getCallCount()));
            pw.print("</td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("  </tr>" + LINE_FEED);//NOT LOCALIZABLE
            clist = citem.getCalledList();
            max = clist.size();
            for(int j=0; j<max; j++)
            {
                SubCallCount scc = (SubCallCount)clist.get(j);
                CallCountItem cci = (CallCountItem)scc.ref;
                
                pw.print(TABLE_Row(
                    HTML_Escape(cci.getPseudoClass()),
                    URLLink("det" + cci.getRef(), cci.getPseudoName() + cci.getNiceSignature()),                
                    SampleTable.pFormat((double)scc.count / (double)citem.calledTotal),
                    Integer.toString(scc.count)
                    ));
            }
            pw.print("</tbody>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("</table>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("    </td>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("  </tr>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("</table>" + LINE_FEED);//NOT LOCALIZABLE
            pw.print("<HR>");//NOT LOCALIZABLE
            pw.print(LINE_FEED);
        }

        pw.print(HT_FOOTER);
    }

    
    /**
     * Writes the event report in two passes over events, and both passes use the same test, so
     * their anchors pair up. An event whose short comment equals its full comment appears only in
     * the summary table. Any other event gets the anchor "l<i>" in the table, a "+++" link to
     * "d<i>", and a later detail section with that anchor and a link back to "l<i>".
     */
    private void saveEventTable(PrintWriter pw)
    {
        // dump summary table
        pw.print(HT_HEADER1);
        pw.print(IdeUtil.getIdeIanaEncoding());
        pw.print(HT_HEADER2);
        pw.print(ProfArb.getString(ProfArb.PROFILER_HTML_RESULT_TITLE));
        pw.print(HT_HEADER3);
        
        pw.print("<table border=\"1\">" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("  <tbody>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("    <tr>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"100\">" + ProfArb.getString(ProfArb.PROFILER_EVENT_ID_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"400\">" + ProfArb.getString(ProfArb.PROFILER_EVENT_COMMENT_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"400\">" + ProfArb.getString(ProfArb.PROFILER_EVENT_LOC_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_EVENT_START_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_EVENT_END_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("      <td align=\"center\" bgcolor=\"#C0C0C0\" width=\"80\">" + ProfArb.getString(ProfArb.PROFILER_EVENT_DUR_COLUMN_TITLE) + "</td>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("    </tr>" + LINE_FEED);//NOT LOCALIZABLE

        for(int i=0; i<events.length; i++)
        {
            ProfileEvent citem = events[i];
            // format "shortcomment" line
            String shortComm = citem.getShortCommentS();
            String comment = citem.getCommentS();
            // When the two comments differ, only the short one goes into the table cell; the full
            // text is printed in the second pass with line breaks kept.
            if (shortComm.equals(comment))
                comment = HTML_Escape(shortComm);
            else
                comment = URLTag('l' + Integer.toString(i)) + HTML_Escape(shortComm) + " " +
                URLLink('d' + Integer.toString(i), "+++"); //NOT LOCALIZABLE

            pw.print(TABLE_Row(
                HTML_Escape(citem.getIdS()),
                comment,
                HTML_Escape(citem.getPosS()),
                citem.getStartS(),
                citem.getEndS(),
                citem.getDurationS()
                ));
        }

        pw.print("  </tbody>" + LINE_FEED);//NOT LOCALIZABLE
        pw.print("</table>" + LINE_FEED);//NOT LOCALIZABLE
        
        
        // items with long comment dumped as links
        for(int i=0; i<events.length; i++)
        {
            ProfileEvent citem = events[i];
            String shortComm = citem.getShortCommentS();
            String comment = citem.getCommentS();
            // The same test as in the first pass, so every "+++" link has a matching "d<i>"
            // anchor.
            if (!shortComm.equals(comment))
            {
                pw.print("</p>" +  //NOT LOCALIZABLE
                    URLTag('d' + Integer.toString(i)) +
                    URLLink('l' + Integer.toString(i),ProfArb.getString(ProfArb.PROFILE_BACK_TO_LIST)) +
                    "<br>" + ProfArb.getString(ProfArb.PROFILER_EVENT_ID_COLUMN_TITLE) + " : " + HTML_Escape(citem.getIdS()) + "<br>" + //NOT LOCALIZABLE
                    ProfArb.getString(ProfArb.PROFILER_EVENT_LOC_COLUMN_TITLE) + " : " + HTML_Escape(citem.getPosS()) + "<br>" +//NOT LOCALIZABLE
                    ProfArb.getString(ProfArb.PROFILER_EVENT_START_COLUMN_TITLE) + " : " + HTML_Escape(citem.getStartS()) + "<br>" + //NOT LOCALIZABLE
                    ProfArb.getString(ProfArb.PROFILER_EVENT_END_COLUMN_TITLE) + " : " + HTML_Escape(citem.getEndS()) + "<br>" +//NOT LOCALIZABLE
                    ProfArb.getString(ProfArb.PROFILER_EVENT_DUR_COLUMN_TITLE) + " : " + HTML_Escape(citem.getDurationS()) + "<br>" + //NOT LOCALIZABLE
                    ProfArb.getString(ProfArb.PROFILER_EVENT_COMMENT_COLUMN_TITLE) + " : <br>" + //NOT LOCALIZABLE
                    HTML_Escape_ln(comment) + "</p> " + LINE_FEED); //NOT LOCALIZABLE
                pw.print("<HR>");  //NOT LOCALIZABLE
            }
        }
    }

    /**
     * Writes the code-coach results from a two-level tree. Each child of the root becomes a
     * paragraph after a rule, and its children become escaped list items inside a MENU element.
     * Only the root's children and grandchildren are read, and the page title comes from
     * CCArb.getString(39).
     */
    private void saveCCResults(PrintWriter pw)
    {
        pw.print(HT_HEADER1);
        pw.print(IdeUtil.getIdeIanaEncoding());
        pw.print(HT_HEADER2);
        pw.print(CCArb.getString(39));
        pw.print(HT_HEADER3);

        int nfiles = ccAdvRoot.getChildCount();
        for (int i=0; i<nfiles; i++)
        {
            DefaultMutableTreeNode fgroup = (DefaultMutableTreeNode)ccAdvRoot.getChildAt(i);
            pw.print("<HR><p>"); //NOT LOCALIZABLE
            pw.print(HTML_Escape(fgroup.getUserObject().toString()));
            pw.print("</p><MENU>" + LINE_FEED); //NOT LOCALIZABLE
            int nchilds = fgroup.getChildCount();
            for (int j=0; j<nchilds; j++)
            {
                DefaultMutableTreeNode adv = (DefaultMutableTreeNode)fgroup.getChildAt(j);
                pw.print("<LI>"); //NOT LOCALIZABLE
                pw.print(HTML_Escape(adv.getUserObject().toString()));
                pw.print(LINE_FEED);
            }
            pw.print("</MENU>" + LINE_FEED); //NOT LOCALIZABLE
        }
    }

    /**
     * Opens the writer first; if the user cancels or an error occurs, nothing is written.
     * Otherwise the first non-null field group, in the order table, memTable, events, ccAdvRoot,
     * decides the report. Flushing and closing the PrintWriter also closes the output stream
     * opened on the chosen URL.
     */
    public void SaveToFile(Context context)
    {
        PrintWriter pw = getPrintWriter(context);
        if (pw != null)
        {
            if (table != null)
                saveSampleTable(pw);
            else if (memTable != null)
                saveMemSampleTable(pw);
            else if (events != null)
                saveEventTable(pw);
            else if (ccAdvRoot != null)
                saveCCResults(pw);
            pw.flush();
            pw.close();
        }
    }
}
