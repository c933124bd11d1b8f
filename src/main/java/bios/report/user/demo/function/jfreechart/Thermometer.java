/*
 * Builds a single-value JFreeChart thermometer: args[0] is the title and args[1] the Number shown,
 * drawn with small insets, a 2-pixel light grey outline and Celsius units.
 */
package bios.report.user.demo.function.jfreechart;

import java.awt.BasicStroke;
import java.awt.Color;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.ThermometerPlot;
import org.jfree.data.general.DefaultValueDataset;
import org.jfree.data.general.ValueDataset;
import org.jfree.ui.RectangleInsets;

/**
 * 温度图
 */
public class Thermometer {
    public static JFreeChart buildChart(Object[] args) {
        String title = (String) args[0];

        ValueDataset dataset = new DefaultValueDataset((Number) args[1]);

        ThermometerPlot plot = new ThermometerPlot(dataset);
        // The false argument omits the legend, which has nothing to list for a single value.
        JFreeChart chart = new JFreeChart(title, JFreeChart.DEFAULT_TITLE_FONT, plot, false);

        plot.setInsets(new RectangleInsets(5.0, 5.0, 5.0, 5.0));
        plot.setThermometerStroke(new BasicStroke(2.0f));
        plot.setThermometerPaint(Color.lightGray);
        plot.setUnits(ThermometerPlot.UNITS_CELCIUS);

        return chart;
    }
}
