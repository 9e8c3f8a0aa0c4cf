package users.dav.wc.em.PointChargeElectricPotential_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model for the point-charge potential demo: charge arrays, an m-by-m potential grid and view
 * callbacks. _simulation and _view are filled in by the simulation constructor, so both stay null
 * until the model constructor has called it.
 */
public class PointChargeElectricPotential extends Model {
	/** The simulation */
	public PointChargeElectricPotentialSimulation _simulation = null;
	/** The view */
	public PointChargeElectricPotentialView _view = null;
	/** The model */
	public PointChargeElectricPotential _model = this;
	// Sets the model's translator
	static { __translatorUtil = new TranslatorUtil(); }
	/** A table of html pages by model (used by descriptions) */
	private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();

	/** Adds a html page specific to a model class for a given locale.
	 * Pages with an unknown locale are ignored.
	 *
	 * @param modelClassName String. The name of the model class
	 * @param localeName String. The locale we are focusing on (i.e. "es_ES" or "_default_")
	 * @param pageTitle String. The name used to select the page (i.e. "Description")
	 * @param pageLocation String. The URL of the page to show in the given locale
	 */
	public static void _addHtmlPageInfo(String modelClassName, String localeName, String pageTitle, String pageLocation) {
		// Creates the set for a class the first time it is seen, even if the page below is then
		// rejected.
		Set<HtmlPageInfo> htmlPageSet = __htmlPagesMap.get(modelClassName);
		if (htmlPageSet == null) {
			htmlPageSet = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(modelClassName,htmlPageSet);
		}
		// A locale name that LocaleItem does not recognise drops the page without any error.
		LocaleItem localeItem = LocaleItem.getLocaleItem(localeName);
		if (localeItem!=null)
			htmlPageSet.add(new HtmlPageInfo(localeItem,pageTitle,pageLocation));
  }

	/**
	 * Returns the page for the exact locale if there is one, otherwise a default-locale page,
	 * otherwise null. The set is a HashSet, so if several default pages exist, which one is
	 * returned is not fixed.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo(String modelClassName, LocaleItem localeItem) {
		Set<HtmlPageInfo> htmlPageSet = __htmlPagesMap.get(modelClassName);
		if (htmlPageSet==null) return null;
		HtmlPageInfo defaultHtmlPageInfo = null;
		for (HtmlPageInfo htmlPageInfo : htmlPageSet) {
			if (htmlPageInfo.getLocaleItem().isDefaultItem()) defaultHtmlPageInfo = htmlPageInfo;
			if (htmlPageInfo.getLocaleItem().equals(localeItem)) return htmlPageInfo;
		}
		return defaultHtmlPageInfo;
  }

	/**
	 * The page title is used as the class key. This matches because registration passes the same
	 * string as both class name and page title.
	 */
	public HtmlPageInfo _getHtmlPageInfo(String pageTitle, LocaleItem localeItem) {
		return _getHtmlPageClassInfo(pageTitle, localeItem);
	}

  public static String _getEjsModel() {
  	return "/users/dav/wc/em/PointChargeElectricPotential.xml";
  }

  public static String _getModelDirectory() {
  	return "users/dav/wc/em/";
  }

  public static Dimension _getEjsAppletDimension() {
    return new Dimension(697,707);
  }

  public static Set<String> _getEjsResources() {
    Set<String> resources = new HashSet<String>();
    resources.add("/users/dav/wc/em/PointChargeElectricPotential/PointChargeElectricPotential.html");
    resources.add("/users/dav/wc/em/PointChargeElectricPotential/QuadField.gif");
    return resources;
  }

