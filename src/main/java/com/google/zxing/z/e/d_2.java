/*
 * Computes QR mask penalty scores over a ByteMatrix whose dark modules are 1, and tells which
 * modules a mask pattern flips. Each scoring method reads the matrix without changing it and
 * returns its own score. The helpers g and h report whether a span of a row or column has no dark
 * module. They clip the span to the matrix, so checks near an edge cover fewer modules.
 */
package com.google.zxing.z.e;

import com.google.zxing.qrcode.encoder.ByteMatrix;

final class d_2 {

    private d_2() {
    }

    /* Penalty for runs of five or more same-coloured modules, counted in rows and in columns */
    static int a(ByteMatrix matrix) {
        // Rows are scored first, then columns, and the two totals are added.
        return b(matrix, true) + b(matrix, false);
    }


    private static int b(ByteMatrix matrix, boolean isHorizontal) {
        // sides is the number of lines scanned and first is the length of each line; for rows that
        // is height lines of width modules.
        int sides = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int first = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();
        int result = 0;

        for (int i = 0; i < sides; ++i) {
            // Each line starts a fresh run, so runs never continue across line ends.
            byte nextValue = -1;
            int counter = 0;

            for (int j = 0; j < first; ++j) {
                byte value;
                if (isHorizontal) {
                    value = array[i][j];
                } else {
                    value = array[j][i];
                }

                if (value == nextValue) {
                    ++counter;
                } else {
                    if (counter >= 5) {
                        // A run of n modules adds n - 2; for example, 5 adds 3 and 7 adds 5.
                        result += 5 + (counter - 5) - 2;
                    }

                    nextValue = value;
                    counter = 1;
                }
            }

            // A run that reaches the line end has no differing module after it, so it is scored
            // here.
            if (counter >= 5) {
                result += 5 + (counter - 5) - 2;
            }
        }

        return result;
    }

    /* Penalty for each 2x2 block of modules with the same colour */
    static int c(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int result = 0;

        // Both loops stop one short so that i + 1 and j + 1 stay in bounds. Overlapping blocks
        // each count; for example, a uniform 3x3 area has four blocks and scores 12.
        for (int i = 0; i < height - 1; ++i) {
            byte[] imgValues = array[i];

            for (int j = 0; j < width - 1; ++j) {
                byte current = imgValues[j];
                if (current == imgValues[j + 1] && current == array[i + 1][j] && current == array[i + 1][j + 1]) {
                    ++result;
                }
            }
        }

        return 3 * result;
    }

    /* Penalty for 1:1:3:1:1 finder-like patterns with four light modules on one side */
    static int d(ByteMatrix matrix) {
        int result = 0;
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                byte[] rowArray = array[y];
                // x + 6 < width keeps the seven-module pattern inside the row. The light run may
                // be on either side, and clipping at the border can shrink it; at x = 0 the left
                // range is empty and counts as light.
                if (x + 6 < width && rowArray[x] == 1 && rowArray[x + 1] == 0 && rowArray[x + 2] == 1 && rowArray[x + 3] == 1 && rowArray[x + 4] == 1 && rowArray[x + 5] == 0 && rowArray[x + 6] == 1 && (g(rowArray, x - 4, x) || g(rowArray, x + 7, x + 11))) {
                    ++result;
                }

                // The same test runs down column x, using h for the light run above or below.
                if (y + 6 < height && array[y][x] == 1 && array[y + 1][x] == 0 && array[y + 2][x] == 1 && array[y + 3][x] == 1 && array[y + 4][x] == 1 && array[y + 5][x] == 0 && array[y + 6][x] == 1 && (h(array, x, y - 4, y) || h(array, x, y + 7, y + 11))) {
                    ++result;
                }
            }
        }

        return result * 40;
    }

    /* Penalty for the deviation of the dark module ratio from one half, in steps of 5% */
    static int e(ByteMatrix matrix) {
        int result = 0;
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        for (int y = 0; y < height; ++y) {
            byte[] imgValues = array[y];

            for (int x = 0; x < width; ++x) {
                if (imgValues[x] == 1) {
                    ++result;
                }
            }
        }

        int temp = matrix.getHeight() * matrix.getWidth();
        // Integer division steps the score by 10. For example, with 441 modules and 150 dark, |300
        // - 441| * 10 / 441 = 3, giving 30; with 200 dark it gives 0.
        return Math.abs(result * 2 - temp) * 10 / temp * 10;
    }

    /* Tells whether the given mask pattern flips the module at (x, y) */
    static boolean f(int maskPattern, int x, int y) {
        int intermediate;
        switch (maskPattern) {
            case 0:
                intermediate = (y + x) & 1;
                break;
            case 1:
                intermediate = y & 1;
                break;
            case 2:
                intermediate = x % 3;
                break;
            case 3:
                intermediate = (y + x) % 3;
                break;
            case 4:
                // Integer division groups rows in pairs and columns in threes before taking
                // parity.
                intermediate = (y / 2 + x / 3) & 1;
                break;
            case 5:
                intermediate = y * x;
                // For example, y * x = 4 gives 0 + 1 = 1, which is not flipped; 6 gives 0 + 0 = 0,
                // which is flipped.
                intermediate = (intermediate & 1) + intermediate % 3;
                break;
            case 6:
                intermediate = y * x;
                intermediate = (intermediate & 1) + intermediate % 3;
                // This is the same sum as pattern 5, reduced to its parity.
                intermediate &= 1;
                break;
            case 7:
                intermediate = (y * x % 3 + (y + x & 1)) & 1;
                break;
            default:
                // Only patterns 0 to 7 are defined.
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }

        // A zero result means the mask flips the module at (x, y).
        return intermediate == 0;
    }

    private static boolean g(byte[] rowImgValues, int x1, int x2) {
        // Clipping can leave an empty range, and then the span counts as having no dark module.
        int startX = Math.max(x1, 0);
        int endX = Math.min(x2, rowImgValues.length);

        for (int curX = startX; curX < endX; ++curX) {
            if (rowImgValues[curX] == 1) {

                return false;
            }
        }

        return true;
    }

    private static boolean h(byte[][] image, int columnX, int y1, int y2) {
        int startX = Math.max(y1, 0);
        // The bounds come from the number of rows, since the span runs down column columnX.
        int endX = Math.min(y2, image.length);

        for (int y = startX; y < endX; ++y) {
            if (image[y][columnX] == 1) {

                return false;
            }
        }

        return true;
    }


}
