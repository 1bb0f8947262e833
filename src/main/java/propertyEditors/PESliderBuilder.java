package propertyEditors;

import java.awt.Dimension;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Edits a double property of an object with a JSlider.
 *
 */
public class PESliderBuilder extends PropertyEditorBuilder {
	protected JSlider slider;
	private static Dimension preferredSizeHor = new Dimension(200, 50), preferredSizeVer = new Dimension(60, 100);


	/** Makes a JSlider to edit a double property.
	 * @param orientation The orientation of the slider.
	 * @param begin The left end of the slider.
	 * @param end The right end of the slider.
	 * @param obj The object whose property we're adjusting
	 * @param prop Name of the property, used to find the setter and getter methods.
	 * @param updateFromObj Whether to keep updating the slider from the object.
	 */
	public PESliderBuilder(int orientation, int begin, int end, final Object obj, final String prop,
			boolean updateFromObj) {
		this(orientation, begin, end, majorTickIncr(begin, end), obj, prop, updateFromObj);
	}

	/** Makes a JSlider to edit a double property.
	 * @param orientation The orientation of the slider.
	 * @param begin The left end of the slider.
	 * @param end The right end of the slider.
	 * @param major The major tick spacing for the JSlider.
	 * @param obj The object whose property we're adjusting
	 * @param prop Name of the property, used to find the setter and getter methods.
	 * @param updateFromObj Whether to keep updating the slider from the object.
	 */
	public PESliderBuilder(int orientation, int begin, int end, int major, final Object obj, final String prop,
			boolean updateFromObj) { 
		// If major is under 10, the minor spacing becomes 0.
		this(orientation, begin, end, major, major / 10, obj, prop, updateFromObj);
	}

	/** Makes a JSlider to edit a double property.
	 * @param orientation The orientation of the slider.
	 * @param begin The left end of the slider.
	 * @param end The right end of the slider.
	 * @param major The major tick spacing for the JSlider.
	 * @param minor The minor tick spacing for the JSlider.
	 * @param obj The object whose property we're adjusting
	 * @param prop Name of the property, used to find the setter and getter methods.
	 * @param updateFromObj Whether to keep updating the slider from the object.
	 */
	public PESliderBuilder(int orientation, int begin, int end, int major, int minor, final Object obj,
			final String prop, boolean updateFromObj) {
		slider = new JSlider(begin, end);
		slider.setOrientation(orientation);
		slider.setPreferredSize((orientation == JSlider.HORIZONTAL) ? preferredSizeHor : preferredSizeVer);
		slider.setMajorTickSpacing(major);
		slider.setMinorTickSpacing(minor);
		slider.setPaintTicks(true);
		slider.setPaintLabels(true);
		// Snapping is on only when minor ticks are finer than 2% of the range. For example, minor
		// 1 on a range of 100 gives 0.01 and snaps, while minor 5 gives 0.05 and does not. A zero
		// range gives Infinity or NaN, so there is no snapping.
		slider.setSnapToTicks(((double)minor / (end - begin)) < 0.02);
		// The updateFromObj flag decides whether a timer keeps re-reading the property.
		init(obj, prop, updateFromObj);
	}

	/* How it works:
	 * 
	 * Using java reflection, we automatically detect the setter and getter methods based on the name of the property
	 * we are adjusting.  We create a method-based listener that calls the setter method, and allows it to change
	 * whichever property is adjusted.
	 * 
	 * We set the initial value based on the java object passed in.  This will depend on the current settings at
	 * the time the GUI editor is created.
	 * 
	 * We create a timer so that when other parts of the code change the value of the java object, we can get
	 * slider to change accordingly.
	 *
	 */
	public void addEventListener(final Object obj, final Method method) {
		slider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				// The slider value is an int but is written as a Double, so the property's setter
				// must take a double.
				PropertyEditorBuilder.writeToObject(obj, method, new Double(slider.getValue()));
			}});
	}

	@Override
	public JComponent getSwingJComponent() {
		return slider;
	}

	/** Calculates an appropriate major tick spacing for a slider from given endpoints.
	 * @param begin Left end or bottom of slider
	 * @param end Right end of top of slider
	 * @return The major tick spacing
	 */
	private static int majorTickIncr(int begin, int end) {
		// The result is never below 1, even for a zero or negative range, so the loop ends and
		// major / 10 stays defined.
		int range = end - begin;
		// This starts at one tenth of the nearest power of ten. For example, a range of 100 gives
		// 10, a range of 50 gives 10, and a range of 5 gives 1.
		int i = (int)Math.max(1, Math.pow(10, (int)Math.round(Math.log(range) / Math.log(10)) - 1));

		// Even out the distribution of major ticks on the slider.
		while ((range / i) >= 10)
			i += 1;

		return i;
	}

	@Override
	public void setSwingJComponentFromObject(Object obj, Method method) {
		// Skipping updates while the user drags keeps the timer from pulling the thumb away.
		if(!slider.getValueIsAdjusting()) {
			// The value is truncated toward zero, so 3.9 becomes 3, and JSlider clamps it to
			// [begin, end]. Any change fires the listener, which writes the int value back to the
			// object.
			slider.setValue(((Double)readFromObject(obj, method)).intValue());
		}
	}
}
