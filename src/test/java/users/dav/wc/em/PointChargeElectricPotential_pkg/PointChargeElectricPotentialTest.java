/*
 * JUnit tests that drive a fresh model through its Swing components, looked up by element name in
 * the model's view. They type into fields and post the action event, click buttons, pick combo
 * items, and dispatch window-closing and mouse events. They then compare the model's fields, and
 * its potential grid, against a direct sum of q/r. A new model is built before each test and shut
 * down after it, unless the test already shut it down.
 */
package users.dav.wc.em.PointChargeElectricPotential_pkg;

import static org.junit.Assert.*;
import static users.dav.wc.em.PointChargeElectricPotential_pkg.PointChargeElectricPotential.*;

import java.awt.Color;
import java.awt.event.*;
import java.io.*;
import java.util.Arrays;
import javax.swing.*;
import appletviewer.AppletViewer;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.*;

/** The program's jobs, through the controls of the view that the model builds. */
public class PointChargeElectricPotentialTest {
  /**
   * Replaced by the applet's model in startApplet, so the teardown still closes whatever the test
   * ended with.
   */
  PointChargeElectricPotential model;

  @BeforeClass
  public static void launcherMode() {
    // Launcher mode is the case in which the shown Simulation.onExit skips System.exit, which
    // would otherwise end the whole test run when a window closes.
    System.setProperty("org.osp.launcher", "true");
    java.util.Locale.setDefault(java.util.Locale.Category.FORMAT, java.util.Locale.GERMANY); // a decimal comma: the program asks for a dot
    // Runs once for the class; lookAndFeelOption calls it again with arguments.
    _common_initialization(null);
  }

  @Before
  public void build() { model = new PointChargeElectricPotential(null); }

  @After
  public void close() { if (model.potential != null) model._simulation.onExit(); }

  /**
   * Looks up by the view's element name, not by the Swing component name.
   */
  java.awt.Component component(String name) { return model._view.getComponent(name); }

  /**
   * doClick fires the button's action listeners, taking the same path as a user's click.
   */
  void click(String button) { ((AbstractButton) component(button)).doClick(); }

  boolean selected(String button) { return ((AbstractButton) component(button)).isSelected(); }

  String text(String field) { return ((JTextField) component(field)).getText(); }

  /**
   * setText alone fires no event; postActionEvent acts like pressing Enter, so the field's
   * listener writes the value into the model.
   */
  void enter(String field, String text) {
    ((JTextField) component(field)).setText(text);
    ((JTextField) component(field)).postActionEvent();
  }

  /**
   * JComboBox fires its action event on setSelectedItem, so the model sees the choice as a user
   * pick.
   */
  void select(String configuration) { ((JComboBox<?>) component("configurationComboBox")).setSelectedItem(configuration); }

  java.awt.Window window(String name) { return SwingUtilities.getWindowAncestor(component(name)); }

  /**
   * Sends the same event as the window's close button, so the window's own closing handling runs.
   */
  void close(String name) { window(name).dispatchEvent(new WindowEvent(window(name), WindowEvent.WINDOW_CLOSING)); }

  /** The sum of q/r of the model's charges. */
  double potentialAt(double x, double y) {
    double sum = 0;
    // Leaves out any constant factor and reads only the first n charges. For example, a charge 1
    // at distance 0.25 adds 1 / 0.25 = 4. A point exactly on a charge gives an infinite term.
    for (int k = 0; k < model.n; k++) sum += model.q[k] / Math.hypot(x - model.x[k], y - model.y[k]);
    return sum;
  }

  void assertPotentialFollowsCharges() {
    // Two fixed grid points, converted to coordinates by the scalar field itself, so the check
    // holds whatever the grid's range is.
    for (int[] point : new int[][] {{10, 40}, {33, 20}})
      assertEquals(potentialAt(model._view.scalarField.indexToX(point[0]), model._view.scalarField.indexToY(point[1])), model.potential[point[0]][point[1]], 1e-9);
  }