  public static boolean _common_initialization(String[] _theArguments) {
    String lookAndFeel = null;
    boolean decorateFrames = true;
    // "-_lookAndFeel" takes the next argument as its value. When window flags repeat, the last one
    // wins.
    if (_theArguments!=null) for (int i=0; i<_theArguments.length; i++) {           // We adjust the lookAndFeel
      if (_theArguments[i].equals("-_lookAndFeel")) {lookAndFeel = _theArguments[++i];continue;}
      if (_theArguments[i].equals("-_decorateWindows")) {decorateFrames = true;continue;}
      if (_theArguments[i].equals("-_doNotDecorateWindows")) {decorateFrames = false;continue;}
    }
    // The decorate flag only takes effect when a look and feel was also given.
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateFrames,lookAndFeel);
	ResourceLoader.addSearchPath("users/dav/wc/em/");
	boolean hasPathToLibrary = false;
	// Reading system properties can throw, for example under a security manager. Such failures are
	// ignored and the defaults are kept.
	try {
		if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true);
	} catch (Exception exc) { };
	try {
		if (System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary("/Users/sample/Documents/Sample Org/EJS_Workspace/bin/config/"); hasPathToLibrary = true; }
	} catch (Exception exc) { hasPathToLibrary = false; }
	// A missing or non-numeric "screen" property makes parseInt throw, and the default screen is
	// kept.
	try {
		EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
	} catch (Exception exc) { };
	if (!hasPathToLibrary) Simulation.setPathToLibrary("/Users/sample/Documents/Sample Org/EJS_Workspace/bin/config/");
	_addHtmlPageInfo("Point Charge Electric Potential", "_default_", "Point Charge Electric Potential", "/users/dav/wc/em/PointChargeElectricPotential/PointChargeElectricPotential.html");
	return true;  // true: load the model; false, do not
  }

  // main method
  public static void main(String[] _theArguments) {
  	// In launcher mode the method returns instead of exiting, so the hosting JVM keeps running.
  	if (!_common_initialization(_theArguments)) {
  		if (OSPRuntime.isLauncherMode()) return; // do not exit
  		java.lang.System.exit(-1);
  	}
  	// Normal initialization continues here
    new PointChargeElectricPotential(_theArguments);
  }

  public static JComponent getModelPane(String[] _theArguments, JFrame frame) {
  	if (!_common_initialization(_theArguments)) return null;
	PointChargeElectricPotential model = new PointChargeElectricPotential("mainFrame",frame,null,null,_theArguments,true);
  	return (JComponent) model._getView().getComponent("mainFrame");
  }

  // Constructors
  public PointChargeElectricPotential() {
    this(null,null,null,null,null,false);
  }

  public PointChargeElectricPotential(String[] _theArguments) {
    this(null,null,null,null,_theArguments,true);
  }

  public PointChargeElectricPotential(String _startWindowTitle,
    Frame _masterFrame, URL _urlCodeBase, LauncherApplet _theApplet,
    String[] _theArguments, boolean _doInitialReset) {

    // Control windows stay hidden while the view is built and the arguments are applied. They are
    // released only at the end of the constructor.
    ControlWindow.setKeepHidden(true);
    __theArguments = _theArguments;
    __theApplet = _theApplet;
    // Set the decimal format to have a dot as a decimal separator
    NumberFormat _decimalFormat = NumberFormat.getInstance();
    if (_decimalFormat instanceof DecimalFormat) {
      DecimalFormatSymbols _symbols = ((DecimalFormat) _decimalFormat).getDecimalFormatSymbols();
      _symbols.setDecimalSeparator('.');
      ((DecimalFormat) _decimalFormat).setDecimalFormatSymbols(_symbols);
    }
    // Builds the view, links it back into this model and may reset. Code that needs _view must run
    // after this line.
    _simulation = new PointChargeElectricPotentialSimulation(this,_startWindowTitle,_masterFrame,_urlCodeBase,_doInitialReset);
    _simulation.processArguments(_theArguments);
  	ControlWindow.setKeepHidden(false);
  }

  public String _getClassEjsModel() {
    return _getEjsModel();
  }
  public Set<String> _getClassEjsResources() {
    return _getEjsResources();
  }
  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }
  public View _getView() {
    return _view;
  }

  public Simulation _getSimulation() {
    return _simulation;
  }

  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  /**
   * Restores every default and reallocates the arrays from m and n. The three data rows have
   * length 0 until initializeCharge points them at q, x and y.
   */
  public void _resetModel() {
  	{
  		_isEnabled_initialization1 = true;
  		_isEnabled_constraints1 = true;
  	}

  	// These values repeat the field initializers and must be kept in step with them.
  	configuration = "Ring";
m = 64;
potential = new double[m][m];
for (int i=0; i<m; i++) {
for (int j=0; j<m; j++) {
potential[i][j] = 0.0;
}
}

n = 4;
x = new double[n];
for (int i=0; i<n; i++) {
x[i] = 0.0;
}

y = new double[n];
for (int i=0; i<n; i++) {
y[i] = 0.0;
}

q = new double[n];
for (int i=0; i<n; i++) {
q[i] = 0.0;
}

qColors = new Color[n];
for (int i=0; i<n; i++) {
qColors[i] = Color.BLACK;
}

data = new double[3][0];
for (int i=0; i<3; i++) {
for (int j=0; j<0; j++) {
data[i][j] = 0.0;
}
}
 alternatePolarity = true;
 Q = 1.0;
 zRange = 20.0;
 space = 1.0;
 plotType = 1;
  }

  public void _initializeSolvers() {
  }

  public void _initializeModel() {   // Called every time the model is initialized
    __shouldBreak = false;


// Evaluate the code for the initialization
    if (_isEnabled_initialization1) _initialization1();
    // A page can set __shouldBreak to skip the remaining steps.
    if (__shouldBreak) return;
    _initializeSolvers( );

  }

  public void _automaticResetSolvers() {  // When variables affecting equations are modified
  }

  public void _resetSolvers() {  // Called when reset is called on this model

  }

  public void _stepModel() {
    __shouldBreak = false;

  }

  /**
   * Every update recomputes the whole grid. With m = 64 and n = 4 that is 64*64*4 = 16384 distance
   * evaluations.
   */
  public void _updateModel() {
    __shouldBreak = false;


// Evaluate the code for constraints
    if (_isEnabled_constraints1) _constraints1();
    if (__shouldBreak) return;

  }

  public void _freeMemory() {
    getSimulation().setEnded();
        potential  = null;


    x  = null;


    y  = null;


    q  = null;


    qColors  = null;


    data  = null;

    System.gc();
  }

  // Variables
 public String  configuration = "Ring";

 public int  m = 64;

 public double[][]  potential;

 public int  n = 4;

 public double[]  x;

 public double[]  y;

 public double[]  q;

 public Color[]  qColors;

 public double[][]  data;

 public boolean  alternatePolarity = true;

 public double  Q = 1;

 public double  zRange = 20;

 public double  space = 1;

 public int  plotType = 1;

 public boolean  showData;

 public boolean  autoscale;

 public String  dragMsg = "";

 // Variables to control the flow of the simulation
 private boolean _isEnabled_initialization1 = true;
 private boolean _isEnabled_constraints1 = true;

 /**
  * Page names must match exactly. An unknown name only prints a warning.
  */
 public void _setPageEnabled(String realName, boolean enable) {
   boolean found = false;  // true if realName is found
if ("Place charge".equals(realName)) { found = true;
_isEnabled_initialization1 = enable;
}
if ("Compute Potential".equals(realName)) { found = true;
_isEnabled_constraints1 = enable;
}
  if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+realName);
 }

 // Method for initialization1
 public void _initialization1() {
   initializeCharge();
}

