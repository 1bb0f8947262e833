/*
 * Edits a boolean property with a check box, writing its state on every change and, through the
 * inherited timer, re-reading the property every 50 ms.
 */
package propertyEditors;

import java.lang.reflect.Method;

import javax.swing.JCheckBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PECheckBoxBuilder extends PEAbstractButtonBuilder {
	public PECheckBoxBuilder(final Object obj, final String prop) {
		super(obj, prop, new JCheckBox(prop));
	}

	public void addEventListener(final Object obj, final Method method) {
		button.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				PropertyEditorBuilder.writeToObject(obj, method, new Boolean(button.isSelected()));
			}
		});
	}

	public void setSwingJComponentFromObject(Object obj, Method method) {
		// The getter must return a non-null Boolean for the unboxing to succeed.
		button.setSelected((Boolean)readFromObject(obj, method));
	}
}