  void mouse(int id, double widthFraction) {
    java.awt.Component plot = component("plottingPanel");
    // The press lands at the given fraction of the width and a third of the height, as a single
    // left-button event.
    plot.dispatchEvent(new MouseEvent(plot, id, 0, 0, (int) (plot.getWidth() * widthFraction), plot.getHeight() / 3, 1, false, MouseEvent.BUTTON1));
  }

  @Test
  public void startsWithFourAlternatingChargesOnARing() {
    assertEquals("Charged Particles", ((JFrame) window("mainFrame")).getTitle());
    assertArrayEquals(new double[] {1, -1, 1, -1}, model.q, 0);
    assertArrayEquals(new Color[] {Color.RED, Color.BLUE, Color.RED, Color.BLUE}, model.qColors);
    // Charge 1 lies on a ring of radius 0.25 about the origin.
    assertEquals(0.25, Math.hypot(model.x[1], model.y[1]), 1e-12);
    // The grid's first column sits at x = -1.
    assertEquals(-1, model._view.scalarField.indexToX(0), 0);
    assertPotentialFollowsCharges();
  }

  @Test
  public void configurationBoxPlacesTheCharges() {
    select("Line");
    // Four charges evenly spaced from -0.25 to 0.25, in steps of 0.5/3: -0.25, about -0.083, about
    // 0.083, and 0.25.
    assertArrayEquals(new double[] {-0.25, -0.25 + 0.5 / 3, 0.25 - 0.5 / 3, 0.25}, model.x, 1e-12);
    assertArrayEquals(new double[4], model.y, 0);
    assertPotentialFollowsCharges();
    select("Parallel Lines");
    // Two columns, at x = -0.25 and x = -0.25 + 1/3 (about 0.083), with y alternating between
    // -0.25 and 0.25.
    assertArrayEquals(new double[] {-0.25, -0.25, -0.25 + 1.0 / 3, -0.25 + 1.0 / 3}, model.x, 1e-12);
    assertArrayEquals(new double[] {-0.25, 0.25, -0.25, 0.25}, model.y, 0);
    assertPotentialFollowsCharges();
  }

  @Test
  public void polarityAndQ() {
    double before = model.potential[20][30];
    enter("qField", "2");
    // Every q scales with Q and the potential is linear in q, so doubling Q doubles each grid
    // value.
    assertEquals(2 * before, model.potential[20][30], 1e-9);
    // The box starts ticked, since one click makes every charge positive and red.
    click("alternateCheck");
    assertArrayEquals(new double[] {2, 2, 2, 2}, model.q, 0);
    assertArrayEquals(new Color[] {Color.RED, Color.RED, Color.RED, Color.RED}, model.qColors);
    assertPotentialFollowsCharges();
  }

  @Test
  public void numberOfChargesIsClampedAndKeptOnBadText() {
    enter("nChargeField", "7");
    assertEquals(7, model.q.length);
    assertPotentialFollowsCharges();
    // Unreadable text restores the previous count in the field.
    enter("nChargeField", "seven");
    assertEquals("7", text("nChargeField"));
    enter("nChargeField", "0");
    // Zero is raised to one charge, and 500 is lowered to 99, which is also written back into the
    // field.
    assertEquals(1, model.q.length);
    enter("nChargeField", "500");
    assertEquals("99", text("nChargeField"));
    assertEquals(99, model.x.length);
  }

  @Test
  public void zRangeAndAutoscale() {
    enter("zField", "5");
    assertEquals(-5, model._method_for_scalarField_minimumZ(), 0);
    // Autoscale starts off, since one click turns it on.
    click("autoscaleCheck");
    assertTrue(model.autoscale);
  }

  @Test
  public void tableFollowsTheChargesAndClosingItUnticksTheBox() {
    click("dataTableCheck");
    // The table's window is the data dialog.
    JDialog dialog = (JDialog) window("dataArrayPanel");
    assertTrue(dialog.isVisible());
    assertEquals("Point Charge Data", dialog.getTitle());
    enter("nChargeField", "5");
    JTable table = (JTable) ((JScrollPane) component("dataArrayPanel")).getViewport().getView();
    assertEquals(5, table.getRowCount());
    assertEquals("Q", table.getColumnName(1));
    // Column 0 is the row index, so column 2 reads the data's second row, which holds the x
    // positions.
    assertEquals(model.x[3], table.getValueAt(3, 2));
    // Closing the dialog writes false into showData, and the next update unticks the box.
    close("dataArrayPanel");
    assertFalse(model.showData);
    assertFalse(selected("dataTableCheck"));
  }

