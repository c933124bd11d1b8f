/*
 * Builds a JFreeChart bubble chart from report arguments. buildChart unpacks a title, axis names
 * and repeated groups of series name plus X, Y and Z lists, wraps them in the nested Dataset, and
 * styles the resulting XY plot. Dataset serves values straight from those lists by series and item
 * index, and the X list sets each series' item count. Both axes are fixed to the range 0 to 100.
 */
package bios.report.user.demo.function.jfreechart;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBubbleRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.AbstractXYZDataset;
import org.jfree.data.xy.XYZDataset;

/**
 * 气泡图
 */
public class Bubble {
    /**
     * Expects args as title, x name, y name, then groups of four: series name, X list, Y list, Z
     * list.
     */
    public static JFreeChart buildChart(Object[] args) {
        String title = (String) args[0];
        String xName = (String) args[1];
        String yName = (String) args[2];

        List nameList = new ArrayList();
        List dataListX = new ArrayList();
        List dataListY = new ArrayList();
        List dataListZ = new ArrayList();

        // Steps by four from index 3; e.g. 11 args give groups at 3 and 7, so two series. Trailing
        // args must form whole groups, since args[i + 3] is read unchecked.
        for (int i = 3; i < args.length; i += 4) {
            nameList.add(args[i]);
            dataListX.add(args[i + 1]);
            dataListY.add(args[i + 2]);
            dataListZ.add(args[i + 3]);
        }

        String[] seriesName = (String[]) nameList.toArray(new String[0]);
        List[] seriesDataX = (List[]) dataListX.toArray(new List[0]);
        List[] seriesDataY = (List[]) dataListY.toArray(new List[0]);
        List[] seriesDataZ = (List[]) dataListZ.toArray(new List[0]);


        JFreeChart chart = ChartFactory.createBubbleChart(title,
                xName,
                yName,
                new Dataset(seriesName, seriesDataX, seriesDataY, seriesDataZ),
                PlotOrientation.VERTICAL,
                true,
                false,
                false);

        // Resets the title, legend and axis label fonts to TextTitle.DEFAULT_FONT.
        chart.getTitle().setFont(TextTitle.DEFAULT_FONT);
        chart.getLegend().setItemFont(TextTitle.DEFAULT_FONT);

        XYPlot plot = (XYPlot) chart.getPlot();
        plot.getDomainAxis().setLabelFont(TextTitle.DEFAULT_FONT);
        plot.getRangeAxis().setLabelFont(TextTitle.DEFAULT_FONT);

        // SCALE_ON_BOTH_AXES treats Z as a diameter in data units on both axes, so a Z of 10 spans
        // 10 units horizontally and vertically.
        plot.setRenderer(new XYBubbleRenderer(XYBubbleRenderer.SCALE_ON_BOTH_AXES));
        // Partial transparency lets overlapping bubbles show through.
        plot.setForegroundAlpha(0.65f);
        XYItemRenderer renderer = plot.getRenderer();
        // Only series 0 gets an explicit colour; other series keep the renderer's default paints.
        renderer.setSeriesPaint(0, Color.blue);

        NumberAxis domainAxis = (NumberAxis) plot.getDomainAxis();
        // A fixed 0 to 100 range on both axes; points outside it are not shown, and the axes do
        // not widen to fit them.
        domainAxis.setRange(0.0, 100.0);
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setRange(0.0, 100.0);

        return chart;
    }
    /**
     * Adapts the parallel arrays to XYZDataset by reference: series s uses seriesName[s] and the
     * s-th X, Y and Z lists, and item i reads the i-th element of each.
     */
    static class Dataset extends AbstractXYZDataset implements XYZDataset {

        String[] seriesName;
        List[] seriesDataX;
        List[] seriesDataY;
        List[] seriesDataZ;

        Dataset(String[] seriesName, List[] seriesDataX, List[] seriesDataY, List[] seriesDataZ) {
            this.seriesName = seriesName;
            this.seriesDataX = seriesDataX;
            this.seriesDataY = seriesDataY;
            this.seriesDataZ = seriesDataZ;
        }

        public int getSeriesCount() {
            return seriesName.length;
        }

        public Comparable getSeriesKey(int seriesIndex) {
            return seriesName[seriesIndex];
        }

        public Number getZ(int seriesIndex, int itemIndex) {
            // Stored elements are cast to Number, so a non-numeric element fails with
            // ClassCastException when the chart reads it.
            return (Number) seriesDataZ[seriesIndex].get(itemIndex);
        }

        /**
         * The item count comes from the X list alone, so the Y and Z lists must hold at least as
         * many values.
         */
        public int getItemCount(int seriesIndex) {
            return seriesDataX[seriesIndex].size();
        }

        public Number getX(int seriesIndex, int itemIndex) {
            return (Number) seriesDataX[seriesIndex].get(itemIndex);
        }

        public Number getY(int seriesIndex, int itemIndex) {
            return (Number) seriesDataY[seriesIndex].get(itemIndex);
        }
    }
}
