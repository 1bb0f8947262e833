/*
 * Edits an int property as the index of the selected entry in a combo box, so values[i] stands for
 * the value i.
 */
package propertyEditors;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Method;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class PEComboBoxBuilder extends PropertyEditorBuilder {
	private JComboBox comboBox;

	public PEComboBoxBuilder(String[] values, final Object obj, final String prop) {
		comboBox = new JComboBox(values);
		init(obj, prop);
	}

	@Override
	public void addEventListener(final Object obj, final Method method) {
		comboBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				// Fires on deselection and selection alike; each writes the current index, e.g.
				// picking "High" in {"Low","High"} writes 1.
				PropertyEditorBuilder.writeToObject(obj, method, new Integer(comboBox.getSelectedIndex()));
			}});
	}

	@Override
	public JComponent getSwingJComponent() {
		return comboBox;
	}

	@Override
	public void setSwingJComponentFromObject(Object obj, Method method) {
		// -1 clears the selection; other indexes outside the list are rejected.
		comboBox.setSelectedIndex((Integer)readFromObject(obj, method));
	}
}