// Method for constraints1
public void _constraints1() {
   // No calculation unless charges exist
	if (q==null) return;
	// Rebuild the charges if their number has changed
	if (n != q.length) initializeCharge();
	// Compute potential at each grid location
	for (int i = 0; i < m; i++) {
	// Grid indices are mapped to plot coordinates by the view's scalarField, so _view must already
	// exist. potential must be at least m by m, and only _resetModel allocates it.
	double px = _view.scalarField.indexToX(i);
	for (int j = 0; j < m; j++) {
	double py = _view.scalarField.indexToY(j);
	potential[i][j] = 0;
	for (int k = 0; k < n; k++) {
	double dx = px-x[k];
	double dy = py-y[k];
	// The potential is the plain sum of q/r with no physical constant. A grid point that lands
	// exactly on a charge gets no contribution from that charge.
	double r = Math.sqrt(dx*dx+dy*dy);
	if (r != 0) // exclude position of charge because singularity
	potential[i][j] += q[k]/r;
	}
	}
	}

}
public void  initializeCharge() {
	// Arrays are reallocated only when n changed. Old positions and charges are then lost, and the
	// new arrays start at zero or null until selectConfiguration fills them.
	if (n != q.length) { // If the number of values don't match the number of charges
		// Get new arrays
		x = new double[n];
		y = new double[n];
		q = new double[n];
		qColors = new Color[n];
	}
	// The data rows reference the same arrays rather than copies, so the table shows live values.
	// They must be reassigned after every reallocation above.
	data[0] = q;
	data[1] = x;
	data[2] = y;
	selectConfiguration();
}

/**
 * The configuration strings must equal the combo box options. Any other value leaves the positions
 * and charges unchanged, but the colors are still recomputed.
 */
