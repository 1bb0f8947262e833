/*
 * Wraps each kind of property editor in a panel titled with the property name, which also selects
 * the getter and setter. Overloads fill defaults and delegate inward, so each public method builds
 * one editor and one panel.
 */
package propertyEditors;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class PropertyEditorFactory {
	public static final int BUTTON = 0;
	public static final int CHECKBOX = 1;
	
	/**
	 * Any style other than BUTTON gives a check box.
	 */
	private static JPanel booleanPE(String name, Object o, int boolStyle) {
		return titledPanel(name, 
				(boolStyle == BUTTON) 
					? new PEButtonBuilder(o, name) : new PECheckBoxBuilder(o, name));
	}
	
	public static JPanel buttonPE(String name, Object o) {
		return booleanPE(name, o, BUTTON);
	}
	
	public static JPanel checkBoxPE(String name, Object o) {
		return booleanPE(name, o, CHECKBOX);
	}
	
	public static JPanel comboBoxPE(String name, String[] values, Object o) {
		return titledPanel(name, new PEComboBoxBuilder(values, o, name));
	}
	
	/**
	 * The chosen value is written as the selected button's text, so values must match the strings
	 * the property holds.
	 */
	public static JPanel radioButtonGroupPE(String name, String[] values, Object o) {
		return titledPanel(name, new PERadioButtonGroupBuilder(values, o, name));
	}
	
	/**
	 * Horizontal by default; tick spacing is derived from the range by the slider builder.
	 */
	public static JPanel sliderPE(String name, int begin, int end, Object o, boolean updateFromObj) {
		return sliderPE(name, begin, end, o, JSlider.HORIZONTAL, updateFromObj);
	}
	/**
	 * Also keeps polling the object to update the slider.
	 */
	public static JPanel sliderPE(String name, int begin, int end, Object o) {
		return sliderPE(name, begin, end, o, JSlider.HORIZONTAL, true);
	}
	
	public static JPanel sliderPE(String name, int begin, int end, Object o, 
			int orientation, boolean updateFromObj) {
		return titledPanel(name, 
				new PESliderBuilder(orientation, begin, end, o, name, updateFromObj));
	}
	
	public static JPanel sliderPE(String name, int begin, int end, int major, int minor, Object o, boolean updateFromObj) {
		return sliderPE(name, begin, end, major, minor, o, JSlider.HORIZONTAL, updateFromObj);
	}
	
	public static JPanel sliderPE(String name, int begin, int end, int major, int minor, Object o,
			int orientation, boolean updateFromObj) {
		return titledPanel(name, 
				new PESliderBuilder(orientation, begin, end, major, minor, o, name, updateFromObj));
	}
	
	/**
	 * CENTER lets the editor fill the space inside the titled border.
	 */
	private static JPanel titledPanel(String name, PropertyEditorBuilder swingBuilder) {
		JPanel p = new JPanel(new BorderLayout());
		p.setBorder(BorderFactory.createTitledBorder(name));
		p.add(swingBuilder.getSwingJComponent(), BorderLayout.CENTER);
		return p;
	}
}
