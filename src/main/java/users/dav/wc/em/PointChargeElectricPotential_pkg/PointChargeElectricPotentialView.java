package users.dav.wc.em.PointChargeElectricPotential_pkg;

import java.awt.Frame;
import javax.swing.*;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.*;

/**
 * The view: its elements, their parents and their links to the model's variables ("%name%"); the
 * model's _method_for_ELEMENT_PROPERTY methods link by their names. Texts, titles, sizes and formats
 * come from the simulation's setViewLocale. With an owner frame, the window replaceName does not
 * show by itself (its content is for the caller) and the dialogs belong to that frame.
 */
class PointChargeElectricPotentialView extends EjsControl implements View {
  public ControlScalarField scalarField;
  public ControlPlottingPanel plottingPanel;

  public PointChargeElectricPotentialView(PointChargeElectricPotentialSimulation _simulation, String _replaceName, Frame _replaceOwnerFrame) {
    super(_simulation);
    addElement(new ControlWindow(new JFrame()), "mainFrame");
    addElement(new ControlPanel(), "upperPanel").setProperty("layout","border").setProperty("position","North").setProperty("parent","mainFrame");
    addElement(new ControlPanel(), "visualizationPanel").setProperty("position","West").setProperty("parent","upperPanel");
    addElement(new ControlLabel(), "visualizationLabel").setProperty("parent","visualizationPanel");
    addElement(new ControlButton(new JRadioButton()), "gridRadioButton").setProperty("parent","visualizationPanel");
    addElement(new ControlButton(new JRadioButton()), "interpolatedRadioButton").setProperty("parent","visualizationPanel").setProperty("selected","true");
    addElement(new ControlButton(new JRadioButton()), "contourRadioButton").setProperty("parent","visualizationPanel");
    addElement(new ControlButton(new JRadioButton()), "surfaceRadioButton").setProperty("parent","visualizationPanel");
    addElement(new ControlPanel(), "zpanel").setProperty("position","East").setProperty("parent","upperPanel");
    addElement(new ControlLabel(), "zLabel").setProperty("parent","zpanel");
    addElement(new ControlNumberField(), "zField").setProperty("parent","zpanel").setProperty("variable","%zRange%");
    addElement(new ControlButton(new JCheckBox()), "autoscaleCheck").setProperty("parent","zpanel").setProperty("variable","%autoscale%");
    plottingPanel = addElement(new ControlPlottingPanel(), "plottingPanel");
    plottingPanel.setProperty("parent","mainFrame").setProperty("message","%dragMsg%");
    scalarField = addElement(new ControlScalarField(), "scalarField");
    scalarField.setProperty("parent","plottingPanel").setProperty("data","%potential%").setProperty("plotType","%plotType%")
      .setProperty("maximumX","%space%").setProperty("maximumY","%space%").setProperty("maximumZ","%zRange%").setProperty("autoscaleZ","%autoscale%");
    addElement(new ControlShapeSet2D(), "shapeSet2D").setProperty("parent","plottingPanel").setProperty("x","%x%").setProperty("y","%y%").setProperty("fillColor","%qColors%");
    addElement(new ControlPanel(), "controlPanel").setProperty("layout","border").setProperty("position","South").setProperty("parent","mainFrame");
    addElement(new ControlPanel(), "buttonPanel").setProperty("position","West").setProperty("parent","controlPanel");
    addElement(new ControlButton(new JButton()), "resetButton").setProperty("parent","buttonPanel");
    addElement(new ControlComboBox(), "configurationComboBox").setProperty("parent","buttonPanel").setProperty("variable","%configuration%");
    addElement(new ControlPanel(), "checkPanel").setProperty("position","East").setProperty("parent","controlPanel");
    addElement(new ControlButton(new JCheckBox()), "dataTableCheck").setProperty("parent","checkPanel").setProperty("variable","%showData%");
    addElement(new ControlPanel(), "inputPanel").setProperty("parent","controlPanel");
    addElement(new ControlButton(new JCheckBox()), "alternateCheck").setProperty("parent","inputPanel").setProperty("variable","%alternatePolarity%");
    addElement(new ControlPanel(), "qPanel").setProperty("parent","inputPanel");
    addElement(new ControlLabel(), "qLabel").setProperty("parent","qPanel");
    addElement(new ControlNumberField(), "qField").setProperty("parent","qPanel").setProperty("variable","%Q%");
    addElement(new ControlPanel(), "chargePanel").setProperty("parent","inputPanel");
    addElement(new ControlLabel(), "nLabel").setProperty("parent","chargePanel");
    addElement(new ControlNumberField(), "nChargeField").setProperty("parent","chargePanel").setProperty("variable","%n%");
    addElement(new ControlWindow(new JDialog(_replaceOwnerFrame)), "dataDialog").setProperty("visible","%showData%");
    addElement(new ControlArrayPanel(), "dataArrayPanel").setProperty("parent","dataDialog").setProperty("data","%data%");
    if (_replaceOwnerFrame != null && _replaceName != null) getConfigurableElement(_replaceName).setProperty("visible","false");
  }
}
