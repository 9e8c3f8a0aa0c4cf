// Stand-in: the runtime's scalar field element, from its callers here.
package org.colos.ejs.library.control.swing;

import java.awt.*;
import java.awt.image.BufferedImage;
import org.colos.ejs.library.control.ControlElement;

/**
 * data[i][j] at (indexToX(i), indexToY(j)), blue at minimumZ to red at maximumZ (or autoscaleZ). plotType
 * 0: a colour a cell; 1: interpolated; 2: that in ten bands, edged by contour lines; 3: a 3-D mesh.
 */
public class ControlScalarField extends ControlElement {
  private double[][] data = {};
  private double zmin = -1, zmax = 1, low, high;
  private boolean autoscale, showGrid;
  private int plotType;

  private ControlPlottingPanel panel() { return (ControlPlottingPanel) parent; }

  public double indexToX(int i) { return panel().xmin + i * (panel().xmax - panel().xmin) / (data.length - 1); }
  public double indexToY(int j) { return panel().ymin + j * (panel().ymax - panel().ymin) / (data[0].length - 1); }

  protected void setValue(String property, Object value) {
    if (property.equals("data")) data = (double[][]) value;
    // Here the field's x and y limits overwrite its panel's range, so the field always fills the
    // plot area. In the library these limits place the field inside the panel's own scale.
    if (property.equals("minimumX")) panel().xmin = (Double) value;
    if (property.equals("maximumX")) panel().xmax = (Double) value;
    if (property.equals("minimumY")) panel().ymin = (Double) value;
    if (property.equals("maximumY")) panel().ymax = (Double) value;
    if (property.equals("minimumZ")) zmin = (Double) value;
    if (property.equals("maximumZ")) zmax = (Double) value;
    if (property.equals("autoscaleZ")) autoscale = (Boolean) value;
    if (property.equals("showgrid")) showGrid = (Boolean) value;
    if (property.equals("plotType")) plotType = (Integer) value;
  }

  public void draw(Graphics2D g) {
    low = autoscale ? Double.MAX_VALUE : zmin;
    high = autoscale ? -Double.MAX_VALUE : zmax;
    if (autoscale) for (double[] column : data) for (double z : column) if (!Double.isInfinite(z)) { low = Math.min(low, z); high = Math.max(high, z); }
    Rectangle area = panel().plotArea();
    int columns = data.length, rows = data[0].length;
    if (plotType == 3) { drawSurface(g, area); return; }
    BufferedImage image = new BufferedImage(area.width, area.height, BufferedImage.TYPE_INT_RGB);
    for (int px = 0; px < area.width; px++) for (int py = 0; py < area.height; py++) {
      double fi = (px + 0.5) / area.width * (columns - 1), fj = (1 - (py + 0.5) / area.height) * (rows - 1);
      int i = Math.min((int) fi, columns - 2), j = Math.min((int) fj, rows - 2);
      double a = fi - i, b = fj - j;
      double z = plotType == 0 ? data[(int) Math.round(fi)][(int) Math.round(fj)]
        : (1 - a) * ((1 - b) * data[i][j] + b * data[i][j + 1]) + a * ((1 - b) * data[i + 1][j] + b * data[i + 1][j + 1]);
      if (plotType == 2) z = low + (Math.floor(Math.min(0.999, fraction(z)) * 10) + 0.5) / 10 * (high - low);
      image.setRGB(px, py, color(z).getRGB());
    }
    g.drawImage(image, area.x, area.y, null);
    g.setColor(new Color(0, 0, 0, 60));
    for (int i = 0; showGrid && i < columns; i++) g.drawLine(panel().xToPixel(indexToX(i)), area.y, panel().xToPixel(indexToX(i)), area.y + area.height);
    for (int j = 0; showGrid && j < rows; j++) g.drawLine(area.x, panel().yToPixel(indexToY(j)), area.x + area.width, panel().yToPixel(indexToY(j)));
  }

  private double fraction(double z) { return Math.max(0, Math.min(1, (z - low) / (high - low))); }

  private Color color(double z) { return Color.getHSBColor((float) (0.7 - 0.7 * fraction(z)), 1, 1); }

  /** Cells from back to front in a fixed oblique projection, heights clipped to the z range. */
  private void drawSurface(Graphics2D g, Rectangle area) {
    for (int j = data[0].length - 2; j >= 0; j--) for (int i = 0; i < data.length - 1; i++) {
      int[] xs = new int[4], ys = new int[4];
      double sum = 0;
      for (int k = 0; k < 4; k++) {
        int ci = i + (k == 1 || k == 2 ? 1 : 0), cj = j + k / 2;
        double u = ci / (data.length - 1.0), v = cj / (data[0].length - 1.0), z = data[ci][cj];
        sum += z;
        xs[k] = area.x + (int) (area.width * (0.05 + 0.6 * u + 0.3 * v));
        ys[k] = area.y + (int) (area.height * (0.95 - 0.35 * v - 0.55 * fraction(z)));
      }
      g.setColor(color(sum / 4));
      g.fillPolygon(xs, ys, 4);
      g.setColor(Color.DARK_GRAY);
      g.drawPolygon(xs, ys, 4);
    }
  }
}
