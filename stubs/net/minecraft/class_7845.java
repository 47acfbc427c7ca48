package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the game's grid layout (not the game's code): widgets fill rows of a number of
 * columns; a column is as wide as its widest one-column widget and a row as high as its highest
 * widget.
 */
public class class_7845 {
    private final class_7847 positioner = new class_7847();
    private final List<Cell> cells = new ArrayList<>();
    private int x;
    private int y;
    int width;
    int height;

    public class_7847 method_46458() {
        return positioner;
    }

    public class_7939 method_47610(int columns) {
        return new class_7939(columns);
    }

    /** Places every widget from the grid's top left corner. */
    public void method_48222() {
        int columns = cells.stream().mapToInt(cell -> cell.column + cell.span).max().orElse(0);
        int rows = cells.isEmpty() ? 0 : cells.get(cells.size() - 1).row + 1;
        int[] columnX = new int[columns + 1];
        int[] columnWidth = new int[columns];
        int[] rowY = new int[rows];
        int[] rowHeight = new int[rows];
        int[] above = new int[rows];
        int[] below = new int[rows];
        for (Cell cell : cells) {
            if (cell.span == 1) {
                columnWidth[cell.column] = Math.max(columnWidth[cell.column], cell.widget.width);
            }
            rowHeight[cell.row] = Math.max(rowHeight[cell.row], cell.widget.height);
            above[cell.row] = Math.max(above[cell.row], cell.positioner.above);
            below[cell.row] = Math.max(below[cell.row], cell.positioner.below);
        }
        columnX[0] = x;
        for (int c = 0; c < columns; c++) {
            columnX[c + 1] = columnX[c] + columnWidth[c] + positioner.beside;
        }
        int top = y;
        for (int r = 0; r < rows; r++) {
            rowY[r] = top + above[r];
            top = rowY[r] + rowHeight[r] + below[r];
        }
        width = Math.max(0, columnX[columns] - x - positioner.beside);
        height = top - y;
        for (Cell cell : cells) {
            int span = columnX[cell.column + cell.span] - positioner.beside - columnX[cell.column];
            cell.widget.x = columnX[cell.column] + (cell.positioner.centered ? (span - cell.widget.width) / 2 : 0);
            cell.widget.y = rowY[cell.row];
        }
    }

    public void method_48206(Consumer<class_339> action) {
        cells.forEach(cell -> action.accept(cell.widget));
    }

    void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
        method_48222();
    }

    private record Cell(class_339 widget, int row, int column, int span, class_7847 positioner) {
    }

    /** Adds widgets row by row; one that does not fit in the row starts the next. */
    public class class_7939 {
        private final int columns;
        private int row;
        private int column;

        private class_7939(int columns) {
            this.columns = columns;
        }

        public class_7847 method_47611() {
            return positioner.copy();
        }

        public <T extends class_339> T method_47612(T widget) {
            return method_47613(widget, 1);
        }

        public <T extends class_339> T method_47613(T widget, int span) {
            return method_47614(widget, span, positioner);
        }

        public <T extends class_339> T method_47614(T widget, int span, class_7847 cellPositioner) {
            if (column + span > columns) {
                row++;
                column = 0;
            }
            cells.add(new Cell(widget, row, column, span, cellPositioner));
            column += span;
            return widget;
        }
    }
}
