/*
 * Wires a model to its view and drives its start-up. The constructor links model, simulation and
 * view, fixes the frame rate and steps per display, runs the first reset, adds the description
 * page and applies the locale. setViewLocale fills in the locale-dependent texts, formats and
 * sizes of named view elements. initMoodle opens a Moodle connection only when the applet supplies
 * every needed parameter.
 */
package users.dav.wc.em.PointChargeElectricPotential_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class PointChargeElectricPotentialSimulation extends Simulation {
  /** The main view */
  private PointChargeElectricPotentialView mMainView;

  /**
   * The model is attached and cross-linked before the view is built, so by the time the view
   * constructor runs, this simulation already holds the model and model._simulation points back
   * here.
   */
  public PointChargeElectricPotentialSimulation(PointChargeElectricPotential model,
    String _startWindowTitle, Frame _masterFrame, URL _urlCodeBase,
    boolean _doInitialReset) {
    videoUtil = new VideoUtil();
    try { this.setUnderEjs(("true".equals(System.getProperty("osp_ejs")))); }
    catch (Exception exc) { this.setUnderEjs(false); }
    setCodebase(_urlCodeBase);
    setModel(model);
    model._simulation = this; // crosslinking
    model._view = mMainView = new PointChargeElectricPotentialView(this,_startWindowTitle,_masterFrame);
    setView(model._view);

    // When running in an applet, the applet captures the mainFrame window.
    if (model._isApplet())
      model._getApplet().captureWindow(model, "mainFrame");
    setFPS(20);
    // Set desired steps per display
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // Both branches reset once and turn autoplay off; only the order of the two calls differs with
    // _doInitialReset.
    if (_doInitialReset) { setAutoplay(false); reset();}
    else                 {                     reset(); setAutoplay(false); }
    // Registers the description page under the same title the model files its HTML page under,
    // then rebuilds the panel so it appears.
    addDescriptionPage("Point Charge Electric Potential",679,297, true);
    recreateDescriptionPanel();
    // An applet's locale parameter wins; otherwise the current locale item is applied again.
    if ((model._getApplet()!=null) &&
        (model._getApplet().getParameter("locale")!=null))
        setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")),false);
    else
      setLocaleItem(getLocaleItem(),false);
  }

  /**
   * Names each window of the view, with mainFrame, also returned by getMainWindow, first.
   */
  public List<String> getWindowsList() {
    List<String> list = new ArrayList<String>();
    list.add("mainFrame");
    list.add("dataDialog");
    return list;
  }

  public String getMainWindow() {
    return "mainFrame";
  }

  /**
   * Elements fetched without setProperty calls take no locale-dependent values here; the
   * superclass call comes after all element settings.
   */
  protected void setViewLocale() {
    // Set the locale-dependent properties of the view elements
   	mMainView.getConfigurableElement("mainFrame") .setProperty("title","Charged Particles") .setProperty("size","697,685");
   	mMainView.getConfigurableElement("upperPanel");
   	mMainView.getConfigurableElement("visualizationPanel");
   	mMainView.getConfigurableElement("visualizationLabel") .setProperty("text"," Visualization:");
   	mMainView.getConfigurableElement("gridRadioButton") .setProperty("text","grid");
   	mMainView.getConfigurableElement("interpolatedRadioButton") .setProperty("text","interpolated");
   	mMainView.getConfigurableElement("contourRadioButton") .setProperty("text","contour");
   	mMainView.getConfigurableElement("surfaceRadioButton") .setProperty("text","surface");
   	mMainView.getConfigurableElement("zpanel");
   	mMainView.getConfigurableElement("zLabel") .setProperty("text"," z-range = ");
   	mMainView.getConfigurableElement("zField") .setProperty("format","0.0#");
   	mMainView.getConfigurableElement("autoscaleCheck") .setProperty("text","Autoscale");
   	mMainView.getConfigurableElement("plottingPanel") .setProperty("title","Electrostatic Potential Energy") .setProperty("titleX","x") .setProperty("titleY","y");
   	mMainView.getConfigurableElement("scalarField");
   	mMainView.getConfigurableElement("shapeSet2D");
   	mMainView.getConfigurableElement("controlPanel");
   	mMainView.getConfigurableElement("buttonPanel");
   	mMainView.getConfigurableElement("resetButton") .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif") .setProperty("size","40,23");
   	// The semicolon-separated options are the exact strings the model's selectConfiguration
   	// compares against; any other string leaves charge positions and values unchanged.
   	mMainView.getConfigurableElement("configurationComboBox") .setProperty("options","Ring;Line;Parallel Lines") .setProperty("tooltip","Selects the charge configuration.");
   	mMainView.getConfigurableElement("checkPanel");
   	mMainView.getConfigurableElement("dataTableCheck") .setProperty("text","Table");
   	mMainView.getConfigurableElement("inputPanel");
   	mMainView.getConfigurableElement("alternateCheck") .setProperty("text","alternate +/-") .setProperty("tooltip","Alternate sign");
   	mMainView.getConfigurableElement("qPanel");
   	mMainView.getConfigurableElement("qLabel") .setProperty("text"," Q = ");
   	mMainView.getConfigurableElement("qField") .setProperty("format","0.0#") .setProperty("size","0,24") .setProperty("tooltip","Charge");
   	mMainView.getConfigurableElement("chargePanel");
   	mMainView.getConfigurableElement("nLabel") .setProperty("text"," N = ");
   	mMainView.getConfigurableElement("nChargeField") .setProperty("format","0") .setProperty("size","0,24") .setProperty("tooltip","Number of charges");
   	mMainView.getConfigurableElement("dataDialog") .setProperty("title","Point Charge Data") .setProperty("size","300,300");
   	// The value is Java array source text; its Q, x and y columns line up with the model's data
   	// rows q, x and y.
   	mMainView.getConfigurableElement("dataArrayPanel") .setProperty("columnNames","new String[]{\"#\",\"Q\",\"x\",\"y\"}");
    super.setViewLocale();
  }


  /**
   * Attempts to initialize the Moodle connection
   *
   */
  public LauncherApplet initMoodle() {
	  // A null result from the superclass is returned as is, before any parameter is read.
	  LauncherApplet theApplet = super.initMoodle();
	  if (theApplet==null) return theApplet;
	  // A connection is created only when the upload-file parameter and all five identifying
	  // parameters are present; otherwise the moodle field is left as it was.
	  if (theApplet.getParameter("moodle_upload_file")!=null) {
		  if ((theApplet.getParameter("ejsapp_id")!=null) &&
			  (theApplet.getParameter("user_id")!=null)   &&
			  (theApplet.getParameter("context_id")!=null) &&
			  (theApplet.getParameter("language")!=null) &&
			  (theApplet.getParameter("username")!=null))
			  moodle = new MoodleConnection(theApplet, this);
	  }
	  return theApplet;
  }

}
