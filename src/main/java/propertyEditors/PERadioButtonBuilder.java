/*
 * Edits a String property with one radio button standing for its own text; selecting it writes
 * that text.
 */
package propertyEditors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.JRadioButton;

public class PERadioButtonBuilder extends PEAbstractButtonBuilder {
	public PERadioButtonBuilder(final Object obj, final String prop) {
		// Starts with empty text, so the first sync compares against an empty label; later timer
		// reads use the text set afterwards.
		super(obj, prop, new JRadioButton());
	}
	public void addEventListener(final Object obj, final Method method) {
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (button.isSelected())
					PropertyEditorBuilder.writeToObject(obj, method, button.getText());
			}});
	}

	public void setSwingJComponentFromObject(Object obj, Method method) {
		button.setSelected(button.getText().equals(readFromObject(obj, method)));
	}
}
