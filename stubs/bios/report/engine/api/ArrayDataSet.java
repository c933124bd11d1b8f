/*
 * Stand-in for the BIOS report engine's ArrayDataSet (the engine itself is not in this project):
 * a data set held in an array, filled by init() when the data set is created.
 */
package bios.report.engine.api;

public abstract class ArrayDataSet {

    public ArrayDataSet() {
        init();
    }

    public abstract Object[][] getDataArray();

    protected abstract void init();

    public abstract void applyParams(Object[] params);
}