  @Test
  public void resetRestoresTheDefaults() {
    click("gridRadioButton");
    select("Line");
    enter("qField", "3");
    enter("nChargeField", "6");
    enter("zField", "2");
    click("resetButton");
    assertEquals("Ring", ((JComboBox<?>) component("configurationComboBox")).getSelectedItem());
    assertTrue(selected("interpolatedRadioButton"));
    // Shows a dot even under the German format locale set above.
    assertEquals("1.0", text("qField"));
    assertEquals(20, model.zRange, 0);
    assertArrayEquals(new double[] {1, -1, 1, -1}, model.q, 0);
    assertPotentialFollowsCharges();
  }

  @Test
  public void closingTheMainWindowInLauncherModeOnlyClosesItsWindows() {
    close("mainFrame");
    // The frame is disposed, not just hidden, while the JVM keeps running.
    assertFalse(window("mainFrame").isDisplayable());
    assertNull(model.potential);
  }

  @Test
  public void pagesCanBeDisabled() {
    // With "Compute Potential" off, Q still updates q (q[0] is 2 at the end) but the grid stays as
    // it was. After "Place charge" is also off, entering 3 leaves q at 2.
    model._setPageEnabled("Compute Potential", false);
    double before = model.potential[20][30];
    enter("qField", "2");
    assertEquals(before, model.potential[20][30], 0);
    model._setPageEnabled("Place charge", false);
    enter("qField", "3");
    assertEquals(2, model.q[0], 0);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Captures standard output to check the message for an unknown page, then restores it.
    System.setOut(new PrintStream(printed));
    model._setPageEnabled("Nothing", false);
    System.setOut(out);
    assertTrue(printed.toString().contains("Page not found: Nothing"));
  }

  @Test
  public void radioButtonsSetThePlotTypeAndWhatItShows() {
    click("surfaceRadioButton");
    // The plot type codes the test checks: grid is 0, contour 2, surface 3.
    assertEquals(3, model.plotType);
    assertFalse(model._method_for_plottingPanel_showAxes() || model._method_for_shapeSet2D_visible());
    click("contourRadioButton");
    assertEquals(2, model.plotType);
    assertTrue(model._method_for_plottingPanel_showAxes() && model._method_for_shapeSet2D_visible() && model._method_for_scalarField_showgrid());
    click("interpolatedRadioButton");
    assertFalse(model._method_for_scalarField_showgrid());
    click("gridRadioButton");
    assertEquals(0, model.plotType);
    assertTrue(model._method_for_scalarField_showgrid());
  }

  @Test
  public void pressAndDragShowThePotentialUnderTheMouseAndReleaseClearsIt() {
    for (double widthFraction : new double[] {0.3, 0.6}) {
      mouse(widthFraction == 0.3 ? MouseEvent.MOUSE_PRESSED : MouseEvent.MOUSE_DRAGGED, widthFraction);
      double x = model._view.plottingPanel.getMouseX(), y = model._view.plottingPanel.getMouseY();
      // At 0.3 of the width the point lies left of x = 0; at 0.6 it lies right of it.
      assertEquals(widthFraction == 0.3, x < 0);
      // Pattern 0.00E0, so 12345 reads "1.23E4". The replace makes the expected text use a dot
      // under the German locale.
      assertEquals("V = " + new java.text.DecimalFormat("0.00E0").format(potentialAt(x, y)).replace(',', '.'), model.dragMsg);
    }
    mouse(MouseEvent.MOUSE_RELEASED, 0.6);
    assertNull(model.dragMsg);
  }

