/*
 * Turns report arguments into an HTML fragment that embeds a Flash chart. calc unpacks the chart
 * type, caption, axis names, category list and then name/data pairs into fields, and renderChart
 * reads those fields to pick a movie file, size it from the cell and feed it generated chart XML.
 * The fields are written by calc and read by renderChart and getChartXml, so calc must run first
 * on each use, and an instance keeps the last call's data. Text placed in the XML is escaped for
 * attributes, and the whole XML is then escaped again so it fits inside a JavaScript string
 * literal.
 */
package bios.report.user.demo.function;

import bios.report.engine.api.CustomFunction;

import java.util.ArrayList;
import java.util.List;

public class FlashChart extends CustomFunction {


    /**
     * Selects both the movie file and the XML layout; "pie", "bar" and "line" are the recognised
     * names.
     */
    private String chartType;

    private String title;

    private String xName;

    private String yName;

    /**
     * Category labels; in the pie layout index i pairs categories[i] with the i-th value of the
     * first series.
     */
    private List categories;

    /**
     * Parallel to seriesData: seriesName[k] labels the value list seriesData[k], both built from
     * the same argument pair.
     */
    private String[] seriesName;

    private List[] seriesData;

    /**
     * Expects args as type, title, x name, y name, category list, then repeated (series name, data
     * list) pairs.
     */
    public Object calc(Object[] args) {
        chartType = (String) args[0];
        title = (String) args[1];
        xName = (String) args[2];
        yName = (String) args[3];
        categories = (List) args[4];

        List nameList = new ArrayList();
        List dataList = new ArrayList();
        // Starts at index 5 and steps by two; e.g. 9 args give pairs (5,6) and (7,8), so two
        // series. Trailing args must come in pairs, since args[i + 1] is read unchecked.
        for (int i = 5; i < args.length; i += 2) {
            nameList.add(args[i]);
            dataList.add(args[i + 1]);
        }
        // Typed toArray calls give String[] and List[]; a name that is not a String makes toArray
        // throw ArrayStoreException.
        seriesName = (String[]) nameList.toArray(new String[0]);
        seriesData = (List[]) dataList.toArray(new List[0]);

        return renderChart();
    }


    /**
     * Writes a placeholder div with a unique id, then a script that creates the chart object with
     * the chosen movie and the cell size, loads the XML and renders into that div.
     */
    private String renderChart() {
        StringBuffer buf = new StringBuffer();

        String chartId = getChartId();

        // Kept when chartType matches none of the three names below.
        String swf = "FCF_Pie3D.swf";
        if ("pie".equals(chartType)) {
            swf = "Pie3D.swf";

        } else if ("bar".equals(chartType)) {
            swf = "MSColumn3D.swf";

        } else if ("line".equals(chartType)) {
            swf = "MSLine.swf";
        }

        // The first two entries are passed, in that order, as the chart's width and height
        // arguments.
        int[] size = getCellSize();

        buf.append("<div id=\"").append(chartId).append("\" align=\"center\">FusionCharts.</div>");
        buf.append("<script type=\"text/javascript\">");
        buf.append("var chart = new FusionCharts(\"charts/").append(swf).append("\", \"ChartId\", \"").append(size[0])
                .append("\", \"").append(size[1]).append("\");");
        // The XML goes into a double-quoted JS literal, so escapeJsString runs over it after
        // attribute escaping; e.g. a title A"B is already A&quot;B in the XML, leaving no raw
        // quote for the JS step.
        buf.append("chart.setDataXML(\"").append(escapeJsString(getChartXml())).append("\");");
        // Must target the same id written into the div above.
        buf.append("chart.render(\"").append(chartId).append("\")");
        buf.append("</script>");

        return buf.toString();
    }

    /**
     * Appends a random UUID from MyUUID so several charts on one page get distinct div ids.
     */
    private String getChartId() {
        return new StringBuffer("chartdiv_").append(new MyUUID().calc(null)).toString();
    }

    /**
     * Builds the graph element with caption and axis names, then either flat set elements for a
     * pie or a categories block plus one dataset per series.
     */
    private String getChartXml() {
        StringBuffer xml = new StringBuffer();
        xml.append("<graph showNames='1' bgColor='99CCFF,FFFFFF' bgAlpha='40,100' baseFontSize='12' caption='")
                .append(escapeXmlAttr(title)).append("' formatNumberScale='0' ");
        xml.append("xaxisname='").append(escapeXmlAttr(xName)).append("' ");
        xml.append("yaxisname='").append(escapeXmlAttr(yName)).append("' >");

        if ("pie".equals(chartType)) { //饼状图
            // Indexes the first series by the same i as the categories, so seriesData[0] needs at
            // least categories.size() values; other series are ignored for pies.
            for (int i = 0; i < categories.size(); i++) {
                xml.append("<set name='").append(escapeXmlAttr(categories.get(i))).append("' value='").append(escapeXmlAttr(seriesData[0].get(i)))
                        .append("' />");
            }

        } else { //条形图、折线图

            xml.append("<categories>");
            for (int i = 0; i < categories.size(); i++) {
                xml.append("<category name='").append(escapeXmlAttr(categories.get(i))).append("' />");
            }
            xml.append("</categories>");

            // Each series takes its colour by position; values are written in list order with no
            // check that their count matches the number of categories.
            for (int i = 0; i < seriesName.length; i++) {
                xml.append("<dataset seriesName='").append(escapeXmlAttr(seriesName[i])).append("' color='").append(getSerialColor(i))
                        .append("' parentYAxis='S'>");
                for (int j = 0; j < seriesData[i].size(); j++) {
                    xml.append("<set value='").append(escapeXmlAttr(seriesData[i].get(j))).append("' />");
                }
                xml.append("</dataset>");
            }

        }
        xml.append("</graph>");
        return xml.toString();
    }

    /**
     * String.valueOf turns null into "null" and numbers into their text, then the five XML special
     * characters become entities; e.g. Q&A <1> becomes Q&amp;A &lt;1&gt;.
     */
    private static String escapeXmlAttr(Object value) {
        String s = String.valueOf(value);
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '\'': out.append("&apos;"); break;
                case '"': out.append("&quot;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    private static String escapeJsString(String s) {
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '"': out.append("\\\""); break;
                case '\'': out.append("\\'"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '<': out.append("\\u003C"); break;
                case '>': out.append("\\u003E"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Maps series indexes 0 to 5 to fixed hex colours; any other index falls back to the index-0
     * colour, so a seventh series repeats the first one's colour.
     */
    private String getSerialColor(int idx) {
        switch (idx) {
            case 0:
                return "1D8BD1";
            case 1:
                return "F1683C";
            case 2:
                return "2AD62A";
            case 3:
                return "DBDC25";
            case 4:
                return "FDC12E";
            case 5:
                return "56B9F9";
            default:
                return "1D8BD1";
        }
    }
}
