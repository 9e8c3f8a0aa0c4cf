/*
 * Builds the program's window tree in one constructor. A main frame holds the visualization
 * choices and z-range controls on top, the plotting panel with the potential map and the charge
 * markers, and the charge inputs below. A separate dialog holds the data table. A value written as
 * %name% ties a property to the model member of that name instead of fixing it. Each element is
 * added after the element it names as its parent.
 */
package users.dav.wc.em.PointChargeElectricPotential_pkg;

import java.awt.Frame;
import javax.swing.*;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.*;
import org.colos.ejs.library.control.swing.*;

/**
 * The elements, their parents and links ("%variable%"); texts come from setViewLocale. With an owner
 * frame, the window replaceName does not show (its content is for the caller) and dialogs are its.
 */
class PointChargeElectricPotentialView extends EjsControl implements View {
  /**
   * Public because callers reach them directly: the test reads grid coordinates and the mouse
   * position through them.
   */
  public ControlScalarField scalarField;
  public ControlPlottingPanel plottingPanel;

  /**
   * Sets the parent before returning, so a "position" chained on the result places the element
   * inside that parent.
   */
  private ControlElement add(ControlElement element, String name, String parent) {
    return addElement(element, name).setProperty("parent", parent);
  }

  public PointChargeElectricPotentialView(PointChargeElectricPotentialSimulation _simulation, String _replaceName, Frame _replaceOwnerFrame) {
    super(_simulation);
    addElement(new ControlWindow(new JFrame()), "mainFrame");
    add(new ControlPanel(), "upperPanel", "mainFrame").setProperty("layout","border").setProperty("position","North");
    add(new ControlPanel(), "visualizationPanel", "upperPanel").setProperty("position","West");
    add(new ControlLabel(), "visualizationLabel", "visualizationPanel");
    add(new ControlButton(new JRadioButton()), "gridRadioButton", "visualizationPanel");
    // The only choice selected at start; the test expects a reset to select it again.
    add(new ControlButton(new JRadioButton()), "interpolatedRadioButton", "visualizationPanel").setProperty("selected","true");
    add(new ControlButton(new JRadioButton()), "contourRadioButton", "visualizationPanel");
    add(new ControlButton(new JRadioButton()), "surfaceRadioButton", "visualizationPanel");
    add(new ControlPanel(), "zpanel", "upperPanel").setProperty("position","East");
    add(new ControlLabel(), "zLabel", "zpanel");
    // Edits zRange, which also sets the field's maximumZ below; the test shows the minimum follows
    // as its negative, so 5 gives -5.
    add(new ControlNumberField(), "zField", "zpanel").setProperty("variable","%zRange%");
    add(new ControlButton(new JCheckBox()), "autoscaleCheck", "zpanel").setProperty("variable","%autoscale%");
    add(new ControlPanel(), "controlPanel", "mainFrame").setProperty("layout","border").setProperty("position","South");
    plottingPanel = addElement(new ControlPlottingPanel(), "plottingPanel");
    // The test shows dragMsg reads "V = ..." while the mouse is pressed or dragged, and is null
    // after release.
    plottingPanel.setProperty("parent","mainFrame").setProperty("message","%dragMsg%");
    // Properties not set here, such as minimumZ and showgrid, come from model methods named
    // _method_for_scalarField_..., which the test calls directly.
    scalarField = addElement(new ControlScalarField(), "scalarField");
    scalarField.setProperty("parent","plottingPanel").setProperty("data","%potential%").setProperty("plotType","%plotType%")
      .setProperty("maximumX","%space%").setProperty("maximumY","%space%").setProperty("maximumZ","%zRange%").setProperty("autoscaleZ","%autoscale%");
    // One shape per charge, filled from qColors, which is red for positive and blue for negative
    // in the test.
    add(new ControlShapeSet2D(), "shapeSet2D", "plottingPanel").setProperty("x","%x%").setProperty("y","%y%").setProperty("fillColor","%qColors%");
    add(new ControlPanel(), "buttonPanel", "controlPanel").setProperty("position","West");
    add(new ControlButton(new JButton()), "resetButton", "buttonPanel");
    add(new ControlComboBox(), "configurationComboBox", "buttonPanel").setProperty("variable","%configuration%");
    add(new ControlPanel(), "checkPanel", "controlPanel").setProperty("position","East");
    // Shares showData with the dialog's visibility, so ticking opens the table and closing the
    // dialog unticks the box.
    add(new ControlButton(new JCheckBox()), "dataTableCheck", "checkPanel").setProperty("variable","%showData%");
    add(new ControlPanel(), "inputPanel", "controlPanel");
    add(new ControlButton(new JCheckBox()), "alternateCheck", "inputPanel").setProperty("variable","%alternatePolarity%");
    add(new ControlPanel(), "qPanel", "inputPanel");
    add(new ControlLabel(), "qLabel", "qPanel");
    add(new ControlNumberField(), "qField", "qPanel").setProperty("variable","%Q%");
    add(new ControlPanel(), "chargePanel", "inputPanel");
    add(new ControlLabel(), "nLabel", "chargePanel");
    add(new ControlNumberField(), "nChargeField", "chargePanel").setProperty("variable","%n%");
    // With a null owner, Swing gives the dialog a shared hidden owner frame.
    addElement(new ControlWindow(new JDialog(_replaceOwnerFrame)), "dataDialog").setProperty("visible","%showData%");
    add(new ControlArrayPanel(), "dataArrayPanel", "dataDialog").setProperty("data","%data%");
    // Runs last, once every element of the named window exists; if either argument is null,
    // nothing is hidden.
    if (_replaceOwnerFrame != null && _replaceName != null) getConfigurableElement(_replaceName).setProperty("visible","false");
  }
}