  @Test
  public void htmlPagesAreFoundByLocale() {
    _addHtmlPageInfo("Pages", "_default_", "Pages", "/default.html");
    _addHtmlPageInfo("Pages", "es_ES", "Pages", "/es.html");
    _addHtmlPageInfo("Dropped", "no locale", "Dropped", "/dropped.html");
    assertEquals("/es.html", _getHtmlPageClassInfo("Pages", LocaleItem.getLocaleItem("es_ES")).getLink());
    // A locale with no entry of its own falls back to the "_default_" entry.
    assertEquals("/default.html", _getHtmlPageClassInfo("Pages", LocaleItem.getLocaleItem("fr")).getLink());
    // A page registered only under an unknown locale name is not found, even under "_default_".
    assertNull(_getHtmlPageClassInfo("Dropped", LocaleItem.getLocaleItem("_default_")));
    assertNull(_getHtmlPageClassInfo("Unknown", LocaleItem.getLocaleItem("_default_")));
  }

  @Test
  public void descriptionShowsThePage() throws Exception {
    // The description dialog is open at start and shows the first page's HTML.
    assertTrue(window("description").isVisible());
    JTabbedPane tabs = (JTabbedPane) ((JComponent) component("description")).getComponent(0);
    javax.swing.text.Document page = ((JEditorPane) ((JScrollPane) tabs.getComponentAt(0)).getViewport().getView()).getDocument();
    assertTrue(page.getText(0, page.getLength()).contains("the sum of q/r, of point charges"));
  }

  PointChargeElectricPotentialApplet startApplet(String... parameters) throws Exception {
    // Shuts down the model built for this test before starting the applet's own one.
    close();
    PointChargeElectricPotentialApplet applet = (PointChargeElectricPotentialApplet) AppletViewer.start(PointChargeElectricPotentialApplet.class.getName(), parameters);
    model = (PointChargeElectricPotential) applet._model;
    return applet;
  }

  @Test
  public void appletHoldsAMoodleConnectionOnlyWithAllSixParameters() throws Exception {
    String[] parameters = {"username=u", "moodle_upload_file=f", "ejsapp_id=1", "user_id=2", "context_id=3", "language=en"};
    assertNotNull(startApplet(parameters)._simulation.moodle);
    // Leaving out only the first parameter, username, is enough to get no connection.
    assertNull(startApplet(Arrays.copyOfRange(parameters, 1, 6))._simulation.moodle);
  }

  @Test
  public void appletShowsThePlotAndResetsTheModel() throws Exception {
    PointChargeElectricPotentialApplet applet = startApplet("locale=es");
    // The main window's plot shows inside the applet, not in a frame of its own.
    assertSame(applet, SwingUtilities.getAncestorOfClass(JApplet.class, component("plottingPanel")));
    enter("qField", "3");
    applet._reset();
    assertEquals(1, model.Q, 0);
  }

  JTextField field(java.awt.Container container, String tooltip) {
    for (java.awt.Component child : container.getComponents()) {
      // Depth first: a text field is tested itself, and any other container is searched. The first
      // field with that tooltip wins, and null means none.
      JTextField found = child instanceof JTextField ? (JTextField) child : child instanceof java.awt.Container ? field((java.awt.Container) child, tooltip) : null;
      if (found != null && tooltip.equals(found.getToolTipText())) return found;
    }
    return null;
  }

  @Test
  public void modelPaneWorksInAnotherFrame() {
    JFrame frame = new JFrame();
    // The pane is hosted in the test's own frame, so its field is found by tooltip rather than
    // through the view. The count is still clamped to 99.
    frame.add(getModelPane(null, frame));
    frame.pack();
    frame.setVisible(true);
    JTextField numberOfCharges = field(frame.getContentPane(), "Number of charges");
    numberOfCharges.setText("500");
    numberOfCharges.postActionEvent();
    assertEquals("99", numberOfCharges.getText());
    frame.dispose();
  }

  @Test
  public void lookAndFeelOption() throws Exception {
    _common_initialization(new String[] {"-_lookAndFeel", "Nimbus"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    // Restores the Metal look and feel so that later tests do not run under Nimbus.
    UIManager.setLookAndFeel(new javax.swing.plaf.metal.MetalLookAndFeel());
  }
}
