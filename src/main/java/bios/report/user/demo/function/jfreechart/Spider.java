/*
 * Builds a JFreeChart spider-web chart. buildChart reads a title, a category list and repeated
 * series-name/data-list pairs, fills a DefaultCategoryDataset with one value per series per
 * category, and places the legend below the plot.
 */
package bios.report.user.demo.function.jfreechart;

import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.SpiderWebPlot;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.RectangleEdge;

/**
 * 蜘蛛图
 */
public class Spider {
    public static JFreeChart buildChart(Object[] args) {

        String title = (String) args[0];
        List categories = (List) args[1];

        List nameList = new ArrayList();
        List dataList = new ArrayList();
        // Pairs start at index 2; e.g. 6 args give two series, from (2,3) and (4,5).
        for (int i = 2; i < args.length; i += 2) {
            nameList.add(args[i]);
            dataList.add(args[i + 1]);
        }
        String[] seriesName = (String[]) nameList.toArray(new String[0]);
        List[] seriesData = (List[]) dataList.toArray(new List[0]);


        DefaultCategoryDataset dataset = new DefaultCategoryDataset();

        // Value i of each series is stored under category i, so every data list needs at least
        // categories.size() Numbers; a repeated category or series name overwrites the earlier
        // value for that pair.
        for (int i = 0; i < categories.size(); i++) {
            String ctg = (String) categories.get(i);
            for (int j = 0; j < seriesName.length; j++) {
                List data = seriesData[j];
                dataset.addValue((Number) data.get(i), seriesName[j], ctg);
            }
        }

        SpiderWebPlot plot = new SpiderWebPlot(dataset);
        // The false argument suppresses the default legend so that the one added below can sit at
        // the bottom.
        JFreeChart chart = new JFreeChart(title, TextTitle.DEFAULT_FONT, plot, false);

        LegendTitle legend = new LegendTitle(plot);
        legend.setPosition(RectangleEdge.BOTTOM);
        chart.addSubtitle(legend);


        return chart;
    }
}
