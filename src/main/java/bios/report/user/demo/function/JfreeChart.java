/*
 * Renders one of several JFreeChart chart kinds to PNG bytes for a report cell. calc takes the
 * chart type name as the first argument, passes the remaining arguments unchanged to the matching
 * builder class, and writes the built chart at the cell's size. The PNG is returned as a byte
 * array.
 */
package bios.report.user.demo.function;

import bios.report.engine.api.CustomFunction;
import bios.report.user.demo.function.jfreechart.Bubble;
import bios.report.user.demo.function.jfreechart.Gantt;
import bios.report.user.demo.function.jfreechart.Spider;
import bios.report.user.demo.function.jfreechart.Thermometer;

import java.io.ByteArrayOutputStream;

import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;

/** 基于JfreeChart构建各种复杂图形
 */
public class JfreeChart extends CustomFunction {


    public Object calc(Object[] args) {

        String chartType = (String)args[0];
        // Drops the type name; e.g. args [spider, title, cats, s1, d1] become [title, cats, s1,
        // d1] for Spider.
        Object[] chartArgs = new Object[args.length - 1];
        System.arraycopy(args, 1, chartArgs, 0, chartArgs.length);

        JFreeChart chart = getChart(chartType, chartArgs);

        int[] size = getCellSize();

        // 20000 is only the initial buffer capacity; the stream grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(20000);
        try {
            ChartUtilities.writeChartAsPNG(out, chart, size[0], size[1]);
        } catch (Exception e) {
        }
        return out.toByteArray();
    }


    /**
     * Dispatches on exact, case-sensitive type names: spider, gantt, thermometer and bubble.
     */
    private JFreeChart getChart(String chartType, Object[] chartArgs) {

        if ("spider".equals(chartType)) {
            return Spider.buildChart(chartArgs);

        } else if ("gantt".equals(chartType)) {
            return Gantt.buildChart(chartArgs);

        } else if ("thermometer".equals(chartType)) {
            return Thermometer.buildChart(chartArgs);

        } else if ("bubble".equals(chartType)) {
            return Bubble.buildChart(chartArgs);
        }

        return null;
    }


}
