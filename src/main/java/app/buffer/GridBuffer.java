/*
 * Holds either a fixed byte grid or a growable object array, chosen by constructor and recorded in
 * mode. The two-argument constructor sets mode 0 with a byte[height][width] that the cell
 * accessors and toString read. The no-argument constructor sets mode 1 with a 16-slot Object[]
 * that grow doubles, reusing width and height as positions.
 */
package app.buffer;

import kotlin.collections.ArraysKt;

public class GridBuffer {
    public final int mode;
    public Object cells;
    public int width;
    public int height;

    public GridBuffer() {
        this.mode = 1;
        this.cells = new Object[16];
    }

    /**
     * Doubles capacity and rotates contents so the old slot at index width lands first. With 16
     * slots and width 5, slots 5..15 become 0..10 and slots 0..4 become 11..15, then width is 0
     * and height is 16.
     */
    public void grow() {
        Object[] oldCells = (Object[]) this.cells;
        int oldLength = oldCells.length;
        Object[] newCells = new Object[oldLength << 1];
        ArraysKt.copyInto(oldCells, newCells, 0, this.width, oldLength);
        ArraysKt.copyInto(oldCells, newCells, oldLength - this.width, 0, this.width);
        this.cells = newCells;
        this.width = 0;
        this.height = oldLength;
    }

    public byte getCell(int x, int y) {
        return ((byte[][]) this.cells)[y][x];
    }

    /**
     * The int is narrowed to a byte, so 300 is stored as 44.
     */
    public void setCell(int x, int y, int value) {
        ((byte[][]) this.cells)[y][x] = (byte) value;
    }

    public void setFlag(int x, int y, boolean flag) {
        ((byte[][]) this.cells)[y][x] = (byte) (flag ? 1 : 0);
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                // Each cell prints as two characters, so a one-row grid holding 1 and 7 gives " 1"
                // then two spaces, then a newline.
                StringBuilder sb = new StringBuilder((this.width * 2 * this.height) + 2);
                for (int y = 0; y < this.height; y++) {
                    byte[] row = ((byte[][]) this.cells)[y];
                    for (int x = 0; x < this.width; x++) {
                        switch (row[x]) {
                            case 0:
                                sb.append(" 0");
                                break;
                            case 1:
                                sb.append(" 1");
                                break;
                            default:
                                sb.append("  ");
                                break;
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public GridBuffer(int width, int height) {
        this.mode = 0;
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }
}
