/*
 * Runs each demo report function the way the engine does: set the cell size, then call calc with
 * the report's arguments. Image functions return PNG bytes, which are decoded here to check their
 * pixel size. The Flash chart returns HTML whose embedded XML is matched as escaped text. I18N
 * reads language files under src/main/webapp through the static servlet context.
 */
package bios.report.user.demo.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bios.report.engine.api.CustomFunction;
import bios.report.engine.api.UserContext;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.sql.rowset.serial.SerialClob;

import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockServletContext;

public class FunctionsTest {

    /**
     * The 320 by 200 cell set here is the size the chart image checks below expect back.
     */
    private static Object calc(CustomFunction function, Object... args) {
        function.setCellSize(320, 200);
        return function.calc(args);
    }

    /**
     * ImageIO.read gives null for bytes it cannot decode, so a result that is not an image fails
     * here with a NullPointerException rather than a size mismatch.
     */
    private static int[] imageSize(Object png) throws Exception {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream((byte[]) png));
        return new int[] {image.getWidth(), image.getHeight()};
    }

    @Test
    public void myUuidGivesANewIdEachCall() {
        assertNotEquals(new MyUUID().calc(null), new MyUUID().calc(null));
    }

    @Test
    public void i18nReadsTheWebAppFileOfTheLanguage() {
        // The servlet context is a relative path, so this works only when run from the project
        // root; it is static and stays set for later tests.
        UserContext.setServletContext(new MockServletContext("src/main/webapp", new FileSystemResourceLoader()));
        // No language gives the Chinese text, "en" the English one, and an unsupported language
        // "fr" gives null.
        assertEquals("\u4f5c\u8005", new I18N().calc(new Object[] {"author"}));
        assertEquals("Author", new I18N().calc(new Object[] {"author", "en"}));
        assertNull(new I18N().calc(new Object[] {"author", "fr"}));
    }

    @Test
    public void flashChartPieGivesASetPerCategory() {
        // Arguments are chart type, caption, x label, y label, category list, then a series name
        // and its values; a pie takes one series, one set per category.
        String html = (String) calc(new FlashChart(), "pie", "Sales", "Region", "Amount", Arrays.asList("North", "South"),
                "Y2024", Arrays.asList(12, 30));
        // The HTML passes the chart file and the cell width and height as strings.
        assertTrue(html, html.contains("charts/Pie3D.swf\", \"ChartId\", \"320\", \"200\""));
        assertTrue(html, html.contains("\\u003Cset name=\\'North\\' value=\\'12\\' /\\u003E\\u003Cset name=\\'South\\' value=\\'30\\'"));
    }

    @Test
    public void flashChartBarGivesCategoriesAndADatasetPerSeriesEscaped() {
        // The caption's double quotes and the apostrophe in a category check XML escaping to
        // &quot; and &apos;.
        String html = (String) calc(new FlashChart(), "bar", "Sales \"2024\"", "Region", "Amount", Arrays.asList("North", "O'Brien"),
                "Plan", Arrays.asList(12, 30), "Actual", Arrays.asList(15, 28));
        assertTrue(html, html.contains("charts/MSColumn3D.swf"));
        assertTrue(html, html.contains("caption=\\'Sales &quot;2024&quot;\\'"));
        assertTrue(html, html.contains("\\u003Ccategory name=\\'North\\' /\\u003E\\u003Ccategory name=\\'O&apos;Brien\\' /\\u003E"));
        // Each series becomes its own dataset with its own colour: the first 1D8BD1, the second
        // F1683C.
        assertTrue(html, html.contains("seriesName=\\'Plan\\' color=\\'1D8BD1\\' parentYAxis=\\'S\\'\\u003E\\u003Cset value=\\'12\\' /\\u003E\\u003Cset value=\\'30\\'"));
        assertTrue(html, html.contains("seriesName=\\'Actual\\' color=\\'F1683C\\'"));
    }

    @Test
    public void jfreeChartDrawsEachChartTypeInTheCell() throws Exception {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Each row is the argument list for one chart type; the gantt row follows the Gantt layout
        // of three labels, then name, tasks, starts and ends for each series.
        Object[][] charts = {
            {"spider", "Skills", Arrays.asList("Java", "SQL", "Ops"), "Alice", Arrays.asList(8, 6, 4), "Bob", Arrays.asList(5, 9, 8)},
            {"thermometer", "Temperature", 36.6},
            {"bubble", "Risk", "Cost", "Value", "Alpha", Arrays.asList(10, 40), Arrays.asList(20, 60), Arrays.asList(5, 10)},
            {"gantt", "Plan", "Task", "Date",
                "Planned", Arrays.asList("Design", "Build"), Arrays.asList(df.parse("2024-01-01"), df.parse("2024-01-15")),
                Arrays.asList(df.parse("2024-01-14"), df.parse("2024-02-09")),
                "Actual", Arrays.asList("Design", "Build"), Arrays.asList(df.parse("2024-01-03"), df.parse("2024-01-20")),
                Arrays.asList(df.parse("2024-01-19"), df.parse("2024-02-14"))},
        };
        for (Object[] chart : charts) {
            assertArrayEquals((String) chart[0], new int[] {320, 200}, imageSize(calc(new JfreeChart(), chart)));
        }
        // A pie given only a title and no data yields an empty byte array rather than an image.
        assertEquals(0, ((byte[]) calc(new JfreeChart(), "pie", "Sales")).length);
    }

    @Test
    public void svgToImgTakesAStringOrAClob() throws Exception {
        String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='120' height='80'><circle cx='40' cy='40' r='30'/></svg>";
        // The image takes its size from the SVG's own width and height, 120 by 80, not from the
        // cell, and a Clob gives the same result as a String.
        assertArrayEquals(new int[] {120, 80}, imageSize(calc(new SvgToImg(), svg)));
        assertArrayEquals(new int[] {120, 80}, imageSize(calc(new SvgToImg(), new SerialClob(svg.toCharArray()))));
        String text = "<svg xmlns='http://www.w3.org/2000/svg' width='120' height='40'><text y='30'>\u9500\u552e</text></svg>";
        // An XML declaration naming GBK must not change how the Chinese text renders: both calls
        // give identical bytes.
        assertArrayEquals((byte[]) calc(new SvgToImg(), text), (byte[]) calc(new SvgToImg(), "<?xml version='1.0' encoding='GBK'?>" + text));
    }
}
