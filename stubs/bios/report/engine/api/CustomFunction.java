/*
 * Stand-in for the BIOS report engine's CustomFunction (the engine itself is not in this project):
 * the base class of a report function; the engine sets the size of the cell that the function fills.
 */
package bios.report.engine.api;

public abstract class CustomFunction {

    private int[] cellSize;

    public abstract Object calc(Object[] args);

    /** {width, height} of the cell */
    public int[] getCellSize() {
        return cellSize;
    }

    public void setCellSize(int width, int height) {
        cellSize = new int[] {width, height};
    }
}