public void  selectConfiguration() {
	// Create a ring of charges
	if (configuration.equals("Ring")) {
		double radius = 0.25;
		double theta = 0;
		// Example with n = 4: dTheta = pi/2 gives charges at (0.25,0), (0,0.25), (-0.25,0),
		// (0,-0.25). With alternating polarity the signs are +,-,+,-.
		double dTheta = 2 * Math.PI / n;
		for (int i = 0; i < n; i++) {
			x[i] = radius * Math.cos(theta);
			y[i] = radius * Math.sin(theta);
			if (alternatePolarity)
				q[i] = i % 2 == 1? -Q: Q;
			else
				q[i] = Q;
			theta += dTheta;
		}
	}
	// Create a line segment of charges
	else if (configuration.equals("Line")) {
		// With n = 1 the single charge sits at the origin, which avoids dividing by n-1 = 0. With
		// n = 4: x = -0.25, -0.083, 0.083, 0.25.
		double x0 = n>1? -0.25: 0;
		double dx = n>1? 0.5/(n-1): 0;
		for (int i = 0; i < n; i++) {
			x[i] = x0;
			y[i] = 0;
			if (alternatePolarity)
				q[i] = i % 2 == 1? -Q: Q;
			else
				q[i] = Q;
			x0 += dx;
		}
	}
	// Create two lines of charges
	else if (configuration.equals("Parallel Lines")) {
		double x0 = n>1? -0.25: 0;
		// x advances only after an odd index, so charges form pairs sharing an x value. Even
		// indices go to y = -0.25 and odd ones to y = 0.25. With n = 4, dx = 1/3 gives x = -0.25,
		// -0.25, 0.083, 0.083.
		double dx = n>1? 1.0/(n-1): 0;
		for (int i = 0; i < n; i++) {
			x[i] = x0;
			if (i%2==1) {
				y[i] = 0.25;
				x0 += dx;
			} else {
				y[i] = -0.25;
			}
			if (alternatePolarity)
				q[i] = i % 2 == 1? -Q: Q;
			else
				q[i] = Q;
		}
	}
	// color negative charges blue, the others red
	for (int i = 0; i < n; i++) {
		// A zero charge is colored red.
		qColors[i] = q[i]<0? Color.BLUE: Color.RED;
	}
}

/**
 * The potential at the mouse becomes NaN when the mouse sits exactly on a charge, and the
 * summation stops there.
 */
public void  potentialMessage() {
	double px = _view.plottingPanel.getMouseX();
	double py = _view.plottingPanel.getMouseY();
	// calculate potential at mouse position
	double pot = 0;
	for (int k = 0; k < n; k++) {
		double dx = px-x[k];
		double dy = py-y[k];
		double r2 = dx*dx+dy*dy;
		if (r2 == 0) {        // if at same location as charge
			pot = Double.NaN; // potential is NaN
			break;
		}
		pot += q[k]/Math.sqrt(r2);
	}
	dragMsg = "V = "+_view.format(pot, "0.00E0");
}

public void  _method_for_gridRadioButton_actionon() { // This is the Java code associated to Element gridRadioButton
  // plotType codes: 0 grid, 1 interpolated, 2 contour, 3 surface. The axes, grid and shape
  // visibility callbacks below test these values.
  plotType = 0;

}

public void  _method_for_interpolatedRadioButton_actionon() { // This is the Java code associated to Element interpolatedRadioButton
  plotType = 1;

}

public void  _method_for_contourRadioButton_actionon() { // This is the Java code associated to Element contourRadioButton
  plotType = 2;

}

public void  _method_for_surfaceRadioButton_actionon() { // This is the Java code associated to Element surfaceRadioButton
  plotType = 3;

}

public void  _method_for_plottingPanel_pressaction() { // This is the Java code associated to Element plottingPanel
  potentialMessage();

}

public void  _method_for_plottingPanel_dragaction() { // This is the Java code associated to Element plottingPanel
  potentialMessage();

}

public void  _method_for_plottingPanel_action() { // This is the Java code associated to Element plottingPanel
  // Clears the message that the press and drag actions set.
  dragMsg = null;

}

public boolean  _method_for_plottingPanel_showAxes() { // This is the Java code associated to Element plottingPanel
   return plotType != 3;
}

/**
 * The z range is symmetric, from -zRange to zRange. The x and y ranges likewise span -space to
 * space.
 */
public double  _method_for_scalarField_minimumZ() { // This is the Java code associated to Element scalarField
   return -zRange;
}

public double  _method_for_scalarField_minimumX() { // This is the Java code associated to Element scalarField
   return -space;
}

public double  _method_for_scalarField_minimumY() { // This is the Java code associated to Element scalarField
   return -space;
}

public boolean  _method_for_scalarField_showgrid() { // This is the Java code associated to Element scalarField
   return plotType != 1;
}

public boolean  _method_for_shapeSet2D_visible() { // This is the Java code associated to Element shapeSet2D
  return plotType != 3;

}

public void  _method_for_resetButton_action() { // This is the Java code associated to Element resetButton
  _reset();

}

public void  _method_for_configurationComboBox_action() { // This is the Java code associated to Element configurationComboBox
  // Repositions the existing charges only. n is not reapplied here.
  selectConfiguration();

}

public void  _method_for_alternateCheck_action() { // This is the Java code associated to Element alternateCheck
  // Changes to polarity or Q go through _initialize, which reruns initializeCharge.
  _initialize();

}

public void  _method_for_qField_action() { // This is the Java code associated to Element qField
  _initialize();

}

public void  _method_for_nChargeField_action() { // This is the Java code associated to Element nChargeField
  // Clamps n to 1..99. The arrays are resized on the next initializeCharge, whether from
  // initialization or from the constraints.
  n = Math.max(n, 1);
n = Math.min(n, 99);

}

}
