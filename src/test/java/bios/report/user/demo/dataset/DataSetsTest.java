/*
 * Checks the demo data sets through the engine's calls: applyParams first, then the metadata, row
 * count and rows. The current user context is thread-local static state, so the after-hook clears
 * it and a user set by one test cannot reach the next.
 */
package bios.report.user.demo.dataset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import bios.report.engine.api.UserContext;

import java.text.SimpleDateFormat;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class DataSetsTest {

    @After
    public void noUser() {
        UserContext.setCurrentUserContext(null);
    }

    @Test
    public void myCustomDataSetGivesTheBooksWithTheirDates() {
        MyCustomDataSet dataSet = new MyCustomDataSet();
        // With no parameters the data set still gives 6 columns and 14 rows.
        dataSet.applyParams(new Object[0]);
        assertEquals(6, dataSet.getMetaData().length);
        assertEquals(14, dataSet.getRowCount());
        Object[] row = dataSet.getRowData(0);
        assertEquals(6, row.length);
        // Column 3 holds a Date and column 4 a Float, so the types as well as the values are
        // fixed.
        assertEquals("2008-04-01", new SimpleDateFormat("yyyy-MM-dd").format(row[3]));
        assertEquals(new Float(45.0f), row[4]);
    }

    @Test
    public void customDataSet2GivesAtMostSixCodesWithTheHeadersOfTheLanguage() {
        CustomDataSet2 dataSet = new CustomDataSet2();
        // A limit of 9 still yields only 6 rows, codes 0 to 5, so the count is capped at six; "CN"
        // selects the Chinese headers.
        dataSet.applyParams(new Object[] {9, "CN"});
        assertEquals(6, dataSet.getRowCount());
        assertArrayEquals(new String[] {"\u4ee3\u7801", "\u540d\u79f0"}, dataSet.getMetaData());
        assertArrayEquals(new Object[] {5, "\u4e94"}, dataSet.getRowData(5));

        // The same instance is reused, so the row count and headers must follow the latest
        // parameters, 2 and "EN", not the first call.
        dataSet.applyParams(new Object[] {2, "EN"});
        assertEquals(2, dataSet.getRowCount());
        assertArrayEquals(new String[] {"CODE", "NAME"}, dataSet.getMetaData());
    }

    @Test
    public void customDataSet2AppendsTheSessionIdWhileAUserIsServed() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // With a current user, row 1's name gets " : " plus the session id; the mock request
        // creates one session on first getSession(), so the test and the data set see the same id.
        UserContext.setCurrentUserContext(new UserContext(request));
        CustomDataSet2 dataSet = new CustomDataSet2();
        dataSet.applyParams(new Object[] {3, "CN"});
        assertEquals("\u4e00 : " + request.getSession().getId(), dataSet.getRowData(1)[1]);
    }

    @Test
    public void myArrayDataSetGivesTheArrayOfTheFlag() {
        MyArrayDataSet dataSet = new MyArrayDataSet();
        // Flag 1 gives 14 rows whose last has 5 values; flag 2 on the same instance gives 5 rows.
        dataSet.applyParams(new Object[] {1});
        assertEquals(14, dataSet.getDataArray().length);
        assertEquals(5, dataSet.getDataArray()[13].length);
        dataSet.applyParams(new Object[] {2});
        assertEquals(5, dataSet.getDataArray().length);
        assertArrayEquals(new Object[] {"MMM", "NNN", "OOO"}, dataSet.getDataArray()[4]);
    }
}
