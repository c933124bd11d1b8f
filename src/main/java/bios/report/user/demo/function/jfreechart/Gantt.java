/*
 * Builds a JFreeChart Gantt chart from a flat argument array: three labels come first, then groups
 * of four values, and each group becomes one task series of named tasks with start and end dates.
 * The title, legend and both axis labels are then set to the default title font.
 */
package bios.report.user.demo.function.jfreechart;

import java.util.Date;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.gantt.Task;
import org.jfree.data.gantt.TaskSeries;
import org.jfree.data.gantt.TaskSeriesCollection;

/**
 * 甘特图
 */
public class Gantt {
    /**
     * The args layout is title, task-axis label, date-axis label, then one or more groups of
     * series name, List of task names, List of start Dates and List of end Dates; two series take
     * 3 + 4 * 2 = 11 elements.
     */
    public static JFreeChart buildChart(Object[] args) {
        String title = (String) args[0];
        String taskName = (String) args[1];
        String dateName = (String) args[2];

        TaskSeriesCollection dataset = new TaskSeriesCollection();

        // The index steps by 4 from 3, so args.length must be 3 plus a multiple of 4; a partial
        // last group reads past the end of the array.
        for (int i = 3; i < args.length; i += 4) {
            TaskSeries series = new TaskSeries((String) args[i]);
            List tasks = (List) args[i + 1];
            List starts = (List) args[i + 2];
            List ends = (List) args[i + 3];
            // Starts and ends are read at the same index as the task, so both lists need at least
            // as many entries as the task-name list.
            for (int j = 0; j < tasks.size(); j++) {
                series.add(new Task((String) tasks.get(j), (Date) starts.get(j), (Date) ends.get(j)));
            }
            dataset.add(series);
        }

        // The three flags turn the legend on and tooltips and URLs off; getLegend() below relies
        // on the legend being on.
        JFreeChart chart = ChartFactory.createGanttChart(title,
                taskName,
                dateName,
                dataset,
                true,
                false,
                false);

        chart.getTitle().setFont(TextTitle.DEFAULT_FONT);
        chart.getLegend().setItemFont(TextTitle.DEFAULT_FONT);

        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        plot.getDomainAxis().setLabelFont(TextTitle.DEFAULT_FONT);
        plot.getRangeAxis().setLabelFont(TextTitle.DEFAULT_FONT);

        return chart;
    }
}
